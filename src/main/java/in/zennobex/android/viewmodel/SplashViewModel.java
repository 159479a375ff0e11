package in.zennobex.android.viewmodel;

import androidx.lifecycle.ViewModel;

import in.zennobex.android.api.response.AppConfigResponse;
import in.zennobex.android.api.response.LoginResponse;

/**
 * Declares the callback that receives the app config and login results together.
 */
public final class AppStartViewModel extends ViewModel {

    public interface ConfigLoginCallback {
        void onConfigAndLogin(AppConfigResponse appConfigResponse, LoginResponse loginResponse);
    }
}
