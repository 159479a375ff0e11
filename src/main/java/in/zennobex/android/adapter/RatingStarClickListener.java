/*
 * Click handler whose position, kind and target are fixed when it is built; on click it hands the
 * target and position to a static RatingBarAdapter method.
 */
package in.zennobex.android.adapter;

import android.view.View;

// Forwards a click to the adapter picked by kind, together with the bound position.
public final class RatingStarClickListener implements View.OnClickListener{
  public final int kind;
  public final Object target;
  public final int position;

  /**
   * Arguments come as position, kind, target; position and kind are both int, so swapping them
   * still compiles.
   */
  public RatingStarClickListener(int position, int kind, Object target){
    this.kind = kind;
    this.target = target;
    this.position = position;
  }

  @Override
  public void onClick(View view){
    // Kind 0 goes to a rating bar, so target must be a RatingBarAdapter or the cast throws; any
    // other kind does nothing.
    switch(kind){
      case 0:
        RatingBarAdapter.notifyStarClicked((RatingBarAdapter) target, position);
        return;
    }
  }
}
