/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package in.zennobex.android.di.module.webapp;

public abstract class WebAppModule {
}
