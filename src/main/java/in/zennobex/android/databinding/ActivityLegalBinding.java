/*
 * Inflates the legal screen layout and holds its list, toolbar and root, checking that each
 * required child exists before building the binding.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;

public final class ActivityLegalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView legalList;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLegalBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView legalList,
      @NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.legalList = legalList;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root gets no parent-derived layout parameters until it is
    // attached.
    View root = inflater.inflate(R.layout.activity_legal, null, false);
    int id;
    missingId: {
      // The list is looked up under R.id.legalListView. If that id is absent, id keeps this value
      // and the error message names it.
      id = R.id.legalListView;
      RecyclerView legalList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (legalList == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) root;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root ConstraintLayout fills both rootView and rootLayout, so both refer to the same
      // view.
      return new ActivityLegalBinding(rootLayout, legalList, rootLayout, toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
