/*
 * On click, fetches the CleverTap instance from CleverTapManager and asks it to prompt for push
 * permission with the flag true. Nothing happens when no instance is available.
 */
package in.zennobex.android.hsplp.ui.adapter.viewholders;

import android.view.View;

import com.clevertap.android.sdk.CleverTapAPI;

import in.zennobex.android.common.helper.CleverTapHelpers.CleverTapManager;

public final class CleverTapClickListener implements View.OnClickListener {
    @Override public final void onClick(View view) {
        CleverTapAPI cleverTapApi = CleverTapManager.getClevertapAPI();
        if (cleverTapApi != null) {
            cleverTapApi.promptForPushPermission(true);
        }
    }
}
