/*
 * Callbacks for moment screens: show a message, toggle loading, receive moment and moment-user
 * responses, and launch an intent.
 */
package in.zennobex.android.interfaces;

import android.content.Intent;

import in.zennobex.android.api.response.MomentResponse;
import in.zennobex.android.api.response.MomentUserResponse;

public interface MomentCallbacks {

    void showMessage(String message);

    void setLoading(boolean isLoading);

    void onMomentLoaded(MomentResponse response);

    void onMomentUserLoaded(MomentUserResponse response);

    void startIntent(Intent intent);
}
