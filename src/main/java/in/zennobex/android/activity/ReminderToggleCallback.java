/*
 * Updates ProductsListingActivity's reminder menu after a reminder request. A "success" action
 * marks the reminder as not set, shows the hollow icon and a snackbar with the unset message. Any
 * other action keeps the reminder marked as set and shows the filled icon.
 */
package in.zennobex.android.activity;

import android.view.View;

import in.zennobex.android.R;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

public final class ReminderToggleCallback extends HSRetrofitCallback<ActionResponse> {

    public final ProductsListingActivity activity;

    public ReminderToggleCallback(ProductsListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response<ActionResponse> response) {
        // A null, failed or bodiless reply changes nothing and leaves the menu as it was.
        if (response != null && response.isSuccessful() && response.body() != null) {
            // The action is compared ignoring case; success here means the reminder was removed,
            // so the flag becomes false.
            if (response.body().action.equalsIgnoreCase("success")) {
                ProductsListingActivity.getReminderMenuItem(activity).setVisible(true);
                ProductsListingActivity.getReminderFilledIcon(activity).setVisibility(View.GONE);
                ProductsListingActivity.getReminderHollowIcon(activity).setVisibility(View.VISIBLE);

                activity.showSnackbar(activity.getString(R.string.reminder_unset_message));
                ProductsListingActivity.setReminderSet(activity, false);
            } else {
                // Any other action leaves the reminder set; in both branches the menu item is made
                // visible.
                ProductsListingActivity.setReminderSet(activity, true);
                ProductsListingActivity.getReminderMenuItem(activity).setVisible(true);
                ProductsListingActivity.getReminderFilledIcon(activity).setVisibility(View.VISIBLE);
                ProductsListingActivity.getReminderHollowIcon(activity).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        //empty
    }
}
