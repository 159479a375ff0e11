/*
 * Holds one return-item selection: image, offered reasons, prior reason index, returnable
 * quantities and a written comment.
 */
package in.zennobex.android.api.model;

import java.util.List;

public class SelectReturnItemFragmentWrapper{

    public String type;
    public String imageUrl;
    public int previousSelectedReasonIndex;
    public int qtyToPoint;
    public String writtenComment;
    public List<String> getReturnableQuantity;
    public List<ReturnReasons> returnReasonsList;
}
