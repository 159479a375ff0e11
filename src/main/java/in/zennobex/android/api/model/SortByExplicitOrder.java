/*
 * Sorts recommendation sections by ascending explicitOrder: for 2 and 5, compare returns -3, which
 * puts 2 first.
 */
package in.zennobex.android.api.model;

import java.util.Comparator;

public class SortByExplicitOrder implements Comparator<RecommendationSectionData> {

    @Override
    public int compare(RecommendationSectionData m1, RecommendationSectionData m2) {
        return m1.explicitOrder - m2.explicitOrder;
    }
}
