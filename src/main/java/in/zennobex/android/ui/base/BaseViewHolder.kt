/*
 * Common ViewHolder base for HeaderFooterAdapter rows, adding nothing of its own.
 */
package `in`.zennobex.android.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView)
