/*
 * Adapts a Kotlin function into an RxJava Function so it can be passed to flatMap. The index is
 * stored, but apply ignores it.
 */
package `in`.zennobex.android.data.impl.department

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import `in`.zennobex.android.domain.response.department.DepartmentResponse

class DepartmentFlatMapFunction<T : Any>(
    val function: Function1<T, SingleSource<out DepartmentResponse>>,
    val index: Int
) : Function<T, SingleSource<out DepartmentResponse>> {
    override fun apply(p0: T) = function.invoke(p0)
}
