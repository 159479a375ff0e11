/*
 * Describes one home page: page id, section and collection counts, background color, name, page
 * components, a deep link, a tracking name, sort settings with an end index and recommendation
 * details, added to the shared fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.model.HomeSort;
import in.zennobex.android.model.PageComponent;
import in.zennobex.android.model.RecommendationDetails;

import java.io.Serializable;
import java.util.List;

public class HomePageResponse extends ActionResponse implements Serializable {

    public int pageId;
    public int totalSections;
    public int totalCollections;
    public String pageBackgroundColor;
    public String pageName;
    public int messageId;
    public List<PageComponent> pageComponents;
    public String departmentDeeplink;
    public String sectionTrackingName;
    public HomeSort pageSort;
    public int sortingEndIndex;
    public RecommendationDetails rfycDetails;

}
