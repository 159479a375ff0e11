/*
 * Routes LiveData values to ReviewProductsFragment by kind: 0 to onProductRatingResult, 1 to
 * onQuestionsLoaded, and every other value, negatives included, to onRatingSubmitted. Each value
 * is cast to Resource before the call, so any other type throws ClassCastException.
 */
package in.zennobex.android.ui.ratings;

import androidx.lifecycle.Observer;

import in.zennobex.android.presentation.state.Resource;

public final class RateProductsStateObserver implements Observer {

    public final ReviewProductsFragment fragment;
    public final int kind;

    public RateProductsStateObserver(ReviewProductsFragment fragment, int kind) {

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {

        switch(kind) {
            case 0:
                ReviewProductsFragment.onProductRatingResult(fragment, (Resource) obj);
                break;
            case 1:
                ReviewProductsFragment.onQuestionsLoaded(fragment, (Resource) obj);
                break;
            default:
                ReviewProductsFragment.onRatingSubmitted(fragment, (Resource) obj);
                break;
        }
    }
}
