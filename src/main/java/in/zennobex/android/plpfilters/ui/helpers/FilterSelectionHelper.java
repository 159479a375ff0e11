/*
 * Keeps one process-wide record of a filter screen's selection: committed parameter ids per key,
 * plus a pending batch of filters for the single key being edited. UI code adds, removes or
 * replaces filters, and each change calls notifyListener so the clear-all control is enabled
 * whenever anything is selected. commitNewParams merges the pending batch into the committed map,
 * and toQueryParams turns that map into comma-joined strings. The update methods rebuild analytics
 * section, attribute and event data from saved filters plus the first pending filter, while
 * resetState and resetTreeCounts end an editing pass.
 */
package in.zennobex.android.plpfilters.ui.helpers;

import android.text.TextUtils;
import android.util.Log;

import in.zennobex.android.components.util.AppUtils;
import in.zennobex.android.plpfilters.domain.model.Filter;
import in.zennobex.android.plpfilters.domain.model.SelectedFilters;
import in.zennobex.android.plpfilters.ui.activity.FiltersActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FilterSelectionHelper {
    /**
     * Created eagerly, so every caller of getInstance shares the same state.
     */
    private static FilterSelectionHelper objectInstance = new FilterSelectionHelper();
    /**
     * Committed selection, mapping a filter parameter key to the ids chosen under it; removal
     * paths drop a key once its list empties.
     */
    private Map<String, ArrayList<String>> params = new HashMap<>();
    /**
     * Pending filters for newKey that are not yet merged into params; resetState sets it to null
     * and startKey creates it again.
     */
    private ArrayList<Filter> newParams = new ArrayList<>();
    /**
     * Names of the pending filters, copied into segment events by updateSegmentEvents.
     */
    private ArrayList<String> selectedFilterName = new ArrayList<>();

    private FilterSelectionListener mListener;
    /**
     * Key of the current editing pass; startKey only sets it while it is empty.
     */
    private String newKey;
    /**
     * Set by any removal during a pass, so hasChanges reports true even when the lists end up
     * empty.
     */
    private boolean isRemovedFromParams = false;

    private int filterSectionCount;
    private int filterAttributeCount;
    /**
     * Tree insertions minus tree removals; removeTreeFilter logs when a removal finds it already
     * at zero or below.
     */
    private int treeParamsInsertCount = 0;
    private boolean hasTreeParamsChanged = false;
    private final static String FILTER = "_filter";

    private Map<String, ArrayList<String>> segmentEventList = new HashMap<>();
    private List<String> filterSection = new ArrayList<>();
    private List<String> filterAttribute = new ArrayList<>();

    private static final String TAG = "FilterItemSelectionHelp";

    private FilterSelectionHelper() {
    }

    public static FilterSelectionHelper getInstance() {
        return objectInstance;
    }

    public void setListener(FilterSelectionListener listener) {
        this.mListener = listener;
    }

    /**
     * Only the first key of a pass is taken: while newKey is set, later calls do nothing and the
     * pending lists keep their contents until resetState clears newKey.
     */
    public void startKey(String key) {
        if (TextUtils.isEmpty(newKey)) {
            objectInstance.newKey = key;
            objectInstance.newParams = new ArrayList<>();
            objectInstance.selectedFilterName = new ArrayList<>();
        }
    }

    public void addNewFilter(Filter filter) {
        if (filter == null) {
            return;
        }
        // Calling startKey first matters after resetState, which leaves the pending lists null;
        // here a fresh key recreates them before the add.
        startKey(filter.getParam());
        newParams.add(filter);
        selectedFilterName.add(filter.getName());
        notifyListener();
    }

    /**
     * This is method specific to tree filter , clear the param list and add new one.
     */
    public void replaceParamValue(Filter filter){
        if(filter==null){
            return ;
        }
        // The old list is emptied in place as well as replaced, so any other holder of it sees it
        // empty; the key then maps to one id, e.g. [3, 7] becomes [9].
        ArrayList<String> filterIds = params.get(filter.getParam());
        if(filterIds != null && filterIds.size() > 0){
            filterIds.clear();
        }
        filterIds = new ArrayList<>();
        filterIds.add(filter.getId());
        params.put(filter.getParam(), filterIds);
        // The counter and flag make hasChanges report true even though no pending filter was
        // added.
        treeParamsInsertCount++;
        hasTreeParamsChanged=true;
        notifyListener();
    }

    /**
     * Appends pending filter ids to the committed list for newKey, creating it if absent, e.g.
     * committed [1] plus pending 2 and 3 gives [1, 2, 3]; an existing list is changed in place
     * before a copy is stored, and nothing is written when no filters are pending.
     */
    public void commitNewParams() {
        ArrayList<String> filterIds = params.get(newKey);
        ArrayList<String> addedParams= null;

        if (filterIds != null && filterIds.size() > 0|| (newParams != null && newParams.size() > 0)
                || isRemovedFromParams || hasTreeParamsChanged) {

            if (newParams != null && newParams.size() > 0){

                if(filterIds==null)
                    filterIds = new ArrayList<>();

                for (int index = 0; index < newParams.size(); index++) {
                    filterIds.add(newParams.get(index).getId());

                }

                addedParams=filterIds;
            }
        }
        if (addedParams != null && addedParams.size() > 0) {
            params.put(newKey, (ArrayList<String>) addedParams.clone());
        }
    }

    /**
     * Replaces all state with saved filters: each entry's comma-separated param becomes the id
     * list under its key, so "4,5" gives [4, 5]; clearSelections runs first and also drops pending
     * filters, and a repeated key keeps the later entry.
     */
    public void restoreParams(List<SelectedFilters> selectedFiltersList){
        if(selectedFiltersList==null){
            return;
        }
        clearSelections();
        //restore the whole params list
        HashMap<String, ArrayList<String>> restoredParams = new HashMap<>();

        for(int index=0; index<selectedFiltersList.size(); index++){
            ArrayList<String> selectedFilterList = AppUtils.splitCommaSeparated(selectedFiltersList.get(index).getParam());
            restoredParams.put(selectedFiltersList.get(index).getKey(), selectedFilterList);
        }
        params.putAll((Map<String, ArrayList<String>>) restoredParams.clone());
        notifyListener();
    }

    /**
     * Removes the first id matching the filter's id, ignoring case, from both the committed list
     * and the pending list, and drops its name; the committed list is looked up by newKey, not by
     * the filter's own param.
     */
    public void removeFilter(Filter filter) {
        if (filter == null) {
            return;
        }

        ArrayList<String> filterIds = params.get(newKey);
        if (filterIds != null) {
            for (int index = 0; index < filterIds.size(); index++) {
                if (filterIds.get(index).equalsIgnoreCase(filter.getId())) {
                    filterIds.remove(index);
                    isRemovedFromParams = true;
                    break;
                }
            }

            // remove empty keys
            if (filterIds.size() == 0) {
                params.remove(newKey);
            }
        }

        if (newParams != null) {
            for (int index = 0; index < newParams.size(); index++) {
                if (newParams.get(index).getId().equalsIgnoreCase(filter.getId())) {
                    newParams.remove(index);
                    isRemovedFromParams = true;
                    break;
                }
            }
        }
        if(selectedFilterName!=null) {
            selectedFilterName.remove(filter.getName());
        }
        notifyListener();
    }

    /**
     * Drops the key from the committed map and, if it equals newKey ignoring case, unchecks and
     * drops every pending filter; pending names are cleared whatever key is passed.
     */
    public void clearParam(String key){
        ArrayList<String> filterIds = params.get(key);
        if(filterIds!=null){
            filterIds.clear();
            params.remove(key);
        }


        // check in new params also
        if(newKey!=null && newKey.equalsIgnoreCase(key)){

            if(newParams!=null) {
                for (int index = 0; index < newParams.size(); index++) {
                    Filter f = newParams.get(index);
                    f.setSelected(false);
                }
                newParams.clear();
            }
        }
        if(selectedFilterName!=null) {
            selectedFilterName.clear();
        }

        notifyListener();
    }

    public void removeTreeFilter(Filter filter){
        if(filter==null){
            return;
        }
        List<String> filterIds = params.get(filter.getParam());
        if(filterIds!=null) {
            // Every id of the key is removed; the count drops once per removal.
            for (int index = 0; index < filterIds.size(); index++) {

                // Removing at index and then stepping back keeps the index at zero, so each pass
                // removes the head until the list is empty.
                filterIds.remove(index--);
                // The decrement still runs after this log, so the counter can go below zero.
                if(treeParamsInsertCount<=0) {
                    Log.e(TAG,treeParamsInsertCount+" TreeParams count mismatched ");
                }
                treeParamsInsertCount--;
                hasTreeParamsChanged=true;

            }

            // remove empty keys
            if (filterIds.size() == 0) {
                params.remove(filter.getParam());
            }
        }
        notifyListener();
    }

    /**
     * Builds key to comma-joined id string in list order, e.g. [12, 34] gives "12,34"; keys whose
     * list is null or empty are left out.
     */
    public HashMap toQueryParams() {

        HashMap<String, String> queryParams = new HashMap<>();

        for (String key : params.keySet()) {
            List<String> filterIds = params.get(key);
            // comma separated ids of this key
            StringBuffer filterIdStr = null;
            if (filterIds != null) {
                int size = filterIds.size();
                for (int index = 0; index < size; index++) {
                    if (filterIdStr != null) {
                        filterIdStr.append("," + filterIds.get(index));
                    } else {
                        filterIdStr = new StringBuffer();
                        filterIdStr.append(filterIds.get(index));
                    }
                }
            }
            if (!TextUtils.isEmpty(filterIdStr)) {
                queryParams.put(key, filterIdStr.toString());
            }
        }

        return queryParams;
    }

    public  ArrayList getNewParams(){

        return this.newParams;
    }

    public Map<String, ArrayList<String>> getSegmentEventList() {

        return this.segmentEventList;
    }

    public List<String> getFilterSections() {

        return this.filterSection;
    }

    public int getFilterSectionCount() {

        return this.filterSectionCount;
    }

    public List<String> getFilterAttributes() {

        return this.filterAttribute;
    }

    public int getFilterAttributeCount() {

        return this.filterAttributeCount;
    }

    /**
     * Empties pending filters, names and the committed map; returns true only if pending filters
     * or committed params existed, names alone do not count, and newKey and tree counters are
     * kept.
     */
    public boolean clearSelections(){

        boolean clearForcePerform = false;
        if(newParams!=null && newParams.size()>0) {
            clearForcePerform = true;
            newParams.clear();
        }
        if(selectedFilterName!=null && selectedFilterName.size()>0) {
            selectedFilterName.clear();
        }
        if(params!=null && params.size()>0) {
            clearForcePerform=true;
            params.clear();
        }
        notifyListener();

        return clearForcePerform;
    }

    /**
     * True whenever newKey has a non-empty committed list; otherwise true only if filters are
     * pending, something was removed in this pass, or a tree parameter changed.
     */
    public boolean hasChanges() {


        List<String> prevFilters = params.get(newKey);

        if (prevFilters == null || prevFilters.size() == 0) {
            if ((newParams == null || newParams.size() == 0) && !isRemovedFromParams && !hasTreeParamsChanged) {
                return false;
            } else {
                return true;
            }
        }

        return true;
    }

    public void notifyListener() {

        // Clear-all is enabled when committed params or pending filters are non-empty; the
        // listener is cast to FiltersActivity, so any other registered type fails here.
        if ((params == null || params.size() == 0) && (newParams == null || newParams.size() == 0)) {
            if (mListener != null) {
                ((FiltersActivity)mListener).setClearAllEnabled(false);
            }
        } else {
            if (mListener != null) {
                ((FiltersActivity)mListener).setClearAllEnabled(true);
            }
        }
    }

    /**
     * Ends an editing pass so the next startKey accepts a new key and fresh pending lists;
     * committed params and tree counters survive.
     */
    public void resetState() {
        newKey = null;
        newParams = null;
        selectedFilterName = null;

        isRemovedFromParams = false;
        notifyListener();
    }
    public void resetTreeCounts(){
     treeParamsInsertCount = 0;
     hasTreeParamsChanged = false;
     notifyListener();
    }

    /**
     * Rebuilds section names from saved filters, skipping empty names and the "subcategory" and
     * "product_type" sections ignoring case, then adds the first pending filter's section under
     * the same rule; duplicates are kept.
     */
    public void updateFilterSections(List<SelectedFilters> selectedFiltersList) {
// remove old section tracking names
        filterSection.clear();
// update new section
        if (selectedFiltersList != null && selectedFiltersList.size() > 0) {
            for (int i = 0; i < selectedFiltersList.size(); i++) {
                if (!TextUtils.isEmpty(selectedFiltersList.get(i).getSectionTracking()) &&
                        !(selectedFiltersList.get(i).getSectionTracking().equalsIgnoreCase("subcategory") ||
                                selectedFiltersList.get(i).getSectionTracking().equalsIgnoreCase("product_type")))
                    filterSection.add(selectedFiltersList.get(i).getSectionTracking());
            }
        }
        if (newParams != null && newParams.size() > 0) {
            if (!TextUtils.isEmpty(newParams.get(0).getSectionTracking()) &&
                    !(newParams.get(0).getSectionTracking().equalsIgnoreCase("subcategory") ||
                            newParams.get(0).getSectionTracking().equalsIgnoreCase("product_type")))
                filterSection.add(newParams.get(0).getSectionTracking());
        }
    }

    /**
     * Counts under the same rule as updateFilterSections without building a list; the saved list
     * must not be null here.
     */
    public void updateFilterSectionCount(List<SelectedFilters> selectedFiltersList){

        filterSectionCount = 0;

        for (int i = 0; i < selectedFiltersList.size(); i++) {
            if (!TextUtils.isEmpty(selectedFiltersList.get(i).getSectionTracking()) &&
                    !(selectedFiltersList.get(i).getSectionTracking().equalsIgnoreCase("subcategory") ||
                            selectedFiltersList.get(i).getSectionTracking().equalsIgnoreCase("product_type"))) {
                filterSectionCount++;
            }
        }
        if (newParams != null && newParams.size() > 0) {
            if (!TextUtils.isEmpty(newParams.get(0).getSectionTracking()) &&
                    !(newParams.get(0).getSectionTracking().equalsIgnoreCase("subcategory") ||
                    newParams.get(0).getSectionTracking().equalsIgnoreCase("product_type"))) {
                filterSectionCount++;
            }
        }
    }

    /**
     * Collects section names of saved filters flagged as attributes, then the first pending
     * filter's name if it is one; no section is excluded by name here.
     */
    public void updateFilterAttributes(List<SelectedFilters> selectedFiltersList) {
// remove old section tracking names
        filterAttribute.clear();
// update new section
        if (selectedFiltersList != null && selectedFiltersList.size() > 0) {
            for (int i = 0; i < selectedFiltersList.size(); i++) {
                if (!TextUtils.isEmpty(selectedFiltersList.get(i).getSectionTracking()) &&
                        selectedFiltersList.get(i).isAttribute())
                    filterAttribute.add(selectedFiltersList.get(i).getSectionTracking());
            }
        }
        if (newParams != null && newParams.size() > 0) {
            if (!TextUtils.isEmpty(newParams.get(0).getSectionTracking()) &&
                    newParams.get(0).isAttribute())
                filterAttribute.add(newParams.get(0).getSectionTracking());
        }
    }

    /**
     * Unlike updateFilterAttributes, an attribute entry with an empty section name still counts.
     */
    public void updateFilterAttributeCount(List<SelectedFilters> selectedFiltersList){

        filterAttributeCount = 0;

        if (selectedFiltersList != null && selectedFiltersList.size() > 0) {
            for (int i = 0; i < selectedFiltersList.size(); i++) {
                if ( selectedFiltersList.get(i).isAttribute()) {
                    filterAttributeCount++;
                }
            }
        }
        if (newParams != null && newParams.size() > 0) {
            if (newParams.get(0).isAttribute()) {
                filterAttributeCount++;
            }
        }
    }

    /**
     * Maps each section name plus "_filter" to its comma-split selected names, e.g. "color" with
     * "Red,Blue" gives color_filter to [Red, Blue]; the pending section then overwrites its key
     * with a copy of the pending names.
     */
    public void updateSegmentEvents(List<SelectedFilters> selectedFiltersList) {

        segmentEventList.clear();

        for (int i = 0; i < selectedFiltersList.size(); i++) {
            if (!TextUtils.isEmpty(selectedFiltersList.get(i).getSectionTracking()) && !TextUtils.isEmpty(selectedFiltersList.get(i).getSelectedFilterName()))
                segmentEventList.put(selectedFiltersList.get(i).getSectionTracking() + FILTER, AppUtils.splitCommaSeparated(selectedFiltersList.get(i).getSelectedFilterName()));
        }
        if (newParams != null && newParams.size() > 0) {
            if (!TextUtils.isEmpty(newParams.get(0).getSectionTracking()) && selectedFilterName!=null)
                if(selectedFilterName.size()>0)
                segmentEventList.put(newParams.get(0).getSectionTracking()+FILTER,(ArrayList<String>) selectedFilterName.clone());
        }

    }



    /**
     * Declares no methods; notifyListener reaches the activity by casting.
     */
    public interface FilterSelectionListener {
    }
}
