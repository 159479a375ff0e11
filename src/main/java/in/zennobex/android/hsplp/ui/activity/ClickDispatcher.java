/*
 * One click listener that dispatches on an integer type code to one of fifteen handlers, casting
 * the stored target to the class that code expects. Codes 0 to 13 each pick a fixed handler, and
 * every other value falls to the default branch. A target that does not match its code fails the
 * cast with ClassCastException only when the click happens, not at construction.
 */
package in.zennobex.android.hsplp.ui.activity;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction; selects the switch branch on every click.
     */
    public final int type;

    /**
     * Held as a plain Object and cast in onClick to the class the branch for type requires.
     */
    public final Object target;

    /**
     * Argument order is target first, then type code.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                // Example: new ClickDispatcher(productListActivity, 0) calls resetListScroll on
                // that activity for each click.
                ProductListActivity.resetListScroll((ProductListActivity) this.target);
            } break;
            case 1: {
                ((in.zennobex.android.plpfilters.ui.fragments.FilterContentFragment) this.target).onSubCategoryBack(v);
            } break;
            case 2: {
                in.zennobex.android.ui.base.BaseActivity.Companion.dismissOffLineSnackbar((in.zennobex.android.ui.base.BaseActivity) this.target);
            } break;
            case 3: {
                in.zennobex.android.ui.exchange.ExchangeAddressListingFragment.handleContinueClick((in.zennobex.android.ui.exchange.ExchangeAddressListingFragment) this.target);
            } break;
            case 4: {
                in.zennobex.android.ui.exchange.ExchangeItemReasonFragment.submitReasonSelection((in.zennobex.android.ui.exchange.ExchangeItemReasonFragment) this.target);
            } break;
            case 5: {
                in.zennobex.android.ui.exchange.ExchangeItemSizeSelection.restoreSelection((in.zennobex.android.ui.exchange.ExchangeItemSizeSelection) this.target);
            } break;
            case 6: {
                in.zennobex.android.ui.promos.ui.PromosActivity.removeTypedPromoCode((in.zennobex.android.ui.promos.ui.PromosActivity) this.target);
            } break;
            case 7: {
                in.zennobex.android.ui.ratings.ReviewProductsFragment.showNextProduct((in.zennobex.android.ui.ratings.ReviewProductsFragment) this.target);
            } break;
            case 8: {
                in.zennobex.android.ui.ratings.ThankYouFragment.onDoneClicked((in.zennobex.android.ui.ratings.ThankYouFragment) this.target);
            } break;
            case 9: {
                in.zennobex.android.viewmodel.OrderTrackingViewModel.notifyReturnCourier((in.zennobex.android.viewmodel.OrderTrackingViewModel) this.target);
            } break;
            case 10: {
                ((in.zennobex.android.viewmodel.PinCodeEntryViewModel) this.target).submitPinCode();
            } break;
            case 11: {
                in.zennobex.android.viewmodel.SkuItemViewModel.selectSize((in.zennobex.android.viewmodel.SkuItemViewModel) this.target);
            } break;
            case 12: {
                in.zennobex.android.viewmodel.account.AccountHeaderViewModel.onProfileDetailsClicked((in.zennobex.android.viewmodel.account.AccountHeaderViewModel) this.target);
            } break;
            case 13: {
                in.zennobex.android.viewmodel.moments.MomentReportViewModel.notifyListenerHidden((in.zennobex.android.viewmodel.moments.MomentReportViewModel) this.target);
            } break;
            // Any code outside 0 to 13, such as -1 or 14, lands here, so the target must then be a
            // ReturnStatusViewModel.
            default: {
                ((in.zennobex.android.viewmodel.returnviewmodel.ReturnStatusViewModel) this.target).openConfirmationScreen();
            }
        }
    }
}
