/*
 * Adds a sale plan list, its total count and a feed size to the shared response fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.SalePlanDetail;

import java.util.List;

public class CollectionsCarouselResponse extends ActionResponse {

    public List<SalePlanDetail> boutiqueList;
    public int boutiqueTotalCount;
    public int feedSize;
}
