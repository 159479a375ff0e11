/*
 * Response holding a list of recommended boutiques as sale plan details.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.SalePlanDetail;

import java.util.List;

public class RecommendBoutiqueResponse extends ActionResponse {

    public List<SalePlanDetail> boutiqueList;

}
