/*
 * Wraps a single list of MomentsPhotos on top of ActionResponse, with no logic.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.MomentsPhotos;

import java.util.List;

public class MomentResponse extends ActionResponse {
    public List<MomentsPhotos> momentsPhotos;

}
