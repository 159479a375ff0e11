/*
 * Carries one page of product listing results: records with totalRecords, pageSize and pageNo,
 * keyword data, smart and floating filters, sorting options, sale-plan details and display flags.
 * It has no methods, and each nested type comes from a model package.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.api.model.SmartFilter;
import in.zennobex.android.domain.model.PromoPLPSegmentEvents;
import in.zennobex.android.domain.model.search.QueryCorrection;
import in.zennobex.android.model.PageComponent;
import in.zennobex.android.plpfilters.domain.model.PlpFilter;
import in.zennobex.android.plpfilters.domain.model.SortingOption;

import java.util.List;

public class ProductListResponse extends ActionResponse {

    public List<ProductPlp> records;
    public int totalRecords;
    public int pageSize;
    /**
     * pageNo and pageSize are stored as given. Nothing here derives a page count from
     * totalRecords.
     */
    public int pageNo;
    public String keyWord;

    public List<String> keyWordList;
    public String screenName;
    /**
     * A single String, not a list like keyWordList above.
     */
    public String availablePLPCollections;

    public int soldOutCount;
    public int orderRule;
    public SmartFilter smartFilter;
    public boolean excludePreorderFilterApplied;
    public String baseFilterQuery;
    public QueryCorrection queryCorrection;
    public PageComponent floatingFilter;
    public boolean showBrandName;
    public List<SortingOption> sortingOptions;
    public PlpFilter plpFilter;

    public int salePlanId;
    public SalePlanDetail salePlanDetail;

    public PromoPLPSegmentEvents promoPLPSegmentEvents;
    public boolean hasXLTiles;
}
