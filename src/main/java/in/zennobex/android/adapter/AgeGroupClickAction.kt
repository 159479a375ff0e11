/*
 * Routes a view click to a callback chosen by a numeric id, so one listener class serves
 * department, pricing, colour, SKU, filter and age-group rows. Each branch casts the two untyped
 * constructor values to the types it expects. It then calls a lambda that is either one of those
 * values or is read from the adapter passed in. The casts run at click time, not when the listener
 * is built.
 */
package `in`.zennobex.android.adapter

import android.view.View
import `in`.zennobex.android.api.model.DepartmentData
import `in`.zennobex.android.common.model.ColorVariant
import `in`.zennobex.android.domain.model.department.ShopByAgeSection
import `in`.zennobex.android.hscart.ui.adapter.PricingAdapter
import `in`.zennobex.android.hscheckout.data.model.PricingData
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import `in`.zennobex.android.plpfilters.domain.model.PlpTopFilter
import `in`.zennobex.android.ui.department.ShopByAgeAdapter

/**
 * One click listener for many screens: eventId picks the branch, and parent and any must have the
 * types that branch casts to, or onClick throws ClassCastException.
 */
class AgeGroupClickAction(
    val eventId: Int,
    val parent: Any,
    val any: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (eventId) {
            // Ids 1, 2, 4, 9, 10 and above do nothing.
            0 -> {
                val adapter = parent as DepartmentAdapter
                val data = any as DepartmentData
                // When the adapter's click callback is null, the tap does nothing; otherwise the
                // department id and its label's h1 text are passed on.
                adapter.getDepartmentItemClicked()?.invoke(data.id, data.label.h1)
            }
            3 -> {
                val adapter = parent as PricingAdapter
                val data = any as PricingData
                // The !! throws NullPointerException when the pricing row has no tool tip.
                adapter.toolTipListener.invoke(data.toolTip!!)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST") val listener = parent as (ColorVariant) -> Unit
                listener.invoke(any as ColorVariant)
            }
            6 -> {
                val sku = parent as Sku
                // enable is compared with true, so a null value counts as disabled and the action
                // does not run.
                if (sku.enable == true) {
                    @Suppress("UNCHECKED_CAST") val action = any as () -> Unit
                    action.invoke()
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST") val listener = parent as (PlpTopFilter) -> Unit
                listener.invoke(any as PlpTopFilter)
            }
            8 -> {
                val adapter = parent as ShopByAgeAdapter
                val section = any as ShopByAgeSection
                // A null ageClicked makes the tap a no-op.
                adapter.ageClicked?.invoke(section)
            }
        }
    }
}
