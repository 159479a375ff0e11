/*
 * One quantity option: its count, an optional message and whether it is selected.
 */
package `in`.zennobex.android.domain.model.exchange

import java.io.Serializable

class QuantityList(var qty: Int, var message: String?, var isSelected: Boolean) : Serializable
