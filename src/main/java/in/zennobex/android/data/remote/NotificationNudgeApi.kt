/*
 * Retrofit GET of app config, returned as a raw Response so callers must check status and errors
 * themselves.
 */
package `in`.zennobex.android.data.remote

import `in`.zennobex.android.data.model.notificationNudge.NotificationNudgeResponseDTO
import retrofit2.Response
import retrofit2.http.GET

interface NotificationNudgeApi {
    @GET("v1/app-config")
    suspend fun getDialogData(): Response<NotificationNudgeResponseDTO>
}
