/*
 * Single-method callback that receives an action response.
 */
package in.zennobex.android.interfaces;

import in.zennobex.android.api.response.ActionResponse;

public interface ActionResponseCallback {

    void onActionResponse(ActionResponse actionResponse);
}
