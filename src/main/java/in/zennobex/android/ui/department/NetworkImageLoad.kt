/*
 * Short form of loadIfAllowed that passes only the path, the fit flag and the animate flag, and
 * fixes every other argument to false, 0 or null.
 */
package `in`.zennobex.android.ui.department

import `in`.zennobex.android.network.widget.NetworkImageView

/**
 * Loads [imagePath] into this view. [inParentSize] fits the image inside the view's bounds;
 * [animate] asks for the load animation, which the view plays only on devices whose profile is
 * not "low".
 */
fun NetworkImageView.load(imagePath: String, inParentSize: Boolean, animate: Boolean) {
    loadIfAllowed(imagePath, false, 0, inParentSize, false, false, animate, null)
}
