/*
 * Builder that gathers a SavedStateHandle and a ViewModelLifecycle, then creates the view-model
 * component from them together with the application and activity-retained components. Both values
 * must be set before build(), which checks each one.
 */
package in.zennobex.android.application;

import androidx.lifecycle.SavedStateHandle;

import java.util.Objects;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  private final ApplicationComponentImpl singletonCImpl;

  private final ActivityRetainedComponent activityRetainedCImpl;

  private SavedStateHandle savedStateHandle;

  private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

  // The int argument is ignored.
  public ViewModelComponentBuilder(ApplicationComponentImpl singletonCImpl,
      ActivityRetainedComponent activityRetainedCImpl, int ignored) {
    this(singletonCImpl, activityRetainedCImpl);
  }

  private ViewModelComponentBuilder(ApplicationComponentImpl singletonCImpl,
      ActivityRetainedComponent activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // A null handle throws NullPointerException here.
    this.savedStateHandle = Objects.requireNonNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
    // Unlike savedStateHandle(), this setter has no null check, so a null lifecycle is stored and
    // rejected only by the requirement check in build().
    this.viewModelLifecycle = lifecycle;
    return this;
  }

  @Override
  public ViewModelComponentImpl build() {
    dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
    return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle, 0);
  }

}
