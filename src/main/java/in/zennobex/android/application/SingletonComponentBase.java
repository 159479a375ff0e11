/*
 * Abstract application-scoped Hilt component type. ApplicationBase casts the generated component
 * to ApplicationInitializer, which this type implements, when it injects HsApplication.
 */
package in.zennobex.android.application;

public abstract class SingletonComponentBase implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    ApplicationInitializer {
}
