/*
 * Click handler that asks the CleverTap SDK to prompt for push notification permission, provided
 * the shared CleverTap instance exists.
 */
package in.zennobex.android.ui.orders.listing;

import android.view.View;

import com.clevertap.android.sdk.CleverTapAPI;

import in.zennobex.android.common.helper.CleverTapHelpers.CleverTapManager;

public final class OrdersListingClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View view) {
    CleverTapAPI clevertapAPI;
    // Calling getClass on the singleton only forces a null check; the API instance itself is read
    // through the static getter below.
    CleverTapManager.INSTANCE.getClass();
    clevertapAPI = CleverTapManager.getClevertapAPI();
    // While no CleverTap instance exists, the click does nothing.
    if (clevertapAPI != null) {
      clevertapAPI.promptForPushPermission(true);
    }
  }
}
