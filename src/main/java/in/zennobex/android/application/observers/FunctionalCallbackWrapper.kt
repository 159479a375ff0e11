/*
 * Adapts an untyped Kotlin function so it can act as an ActionResponseCallback, an RxJava
 * Predicate or an RxJava Function. Each entry point casts the listener to the shape it expects and
 * calls it, so the listener must match the role the wrapper is used in. A mismatch fails only at
 * call time with ClassCastException.
 */
package `in`.zennobex.android.application.observers

import com.google.gson.Gson
import `in`.zennobex.android.api.response.ActionResponse
import `in`.zennobex.android.domain.response.base.BaseResponse
import `in`.zennobex.android.interfaces.ActionResponseCallback
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.SingleSource

class FunctionalCallbackWrapper(val kind: Int, val listener: Function1<*, *>):
    ActionResponseCallback, Predicate<Any?>, Function<Any?, Any?> {

    override fun onActionResponse(actionResponse: ActionResponse) {
        val gson = Gson()
        val json = gson.toJson(actionResponse)
        val type = BaseResponseTypeToken().type
        // Converts the ActionResponse to a BaseResponse by writing it to JSON and parsing it back,
        // so only fields whose JSON names match carry over.
        val _baseResponse: BaseResponse = gson.fromJson(json, type)
        @Suppress("UNCHECKED_CAST")
        (listener as (BaseResponse) -> Unit).invoke(_baseResponse)
    }

    /**
     * The listener's result must be a Boolean, or the cast throws.
     */
    override fun test(t: Any): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (listener as (Any?) -> Any?).invoke(t) as Boolean
    }

    /**
     * The listener's result must be an RxJava SingleSource, which fits its use as a mapping
     * function that returns a Single.
     */
    override fun apply(t: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return (listener as (Any?) -> Any?).invoke(t) as SingleSource<*>
    }
}
