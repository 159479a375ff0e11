/*
 * Adds a long threshold value to the shared response fields.
 */
package in.zennobex.android.api.response;

public class LatencyCheckResponse extends ActionResponse {
    public long threshold;
}
