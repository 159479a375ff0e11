/*
 * Handles the API reply to a profile image upload. When the response succeeds with a non-empty
 * profileImage, it stores the image in UserStatus and sends a local broadcast with action
 * photo_upload so in-app receivers can refresh. Failures, unsuccessful responses and null bodies
 * are ignored.
 */
package in.zennobex.android.service;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.zennobex.android.api.response.ProfileImageResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.model.UserStatus;

import retrofit2.Response;

public final class ProfileImageCallback extends HSRetrofitCallback<ProfileImageResponse> {

    public final PhotoUploadService photoUploadService;

    public ProfileImageCallback(final PhotoUploadService photoUploadService) {
        this.photoUploadService = photoUploadService;
    }

    @Override
    public final void onFailure(final Throwable t) {
    }

    @Override
    public final void onResponse(final Response<ProfileImageResponse> result) {
        if (result != null && result.isSuccessful()) {
            ProfileImageResponse profileImageResponse = result.body();
            if (profileImageResponse == null) {
                return;
            }

            // The broadcast carries the image URL and the whole response under separate extras, so
            // a receiver can read either one.
            if (profileImageResponse.profileImage != null && !TextUtils.isEmpty(profileImageResponse.profileImage)) {
                UserStatus.getInstance().setUserProfilePhoto(profileImageResponse.profileImage);
                LocalBroadcastManager localBroadcastManager;
                // If the service has no application context, the photo is still saved in
                // UserStatus but no broadcast is sent.
                if ((localBroadcastManager = this.photoUploadService.getApplicationContext() != null ? LocalBroadcastManager.getInstance(this.photoUploadService.getApplicationContext()) : null) == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.setAction("photo_upload");
                intent.putExtra("uploaded_photo_url", profileImageResponse.profileImage);
                intent.putExtra("profileImageResponse", profileImageResponse);
                localBroadcastManager.sendBroadcast(intent);

            }
        }
    }
}
