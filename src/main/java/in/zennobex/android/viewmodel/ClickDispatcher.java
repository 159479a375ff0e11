/*
 * Routes one shared click listener to several view models. The constructor stores a target and an
 * integer kind, and each click casts the target to the class that kind selects and calls that
 * class's click handler.
 */
package in.zennobex.android.viewmodel;

import android.view.View;

import in.zennobex.android.viewmodel.account.AccountHeaderViewModel;
import in.zennobex.android.viewmodel.account.AccountSettingsViewModel;
import in.zennobex.android.viewmodel.homepage.SortingViewModel;

public final class ClickDispatcher implements View.OnClickListener {
    public final BaseImageViewModel target;
    public final int kind;
    public ClickDispatcher(BaseImageViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        // The target must match kind or the cast throws ClassCastException. Kinds 0, 1 and 2 are
        // checked explicitly, and any other value falls through to the sorting handler.
        switch (kind) {
            case 0: BoutiqueTileViewModel.onBoutiqueClicked((BoutiqueTileViewModel) target, view); break;
            case 1: AccountHeaderViewModel.onCardClicked((AccountHeaderViewModel) target); break;
            case 2: AccountSettingsViewModel.onOrdersClicked((AccountSettingsViewModel) target); break;
            default: ((SortingViewModel) target).onSortOptionClicked();
        }
    }
}
