/*
 * Fetches the user's delivery addresses synchronously from the customer-info API and stores the
 * response in AppPreferences when its action is success.
 */
package in.zennobex.android.service.applaunch;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import in.zennobex.android.api.factory.CustomerInfoApiFactory;
import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;

import java.io.IOException;

import retrofit2.Response;

public class UserAddressesService extends JobIntentService {

    @Override
    public final void onHandleWork(@NonNull Intent intent) {
        // Without a customer-info API, the job ends without making a request.
        if (CustomerInfoApiFactory.getInstance().getCustomerInfoApi() == null) {
            return;
        }
        try {
            Response<AddressResponse> response = CustomerInfoApiFactory.getInstance().getCustomerInfoApi()
                    .getGCDeliveryAddresses().execute();
            // An unsuccessful response, a null body or a non-success action never reaches
            // setUserAddresses, and I/O errors are only logged.
            if (response == null || !response.isSuccessful()) {
                return;
            }
            AddressResponse addressResponse = response.body();
            if (addressResponse != null && "success".equalsIgnoreCase(addressResponse.action)) {
                AppPreferences.setUserAddresses(addressResponse);
            }
        } catch (IOException ioException) {
            CrashLogger.logException(ioException);
        }
    }
}
