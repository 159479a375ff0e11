/*
 * View binding whose root is itself the chip group. inflate builds the view from the
 * chips_component layout and attaches it only if asked, then bind wraps it and stores the same
 * ChipGroup as both root and componentChipGroup.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.chip.ChipGroup;

/**
 * View binding for the chips component: the chip group is the layout root.
 */
public final class ChipsComponentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final ChipGroup componentChipGroup;

  private ChipsComponentBinding(@NonNull ChipGroup rootView, @NonNull ChipGroup componentChipGroup) {
    this.rootView = rootView;
    this.componentChipGroup = componentChipGroup;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipsComponentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters, and
    // attaching is then done by hand below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(in.zennobex.android.R.layout.chips_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipsComponentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the given root is not a ChipGroup.
    ChipGroup componentChipGroup = (ChipGroup) rootView;
    return new ChipsComponentBinding(componentChipGroup, componentChipGroup);
  }
}
