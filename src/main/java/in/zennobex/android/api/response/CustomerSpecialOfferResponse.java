/*
 * Adds a list of customer special offers to the shared response fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.CustomerSpecialOffer;

import java.util.List;

public class CustomerSpecialOfferResponse extends ActionResponse {
    public List<CustomerSpecialOffer> offers;
}
