// Stand-in for com.huawei.hms.aaid.HmsInstanceId (Huawei HMS Push is not served). A push token
// comes from HMS Core, which is not on this device: getToken fails as the real call does then,
// unless the system property "hms.push.token" names a token (set by a test).
package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    // The status code this stand-in reports when no token can be had.
    private static final int HMS_CORE_NOT_AVAILABLE = 907135000;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Blocking, as in the real SDK; call it off the main thread. */
    public String getToken(String appId, String scope) throws ApiException {
        // The token comes only from this system property; the real getToken asks HMS Core on the
        // device for it.
        String token = System.getProperty("hms.push.token");
        if (TextUtils.isEmpty(token)) {
            throw new ApiException(HMS_CORE_NOT_AVAILABLE, "HMS Core is not available");
        }
        return token;
    }
}
