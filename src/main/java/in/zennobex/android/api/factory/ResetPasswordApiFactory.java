/*
 * Wraps the reset-password Retrofit service in a lazily created singleton with two asynchronous
 * requests. One checks a uidb64 and token pair; the other submits the new password body with the
 * same pair and reports a LoginResponse. Both enqueue and return at once, delivering results to
 * the callback.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.model.ResetPasswordBody;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.api.response.ResetPasswordResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.ResetPasswordApi;

public class ResetPasswordApiFactory  {

    private static ResetPasswordApiFactory resetPasswordApiFactory;
    private ResetPasswordApi resetPasswordApi;

    synchronized public static void makeNull() {
        resetPasswordApiFactory = null;
    }

    public static ResetPasswordApiFactory getInstance() {
        // Checks without the lock first and again inside it, so only early callers pay for
        // synchronization and a thread that waited on the lock does not create a second instance.
        if (resetPasswordApiFactory == null) {
            synchronized (ResetPasswordApiFactory.class) {
                if (resetPasswordApiFactory == null) {
                    resetPasswordApiFactory = new ResetPasswordApiFactory();
                }
            }
        }
        return resetPasswordApiFactory;
    }

    private ResetPasswordApiFactory() {
        resetPasswordApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(ResetPasswordApi.class);
    }

    public void getResetPasswordTokenValidity(String uidb64, String token, HSRetrofitCallback<ResetPasswordResponse> callback) {
        resetPasswordApi.getResetPasswordValidity(uidb64, token).enqueue(callback);
    }

    public void sendResetPasswordRequest(String uidb64, String token, ResetPasswordBody resetPasswordBody, HSRetrofitCallback<LoginResponse> callback) {
        resetPasswordApi.resetPassword(uidb64, token, resetPasswordBody).enqueue(callback);
    }
}
