/*
 * Opens the OTP login screen through the header's shared context on every click.
 */
package in.zennobex.android.viewmodel.account;

import android.view.View;

public final class AccountLoginClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AccountHeaderViewModel.openLoginWithOtp();
    }
}
