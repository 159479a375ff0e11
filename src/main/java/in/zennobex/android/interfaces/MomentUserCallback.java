/*
 * Single-method callback that receives an updated moment-user response.
 */
package in.zennobex.android.interfaces;

import in.zennobex.android.api.response.MomentUserResponse;

public interface MomentUserCallback {

    void onMomentUserUpdated(MomentUserResponse response);
}
