/*
 * Narrows a list of filter entries by a text query and pushes the matches into a list the adapter
 * displays. performFiltering matches names case-insensitively as substrings, skips section entries
 * and returns a copy of the matches. publishResults then replaces the contents of originalFilters
 * with those matches and refreshes the adapter. A null or empty query returns the full filters
 * list instead. The filters list is only read here, while originalFilters is overwritten in place
 * on each publish.
 */
package in.zennobex.android.plpfilters;

import android.util.Log;
import android.widget.Filter;

import in.zennobex.android.plpfilters.ui.adapters.BaseFilterAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RefineSearchFilter extends Filter {
    private static final String TAG = "RefineFilterSearchFilte";
    private static String PREFIX = "(?i).*";
    private static String POSTFIX = ".*";
    public final BaseFilterAdapter adapter;
    public final ArrayList<in.zennobex.android.plpfilters.domain.model.Filter> filters;
    public final ArrayList<in.zennobex.android.plpfilters.domain.model.Filter> matchedFilters;
    public final List<in.zennobex.android.plpfilters.domain.model.Filter> originalFilters;

    public RefineSearchFilter
            (BaseFilterAdapter adapter, ArrayList<in.zennobex.android.plpfilters.domain.model.Filter> filters,
             List<in.zennobex.android.plpfilters.domain.model.Filter> originalFilters) {

        this.adapter = adapter;
        this.filters = filters;
        this.originalFilters = originalFilters;
        matchedFilters = new ArrayList<>();

    }

    /**
     * Matching is on the lower-cased name and query, so the query "SHI" matches "Shirt", and
     * section entries never match. Duplicates are judged by Filter's equals and hashCode through
     * the HashSet.
     */
    public ArrayList matchFilters(CharSequence constraint) {
        ArrayList<in.zennobex.android.plpfilters.domain.model.Filter> result = new ArrayList<>();
        for (int i = 0; i < filters.size(); i++) {
            in.zennobex.android.plpfilters.domain.model.Filter filter = filters.get(i);
            if (!filter.isSection() && filter.getName()
                    .toLowerCase().contains(constraint.toString().toLowerCase())) {
                result.add(filter);
            }
        }
        // Drop duplicates; the resulting order is not preserved
        Set<in.zennobex.android.plpfilters.domain.model.Filter> uniqueFilters = new HashSet<>(result);
        result.clear();
        result.addAll(uniqueFilters);
        return result;
    }

    /**
     * Android's Filter runs this off the UI thread, and matchedFilters is shared state. The result
     * therefore carries a clone rather than the live list, which the next call clears.
     */
    @Override
    public synchronized FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();

        if (constraint != null && constraint.length() > 0) {
            matchedFilters.clear();
            if (constraint.length() > 0) {
                matchedFilters.addAll(matchFilters(constraint));
                filterResults.values = matchedFilters.clone();
                filterResults.count = matchedFilters.size();
            } else {
                filterResults.values = filters;
                filterResults.count = filters.size();
            }
        } else {
            // A null or empty query returns the filters list itself, not a copy; publishResults
            // then copies its items into originalFilters.
            filterResults.values = filters;
            filterResults.count = filters.size();
        }
        return filterResults;
    }

    @Override
    public synchronized void publishResults(CharSequence constraint, FilterResults results) {
        if (results != null)
            if (results.count >= 0)
                if (results.values != null) {
                    // The list is cleared and refilled in place rather than reassigned, because
                    // the field is final and refers to the list passed in at construction.
                    originalFilters.clear();
                    originalFilters.addAll((Collection) results.values);
                    adapter.notifyDataSetChanged();
                }
        Log.e(TAG, originalFilters == null ? "Null List" : originalFilters.size() + " size");
    }
}
