/*
 * Starts a non-null, non-empty deep link for a result from the fragment's activity and context,
 * tagged with the sign-up source; otherwise does nothing and never reads the message bar.
 */
package `in`.zennobex.android.fragment.customeinfo

import `in`.zennobex.android.domain.response.base.MessageBar2
import `in`.zennobex.android.util.DeepLinkHelper

class OnErrorResponseHandler(private val fragment: RegisterFragment) : (String?, MessageBar2) -> Unit {
    override fun invoke(deeplink: String?, messageBar2: MessageBar2) {
        if (deeplink.isNullOrEmpty().not()) {
            DeepLinkHelper.startDeepLinkForResult(fragment.activity, fragment.context, deeplink, "", "SIGN_UP", 0)
        }
    }
}
