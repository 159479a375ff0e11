/*
 * Feeds a RecyclerView three fixed rows built from localized string resources, each shown with a
 * matching icon. Rows are bound by an inner view holder that uses the outer context to pick icons.
 * Taps are passed on as the row's display text to the itemClicked callback, which the host screen
 * sets.
 */
package `in`.zennobex.android.ui.legal

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.databinding.LegalItemBinding
import javax.inject.Inject

class LegalFragment @Inject constructor(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Gets the tapped row's text; while it is null, taps do nothing.
     */
    var itemClicked: ((String) -> Unit)? = null

    /**
     * The order here fixes row positions: terms first, then privacy, then about.
     */
    private val items = listOf(
        context.getString(R.string.terms_and_conditions),
        context.getString(R.string.privacy_policy),
        context.getString(R.string.about_us),
    )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as LegalListViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = LegalItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return LegalListViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class LegalListViewHolder(private val binding: LegalItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(name: String) {
            binding.legalName.text = name
            binding.legalIcon.setImageDrawable(
                context.getDrawable(
                    when (name) {
                        context.getString(R.string.about_us) -> R.drawable.ic_about
                        context.getString(R.string.privacy_policy) -> R.drawable.ic_privacy
                        context.getString(R.string.terms_and_conditions) -> R.drawable.ic_terms
                        else -> R.drawable.ic_about
                    },
                ),
            )

            binding.container.setOnClickListener { itemClicked?.invoke(name) }
        }
    }
}
