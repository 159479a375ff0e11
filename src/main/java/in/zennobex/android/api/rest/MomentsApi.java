/*
 * Declares Retrofit endpoints for the photo feed: reading the feed, user data and photo details,
 * uploading and deleting photos, liking and unliking, reporting, and listing who liked a photo.
 * Photo ids are ints placed into the path.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.MomentLikeDislikeResponse;
import in.zennobex.android.api.response.MomentLikesCustomerInfoResponse;
import in.zennobex.android.api.response.MomentPhotoDetailResponse;
import in.zennobex.android.api.response.MomentReportOptionsResponse;
import in.zennobex.android.api.response.MomentResponse;
import in.zennobex.android.api.response.MomentUserResponse;
import in.zennobex.android.model.MomentsUploadResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MomentsApi {

	@GET("moments/photo")
	Call<MomentResponse> momentsFeed(@QueryMap Map<String, Object> queryParams);

	@GET("moments/userdata")
	Call<MomentUserResponse> userDetail(@QueryMap Map<String, Object> queryParams);


	/**
	 * Same response type as momentsFeed, but served from the moments/photo/customer path.
	 */
	@GET("moments/photo/customer")
	Call<MomentResponse> myMomentsFeed(@QueryMap Map<String, Object> queryParams);

	/**
	 * Shares its path with momentsFeed; only the HTTP method differs, and the map is sent as the
	 * request body.
	 */
	@POST("moments/photo")
	Call<MomentsUploadResponse> uploadPic(@Body Map<String, Object> params);

	@DELETE("moments/photo/{id}")
	Call<ActionResponse> deletePic(@Path("id") int id);

	@GET("moments/photo/{id}")
	Call<MomentPhotoDetailResponse> photoDetail(@Path("id") int photoId);

	/**
	 * Like and unlike use the same path; POST here and DELETE in dislikePic decide which action
	 * runs, and both return the same response type.
	 */
	@POST("moments/photo/{id}/like")
	Call<MomentLikeDislikeResponse> likePic(@Path("id") int photoId);

	@DELETE("moments/photo/{id}/like")
	Call<MomentLikeDislikeResponse> dislikePic(@Path("id") int photoId);

	@GET("moments/photo/report/options")
	Call<MomentReportOptionsResponse> reportOptions();

	/**
	 * The photo id goes into the path while the map travels as the body; reportOptions fetches the
	 * choices that are offered.
	 */
	@POST("moments/photo/{id}/report")
	Call<ActionResponse> reportPic(@Path("id") int id, @Body Map<String, Object> params);

	@GET("moments/photo/{id}/like/customers")
	Call<MomentLikesCustomerInfoResponse> customerWhoLiked(@Path("id") int momentId);
}
