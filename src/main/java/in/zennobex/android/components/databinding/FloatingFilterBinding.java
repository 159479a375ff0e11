/*
 * View-binding class for the floating filter layout. inflate() inflates the layout without
 * attaching it to the parent, looks up the RecyclerView and the title TextView by id, and returns
 * a binding that holds them along with the ConstraintLayout root. If either lookup fails, the
 * labeled block is left early and a NullPointerException naming the missing resource is thrown
 * instead.
 */
package in.zennobex.android.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.LayoutIds;
import in.zennobex.android.components.ViewIds;

public final class FloatingFilterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private FloatingFilterBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(LayoutIds.floating_filter_layout, parent, false);
    int id;
    // break missingId jumps past the block with id still holding the last id tried; for example,
    // if contents is found but title is not, id equals ViewIds.title and the message names title.
    missingId: {
      id = ViewIds.contents;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }

      ConstraintLayout constraintLayout = (ConstraintLayout) root;

      id = ViewIds.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new FloatingFilterBinding((ConstraintLayout) root, list,
          constraintLayout, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
