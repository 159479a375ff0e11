/*
 * Declares an abstract class with no members, so it adds no behavior.
 */
package in.zennobex.android.di.module.apprating;

public abstract class AppRatingModule {
}
