/*
 * Holds the singleton, activity-retained and activity components plus one fragment, and builds the
 * fragment component from them. fragment() must be called with a non-null fragment before build(),
 * which checks that this requirement was met.
 */
package in.zennobex.android.application;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  private final ApplicationComponentImpl singletonCImpl;

  private final ActivityRetainedComponent activityRetainedCImpl;

  private final ActivityComponent activityCImpl;

  private Fragment fragment;

  // The int argument is ignored.
  public FragmentComponentBuilder(ApplicationComponentImpl singletonCImpl, ActivityRetainedComponent activityRetainedCImpl, ActivityComponent activityCImpl, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  private FragmentComponentBuilder(ApplicationComponentImpl singletonCImpl, ActivityRetainedComponent activityRetainedCImpl, ActivityComponent activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // A null fragment throws NullPointerException here, not later at build time.
    this.fragment = Objects.requireNonNull(fragment);
    return this;
  }

  @Override
  public FragmentComponentImpl build() {
    // Throws if fragment() was never called.
    dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
  }
}
