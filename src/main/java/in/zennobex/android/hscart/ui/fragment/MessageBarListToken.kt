/*
 * Gson type token for deserializing a collection of message bars.
 */
package `in`.zennobex.android.hscart.ui.fragment

import com.google.gson.reflect.TypeToken
import `in`.zennobex.android.hscheckout.data.model.MessageBar

class MessageBarListToken : TypeToken<Collection<MessageBar>>()
