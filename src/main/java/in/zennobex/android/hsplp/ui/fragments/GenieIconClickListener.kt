/*
 * Turns a click on an icon into a GenieFragment.toggleIcon call, passing the fixed number given at
 * construction as the position.
 */
package `in`.zennobex.android.hsplp.ui.fragments

import `in`.zennobex.android.hsplp.domain.model.genie.geniepage.GenieIcon

internal class GenieIconClickListener(
    private val fragment: GenieFragment,
    private val position: Int
) : (GenieIcon) -> Unit {

    override fun invoke(genieIcon: GenieIcon) {
        GenieFragment.toggleIcon(
            genieFragment = fragment,
            icon = genieIcon,
            position = position
        )
    }
}
