/*
 * Adapts a view-model result callback to static handlers on the collections fragment. The
 * request's replace, sort and loader flags pass through to the success handler, and errors pass
 * only the code and message along.
 */
package in.zennobex.android.fragment.homepage;

import in.zennobex.android.api.response.HomePageResponse;
import in.zennobex.android.viewmodel.homepage.CollectionViewModel;

/**
 * Holds the fragment and three flags captured when the callback is created, so a later result can
 * use the state from the time of the request.
 */
public final class CollectionsLoadCallback implements CollectionViewModel.ResultCallback {
    public final CollectionsFragment fragment;
    public final boolean replaceItems;
    public final boolean sortApplied;
    public final boolean showLoader;

    public CollectionsLoadCallback(CollectionsFragment collectionsFragment, boolean replaceItems, boolean sortApplied, boolean showLoader) {
        this.fragment = collectionsFragment;
        this.replaceItems = replaceItems;
        this.sortApplied = sortApplied;
        this.showLoader = showLoader;
    }

    @Override
    public final void onSuccess(Object data, String messages, Boolean allPagesCollected) {
        // The data is cast to HomePageResponse, so any other type fails with ClassCastException;
        // messages and allPagesCollected are not forwarded.
        CollectionsFragment.onCollectionsLoaded(fragment, (HomePageResponse) data, replaceItems, sortApplied, showLoader);
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        CollectionsFragment.onCollectionsError(fragment, errorCode, errorMsg);
    }
}
