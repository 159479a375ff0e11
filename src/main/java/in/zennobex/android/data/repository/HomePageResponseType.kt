/*
 * Gives Gson the HomePageResponse target type for copying response bodies.
 */
package `in`.zennobex.android.data.repository

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.api.response.HomePageResponse

class HomePageResponseType : TypeToken<HomePageResponse>()
