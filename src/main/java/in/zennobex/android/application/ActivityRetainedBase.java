/*
 * Abstract type of the activity-retained Hilt component, combining its lifecycle entry point with
 * the entry point that builds activity components.
 */
package in.zennobex.android.application;

public abstract class ActivityRetainedBase implements dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
