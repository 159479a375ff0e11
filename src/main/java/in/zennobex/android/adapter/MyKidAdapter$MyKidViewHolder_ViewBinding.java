/*
 * Connects the row views of a kid list item to the fields of MyKidAdapter.MyKidViewHolder. The
 * constructor looks up each view by id in the given source view, casts it to the field's type and
 * stores it on the target at once. unbind then drops those references and may run only once per
 * instance.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import in.zennobex.android.R;

public final class MyKidAdapter$MyKidViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  public MyKidAdapter.MyKidViewHolder target;

  public MyKidAdapter$MyKidViewHolder_ViewBinding(MyKidAdapter.MyKidViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is of another type, and
    // the quoted field name goes into the message; the gender image is bound from the id
    // textView2.
    target.genderImage = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'genderImage'", ImageView.class);
    target.removeIcon = Utils.findRequiredViewAsType(source, R.id.trash, "field 'removeIcon'", FrameLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.textView, "field 'nameText'", TextView.class);
    target.birthdayText = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'birthdayText'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_1, "field 'itemContainer'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyKidAdapter.MyKidViewHolder target = this.target;
    // A second call to unbind finds the target already null and throws, because the target is
    // read, checked and cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderImage = null;
    target.removeIcon = null;
    target.nameText = null;
    target.birthdayText = null;
    target.swipeLayout = null;
    target.relativeLayout = null;
  }
}
