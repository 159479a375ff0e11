/*
 * Click handler that reads the shared CleverTap instance from CleverTapManager at click time and
 * passes true to its promptForPushPermission call.
 */
package in.zennobex.android.adapter;

import android.view.View;

import in.zennobex.android.common.helper.CleverTapHelpers.CleverTapManager;

/**
 * Asks the CleverTap instance to prompt for push permission when it is clicked. If no instance is
 * there yet, the click does nothing.
 */
public final class PushPermissionClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // The instance is looked up on every click, so a listener made before getClevertapAPI
        // returns non-null starts working once it does.
        if (CleverTapManager.getClevertapAPI() != null) {
            CleverTapManager.getClevertapAPI().promptForPushPermission(true);
        }

    }
}
