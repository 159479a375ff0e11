// Stand-in for in.dortarix.hypersdk.data.DortarixResponseHandler, the HyperSDK payments engine's
// response handler (the renamed SDK is not served): lets a merchant answer an SDK event.
package in.dortarix.hypersdk.data;

public interface DortarixResponseHandler {
    void onResponse(String response);

    void onError(String error);
}
