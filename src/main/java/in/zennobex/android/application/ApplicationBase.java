package in.zennobex.android.application;

/**
 * These are the Hilt application-level interfaces, together with ApplicationInitializer.
 */
public abstract class ApplicationBase implements dagger.hilt.android.flags.a.a_2,
    dagger.hilt.android.internal.managers.c.a,
    dagger.hilt.android.internal.managers.h.a,
    dagger.hilt.internal.a,
    ApplicationInitializer {
}
