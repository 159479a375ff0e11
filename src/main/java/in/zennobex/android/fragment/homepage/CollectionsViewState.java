package in.zennobex.android.fragment.homepage;

import in.zennobex.android.api.response.HomePageResponse;
import in.zennobex.android.viewmodel.homepage.CollectionViewModel;

/**
 * Holds the fragment and three flags captured when the callback is created, so a later result can
 * use the state from the time of the request.
 */
public final class CollectionsViewState implements CollectionViewModel.ResultCallback {
    public final CollectionsFragment fragment;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public CollectionsViewState(CollectionsFragment collectionsFragment, boolean z, boolean z3, boolean z4) {
        this.fragment = collectionsFragment;
        this.firstFlag = z;
        this.secondFlag = z3;
        this.thirdFlag = z4;
    }

    @Override
    public final void onSuccess(Object data, String messages, Boolean allPagesCollected) {
        CollectionsFragment.onCollectionsLoaded(fragment, (HomePageResponse) data, firstFlag, secondFlag, thirdFlag);
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        CollectionsFragment.onCollectionsError(fragment, errorCode, errorMsg);
    }
}
