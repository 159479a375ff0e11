package `in`.zennobex.android.components.hero

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Function

/**
 * Adapter class that can be used to pass functions that match requirements of two
 * interfaces: Function<T, R> from io.reactivex and OnSuccessListener<T> from GMS.
 *
 * @param callback The function to be called with the value.
 *
 */
class LambdaCallbackAdapter(private val callback: (Any?) -> Any?, private val type: Int) :
    Function<Any, Any?>, OnSuccessListener<Any?> {
    /**
     * Every type value leads to the same call, so the type has no effect on the result.
     */
    override fun apply(o: Any): Any? = when (type) {
        0, 1, 2 -> callback(o)
        else -> callback(o)
    }


    override fun onSuccess(o: Any?) {
        callback(o)
    }
}
