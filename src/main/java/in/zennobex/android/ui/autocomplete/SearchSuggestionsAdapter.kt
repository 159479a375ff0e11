package `in`.zennobex.android.ui.autocomplete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.databinding.SearchSuggestionItemBinding
import `in`.zennobex.android.domain.model.autocomplete.SearchSuggestion

/**
 * Rows of autocomplete suggestions. Each row shows the suggestion's display name (its term when
 * there is none); a tap reports the suggestion and its position. Setting items redraws the list.
 */
class SearchSuggestionsAdapter(
    items: List<SearchSuggestion>,
    private val clickListener: SearchSuggestionClickListener
) : RecyclerView.Adapter<SearchSuggestionsAdapter.SuggestionViewHolder>() {

    var items: List<SearchSuggestion> = items
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class SuggestionViewHolder(val binding: SearchSuggestionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder =
        SuggestionViewHolder(SearchSuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val suggestion = items[position]
        holder.binding.suggestionText.text = suggestion.displayName ?: suggestion.term
        holder.binding.root.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                clickListener.onSuggestionClick(items[current], current)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
