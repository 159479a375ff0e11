/*
 * Holds sale plan lists (main, upcoming, ending soon) with a count, page id and name; getResult
 * picks the list that callers use.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.SalePlanDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoutiqueResponse extends ActionResponse implements Serializable {

    public List<SalePlanDetail> boutiqueList;
    public int boutiqueTotalCount;
    public int page_id;
    public String name;

    public List<SalePlanDetail> upcomingList;
    public List<SalePlanDetail> endingSoonList;

    private List<SalePlanDetail> result;

    /**
     * Returns the first non-null of result, boutiqueList, upcomingList, endingSoonList, else a new
     * empty list. Only null is checked, so an empty boutiqueList wins even when upcomingList has
     * items.
     */
    public List<SalePlanDetail> getResult() {
        if (result != null) {
            return result;
        } else if (boutiqueList != null) {
            return boutiqueList;
        } else if (upcomingList != null) {
            return upcomingList;
        } else if (endingSoonList != null) {
            return endingSoonList;
        } else {
            return new ArrayList<>();
        }
    }

}
