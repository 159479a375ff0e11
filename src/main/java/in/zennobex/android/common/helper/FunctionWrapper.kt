/*
 * Adapts one lambda to a debounced click callback, an RxJava Function and an RxJava Consumer, so
 * the same code can be passed wherever any of these is expected.
 */
package `in`.zennobex.android.common.helper

import android.view.View
import `in`.zennobex.android.common.listeners.DebouncedClickListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FunctionWrapper(val type: Int, val function: (Any) -> Any) : DebouncedClickListener.ClickCallback,
    Function<Any, Any>, Consumer<Any> {

  override fun onClick(view: View) {
    function.invoke(view)
  }

  override fun accept(t: Any) {
    function.invoke(t)
  }

  override fun apply(t: Any): Any {
    return function.invoke(t)
  }
}
