/*
 * EventBus event that asks for a pincode, with a Context and a listener that takes a BaseResponse.
 */
package `in`.zennobex.android.components.observers

import android.content.Context
import `in`.zennobex.android.domain.response.base.BaseResponse

data class EnterPincodeEvent(
    val context: Context,
    val listener: (BaseResponse) -> Unit
) : EventBus.Event
