/*
 * Interface with no members, declared in the activity package.
 */
package in.zennobex.android.activity;

public interface SearchResultsShowingBoutiquesActivityInjector {
}
