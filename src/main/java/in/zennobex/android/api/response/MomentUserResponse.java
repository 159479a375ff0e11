/*
 * Holds a user's child infos, delivered products and two flags, isFirstUpload and skipValidation,
 * as public fields with no methods. Callers read them directly.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.ChildInfos;
import in.zennobex.android.api.model.DeliveredProducts;

import java.util.List;

public class MomentUserResponse extends ActionResponse {
    public List<ChildInfos> childInfos;
    public boolean isFirstUpload;
    public List<DeliveredProducts> deliveredProducts;
    public boolean skipValidation;
}
