/*
 * Models one page of a product listing response: product records with paging counts, the page
 * header and config, filter and sorting choices, and search query correction, inheriting
 * BaseResponse.
 */
package `in`.zennobex.android.hsplp.domain.model.main

import `in`.zennobex.android.domain.model.PromoPLPSegmentEvents
import `in`.zennobex.android.domain.model.search.QueryCorrection
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.plpfilters.domain.model.PlpFilter
import `in`.zennobex.android.plpfilters.domain.model.SortingOption

/**
 * Only totalRecords has a default (0), and only sortingOptions is non-null, so every other field
 * must be passed, possibly as null.
 */
data class ListingData(
    val orderRule: Int?,
    val records: List<ListItemProduct>?,
    val pageNo: Int?,
    val pageSize: Int?,
    val totalRecords: Int? = 0,
    val screenName: String?,
    val salePlanId: Int?,
    val salePlanDetail: ListingHeader?,
    val plpConfig: PlpConfig?,
    val plpFilter: PlpFilter?,
    val sortingOptions: List<SortingOption>,
    val floatingFilter: FloatingFilters?,
    val hasXLTiles: Boolean?,
    val excludePreorderFilterApplied: Boolean?,
    val promoPLPSegmentEvents: PromoPLPSegmentEvents?,
    val queryCorrection: QueryCorrection?
) : BaseResponse()
