/*
 * Callbacks for an action flow: prepared request params, retry, dismissal and the completed
 * response.
 */
package in.zennobex.android.interfaces;

import in.zennobex.android.api.response.ActionResponse;

import java.util.Map;

public interface ActionCallbacks {

    void onParamsReady(Map<String, String> params);

    void onRetry();

    void onDismiss();

    void onActionCompleted(ActionResponse response);

}
