/*
 * Abstract data-binding holder that keeps a card, a divider view and a RecyclerView from one
 * layout in final public fields; the constructor passes the binding component, root and local
 * field count to ViewDataBinding and then stores the three views.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardRecyclerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerView;

  public CardRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, View dividerView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
  }
}
