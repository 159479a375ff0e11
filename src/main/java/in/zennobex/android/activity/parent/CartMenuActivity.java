/*
 * Adds a cart badge and reminder, share, search and wishlist items to a drawer-based screen.
 * onCreate registers a local receiver for "cart_quantity" broadcasts and onDestroy unregisters it.
 * onCreateOptionsMenu inflates the menu, sends each action view's click back into
 * onOptionsItemSelected and draws the current count from CartQuantityManager. Both the broadcast
 * path and the menu path end in updateCartQuantity. A cart tap opens the cart with the screen name
 * given earlier to setFromScreen.
 */
package in.zennobex.android.activity.parent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import in.zennobex.android.R;
import in.zennobex.android.application.CartQuantityManager;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;

public abstract class CartMenuActivity
  extends DrawerActivity
{
  public static final int initialQuantity = 0;
  public MenuItem reminderMenuItem;
  public MenuItem searchMenuItem;
  public MenuItem shareMenuItem;
  public MenuItem wishlistMenuItem;
  private MenuItem cartMenuIcon;
  private TextView cartQuantityText;
  private String fromScreen;
  /**
   * When the broadcast carries no "quantity" extra, the count already held by CartQuantityManager
   * is shown instead.
   */
  private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
  {
    public final void onReceive(Context context, Intent intent)
    {
      if ((intent.getAction() != null) && (intent.getAction().equals("cart_quantity"))) {
        CartMenuActivity.this.updateCartQuantity(intent.getIntExtra("quantity", CartQuantityManager.getCartQuantity()));
      }
    }
  };
  
  /**
   * Requires the options menu to exist, because cartMenuIcon is only assigned in
   * onCreateOptionsMenu.
   */
  public static void triggerCartClick(CartMenuActivity activity)
  {
    activity.onOptionsItemSelected(activity.cartMenuIcon);
  }
  
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    dismissProgress();
    IntentFilter filter = new IntentFilter();
    filter.addAction("cart_quantity");
    // Registration happens before the toolbar setup, so a failure in the try below cannot skip it;
    // the matching unregister is in onDestroy.
    LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.mBroadcastReceiver, filter);
    try
    {
      // mutate() gives this screen its own drawable state, so tinting the back arrow does not
      // recolour other users of the same resource.
      Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_backward).mutate());
      androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, getResources().getColor(R.color.black_80));
      getSupportActionBar().setHomeAsUpIndicator(drawable);
      return;
    }
    catch (Exception e)
    {
      CrashLogger.logException(e);
    }
  }
  
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.include_menu_items, menu);
    this.cartMenuIcon = menu.findItem(R.id.actionbar_cart);
    // Action views with their own layout receive the tap themselves, so it is forwarded to keep
    // cart, reminder and share on the same onOptionsItemSelected path.
    this.cartMenuIcon.getActionView().setOnClickListener(v -> onOptionsItemSelected(this.cartMenuIcon));
    this.cartQuantityText = ((TextView)this.cartMenuIcon.getActionView().findViewById(R.id.cart_button_text));
    // Broadcasts received before this point found cartQuantityText null and were dropped, so the
    // stored count is drawn now.
    updateCartQuantity(CartQuantityManager.getCartQuantity());
    this.reminderMenuItem = menu.findItem(R.id.actionbar_reminder);
    this.reminderMenuItem.getActionView().setOnClickListener(v -> onOptionsItemSelected(this.reminderMenuItem));
    this.reminderMenuItem.setVisible(false);
    this.shareMenuItem = menu.findItem(R.id.actionbar_share);
    this.shareMenuItem.getActionView().setOnClickListener(v -> onOptionsItemSelected(this.shareMenuItem));
    this.shareMenuItem.setVisible(false);
    this.searchMenuItem = menu.findItem(R.id.actionbar_search);
    this.wishlistMenuItem = menu.findItem(R.id.actionbar_wishlist);
    return super.onCreateOptionsMenu(menu);
  }
  
  public void onDestroy()
  {
    LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.mBroadcastReceiver);
    super.onDestroy();
  }
  
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == R.id.actionbar_cart) {
      // The cart opens without consuming the event; the item still goes up to the superclass,
      // which handles the home button.
      startActivity(AppUtils.getCartIntent(this, this.fromScreen, getResources().getString(R.string.cart_icon_property)));
    }
    return super.onOptionsItemSelected(item);
  }
  
  public final void updateCartQuantity(int quantity)
  {
    // Counts of 1 to 8 show the digit. Counts of 9 or more show the cart_upper_limit string at a
    // smaller size. Zero or a negative count hides the badge but keeps its space. For example, 5
    // shows "5" and 12 shows the upper-limit text.
    if (this.cartQuantityText != null)
    {
      if (quantity > 0)
      {
        this.cartQuantityText.setVisibility(View.VISIBLE);
        if (quantity < 9)
        {
          this.cartQuantityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xsmall_text_size));
          this.cartQuantityText.setText(String.valueOf(quantity));
          return;
        }
        this.cartQuantityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xxsmall_text_size));
        this.cartQuantityText.setText(androidx.core.content.ContextCompat.getString(this, R.string.cart_upper_limit));
        return;
      }
      this.cartQuantityText.setVisibility(View.INVISIBLE);
    }
  }
  
  public final void setFromScreen(String fromScreen)
  {
    this.fromScreen = fromScreen;
  }
}
