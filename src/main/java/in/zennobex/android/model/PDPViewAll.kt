/*
 * Serializable holder for a single list of commonPIDs strings.
 */
package `in`.zennobex.android.model

import java.io.Serializable

data class PDPViewAll(val commonPIDs: List<String>): Serializable
