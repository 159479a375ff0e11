// Stand-in for com.amazon.android.apay.upi.constants.UpiConstants (the Amazon Pay UPI SDK is not
// served): the fixed prefetch answers.
package com.amazon.android.apay.upi.constants;

import com.amazon.android.apay.common.model.PrefetchResponse;
import com.amazon.android.apay.common.model.constant.ResponseCode;

/**
 * Both answers report failure, with the 500 and 404 codes from ResponseCode.
 */
public final class UpiConstants {

    public static final UpiConstants INSTANCE = new UpiConstants();

    public static final PrefetchResponse DEFAULT_RESPONSE = new PrefetchResponse(false,
            ResponseCode.INTERNAL_SERVER_ERROR.getDetails(), ResponseCode.INTERNAL_SERVER_ERROR.getResponseCode());

    public static final PrefetchResponse SHOPPING_APP_MISSING_RESPONSE = new PrefetchResponse(false,
            ResponseCode.APP_NOT_FOUND.getDetails(), ResponseCode.APP_NOT_FOUND.getResponseCode());

    private UpiConstants() {
    }
}
