/*
 * Abstract data binding base for the color variants layout, holding the list, the container and
 * the count text view that a subclass resolves and passes to the constructor, while
 * ViewDataBinding handles rebinding.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the color variants layout.
 */
public abstract class ColorVariantsBinding extends ViewDataBinding {

  public static final int NONE;

  public final RecyclerView colorVariantsList;

  public final LinearLayout colorVariantsLayout;

  public final TextView moreColorsCount;

  static {
    NONE = 0;
  }

  /**
   * Parameter names differ from the fields: colorVarsRv becomes colorVariantsList, container
   * becomes colorVariantsLayout and titleText becomes moreColorsCount.
   */
  public ColorVariantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView colorVarsRv,
      LinearLayout container,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorVariantsList = colorVarsRv;
    this.colorVariantsLayout = container;
    this.moreColorsCount = titleText;
  }
}
