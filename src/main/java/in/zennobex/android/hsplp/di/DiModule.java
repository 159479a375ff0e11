/*
 * Declares an empty final class with no fields or methods.
 */
package in.zennobex.android.hsplp.di;

public final class DiModule {
}
