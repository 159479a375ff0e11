/*
 * Routes a dialog button click to one of two actions, chosen by the type given at construction.
 * Type 0 treats target as an OnBoardingActivity and data as an EditText that holds a new API host.
 * If the text is not empty, it wipes stored preferences and cookies and switches the host. It then
 * rebuilds the Retrofit client, resets caches and services, and restarts the app. Any other type
 * passes the click to CheckoutBottomSheet, with target and data cast to the sheet and its
 * DialogDataItem.
 */
package in.zennobex.android.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.cookies.HSCookieStore;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.common.environment.ApiEnvironment;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.domain.response.base.DialogDataItem;
import in.zennobex.android.hscheckout.ui.CheckoutBottomSheet;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * data and target are untyped, and their runtime classes must match type, or the casts in
     * onClick throw ClassCastException.
     */
    public final Object data;
    public final Object target;
    public final int type;

    public DialogClickListener(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object data = this.data;
        Object target = this.target;
        switch (type) {
            case 0:
                OnBoardingActivity screen = (OnBoardingActivity) target;
                screen.getClass();
                EditText textView123 = (EditText) data;
                // Empty text leaves preferences, host and client unchanged, and the dialog is
                // still dismissed.
                if (!TextUtils.isEmpty(textView123.getText().toString())) {
                    // Clearing preferences and cookies is best-effort: a failure is logged and the
                    // host switch still goes ahead.
                    try {
                        AppPreferences.getEditor().clear().commit();
                        HSCookieStore.clearCookies();
                    } catch (Exception e) {
                        CrashLogger.logException(e);
                    }
                    ApiEnvironment.setApiHost(textView123.getText().toString());
                    // The client is rebuilt only after the new host has been stored by setApiHost.
                    RetrofitApiBuilder.getInstance().createRetrofitClient();
                    RetrofitApiBuilder.getInstance().environmentChanged();
                    AppUtils.resetCache(screen.getApplicationContext());
                    HsApplication.getInstallId();
                    screen.remoteService.clearServices();
                    screen.restartApp();
                }
                dialog.dismiss();
                break;
            default:
                CheckoutBottomSheet.onSecondaryButtonClick((CheckoutBottomSheet) target, (DialogDataItem) data);
                break;
        }
    }
}
