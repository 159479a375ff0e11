/*
 * Gson TypeToken that captures MessageBar2 as its type.
 */
package `in`.zennobex.android.fragment.customeinfo

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.domain.response.base.MessageBar2

class ResponseTypeToken: TypeToken<MessageBar2>() {
}
