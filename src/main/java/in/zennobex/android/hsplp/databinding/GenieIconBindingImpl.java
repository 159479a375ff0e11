/*
 * Binds one GenieIcon to its item views and switches their look between selected and unselected.
 * setGenieIcon stores the icon, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock, reads the title, subtitle
 * and selection from the icon, and applies background, visibility, text and color. The six-slot
 * bindings array comes only from binding tags, since no view is mapped by id.
 */
package in.zennobex.android.hsplp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hsplp.DrawableResources;
import in.zennobex.android.hsplp.domain.model.genie.geniepage.GenieIcon;

public final class GenieIconBindingImpl extends GenieIconBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Root ConstraintLayout from slot 0; it is held only so its tag can be cleared.
   */
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Image in slot 3, which is shown together with the divider only when the icon is selected.
   */
  @NonNull
  private final ImageView mboundView3;

  // dirty flag
  private long mDirtyFlags = -1L;

  public GenieIconBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Slots: 0 root, 1 icon, 2 divider, 3 selection image, 4 subtitleText and 5 titleText, so the
   * two text views sit in reverse order.
   */
  private GenieIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (View) bindings[2]
        , (CustomTextView) bindings[5]
        , (CustomTextView) bindings[4]
    );
    this.icon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.divider.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidate bit; it and the icon bit 0x1 both fall inside the 0x3 mask that
      // executeBindings checks.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 44 is the same id that setGenieIcon passes to notifyPropertyChanged; any other id returns
    // false, which tells the caller the variable is not in this layout.
    if (44 == variableId) {
      setGenieIcon((GenieIcon) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGenieIcon(GenieIcon GenieIcon) {
    this.genieIcon = GenieIcon;
    synchronized (this) {
      // OR keeps any full-invalidate bit that is already pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  // Field change callback; this layout observes no fields.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      // The field is read once into a local so the whole pass uses one icon, even if setGenieIcon
      // runs in the meantime.
      GenieIcon genieIcon = this.genieIcon;
      int selectedVisibility = 0;
      java.lang.Boolean genieIconIsSelected = null;
      java.lang.String genieIconTitle;
      java.lang.String genieIconSubTitle;
      int subtitleTextColor;
      Drawable iconBackground;

      if ((dirtyFlags & 0x3L) != 0) {

            if (genieIcon != null) {
              // read genieIcon.iconTitle
              genieIconTitle = genieIcon.getIconTitle();
              // read genieIcon.iconSubTitle
              genieIconSubTitle = genieIcon.getIconSubTitle();
              // read genieIcon.isSelected
              genieIconIsSelected = genieIcon.isSelected();
            } else {
              genieIconTitle = null;
              genieIconSubTitle = null;
            }

            // safeUnbox maps null to false, so a null icon or a null isSelected binds as
            // unselected.
            boolean isSelected = safeUnbox(genieIconIsSelected);
        // The 0xA8 and 0x54 bits only record the chosen branch in the local copy; no later check
        // reads them.
        if((dirtyFlags & 0x3L) != 0) {
          if(isSelected) {
                dirtyFlags |= 0xA8L;
          }
          else {
                dirtyFlags |= 0x54L;
          }
        }

        // selectedVisibility starts at 0, which is View.VISIBLE. Example: selected gives
        // colorPrimary text, item_selected_bg and a visible image and divider; unselected gives
        // black33 text, item_unselected_bg and GONE for both.
        if (!isSelected) {
          selectedVisibility = View.GONE;
        }
            // resolves the color resource against the subtitle view
            subtitleTextColor = getColorFromResource(this.subtitleText, isSelected ? in.zennobex.android.R.color.colorPrimary : in.zennobex.android.R.color.black33);

            // The drawable is resolved against the icon's own context through AppCompatResources.
            iconBackground = AppCompatResources.getDrawable(this.icon.getContext(), isSelected ? DrawableResources.item_selected_bg : DrawableResources.item_unselected_bg);
      } else {
        // These defaults are never applied, because the write block below is skipped under the
        // same mask.
        genieIconTitle = null;
        genieIconSubTitle = null;
        iconBackground = null;
        subtitleTextColor = 0;
      }
      // All views are written together under one mask, so a pass with no 0x3 bit changes nothing.
      if ((dirtyFlags & 0x3L) != 0) {
        this.icon.setBackground(iconBackground);
        this.mboundView3.setVisibility(selectedVisibility);
        this.divider.setVisibility(selectedVisibility);
        TextViewBindingAdapter.setText(this.titleText, genieIconTitle);
        TextViewBindingAdapter.setText(this.subtitleText, genieIconSubTitle);
        this.subtitleText.setTextColor(subtitleTextColor);
      }
  }
}
