/*
 * Builds two lines of search query correction text in a constraint layout inflated from one
 * layout. The results label is a prefix string followed by the query. The second line's prefix,
 * and whether it can be tapped, depend on a confidence value. In both lines the text after the
 * prefix and one space gets a StyleSpan taken from a font asset. Each line is hidden when its
 * query is null or fails StringUtils2.isValid.
 */
package in.zennobex.android.components.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.components.textview.CustomTextView;

import in.zennobex.android.components.LayoutIds;
import in.zennobex.android.components.StringResources;
import in.zennobex.android.components.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QueryCorrectionView extends ConstraintLayout {
    public final CustomTextView resultsOfTextView;
    public final CustomTextView searchForTextView;
    /**
     * The listener set in setConfidence reads this field at tap time, so it may be set before or
     * after that call; when it is null, taps do nothing.
     */
    public Function0<Unit> suggestionClicked;

    public QueryCorrectionView(Context context) {
        super(context, null, 0);
        // With attachToRoot true the inflated children are added to this view and this view is
        // returned, so the lookups below search its own children.
        View view = LayoutInflater.from(context).inflate(LayoutIds.querycorrection_layout, this, true);
        this.resultsOfTextView = (CustomTextView) view.findViewById(ViewIds.resultsOfText);
        this.searchForTextView = (CustomTextView) view.findViewById(ViewIds.searchForText);
    }

    public final Function0<Unit> getSuggestionClicked() {
        return this.suggestionClicked;
    }

    public final void setSuggestionClicked(Function0<Unit> action) {
        this.suggestionClicked = action;
    }

    public final SpannableString createNoResultsText(String query) {
        // The query is put into the format resource as plain text, with no span added.
        return new SpannableString(getContext().getString(StringResources.no_results_for, query));
    }

    public final void setupResultsOfTextView(String query) {
        if (query != null && StringUtils2.isValid(query)) {
            CustomTextView customTextView = this.resultsOfTextView;
            String prefix = getContext().getString(StringResources.showing_result_for);
            Context context = getContext();
            // Only the style flags of this font asset reach the text, through StyleSpan, not the
            // font face itself.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), getContext().getString(StringResources.averta_semibold));
            String join = prefix + " " + query;
            SpannableString spannableString = new SpannableString(join);
            // Style the query part that follows the prefix and the separating space
            spannableString.setSpan(new StyleSpan(typeface.getStyle()), prefix.length() + 1, join.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            customTextView.setText(spannableString);
            this.resultsOfTextView.setVisibility(VISIBLE);
        } else {
            // A null or invalid query hides the label without clearing its earlier text.
            this.resultsOfTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The line under the results label, for QueryCorrection's confidence values: 1 (high) means the
     * results are for the corrected query, so the typed query (searchFor) is offered as "Search
     * instead for"; 0 (low) offers searchFor as "Did you mean"; -1 only says there were no results
     * for it. A tap on an offered query runs suggestionClicked. Any other value, or no query, hides
     * the line.
     */
    public final void setConfidence(int confidence, String searchFor) {
        if (searchFor == null || !StringUtils2.isValid(searchFor) || confidence < -1 || confidence > 1) {
            this.searchForTextView.setVisibility(GONE);
            return;
        }
        if (confidence == -1) {
            this.searchForTextView.setText(createNoResultsText(searchFor));
            // Clears any listener left by an earlier call with 0 or 1, so taps on the no-results
            // line do not run the callback.
            this.searchForTextView.setOnClickListener(null);
        } else {
            String prefix = getContext().getString(confidence == 1 ? StringResources.search_instead_for : StringResources.did_you_mean);
            String join = prefix + " " + searchFor;
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), getContext().getString(StringResources.averta_semibold));
            SpannableString spannableString = new SpannableString(join);
            // With a 6-character prefix and searchFor "shoes", join has 12 characters and the span
            // covers 7 to 12. Exclusive-inclusive lets text added at the end take the style.
            spannableString.setSpan(new StyleSpan(typeface.getStyle()), prefix.length() + 1, join.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            this.searchForTextView.setText(spannableString);
            this.searchForTextView.setOnClickListener(v -> {
                if (this.suggestionClicked != null) {
                    this.suggestionClicked.invoke();
                }
            });
        }
        // Reached for -1, 0 and 1 alike, so a line hidden by an earlier call shows again.
        this.searchForTextView.setVisibility(VISIBLE);
    }
}
