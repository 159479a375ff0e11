/*
 * Holds an info message row and, once the close icon is laid out, widens its touch area to the
 * right. ButterKnife.bind runs before the post, so closeIcon is already set when the lambda is
 * queued.
 */
package in.zennobex.android.viewholders.homepage;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;

import in.zennobex.android.databinding.InfoMessageBinding;

public class InfoMessageViewHolder extends RecyclerView.ViewHolder  {

    @BindView(R.id.infoMessageContainer) public RelativeLayout container;
    @BindView(R.id.close) public ImageView closeIcon;
    public InfoMessageBinding binding;

    public InfoMessageViewHolder(InfoMessageBinding binding) {
        super(binding.getRoot());
        ButterKnife.bind(this, binding.getRoot());
        this.binding = binding;

        /* Increase touch area for close icon */
        closeIcon.post(() -> {
            // Posting the work means it runs after layout, when getHitRect reports real bounds
            // rather than an empty rectangle.
            Rect rect = new Rect();
            closeIcon.getHitRect(rect);
            final int INCREASE_RIGHT_TOUCH_AREA_BY_PX = 20;
            // The value is raw pixels, not scaled by density. A hit rect with its right edge at
            // 340 becomes 360, and the other edges are unchanged.
            rect.right += INCREASE_RIGHT_TOUCH_AREA_BY_PX;
            closeIcon.setTouchDelegate(new TouchDelegate(rect, closeIcon));
        });
    }

}
