/*
 * Delivers the whole loaded list of photo like-info entries in a single call.
 */
package in.zennobex.android.interfaces;

import in.zennobex.android.api.model.MomentsPhotoLikeInfos;

import java.util.List;

public interface MomentLikeInfosCallback {

    void onLikeInfosLoaded(List<MomentsPhotoLikeInfos> momentsPhotoLikeInfosList);
}
