// Stand-in for com.amazon.android.apay.common.model.AppValidationResponse (the Amazon Pay UPI SDK
// is not served): whether a genuine Amazon app was found, and where in the resolved list.
package com.amazon.android.apay.common.model;

/**
 * Holds the two values unchanged, as the caller passes them.
 */
public class AppValidationResponse {

    private final boolean amazonPresent;
    private final int amazonPositionInList;

    public AppValidationResponse(boolean amazonPresent, int amazonPositionInList) {
        this.amazonPresent = amazonPresent;
        this.amazonPositionInList = amazonPositionInList;
    }

    public boolean isAmazonPresent() {
        return amazonPresent;
    }

    public int getAmazonPositionInList() {
        return amazonPositionInList;
    }
}
