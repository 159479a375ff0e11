/*
 * Gives a drawer-based screen the action-bar cart badge and the reminder, share, search and
 * wishlist items from the include_menu_items_new menu. A local "cart_quantity" receiver is
 * registered in onCreate and removed in onDestroy. onCreateOptionsMenu looks up each item,
 * forwards action-view clicks to onOptionsItemSelected and paints the badge from
 * CartQuantityManager. Broadcasts and menu creation both update the badge through
 * updateCartQuantity. A cart tap opens the cart with the value passed to setFromScreen.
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

public abstract class NewCartMenuActivity extends DrawerActivity {
   public static final int initialQuantity = 0;
   public MenuItem reminderMenuItem;
   public MenuItem searchMenuItem;
   public MenuItem shareMenuItem;
   public MenuItem wishlistMenuItem;
   private MenuItem cartMenuIcon;
   private TextView cartQuantityText;
   private String fromScreen;
   private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
      @Override
      public final void onReceive(Context context, Intent intent) {
         if (intent.getAction() != null && intent.getAction().equals("cart_quantity")) {
            // A broadcast without a "quantity" extra falls back to CartQuantityManager's current
            // count.
            int quantity = intent.getIntExtra("quantity", CartQuantityManager.getCartQuantity());
            updateCartQuantity(quantity);
         }
      }
   };

   /**
    * Only works after onCreateOptionsMenu has run, since that is where cartMenuIcon is assigned.
    */
   public static void triggerCartClick(NewCartMenuActivity newCartMenuActivity) {
      newCartMenuActivity.onOptionsItemSelected(newCartMenuActivity.cartMenuIcon);
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      dismissProgress();
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("cart_quantity");
      LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mBroadcastReceiver, intentFilter);
      // A failure while tinting the up arrow is logged and leaves the default indicator; the
      // receiver is already registered by then.
      try {
         Drawable drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_backward).mutate());
         androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, getResources().getColor(R.color.black_80));
         getSupportActionBar().setHomeAsUpIndicator(drawable);
      } catch (Exception exception) {
         CrashLogger.logException(exception);
      }
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.include_menu_items_new, menu);
      cartMenuIcon = menu.findItem(R.id.actionbar_cart);
      // The cart, reminder and share items use custom action views, which receive the tap
      // directly, so each forwards it to onOptionsItemSelected.
      cartMenuIcon.getActionView().setOnClickListener(v -> onOptionsItemSelected(cartMenuIcon));
      cartQuantityText = (TextView) cartMenuIcon.getActionView().findViewById(R.id.cart_button_text);
      // Any broadcast before this point was ignored because cartQuantityText was still null, so
      // the stored count is drawn here.
      updateCartQuantity(CartQuantityManager.getCartQuantity());
      reminderMenuItem = menu.findItem(R.id.actionbar_reminder);
      reminderMenuItem.getActionView().setOnClickListener(v -> onOptionsItemSelected(reminderMenuItem));
      reminderMenuItem.setVisible(false);
      shareMenuItem = menu.findItem(R.id.actionbar_share);
      shareMenuItem.getActionView().setOnClickListener(v -> onOptionsItemSelected(shareMenuItem));
      shareMenuItem.setVisible(false);
      searchMenuItem = menu.findItem(R.id.actionbar_search);
      wishlistMenuItem = menu.findItem(R.id.actionbar_wishlist);
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public void onDestroy() {
      LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mBroadcastReceiver);
      super.onDestroy();
   }

   @Override
   public boolean onOptionsItemSelected(final MenuItem menuItem) {
      if (menuItem.getItemId() == R.id.actionbar_cart) {
         // Opening the cart does not consume the event; the item is still passed up, where
         // DrawerActivity handles only home.
         startActivity(AppUtils.getCartIntent(this, fromScreen, getResources().getString(R.string.cart_icon_property)));
      }
      return super.onOptionsItemSelected(menuItem);
   }

   public final void updateCartQuantity(final int quantity) {
      // Zero or less hides the badge with INVISIBLE, keeping its layout space. 1 to 8 shows the
      // number, while 9 and above show the cart_upper_limit string at the smaller size. So 3 shows
      // "3" and 9 shows the limit text.
      if (cartQuantityText != null) {
         if (quantity > 0) {
            cartQuantityText.setVisibility(View.VISIBLE);
            if (quantity < 9) {
               cartQuantityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xsmall_text_size));
               cartQuantityText.setText(String.valueOf(quantity));
            } else {
               cartQuantityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xxsmall_text_size));
               cartQuantityText.setText(androidx.core.content.ContextCompat.getString(this, R.string.cart_upper_limit));
            }
         } else {
            cartQuantityText.setVisibility(View.INVISIBLE);
         }
      }
   }

   public final void setFromScreen(String fromScreen) {
      this.fromScreen = fromScreen;
   }
}
