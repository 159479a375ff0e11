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

    override fun accept(input: Any) {
        // Any return value is discarded when used as a Consumer.
        function(input)
    }

    override fun apply(input: Any): Any {
        // Kinds 0, 1 and 2 expect a SingleSource result; any other kind expects a String, and a mismatch
        // throws a ClassCastException.
        return when (kind) {
            0 -> {
                function(input) as SingleSource<*>
            }
            1 -> {
                function(input) as SingleSource<*>
            }
            2 -> {
                function(input) as SingleSource<*>
            }
            else -> {
                function(input) as String
            }
        }
    }
}
