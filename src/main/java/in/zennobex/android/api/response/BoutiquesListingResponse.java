/*
 * Same shape as BoutiqueResponse, but its lists hold PageComponent entries; getResult decides
 * which list callers see.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.model.PageComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoutiquesListingResponse extends ActionResponse implements Serializable {

    public List<PageComponent> boutiqueList;
    public int boutiqueTotalCount;
    public int page_id;
    public String name;
    public List<PageComponent> upcomingList;
    public List<PageComponent> endingSoonList;

    private List<PageComponent> result;

    /**
     * Tries result, boutiqueList, upcomingList, then endingSoonList, returning the first that is
     * not null, itself and not a copy. If all are null, a fresh empty list is returned on each
     * call.
     */
    public List<PageComponent> getResult() {
        if (null != result) {
            return result;
        } else if (null != boutiqueList) {
            return boutiqueList;
        } else if (null != upcomingList) {
            return upcomingList;
        } else if (null != endingSoonList) {
            return endingSoonList;
        } else {
            return new ArrayList<>();
        }
    }

}
