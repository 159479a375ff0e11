/*
 * Clears the holder's animating flag and the swatch's transient state when the grow animation
 * started by a select ends, then asks the adapter to rebind the row with its final selected look.
 */
package in.zennobex.android.plpfilters.ui.adapters.viewholders;

import android.animation.Animator;

import in.zennobex.android.components.util.AnimatorEndListener;

public final class SelectAnimatorListener extends AnimatorEndListener {
    public final FilterViewHolder holder;

    public SelectAnimatorListener(FilterViewHolder filterViewHolder) {
        this.holder = filterViewHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        holder.animating = false;
        FilterViewHolder.getItemBinding(holder).filterSelectBackground.setHasTransientState(false);
        holder.adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
