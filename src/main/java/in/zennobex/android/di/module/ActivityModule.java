/*
 * Declares an empty final class that has no fields or methods.
 */
package in.zennobex.android.di.module;

public final class ActivityModule {
}
