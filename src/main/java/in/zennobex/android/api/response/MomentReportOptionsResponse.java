/*
 * Carries report options as a map from String keys to String values, with no logic.
 */
package in.zennobex.android.api.response;

import java.util.HashMap;

public class MomentReportOptionsResponse extends ActionResponse {
    public HashMap<String, String> reportOptions;
}
