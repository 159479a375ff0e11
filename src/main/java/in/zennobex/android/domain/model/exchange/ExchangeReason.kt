/*
 * Describes one selectable reason and its typed text. The only constructor requires all five
 * values.
 */
package `in`.zennobex.android.domain.model.exchange

import java.io.Serializable

class ExchangeReason(
    var id: Int,
    var name: String?,
    var showInputBox: Boolean,
    var isSelected: Boolean,
    var writtenReasonText: String?) : Serializable
