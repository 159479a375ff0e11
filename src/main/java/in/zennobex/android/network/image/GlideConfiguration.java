/*
 * Extends Glide's AppGlideModule without overriding anything, so Glide's default options apply.
 */
package in.zennobex.android.network.image;

public final class GlideConfiguration extends com.bumptech.glide.module.AppGlideModule {
}
