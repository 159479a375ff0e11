/*
 * Adapts a Kotlin function to a LiveData Observer by passing each emitted value to it.
 */
package `in`.zennobex.android.fragment

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: Function1<T?, Unit?>) : Observer<T?> {
    override fun onChanged(value: T?) {
        function.invoke(value)
    }
}
