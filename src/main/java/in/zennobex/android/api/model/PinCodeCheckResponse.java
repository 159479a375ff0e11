/*
 * Extends ActionResponse with pincode delivery data: an estimate string with prefix, suffix and
 * color strings, serviceable and COD flags, delivery messages, visual cues and a noPinCodeMessage
 * string.
 */
package in.zennobex.android.api.model;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.common.model.VisualCues;
import in.zennobex.android.model.DeliveryMessage;

import java.util.List;
import java.util.Map;

/**
 * Pincode check response
 */

public class PinCodeCheckResponse extends ActionResponse {

	public String eddTextColor;
	public String eddColor;
	public String eddPrefix;
	public String eddSuffix;
	public String edd;
	public boolean serviceable;
	public boolean codAvailable;
	public String eddSecondaryMsg;

	public List<DeliveryMessage> deliveryMessages;

    public List<VisualCues> visualCues;
    /**
     * String keys mapped to the SimpleSku type nested in ProductDetailResponse.
     */
    public Map<String, ProductDetailResponse.SimpleSku> simpleSkus;
	public String noPinCodeMessage;
}
