/*
 * Provides one shared View.OnClickListener for several screens; the kind chosen at construction
 * picks which method runs on target when the view is clicked. Kind 0 continues from
 * ThankYouFragment. Kinds 1 to 6 call into the order tracking, returnable item, account header,
 * account settings, sorting and moments view models. Kind 7 toggles an ImageSwitchView. target
 * must have the type its kind casts to, or the click throws ClassCastException.
 */
package in.zennobex.android.ui.ratings;

import android.view.View;

import in.zennobex.android.widget.ImageSwitchView;
import in.zennobex.android.widget.homepage.videoplayer.HSVideoView;

public final class RatingsClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public RatingsClickListener(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                ThankYouFragment.onContinueClicked((ThankYouFragment) target);
                break;
            case 1:
                in.zennobex.android.viewmodel.OrderTrackingViewModel.notifyCourierPartner((in.zennobex.android.viewmodel.OrderTrackingViewModel) target);
                break;
            case 2:
                in.zennobex.android.viewmodel.ReturnableItemViewModel.showInvalidReturnDialog((in.zennobex.android.viewmodel.ReturnableItemViewModel) target);
                break;
            case 3:
                in.zennobex.android.viewmodel.account.AccountHeaderViewModel.onSignUpClicked((in.zennobex.android.viewmodel.account.AccountHeaderViewModel) target);
                break;
            case 4:
                in.zennobex.android.viewmodel.account.AccountSettingsViewModel.onFooterClicked((in.zennobex.android.viewmodel.account.AccountSettingsViewModel) target);
                break;
            case 5:
                ((in.zennobex.android.viewmodel.homepage.SortingViewModel) target).onResetClicked();
                break;
            case 6:
                in.zennobex.android.viewmodel.moments.MyMomentsViewModel.sendTitle((in.zennobex.android.viewmodel.moments.MyMomentsViewModel) target);
                break;
            case 7:
                ImageSwitchView.toggle((ImageSwitchView) target);
                break;
            // Every kind outside 0 to 7, including negative ones, starts HSVideoView playback.
            default:
                HSVideoView.Companion.startPlayback((HSVideoView) target);
                break;
        }
    }
}
