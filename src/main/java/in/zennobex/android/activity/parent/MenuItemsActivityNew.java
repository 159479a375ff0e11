/*
 * Adds a shared action-bar menu with a cart badge to subclasses, and keeps the badge in step with
 * the cart count. onCreate registers a local receiver for "cart_quantity" broadcasts, and
 * onDestroy unregisters it. onCreateOptionsMenu inflates the menu, finds the badge TextView and
 * seeds it from CartQuantityManager. From then on, broadcasts refresh the badge through
 * updateCartQuantity. Tapping the cart, either as a menu item or through its action view, opens
 * the cart screen with the fromScreen value.
 */
package in.zennobex.android.activity.parent;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import in.zennobex.android.activity.parent.FilterCloseClickListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.zennobex.android.application.CartQuantityManager;

import androidx.core.graphics.drawable.DrawableCompat;

import in.zennobex.android.R;
import in.zennobex.android.util.AppLogger;
import in.zennobex.android.util.Util;

import in.zennobex.android.activity.parent.CartIconClickListener;
import in.zennobex.android.activity.parent.FilterApplyClickListener;

public abstract class MenuItemsActivityNew extends BaseToolbarActivity {
	private MenuItem cartMenuIcon;
	private String fromScreen;
	private TextView cartQuantityText;
	public MenuItem wishlistMenuItem;
	public MenuItem searchMenuItem;
	public MenuItem shareMenuItem;
	public MenuItem reminderMenuItem;

	private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction() != null && (intent.getAction().equals("cart_quantity"))) {
				// If the broadcast carries no "quantity" extra, the current count from
				// CartQuantityManager is used instead.
				int quantityHelper = intent.getIntExtra("quantity", CartQuantityManager.getCartQuantity());
				updateCartQuantity(quantityHelper);
			}
		}
	};

	/**
	 * Any positive count shows the badge, and counts of 100 or more get the smaller text size so
	 * they fit: 5 uses xsmall and 150 uses xxsmall. Zero or negative counts hide the badge, but
	 * the text is still set. The call does nothing before the menu is created, because
	 * cartQuantityText is still null then.
	 */
	public void updateCartQuantity(int quantity) {
		if (cartQuantityText != null) {
			if (quantity > 0) {
				cartQuantityText.setVisibility(View.VISIBLE);
				if (quantity < 100) {
					cartQuantityText.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xsmall_text_size));
				} else {
					cartQuantityText.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xxsmall_text_size));
				}
			} else {
				cartQuantityText.setVisibility(View.INVISIBLE);
			}
			cartQuantityText.setText(String.valueOf(quantity));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dismissProgress();

		IntentFilter iff = new IntentFilter();
		iff.addAction("cart_quantity");
		// Registered with the application context here and unregistered in onDestroy with the same
		// context.
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mBroadcastReceiver, iff);
		try {
			// mutate() gives this activity its own drawable state, so tinting does not recolour
			// other users of ic_backward.
			Drawable upArrow = DrawableCompat.wrap(getResources().getDrawable(
					R.drawable.ic_backward).mutate());
			DrawableCompat.setTint(upArrow,
					getResources().getColor(R.color.black_80));
			getSupportActionBar().setHomeAsUpIndicator(upArrow);
		} catch (Exception e) {
			AppLogger.logException(e);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.include_menu_items_new, menu);
		cartMenuIcon = menu.findItem(R.id.actionbar_cart);
		cartMenuIcon.getActionView().setOnClickListener(new CartIconClickListener(this, 12));
		cartQuantityText = (TextView) cartMenuIcon.getActionView().findViewById(R.id.cart_button_text);
		// Seeds the badge, because broadcasts received before the menu existed were dropped by the
		// null check.
		updateCartQuantity(CartQuantityManager.getCartQuantity());
		reminderMenuItem = menu.findItem(R.id.actionbar_reminder);
		reminderMenuItem.getActionView().setOnClickListener(new FilterCloseClickListener(this, 10));
		// The reminder and share items start hidden; the fields are public so other code can show
		// them.
		reminderMenuItem.setVisible(false);
		shareMenuItem = menu.findItem(R.id.actionbar_share);
		shareMenuItem.getActionView().setOnClickListener(new FilterApplyClickListener(this, 12));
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
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.actionbar_cart) {
			// fromScreen stays null unless setFromScreen was called before this.
			startActivity(Util.createCartHomeIntent(this, fromScreen, getResources().getString(R.string.cart_icon_property)));
		}
		return super.onOptionsItemSelected(item);
	}

	public void setFromScreen(String fromScreen) {
		this.fromScreen = fromScreen;
	}

	/**
	 * Sends an action-view click through the same path as selecting the cart menu item.
	 */
	public static void onCartIconClick(MenuItemsActivityNew activityNew, View view) {
		activityNew.onOptionsItemSelected(activityNew.cartMenuIcon);
	}
}
