/*
 * Captures BaseResponse as a Gson reflection type for deserialization in
 * FunctionalCallbackWrapper.
 */
package `in`.zennobex.android.application.observers

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.domain.response.base.BaseResponse

class BaseResponseTypeToken : TypeToken<BaseResponse>() {
}
