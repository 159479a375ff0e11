/*
 * Key and parameter pair, where param is a var and can be reassigned.
 */
package `in`.zennobex.android.hsplp.domain.model.genie

data class GenieFilter(val key: String?, var param: String?)
