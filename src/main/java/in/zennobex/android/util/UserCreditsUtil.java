/*
 * Fetches the logged-in user's credit balance and keeps the latest value in a shared instance.
 * fetchUserCredits sends the request through UserAccountApiFactory and reports the result from the
 * callback to an optional listener.
 */
package in.zennobex.android.util;

import in.zennobex.android.adapter.AccountAdapter;
import in.zennobex.android.api.factory.UserAccountApiFactory;
import in.zennobex.android.api.response.UserAccountResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.model.UserStatus;

import retrofit2.Response;

public final class UserCreditsUtil {
    /** The currency sign shown before a credit amount. */
    public static final String CURRENCY = "\u20B9";
    private static UserCreditsUtil userCreditsUtil;
    private double userCredits;

    private UserCreditsUtil() {
    }

    public static synchronized UserCreditsUtil getInstance() {
        if (userCreditsUtil == null) {
            userCreditsUtil = new UserCreditsUtil();
        }
        return userCreditsUtil;
    }

    public final void fetchUserCredits(final AccountAdapter.DoubleValueListener listener) {
        // When the user is logged out, no request is made and the listener is never called.
        if (UserStatus.getInstance().getLoginStatus()) {
            UserAccountApiFactory.getInstance().getUserCredits(new HSRetrofitCallback<UserAccountResponse>() {
                @Override
                public final void onResponse(Response<UserAccountResponse> response) {
                    // Only a successful response with a body updates the stored credit and
                    // notifies the listener. An unsuccessful reply leaves both untouched, and the
                    // listener is not called.
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        UserAccountResponse accountResponse = response.body();
                        userCredits = accountResponse.credit;
                        if (listener != null) {
                            listener.onValue(userCredits);
                        }
                    }
                }

                @Override
                public final void onFailure(Throwable t) {
                    if (listener != null) {
                        // On a transport failure the listener receives 0.0, while userCredits
                        // keeps its previous value.
                        listener.onValue(0.0);
                    }
                }
            });
        }
    }

}
