/*
 * Gson type token that lets JSON be deserialized into MessageBar2.
 */
package `in`.zennobex.android.fragment.customeinfo

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.domain.response.base.MessageBar2

class RegisterMessageBarTypeToken : TypeToken<MessageBar2>()
