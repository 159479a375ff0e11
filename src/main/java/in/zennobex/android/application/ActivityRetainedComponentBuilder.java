/*
 * Collects a SavedStateHandleHolder and builds an ActivityRetainedComponent under the given
 * application component.
 */
package in.zennobex.android.application;

import dagger.internal.Preconditions;

public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final ApplicationComponentImpl singletonCImpl;

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The int parameter is ignored; it only selects this public constructor.
     */
    public ActivityRetainedComponentBuilder(final ApplicationComponentImpl singletonCImpl, final int unused) {
        this(singletonCImpl);
    }

    private ActivityRetainedComponentBuilder(final ApplicationComponentImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(final dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
        // Accepts null without complaint; a missing value is only caught when build() runs.
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // Throws if savedStateHandleHolder was never set or was set to null, so the setter must be
        // called with a real holder before build().
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
        return (new ActivityRetainedComponent(singletonCImpl, savedStateHandleHolder, 0));
    }
}
