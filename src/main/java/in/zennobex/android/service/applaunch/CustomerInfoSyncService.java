/*
 * Refreshes the customer's info in the background. On a first install it first asks the API to
 * forget the guest user. Both calls run synchronously on the job thread, and the fetched login
 * response is passed to LoginResponseHandler.
 */
package in.zennobex.android.service.applaunch;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import in.zennobex.android.api.factory.CustomerInfoApiFactory;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.LoginResponseHandler;

import java.io.IOException;

import retrofit2.Response;

public final class CustomerInfoSyncService extends JobIntentService {

    @Override
    public final void onHandleWork(@NonNull Intent intent) {
        if (CustomerInfoApiFactory.getInstance().getCustomerInfoApi() == null) {
            return;
        }

        // Without the FIRST_INSTALL extra, the guest reset is skipped.
        boolean firstLaunch = intent.getBooleanExtra("FIRST_INSTALL", false);
        if (!firstLaunch) {
            fetchCustomerInfo();
            return;
        }

        try {
            CustomerInfoApiFactory.getInstance().getCustomerInfoApi().forgetGuestUser().execute();
        } catch (Exception exception) {
            CrashLogger.logException(exception);
        }
        fetchCustomerInfo();
    }

    /**
     * Fetch customer info
     */
    public final void fetchCustomerInfo() {
        try {
            Response<LoginResponse> customerInfoResponse = CustomerInfoApiFactory.getInstance().getCustomerInfoApi()
                    .getCustomerInfo().execute();

            // An unsuccessful response never reaches LoginResponseHandler.
            if (customerInfoResponse.isSuccessful()) {
                LoginResponseHandler.handleLoginResponse(this, customerInfoResponse.body());
            }
        } catch (IOException ioException) {
            CrashLogger.logException(ioException);
        }
    }
}
