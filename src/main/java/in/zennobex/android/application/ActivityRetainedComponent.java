/*
 * Holds the scope that survives configuration changes for one activity. It creates a single cached
 * retained-lifecycle object and produces ActivityComponentBuilders linked to itself. Every
 * activity component built from it receives this instance as its parent, so view-model components
 * built there share the same retained scope.
 */
package in.zennobex.android.application;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ActivityRetainedComponent extends ActivityRetainedBase {
    private final ApplicationComponentImpl singletonCImpl;

    // This self reference is set before the constructor body runs, so initialize can pass it to
    // SwitchingProvider.
    private final ActivityRetainedComponent activityRetainedCImpl = this;

    // The DoubleCheck wrapper makes getActivityRetainedLifecycle return the same object for the
    // whole life of this component.
    private dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedComponent(final ApplicationComponentImpl singletonCImpl, final dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder, final int unused) {
        this(singletonCImpl, savedStateHandleHolder);
    }

    private ActivityRetainedComponent(final ApplicationComponentImpl singletonCImpl, final dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
        this.singletonCImpl = singletonCImpl;

        initialize(savedStateHandleHolder);
    }

    private void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
        this.provideActivityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(singletonCImpl,
                activityRetainedCImpl, 0));
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Returns a new builder on each call; each resulting ActivityComponent is independent but
        // shares this retained parent.
        return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl, 0);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provideActivityRetainedLifecycleProvider.get();
    }

    // Only id 0 is defined, and it creates a RetainedLifecycleImpl; any other id throws an
    // AssertionError carrying that id.
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        private final ApplicationComponentImpl singletonCImpl;

        private final ActivityRetainedComponent activityRetainedCImpl;

        private final int id;

        public SwitchingProvider(final ApplicationComponentImpl singletonCImpl, ActivityRetainedComponent activityRetainedCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (id) {
                case 0: {
                    return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
                }
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
