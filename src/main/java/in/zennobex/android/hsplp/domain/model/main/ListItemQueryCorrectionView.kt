/*
 * List item carrying one query correction to show in the list.
 */
package `in`.zennobex.android.hsplp.domain.model.main

import `in`.zennobex.android.domain.model.search.QueryCorrection

data class ListItemQueryCorrectionView(
    val correctionData: QueryCorrection
) : ListItem()
