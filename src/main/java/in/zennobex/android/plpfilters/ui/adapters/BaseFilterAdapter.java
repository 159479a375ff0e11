package in.zennobex.android.plpfilters.ui.adapters;

import android.content.Context;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.plpfilters.RefineSearchFilter;
import in.zennobex.android.plpfilters.domain.model.Filter;
import in.zennobex.android.plpfilters.ui.adapters.viewholders.FilterViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a flat list in which section headers and their child filters sit side by side;
 * allItems holds the full flattened list and displayedItems the part currently shown after search.
 */
public abstract class BaseFilterAdapter<SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    protected static final int SECTION = 1;
    protected static final int ITEM = 2;

    public ArrayList<Filter> allItems;
    public ArrayList<Filter> displayedItems;
    private boolean shouldShowSections;
    private android.widget.Filter searchFilter;
    private SectionListAsyncTask sectionListAsyncTask;

    public BaseFilterAdapter(Context context) {
    }



    /**
     * the subclass must implement this method to bind data to the desired SectionViewHolder
     *
     * @param holder - the holder in which the section data should be bound
     * @param item   - the section data to bind to
     */
    public abstract void bindSectionViewHolder(RecyclerView.ViewHolder holder, Filter item);

    /**
     * the subclass must implement this method to bind data to the desired ItemViewHolder
     *
     * @param holder - the holder in which the item data should be bound
     * @param item   - the item data to bind to
     */
    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, Filter item);

    /**
     * the subclass must implement this method to inflate and return an instance of the desired SectionViewHolder
     *
     * @param parent - the ViewGroup to use for viewHolder creation
     */
    public abstract SVH createSectionViewHolder(ViewGroup parent);

    /**
     * the subclass must implement this method to inflate and return an instance of the desired ItemViewHolder
     *
     * @param parent - the ViewGroup to use for viewHolder creation
     */
    public abstract CVH createItemViewHolder(ViewGroup parent);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION) {
            return createSectionViewHolder(parent);
        }
        return createItemViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against binding after the data changed without a notify call; position equal to
        // the size still reaches get and throws IndexOutOfBounds.
        if (position > displayedItems.size()) {
            throw new IllegalStateException(
                    "Trying to bind item out of bounds, size " + displayedItems.size() +
                            " flatPosition " + position + ". Was the data changed without a call to notify...()?");
        }
        if (displayedItems.get(position).isSection()) {
            bindSectionViewHolder(holder, displayedItems.get(position));
        } else {
            bindItemViewHolder(holder, displayedItems.get(position));
        }
    }

    /**
     * @param filterable - the data which is to be rendered by the adapter.
     */
    public final void setData(ArrayList<Filter> filterable) {
        // The lists are emptied at once and the view is refreshed, so old rows vanish while the
        // new list is flattened in the background.
        if (allItems != null) {
            allItems.clear();
        }
        if (displayedItems != null) {
            displayedItems.clear();
            notifyDataSetChanged();
        }
        // Cancelling an older task keeps its result from being posted over the newer data.
        if (sectionListAsyncTask != null && !sectionListAsyncTask.isCancelled()) {
            sectionListAsyncTask.cancel(false);
        }
        // setShowSections must be called before this, since the flag is read when the task
        // flattens the list.
        sectionListAsyncTask = new SectionListAsyncTask(filterable);
        sectionListAsyncTask.execute();
    }

    public final void setShowSections(boolean showSections) {
        shouldShowSections = showSections;
    }

    @Override
    public final android.widget.Filter getFilter() {
        // Built lazily from the current lists; before the first load both lists may still be null.
        if (searchFilter == null) {
            searchFilter = new RefineSearchFilter(this, allItems, displayedItems);
        }
        return searchFilter;
    }

    @Override
    public final int getItemCount() {
        // Zero until the first flattening has finished.
        return displayedItems != null ? displayedItems.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        return displayedItems.get(position).isSection() ? SECTION : ITEM;
    }

    /**
     * Rebuilt after every load so the search filter works on the newly filled lists.
     */
    public static void createSearchFilter(BaseFilterAdapter baseFilterAdapter) {
        baseFilterAdapter.searchFilter = new RefineSearchFilter(baseFilterAdapter, baseFilterAdapter.allItems,
                baseFilterAdapter.displayedItems);
    }
    /**
     * Flattens groups into one list: an optional header row per group, then its non-null children.
     * Each entry's adapter position is its index in the result, e.g. two groups of three children
     * with headers on give positions 0-7, headers at 0 and 4.
     */
    public static ArrayList flattenSections(BaseFilterAdapter baseFilterAdapter, List itemList) {

        ArrayList<Filter> filterable = new ArrayList();
        for (int position = 0; position < itemList.size(); position++) {
            Filter item = (Filter) itemList.get(position);

            // Header rows are added only when sections are enabled; otherwise groups contribute
            // just their children.
            if (baseFilterAdapter.shouldShowSections) {
                item.setAdapterPosition(filterable.size());
                item.setSection(true);
                filterable.add(item);
            }
            List<Filter> childElements = item.getChildItems();
            // A group with no children still needs a non-null child list, or this loop throws.
            for (int childPosition = 0; childPosition < childElements.size(); childPosition++) {
                if (childElements.get(childPosition) != null) {
                    childElements.get(childPosition).setAdapterPosition(filterable.size());
                    childElements.get(childPosition).setSection(false);
                    filterable.add(childElements.get(childPosition));
                }
            }
        }
        return filterable;
    }

    public final class SectionListAsyncTask extends AsyncTask<Void, Void, ArrayList<Filter>> {

        public final ArrayList list;

        public SectionListAsyncTask(ArrayList list) {
            this.list = list;
        }

        @Override
        public final ArrayList<Filter> doInBackground(Void... voids) {
            //call flattenSections with the list
            return BaseFilterAdapter.flattenSections(BaseFilterAdapter.this, list);
        }

        @Override
        public final void onPostExecute(ArrayList<Filter> flattenedList) {
            super.onPostExecute(flattenedList);

            // Runs on the main thread, so both lists are replaced here rather than in the
            // background work.
            if (allItems == null) {
                allItems = new ArrayList<>();
            }
            allItems.clear();
            allItems.addAll(flattenedList);

            if (displayedItems == null) {
                displayedItems = new ArrayList<>();
            }
            displayedItems.clear();
            // displayedItems gets its own copy so search filtering can shrink it while allItems
            // keeps every entry.
            displayedItems.addAll((ArrayList<Filter>) allItems.clone());
            createSearchFilter(BaseFilterAdapter.this);
            notifyDataSetChanged();
        }
    }
}
