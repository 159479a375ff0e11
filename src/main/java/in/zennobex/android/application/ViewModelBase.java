/*
 * Abstract view-model-scoped Hilt component type, which also serves as the entry point for Hilt's
 * view-model factory.
 */
package in.zennobex.android.application;

public abstract class ViewModelBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    dagger.hilt.android.components.ViewModelComponent {
}
