package `in`.zennobex.android.fragment.customeinfo

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.domain.response.base.MessageBarData

/**
 * Gson type token for [MessageBarData].
 */
class MessageBarTypeToken : TypeToken<MessageBarData>()
