/*
 * Handles the result of a name update for ProfileNameFragment, clearing the fragment's loading
 * state on every outcome. A body whose action equals "success" shows any pop-up message, logs a
 * name_updated analytics event and finishes the activity. A null body or another action goes to
 * the fragment's error display, while an unsuccessful response returns silently. A transport
 * failure shows the generic failure message and reports the exception to Crashlytics.
 */
package in.zennobex.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.response.MyAccountResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.components.toast.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Response;

public final class UpdateNameCallback extends HSRetrofitCallback<MyAccountResponse> {

    public final ProfileNameFragment fragment;
    public final String newName;

    public UpdateNameCallback(ProfileNameFragment fragment, String newName) {
        this.fragment = fragment;
        this.newName = newName;
    }

    @Override
    public void onResponse(Response<MyAccountResponse> response) {
        fragment.setLoading(false);
        if (response == null || !response.isSuccessful()) {
            // A null or unsuccessful HTTP response shows nothing and leaves the screen open.
            return;
        }
        MyAccountResponse data = response.body();
        if (data != null) {
            if ("success".equalsIgnoreCase(data.action)) {
                if (!TextUtils.isEmpty(data.popUpMessage)) {
                    String popupmessage = data.popUpMessage;
                    Context context = fragment.getContext();
                    if (context != null) {
                        ToastUtils.showSnackbarIfAllowed(context, 1, popupmessage == null ? "" : popupmessage);
                    }
                }

                Map<String, Object> map = new LinkedHashMap<>();
                // from_name takes the fragment's getNameValue result; name is the value given at
                // construction.
                map.put("from_name", fragment.getNameValue());
                map.put("name", newName);
                AnalyticsHelper.getInstance();
                AnalyticsHelper.trackEvent("name_updated", map, false, true);

                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
        // Also reached for a null body, so showErrorMessage then receives null.
        fragment.showErrorMessage(data);
    }

    @Override
    public void onFailure(Throwable t) {
        fragment.setLoading(false);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            displayFailureMessage(activity, null);
        }
        FirebaseCrashlytics.getInstance().recordException(t);
    }
}
