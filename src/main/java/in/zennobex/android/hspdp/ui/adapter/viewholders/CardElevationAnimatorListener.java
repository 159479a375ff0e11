/*
 * Sets a stored elevation on a ColorWaysViewHolder's card when an animation ends. It ignores
 * start, repeat and cancel.
 */
package in.zennobex.android.hspdp.ui.adapter.viewholders;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class CardElevationAnimatorListener implements Animator.AnimatorListener {
  public final ColorWaysViewHolder viewHolder;

  public final float elevation;

  @Override
  public final void onAnimationCancel(@NotNull Animator animation) {
  }

  @Override
  public final void onAnimationRepeat(@NotNull Animator animation) {
  }

  @Override
  public final void onAnimationStart(@NotNull Animator animation) {
  }

  /**
   * Android also calls onAnimationEnd after a cancel, so a cancelled animation still leaves the
   * card at this elevation.
   */
  @Override
  public final void onAnimationEnd(@NotNull Animator animation) {
    viewHolder.getBinding().card.setCardElevation(elevation);
  }

  public CardElevationAnimatorListener(ColorWaysViewHolder viewHolder, float elevation) {
    this.viewHolder = viewHolder;
    this.elevation = elevation;
  }
}
