/*
 * Passes a verify result and its string unchanged to the fragment's handleVerifyResult.
 */
package `in`.zennobex.android.fragment

import `in`.zennobex.android.domain.model.VerifyReturn

internal class VerifyResultHandler(
    private val fragment: VerifyFragment
) : Function2<VerifyReturn?, String?, Unit> {
    override fun invoke(p1: VerifyReturn?, p2: String?) {
        fragment.handleVerifyResult(p1, p2)
    }
}
