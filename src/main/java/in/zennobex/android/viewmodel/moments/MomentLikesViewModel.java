/*
 * Wraps one MomentsPhotoLikeInfos entry and exposes its name for a row of the liked-by list.
 */
package in.zennobex.android.viewmodel.moments;

import android.content.Context;

import in.zennobex.android.api.model.MomentsPhotoLikeInfos;
import in.zennobex.android.viewmodel.BaseImageViewModel;

/**
 * One row of the list of customers who liked a moment.
 */
public final class MomentLikesViewModel extends BaseImageViewModel {

    private final Context context;

    private final MomentsPhotoLikeInfos likeInfo;

    public MomentLikesViewModel(Context context, MomentsPhotoLikeInfos likeInfo) {
        this.context = context;
        this.likeInfo = likeInfo;
    }

    /**
     * Reads likeInfo.name on each call, so a null likeInfo given to the constructor fails here
     * rather than when the row is built.
     */
    public final String getUsername() {
        return likeInfo.name;
    }
}
