/*
 * Shows a search query-correction row. It fills the "results of" text and the confidence text from
 * a QueryCorrection, and reports a tap on the suggestion as QueryCorrectionClicked.
 */
package `in`.zennobex.android.hsplp.ui.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.components.view.QueryCorrectionView
import `in`.zennobex.android.domain.model.search.QueryCorrection
import `in`.zennobex.android.hsplp.ui.uievents.UiEvent

class QueryCorrectionViewHolder(
    private val queryCorrectionView: QueryCorrectionView,
    private val onSuggestedItemClick : (UiEvent) -> Unit
) : RecyclerView.ViewHolder(queryCorrectionView.rootView){

    fun bind(correctionData: QueryCorrection) {
        queryCorrectionView.setupResultsOfTextView(correctionData.resultsOf)
        queryCorrectionView.setConfidence(correctionData.confidence, correctionData.searchFor)
        // The click lambda captures this bind's correctionData, so the event carries the same
        // object that was displayed.
        queryCorrectionView.setSuggestionClicked {
            onSuggestedItemClick(UiEvent.QueryCorrectionClicked(correctionData))
        }
    }
}
