/*
 * Tells DiffUtil how two suggestion lists differ. Rows are the same item when type and id both
 * match, and their contents are unchanged when displayName matches. A renamed item with the same
 * type and id is therefore reported as changed rather than removed and reinserted.
 */
package `in`.zennobex.android.ui.autocomplete

import androidx.recyclerview.widget.DiffUtil
import `in`.zennobex.android.domain.model.autocomplete.SearchSuggestion

class SearchSuggestionDiffCallback(
        private val oldSuggestions: List<SearchSuggestion>,
        private val newSuggestions: List<SearchSuggestion>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldSuggestions[oldItemPosition].displayName == newSuggestions[newItemPosition].displayName
    }

    override fun getOldListSize(): Int {
        return oldSuggestions.size
    }

    override fun getNewListSize(): Int {
        return newSuggestions.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldSuggestions.get(oldItemPosition)
        val new = newSuggestions.get(newItemPosition)
        return old.type == new.type && old.id == new.id
    }
}
