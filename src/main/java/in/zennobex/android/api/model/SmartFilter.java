/*
 * Bundles a smart-filter rule with its keywords, the filter sections on offer and the filters
 * already applied.
 */
package in.zennobex.android.api.model;

import in.zennobex.android.api.response.AppliedSmartFilters;
import in.zennobex.android.api.response.SmartFilterSections;

import java.io.Serializable;
import java.util.List;

public class SmartFilter implements Serializable {

    public String smartFilterRule;

    public List<String> keywords;

    public List<SmartFilterSections> smartFilterSections;

    public List<AppliedSmartFilters> appliedSmartFilters;

}
