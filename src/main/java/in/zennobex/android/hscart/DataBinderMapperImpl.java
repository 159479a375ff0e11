/*
 * Routes data-binding requests for the cart screens. A layout resource ID from LayoutResources is
 * first turned into a small internal code from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. The
 * view's tag is then checked against the expected tag string before the matching binding class is
 * constructed. LayoutTagLookup gives the reverse path, from a tag string back to a layout ID, and
 * InnerBrLookup turns binding-variable IDs into names. Layout IDs missing from the tables yield
 * null or 0, and collectDependencies returns the other mappers. All tables are filled in static
 * initialisers when the class loads.
 */
package in.zennobex.android.hscart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.hscart.databinding.CartItemBinding;
import in.zennobex.android.hscart.databinding.CartItemContentBinding;
import in.zennobex.android.hscart.databinding.CartItemErrorBinding;
import in.zennobex.android.hscart.databinding.CartItemLoaderBinding;
import in.zennobex.android.hscart.databinding.CartItemOptionsBinding;
import in.zennobex.android.hscart.databinding.CartItemRemoveConfirmationBinding;
import in.zennobex.android.hscart.databinding.CartPriceItemBindingImpl;
import in.zennobex.android.hscart.databinding.CartProductItemBinding;
import in.zennobex.android.hscart.databinding.CartBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder tests localizedLayoutId > 0. A new layout therefore needs a new positive code
   * distinct from the existing nine.
   */
  private static final int LAYOUT_CARTITEMCHANGEQUANTITY = 1;

  private static final int LAYOUT_CARTITEMCONTENT = 2;

  private static final int LAYOUT_CARTITEMERROR = 3;

  private static final int LAYOUT_CARTITEMLOADER = 4;

  private static final int LAYOUT_CARTITEMOPTIONS = 5;

  private static final int LAYOUT_CARTITEMREMOVECONFIRMATION = 6;

  private static final int LAYOUT_CARTPRICEITEM = 7;

  private static final int LAYOUT_CARTPRODUCTITEM = 8;

  private static final int LAYOUT_FRAGMENTCART = 9;

  /**
   * The capacity of 9 matches the nine put calls below, one per layout this mapper binds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // A repeated key here would silently overwrite the earlier code. The keys are compile-time
    // constants from LayoutResources, so their values are fixed into this class when it is
    // compiled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.cart_item_change_quantity, LAYOUT_CARTITEMCHANGEQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.cart_item_content, LAYOUT_CARTITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.cart_item_error, LAYOUT_CARTITEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.cart_item_loader, LAYOUT_CARTITEMLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.cart_item_options, LAYOUT_CARTITEMOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.cart_item_remove_confirmation, LAYOUT_CARTITEMREMOVECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.cart_price_item, LAYOUT_CARTPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.cart_product_item, LAYOUT_CARTPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.fragment_cart, LAYOUT_FRAGMENTCART);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the number of mappers added. A fresh instance of each is created on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.zennobex.android.common.DataBinderMapperImpl());
    result.add(new in.zennobex.android.components.DataBinderMapperImpl());
    result.add(new in.zennobex.android.hscheckout.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: LayoutResources.cart_price_item (2131558539) gives code 7. An ID not in the table,
    // such as LayoutResources.price_item, gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout requires a tag, so an untagged view raises RuntimeException rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts just the exact tag string ending in _0. Any other tag for a known layout
      // throws IllegalArgumentException that names the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_CARTITEMCHANGEQUANTITY: {
          if("layout/cart_item_change_quantity_0".equals(tag)) {
            // Binding class names do not always mirror layout names: cart_item_change_quantity
            // uses CartItemBinding, and fragment_cart below uses CartBinding.
            return new CartItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_item_change_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTITEMCONTENT: {
          if("layout/cart_item_content_0".equals(tag)) {
            return new CartItemContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_item_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTITEMERROR: {
          if("layout/cart_item_error_0".equals(tag)) {
            return new CartItemErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_item_error is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTITEMLOADER: {
          if("layout/cart_item_loader_0".equals(tag)) {
            return new CartItemLoaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_item_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTITEMOPTIONS: {
          if("layout/cart_item_options_0".equals(tag)) {
            return new CartItemOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_item_options is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTITEMREMOVECONFIRMATION: {
          if("layout/cart_item_remove_confirmation_0".equals(tag)) {
            return new CartItemRemoveConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_item_remove_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTPRICEITEM: {
          // The cart_price_item layout is bound by CartPriceItemBindingImpl.
          if("layout/cart_price_item_0".equals(tag)) {
            return new CartPriceItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_price_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTPRODUCTITEM: {
          if("layout/cart_product_item_0".equals(tag)) {
            return new CartProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCART: {
          if("layout/fragment_cart_0".equals(tag)) {
            return new CartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for IDs absent from INTERNAL_LAYOUT_ID_LOOKUP, since every one of the nine
    // codes either returns a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returning early on an empty array keeps views[0] below within bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this overload checks only that the first view has a tag. No switch
    // follows, so even a tagged view of a known layout gets null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // A missing tag yields null from the map, which becomes 0 instead of being unboxed. Example:
    // "layout/fragment_cart_0" gives 2131558683.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID with no entry, so only 0, 50, 53 and 95 produce a
    // name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(50, "summary");
      sKeys.put(53, "viewHolder");
      sKeys.put(95, "product");
    }
  }

  public static final class LayoutTagLookup {
    /**
     * Keys must match the tag strings tested in getDataBinder character for character, and values
     * must match the keys of INTERNAL_LAYOUT_ID_LOOKUP. A layout added to one table but not the
     * others makes getLayoutId and getDataBinder disagree.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(9);

    static {
      tagToLayoutId.put("layout/cart_item_change_quantity_0", LayoutResources.cart_item_change_quantity);
      tagToLayoutId.put("layout/cart_item_content_0", LayoutResources.cart_item_content);
      tagToLayoutId.put("layout/cart_item_error_0", LayoutResources.cart_item_error);
      tagToLayoutId.put("layout/cart_item_loader_0", LayoutResources.cart_item_loader);
      tagToLayoutId.put("layout/cart_item_options_0", LayoutResources.cart_item_options);
      tagToLayoutId.put("layout/cart_item_remove_confirmation_0", LayoutResources.cart_item_remove_confirmation);
      tagToLayoutId.put("layout/cart_price_item_0", LayoutResources.cart_price_item);
      tagToLayoutId.put("layout/cart_product_item_0", LayoutResources.cart_product_item);
      tagToLayoutId.put("layout/fragment_cart_0", LayoutResources.fragment_cart);
    }

    private LayoutTagLookup() {
    }
  }
}
