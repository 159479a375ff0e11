/*
 * Supplies Gson with the MessageBar2 type for deserializing message bars.
 */
package `in`.zennobex.android.activity.customerinfo

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.domain.response.base.MessageBar2

class BaseResponseToken : TypeToken<MessageBar2>() {
}
