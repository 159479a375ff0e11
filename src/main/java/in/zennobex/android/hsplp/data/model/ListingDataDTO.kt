/*
 * Holds one page of listing records with paging counts, sort options, filter, config and header
 * data, and a query correction. Every property is nullable, so consumers must handle any being
 * absent.
 */
package `in`.zennobex.android.hsplp.data.model

import `in`.zennobex.android.domain.model.PromoPLPSegmentEvents
import `in`.zennobex.android.domain.model.search.QueryCorrection
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.hsplp.domain.model.main.FloatingFilters

/**
 * As a data class, its equality and copy cover only these constructor properties, not inherited
 * BaseResponse state.
 */
data class ListingDataDTO(

    val orderRule: Int?,

    val records: List<ListingProductDTO>?,

    val pageNo: Int?,

    val pageSize: Int?,

    val totalRecords: Int?,

    val screenName: String?,

    val salePlanId: Int?,

    val salePlanDetail: ListingHeaderDTO?,

    val plpConfig: PlpConfigDTO?,

    val plpFilter: PlpFilterDTO?,

    val sortingOptions: List<SortingOptionsDTO>?,

    val floatingFilter: FloatingFilters?,

    val hasXLTiles: Boolean?,

    val excludePreorderFilterApplied: Boolean?,

    val promoPLPSegmentEvents: PromoPLPSegmentEvents?,

    val queryCorrection: QueryCorrection?

) : BaseResponse()
