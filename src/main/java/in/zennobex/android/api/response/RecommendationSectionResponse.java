/*
 * Response holding recommendation section data along with a screen name.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.RecommendationSectionData;

import java.util.List;

public class RecommendationSectionResponse extends ActionResponse {
    public String screenName;
    public List<RecommendationSectionData> data;
}
