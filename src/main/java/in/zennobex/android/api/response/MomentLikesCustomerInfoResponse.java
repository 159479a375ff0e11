/*
 * Adds a list of MomentsPhotoLikeInfos entries to the shared response fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.MomentsPhotoLikeInfos;

import java.util.List;

public class MomentLikesCustomerInfoResponse extends ActionResponse {

    public List<MomentsPhotoLikeInfos> momentsPhotoLikeInfos;
}
