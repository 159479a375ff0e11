/*
 * ActionResponse subclass that carries one MomentsPhotos object on top of the inherited fields.
 */
package in.zennobex.android.model;

import in.zennobex.android.api.model.MomentsPhotos;
import in.zennobex.android.api.response.ActionResponse;

public class MomentsUploadResponse extends ActionResponse {
  public MomentsPhotos momentsPhoto;
}
