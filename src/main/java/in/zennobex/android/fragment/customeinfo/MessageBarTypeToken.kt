package `in`.zennobex.android.fragment.customeinfo

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.domain.response.base.MessageBar2

/**
 * Gson type token for [MessageBar2].
 */
class MessageBarTypeToken : TypeToken<MessageBar2>()
