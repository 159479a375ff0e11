/*
 * Lists promo rows held in an internal list that updatePromos replaces as a whole, together with
 * two flags that apply to every row. Each holder gets the stop callback and analytics when it is
 * created, and the current promo and flags each time it is bound.
 */
package `in`.zennobex.android.hspdp.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.analytics.PdpAnalytics
import `in`.zennobex.android.hspdp.databinding.PromoItemBinding
import `in`.zennobex.android.hspdp.domain.model.promo.PromoData
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.PromoViewHolder

class PromoAdapter(
    private val layoutInflater: LayoutInflater,
    private val stopForUserAction: () -> Unit,
    private val pdpAnalytics: PdpAnalytics
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own list and copies entries into it, so later changes to the caller's
     * list do not alter the rows.
     */
    private val promos = mutableListOf<PromoData>()
    private var isCallOutAvailable: Boolean = false
    private var isActionAvailable: Boolean = false

    /**
     * Both flags are stored before the refresh, so every rebound row sees the new values; the
     * whole set is redrawn because no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updatePromos(promos: List<PromoData>, isCallOutAvailable: Boolean, isActionAvailable: Boolean) {
        this.isCallOutAvailable = isCallOutAvailable
        this.isActionAvailable = isActionAvailable
        this.promos.clear()
        this.promos.addAll(promos)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutItemBinding = PromoItemBinding.inflate(layoutInflater, parent)
        return PromoViewHolder(layoutItemBinding, stopForUserAction, pdpAnalytics)
    }

    override fun getItemCount(): Int {
        return promos.size
    }

    /**
     * Positions stay inside promos because getItemCount reports its size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PromoViewHolder).bind(
            promos[position],
            isCallOutAvailable,
            isActionAvailable
        )
    }

}
