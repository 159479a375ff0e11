/*
 * Inflates a pin-code address row and holds its address text, name text and tick image along with
 * the LinearLayout root. inflate finds each child by id in the order address, name, tick. It
 * throws a NullPointerException naming the first id that is absent. The root is cast rather than
 * looked up, and it is returned by getRoot and also held as content.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class PinCodeAddressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressView;

  /**
   * Same object as the root from getRoot; inflate passes one cast of the root for both.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView tickView;

  private PinCodeAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addressView,
      @NonNull LinearLayout content, @NonNull TextView nameView, @NonNull ImageView tickView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.content = content;
    this.nameView = nameView;
    this.tickView = tickView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false, so the row comes back detached from parent, which only shapes its
   * layout params and may be null.
   */
  @NonNull
  public static PinCodeAddressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(in.zennobex.android.hspdp.LayoutIds.pin_code_address_view, parent,
        false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = in.zennobex.android.hspdp.ViewIds.address;
      TextView addressView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      // The cast sits between lookups. This does not change which id gets reported, because a
      // wrong root class throws ClassCastException instead of breaking out.
      LinearLayout content = (LinearLayout) rootView;

      id = in.zennobex.android.hspdp.ViewIds.name;
      TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.tick;
      ImageView tickView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tickView == null) {
        break missingId;
      }

      return new PinCodeAddressBinding(content, addressView, content, nameView,
          tickView);
    }
    // Only reached via a break; id then holds address, name or tick, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
