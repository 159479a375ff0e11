/*
 * Declares the reset-password pair: checking whether a uuid and reset token are valid, and
 * submitting a new password for them.
 */
package in.zennobex.android.api.rest;

import in.zennobex.android.api.model.ResetPasswordBody;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.api.response.ResetPasswordResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ResetPasswordApi {
	/**
	 * GET on this path only checks validity of the uuid and token.
	 */
	@GET("resetPassword/{uuid}/{resetToken}")
	Call<ResetPasswordResponse> getResetPasswordValidity(@Path("uuid") String uuid,
	                                                     @Path("resetToken") String resetToken);

	/**
	 * POST on the same path submits the body and returns a LoginResponse instead of the validity
	 * response.
	 */
	@POST("resetPassword/{uuid}/{resetToken}")
	Call<LoginResponse> resetPassword(@Path("uuid") String uuid,
	                                  @Path("resetToken") String resetToken,
	                                  @Body ResetPasswordBody resetPasswordBody);
}
