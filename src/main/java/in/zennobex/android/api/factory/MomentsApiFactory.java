/*
 * Groups the moments requests behind one lazily created object: feeds, user details, photo upload,
 * like and dislike, deletion, who-liked lists, photo details, report options and reporting. Every
 * method only builds the call on the shared MomentsApi proxy and enqueues it, so results and
 * errors arrive asynchronously on the caller's callback. makeNull clears the cached instance so
 * the next getInstance creates a new object and proxy.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.MomentLikeDislikeResponse;
import in.zennobex.android.api.response.MomentLikesCustomerInfoResponse;
import in.zennobex.android.api.response.MomentPhotoDetailResponse;
import in.zennobex.android.api.response.MomentReportOptionsResponse;
import in.zennobex.android.api.response.MomentResponse;
import in.zennobex.android.api.response.MomentUserResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.MomentsApi;
import in.zennobex.android.model.MomentsUploadResponse;

import java.util.Map;

public class MomentsApiFactory {

  private static MomentsApiFactory momentsApiFactory;
  private MomentsApi momentsApi;

  public static MomentsApiFactory getInstance() {
    if (momentsApiFactory == null) {
      synchronized (MomentsApiFactory.class) {
        momentsApiFactory = new MomentsApiFactory();
      }
    }
    return momentsApiFactory;
  }

  private MomentsApiFactory() {
    momentsApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(MomentsApi.class);
  }

  /**
   * Both feed methods take the same kind of parameter map and parse into MomentResponse; they
   * differ only in the endpoint they call.
   */
  public void getMomentsFeed(Map<String, Object> body, HSRetrofitCallback<MomentResponse> callback) {
    momentsApi.momentsFeed(body).enqueue(callback);
  }

  public void getMyMomentsFeed(Map<String, Object> body, HSRetrofitCallback<MomentResponse> callback) {
    momentsApi.myMomentsFeed(body).enqueue(callback);
  }

  public void getUserDetail(Map<String, Object> body, HSRetrofitCallback<MomentUserResponse> callback) {
    momentsApi.userDetail(body).enqueue(callback);
  }

  public void deletePhoto(int photoId, HSRetrofitCallback<ActionResponse> callback) {
    momentsApi.deletePic(photoId).enqueue(callback);
  }

  /**
   * Like and dislike are separate endpoints with the same id-only input and the same response
   * type, so the caller chooses the method rather than passing a flag.
   */
  public void likePhoto(int photoId, HSRetrofitCallback<MomentLikeDislikeResponse> callback) {
    momentsApi.likePic(photoId).enqueue(callback);
  }

  public void dislikePhoto(int photoId, HSRetrofitCallback<MomentLikeDislikeResponse> callback) {
    momentsApi.dislikePic(photoId).enqueue(callback);
  }

  /**
   * The upload body map goes to uploadPic as given, and the result parses into
   * MomentsUploadResponse.
   */
  public void uploadPhoto(Map<String, Object> body , HSRetrofitCallback<MomentsUploadResponse> callback) {
    momentsApi.uploadPic(body).enqueue(callback);
  }

  public void getCustomerWhoLiked(int photoId, HSRetrofitCallback<MomentLikesCustomerInfoResponse> callback) {
    momentsApi.customerWhoLiked(photoId).enqueue(callback);
  }

  public void getReportOptions(HSRetrofitCallback<MomentReportOptionsResponse> callback) {
    momentsApi.reportOptions().enqueue(callback);
  }

  public void getPhotoDetail(int photoId, HSRetrofitCallback<MomentPhotoDetailResponse> callback) {
    momentsApi.photoDetail(photoId).enqueue(callback);
  }

  /**
   * Sends the photo id and the caller's parameter map in one call, and the result is a plain
   * ActionResponse.
   */
  public void reportPhoto(int photoId, Map<String, Object> queryParams, HSRetrofitCallback<ActionResponse> callback) {
    momentsApi.reportPic(photoId, queryParams).enqueue(callback);
  }

  public static synchronized void makeNull() {
    momentsApiFactory = null;
  }
}
