/*
 * Clears the holder's animating flag and the swatch's transient state when the shrink-back
 * animation started by a deselect ends, then asks the adapter to rebind that row with its final
 * look.
 */
package in.zennobex.android.plpfilters.ui.adapters.viewholders;

import android.animation.Animator;

import in.zennobex.android.components.util.AnimatorEndListener;

public final class DeselectAnimatorListener extends AnimatorEndListener {
    public final FilterViewHolder holder;

    public DeselectAnimatorListener(FilterViewHolder filterViewHolder) {
        this.holder = filterViewHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Reset before the rebind so toggleSelection's own rebind check and bind see no animation
        // in progress.
        holder.animating = false;
        FilterViewHolder.getItemBinding(holder).filterSelectBackground.setHasTransientState(false);
        holder.adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
