package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding that exposes one RecyclerView; obj, view and i pass unchanged to the base
 * constructor.
 */
public abstract class RecyclerViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerViewBinding(Object obj, View view, int i, RecyclerView recyclerView) {
    super(obj, view, i);
    this.recyclerView = recyclerView;
  }
}
