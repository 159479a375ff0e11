/*
 * Displays search suggestions in a RecyclerView, rendering each displayName as HTML and attaching
 * a DispatchingClickListener to its text. updateSuggestions replaces the list through a DiffUtil
 * pass so only changed rows are notified. The click listener is kept private and read through the
 * static companion accessor.
 */
package `in`.zennobex.android.ui.autocomplete

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.adapter.DispatchingClickListener
import `in`.zennobex.android.databinding.SearchSuggestionItemBinding
import `in`.zennobex.android.domain.model.autocomplete.SearchSuggestion

class SearchSuggestionAdapter(
        private var searchSuggestions: List<SearchSuggestion>,
        private var searchSuggestionItemClickListener: SearchSuggestionClickListener?
) : RecyclerView.Adapter<SearchSuggestionAdapter.SuggestionViewHolder>() {

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(searchSuggestions[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val binding = SearchSuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SuggestionViewHolder(binding)
    }

    /**
     * The diff must be computed against the old list before the field is replaced. The field must
     * hold the new list before dispatch, because the notifications sent make RecyclerView bind
     * rows from searchSuggestions.
     */
    fun updateSuggestions(newSuggestions: List<SearchSuggestion>) {
        val diffUtil = SearchSuggestionDiffCallback(this.searchSuggestions, newSuggestions)
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        this.searchSuggestions = newSuggestions
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    override fun getItemCount(): Int {
        return this.searchSuggestions.size
    }

    inner class SuggestionViewHolder(private val binding: SearchSuggestionItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(searchSuggestion: SearchSuggestion, position: Int) {
            // Bold markup in the name becomes a grey font tag; for example, 'sh<b>oes</b>' renders
            // 'oes' in #707070. A null displayName leaves the text view untouched.
            searchSuggestion.displayName?.replace("<b>", "<font color='#707070'>")?.replace("</b>", "</font>")
                    ?.let {
                        // FROM_HTML_MODE_LEGACY needs API 24; older devices use the
                        // single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.suggestionText.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            binding.suggestionText.text = Html.fromHtml(it)
                        }
                    }
            binding.suggestionText.setSingleLine(true)
            binding.suggestionText.setHorizontallyScrolling(false)
            // The position is captured at bind time and passed with the suggestion and adapter to
            // the listener.
            binding.suggestionText.setOnClickListener(DispatchingClickListener(
                    this@SearchSuggestionAdapter, searchSuggestion, position, 5))
        }

    }

    companion object {
        /**
         * JvmStatic makes this a static method for Java callers, exposing the private click
         * listener, which may be null.
         */
        @JvmStatic
        fun getSuggestionClickListener(searchSuggestionAdapter: SearchSuggestionAdapter): SearchSuggestionClickListener? {
            return searchSuggestionAdapter.searchSuggestionItemClickListener
        }
    }
}
