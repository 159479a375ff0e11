/*
 * Reports a created return with an rmaNo string, a numeric confirmationId and a ReturnInfoMessage
 * for the return tag.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.domain.model.orders.listing.ReturnInfoMessage;

import java.io.Serializable;

public class OrderReturnResponse extends ActionResponse implements Serializable {
    public String rmaNo;
    public int confirmationId;
    public ReturnInfoMessage returnTagMessage;

}
