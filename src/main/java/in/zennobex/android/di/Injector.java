/*
 * Declares an empty final class that has no fields or methods.
 */
package in.zennobex.android.di;

public final class Injector {
}
