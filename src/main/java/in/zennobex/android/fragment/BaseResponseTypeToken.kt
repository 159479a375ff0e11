/*
 * TypeToken subclass giving Gson the MessageBar2 type for deserialization.
 */
package `in`.zennobex.android.fragment

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.domain.response.base.MessageBar2

class BaseResponseTypeToken : TypeToken<MessageBar2>() {
}
