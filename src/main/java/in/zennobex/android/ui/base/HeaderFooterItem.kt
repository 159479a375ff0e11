package `in`.zennobex.android.ui.base

import android.view.View

/**
 * One row of HeaderFooterAdapter: a header view, a footer view or a data item (the data wins when
 * more than one is set).
 */
data class HeaderFooterItem<T>(val header: View?, val footer: View?, val data: T?)
