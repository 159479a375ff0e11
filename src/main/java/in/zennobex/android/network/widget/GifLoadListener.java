/*
 * Relays the outcome of the GIF requests built in NetworkImageView.loadByMediaType to an optional
 * LoadListener: failure calls onFailure and readiness calls onSuccess. Only the listener is
 * stored; the view and tag given to the constructor are dropped. Both callbacks return false, so
 * Glide still places the GifDrawable or the error image on the target itself.
 */
package in.zennobex.android.network.widget;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifLoadListener implements RequestListener {
	public final NetworkImageView.LoadListener listener;

	public GifLoadListener(final NetworkImageView networkImageView, final NetworkImageView.LoadListener listener, final NetworkImageView.LoadTag tag) {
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
		GifDrawable res = (GifDrawable) resource;
		if (listener != null)
			listener.onSuccess();
		return false;
	}
}
