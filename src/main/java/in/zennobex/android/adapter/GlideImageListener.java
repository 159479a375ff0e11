/*
 * A Glide request listener for a moment row's image: when a load succeeds it clears the holder's
 * background and placeholder and stretches the image with FIT_XY, and a failed load changes
 * nothing here.
 */
package in.zennobex.android.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideImageListener implements RequestListener {
    public final MomentsAdapter.MomentViewHolder holder;

    public GlideImageListener(MomentsAdapter momentsAdapter, MomentsAdapter.MomentViewHolder momentViewHolder) {
        holder = momentViewHolder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        holder.image.setBackgroundResource(0);
        holder.image.setImageResource(0);
        holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        // Returning false lets Glide still put the loaded resource into the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide.
        return false;
    }
}
