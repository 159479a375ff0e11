/*
 * Forwards a Glide bitmap request's outcome to an optional NetworkImageView.LoadListener. A failed
 * load calls onFailure and a ready resource calls onSuccess. Both callbacks return false, so Glide
 * still does its own handling afterwards and sets the bitmap or the error drawable on the target.
 * With a null listener both callbacks do nothing.
 */
package in.zennobex.android.network.widget;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BitmapLoadListener implements RequestListener {
	public final NetworkImageView.LoadListener listener;

	public BitmapLoadListener(final NetworkImageView networkImageView, final NetworkImageView.LoadListener listener) {
		this.listener = listener;
	}

	@Override
	public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
		if (listener != null)
			listener.onFailure();
		return false;
	}

	@Override
	public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
		Bitmap res = (Bitmap) resource;
		if (listener != null)
			listener.onSuccess();
		return false;
	}
}
