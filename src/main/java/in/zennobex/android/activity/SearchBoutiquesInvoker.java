/*
 * Kotlin Function0 that runs trackRecyclerScroll on the boutiques search results activity each
 * time it is invoked, then returns null.
 */
package in.zennobex.android.activity;

import kotlin.jvm.functions.Function0;

public final class SearchBoutiquesInvoker implements Function0 {

    public final SearchResultsShowingBoutiquesActivity activity;

    public SearchBoutiquesInvoker(final SearchResultsShowingBoutiquesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SearchResultsShowingBoutiquesActivity.trackRecyclerScroll(activity);
        return null;
    }
}
