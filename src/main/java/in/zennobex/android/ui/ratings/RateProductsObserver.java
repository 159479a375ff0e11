/*
 * Forwards LiveData changes to a static ReviewProductsFragment handler chosen by kind: 0 goes to
 * onNpsSubmitted and every other kind to onProductHeadersLoaded. The value is cast to Resource, so
 * an emitted value of any other type throws ClassCastException.
 */
package in.zennobex.android.ui.ratings;

import androidx.lifecycle.Observer;

import in.zennobex.android.presentation.state.Resource;

public final class RateProductsObserver implements Observer {

    public final ReviewProductsFragment fragment;
    public final int kind;

    public RateProductsObserver(ReviewProductsFragment fragment, int kind) {

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {

        switch(kind) {
            case 0:
                ReviewProductsFragment.onNpsSubmitted(fragment, (Resource) obj);
                break;
            default:
                ReviewProductsFragment.onProductHeadersLoaded(fragment, (Resource) obj);
                break;
        }
    }
}
