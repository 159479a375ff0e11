/*
 * Collects the activity and passes it, together with the parent application and retained
 * components, to a new ActivityComponent. Each build() call creates a separate component with its
 * own cached providers.
 */
package in.zennobex.android.application;

import android.app.Activity;

import dagger.internal.Preconditions;

/**
 * Builds an ActivityComponent bound to one Activity; activity() must be called before build().
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final ApplicationComponentImpl singletonCImpl;

    private final ActivityRetainedComponent activityRetainedCImpl;

    private Activity activity;

    // The int parameter is ignored; it only selects this public constructor.
    public ActivityComponentBuilder(final ApplicationComponentImpl singletonCImpl, final ActivityRetainedComponent activityRetainedCImpl, final int unused) {
        this(singletonCImpl, activityRetainedCImpl);
    }

    private ActivityComponentBuilder(final ApplicationComponentImpl singletonCImpl, final ActivityRetainedComponent activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ActivityComponentBuilder activity(final Activity activity) {
        // Rejects null at once, so a null activity fails here rather than at build().
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponent build() {
        // Fails if activity() was never called.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return (new ActivityComponent(singletonCImpl, activityRetainedCImpl, activity, 0));
    }
}
