/*
 * Wraps data with an optional action and message; success means action is exactly "success".
 */
package `in`.zennobex.android.components.base

class ActionResult<TYPE>(val action: String? = null, val message: String? = null, val data: TYPE){
    fun isSuccess() = action == "success"
}
