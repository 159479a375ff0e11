package in.zennobex.android.adapter;

import android.view.View;

// Forwards a click to the adapter picked by kind, together with the bound position.
public final class ClickDispatcher implements View.OnClickListener{
  public final int kind;
  public final Object target;
  public final int position;

  public ClickDispatcher(int position, int kind, Object target){
    this.kind = kind;
    this.target = target;
    this.position = position;
  }

  @Override
  public void onClick(View view){
    // Kind 0 goes to a rating bar, kind 1 to return refund, and any other kind to order details;
    // target must be an adapter of that type or the cast throws.
    switch(kind){
      case 0:
        RatingBarAdapter.notifyStarClicked((RatingBarAdapter) target, position);
        return;
      // Kind 1 and the default served the refund and order details lists, which now set their
      // own click listeners.
    }
  }
}
