/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package in.zennobex.android.di.module;

public final class RemoteProvider {
}
