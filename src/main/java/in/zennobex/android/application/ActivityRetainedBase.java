package in.zennobex.android.application;

/**
 * These are the Hilt interfaces that the activity-retained component must expose.
 */
public abstract class ActivityRetainedBase implements dagger.hilt.android.components.a,
    dagger.hilt.android.internal.managers.a.a_2,
    dagger.hilt.android.internal.managers.c.c_2,
    dagger.hilt.internal.a {
}
