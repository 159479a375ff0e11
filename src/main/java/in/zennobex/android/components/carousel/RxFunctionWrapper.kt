package `in`.zennobex.android.components.carousel

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.SingleSource

// Adapts a Kotlin function to RxJava's Function and Consumer; kind selects the expected result type
class RxFunctionWrapper(function: Any, private val kind: Int) : Function<Any, Any>, Consumer<Any> {
    /**
     * The cast is unchecked; a function of another shape fails only when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    private val function = function as (Any) -> Any?

    override fun accept(p0: Any) {
        // Any return value is discarded when used as a Consumer.
        function(p0)
    }

    override fun apply(p0: Any): Any {
        // Kinds 0, 1 and 2 expect a v result; any other kind expects a String, and a mismatch
        // throws a ClassCastException.
        return when (kind) {
            0 -> {
                function(p0) as SingleSource<*>
            }
            1 -> {
                function(p0) as SingleSource<*>
            }
            2 -> {
                function(p0) as SingleSource<*>
            }
            else -> {
                function(p0) as String
            }
        }
    }
}
