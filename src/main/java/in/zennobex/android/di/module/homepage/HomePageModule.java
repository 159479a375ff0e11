/*
 * Declares an abstract class with no members of any kind.
 */
package in.zennobex.android.di.module.homepage;

public abstract class HomePageModule {
}
