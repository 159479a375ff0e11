/*
 * Loads a non-null image URL with Glide into the account fragment's image view, skipping when the
 * fragment has no context.
 */
package `in`.zennobex.android.fragment

import com.bumptech.glide.Glide

internal class InvoiceImageLoader(
    private val fragment: AccountFragment
) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        val url = p1 ?: return
        val context = fragment.context ?: return
        Glide.with(context).load(url).into(fragment.binding.includedLayout.imageView)
    }
}
