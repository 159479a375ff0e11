/*
 * Calls sendLikeRequest on the adapter with the captured position, false, and the holder's filled
 * heart view once the like animation ends. The adapter and holder stay referenced for as long as
 * the listener itself is held.
 */
package in.zennobex.android.adapter;

import in.zennobex.android.animhelper.ViewAnimations;

/**
 * Runs once the like animation has finished, and sends the like request for the stored position.
 * The position is captured when the listener is created, so it can be stale if the list changes
 * during the animation.
 */
public final class MomentLikeAnimationListener implements ViewAnimations.OnAnimationFinishedListener {
    public final int position;
    public final MomentsAdapter.MomentViewHolder holder;
    public final MomentsAdapter adapter;

    public MomentLikeAnimationListener(MomentsAdapter momentsAdapter, int adapterPosition, MomentsAdapter.MomentViewHolder momentViewHolder) {
        adapter = momentsAdapter;
        position = adapterPosition;
        holder = momentViewHolder;
    }

    @Override
    public void onFinished() {
        // filledHeart is read when the animation ends, so a holder rebound meanwhile passes its
        // current heart view.
        adapter.sendLikeRequest(position, false, holder.filledHeart);
    }
}
