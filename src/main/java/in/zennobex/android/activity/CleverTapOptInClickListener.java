/*
 * Handles a click by asking the shared CleverTap SDK instance to show its push-permission prompt.
 */
package in.zennobex.android.activity;

import android.view.View;

import in.zennobex.android.common.helper.CleverTapHelpers;

public final class CleverTapOptInClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        com.clevertap.android.sdk.CleverTapAPI cleverTap = CleverTapHelpers.CleverTapManager.getClevertapAPI();
        // The helper can return null, and then the click does nothing.
        if (cleverTap != null) {
            cleverTap.promptForPushPermission(true);
        }
    }
}
