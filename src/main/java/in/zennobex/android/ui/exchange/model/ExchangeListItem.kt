package `in`.zennobex.android.ui.exchange.model

/**
 * One row of the exchange selection lists (address, size, reason); type picks the row layout and
 * value holds what that row shows.
 */
class ExchangeListItem(val type: Int, val value: Any)
