/*
 * Acts as a function reference to AccountFragment's onItemClickHandler. invoke casts the bound
 * receiver to AccountFragment and forwards the position and item to handleAccountClick.
 */
package `in`.zennobex.android.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class ItemClickReference(
    owner: Any
) : FunctionReferenceImpl(
    2, owner, AccountFragment::class.java,
    "onItemClickHandler", "onItemClickHandler(ILjava/lang/String;)V", 0
), Function2<Int, String, Any?> {
    override fun invoke(position: Int, item: String) {
        AccountFragment.handleAccountClick(receiver as AccountFragment, position, item)
    }
}
