/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each changed value to that
 * function.
 */
package `in`.zennobex.android.fragment.homepage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CollectionsFragmentLiveDataObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    /**
     * Two wrappers are equal when they wrap equal functions, and hashCode follows the function.
     * This lets LiveData match a new wrapper around the same function with one already registered,
     * for example in removeObserver.
     */
    override fun equals(other: Any?): Boolean {
        val otherValue = other as? Observer<*> ?: return false
        return if (otherValue is FunctionAdapter) {
            function == otherValue.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
