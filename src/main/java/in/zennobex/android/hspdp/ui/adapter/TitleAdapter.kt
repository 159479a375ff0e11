/*
 * Shows either no row or a single title row, depending on whether a non-empty title has been set.
 */
package `in`.zennobex.android.hspdp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.hspdp.databinding.TitleItemBinding
import `in`.zennobex.android.hspdp.ui.adapter.viewholders.TitleViewHolder

class TitleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var title: String = ""

    fun setTitle(title: String?) {
        // A null, empty or unchanged title is ignored, so once a title is shown it cannot be
        // cleared to hide the row.
        if (title.isNullOrEmpty() || this.title == title) return
        val wasEmpty = this.title.isEmpty()
        this.title = title
        // The first title raises the count from 0 to 1, so its row is inserted; a later one
        // refreshes that row.
        if (wasEmpty) notifyItemInserted(0) else notifyItemChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TitleViewHolder(
            TitleItemBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
    }

    override fun getItemCount(): Int {
        // The count follows the stored title, which matches the insert that setTitle reports the
        // first time.
        return if (title.isNotEmpty()) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TitleViewHolder).setTitle(title)
    }

}
