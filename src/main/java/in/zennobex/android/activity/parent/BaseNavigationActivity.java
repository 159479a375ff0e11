/*
 * Builds the shared shell for drawer screens. onCreate inflates activity_navigation and finds the
 * container, drawer and alert views. It installs the toolbar at a reduced height, picks a first
 * title from the intent or the app name, and attaches a DrawerToggle. The title setters restyle
 * the cached actionBar and return early when no toolbar was found. The layout's alert bar is
 * expanded by onNoInternet and collapsed by hideEmptyLayout or its close button, while
 * showSadSmileyAlert adds a separate overlay that AlertDismissRunnable removes later.
 */
package in.zennobex.android.activity.parent;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import in.zennobex.android.R;
import in.zennobex.android.application.CartQuantityManager;
import in.zennobex.android.activity.ProductDetailPageActivity;
import in.zennobex.android.activity.base.PermissionShareActivity;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.util.AnimationUtil;
import in.zennobex.android.util.Util;
import in.zennobex.android.widget.CircleCartButton;

import in.zennobex.android.activity.parent.FilterApplyClickListener;

import in.zennobex.android.activity.parent.AlertDismissRunnable;

import in.zennobex.android.util.CustomTypefaceSpan;
import in.zennobex.android.common.util.FeatureToggles;

/**
 * Base activity that sets up the toolbar, the alert bar and the navigation drawer.
 */
public class BaseNavigationActivity extends PermissionShareActivity {

	/**
	 * Filled at the end of onCreate from the action bar's custom view, cast to TextView; nothing
	 * here sets that custom view.
	 */
	public TextView actionBarTitle;
	public FrameLayout emptyLayout;
	public LinearLayout toolbarContainer;
	/**
	 * Root FrameLayout found in onCreate; showSadSmileyAlert adds its overlays here and posts
	 * their removal on it.
	 */
	public FrameLayout wholeContainer;
	public DrawerLayout drawerLayout;
	public android.view.View mainArea;
	public FrameLayout mainLayout;
	/**
	 * Built in onCreate only when actionBar is non-null, after drawerLayout is found;
	 * onConfigurationChanged, onOptionsItemSelected and onPostCreate use it without a check.
	 */
	public ActionBarDrawerToggle drawerToggle;
	/**
	 * The layout's alert bar, expanded by onNoInternet and collapsed by hideEmptyLayout and
	 * onAlertCloseClick; the local of the same name in showSadSmileyAlert is a different, newly
	 * built view.
	 */
	private LinearLayout alertLayout;
	private TextView alertText;
	private LinearLayout alertCloseIconLayout;
	public CircleCartButton floatingButton;
	public Toolbar toolbar;
	public static final int NONE_VALUE = 0;
	/**
	 * Cached in onCreate from getSupportActionBar; it stays null when the layout has no
	 * R.id.toolbar view, and every title setter then does nothing.
	 */
	private ActionBar actionBar;

	/**
	 * Static click target that collapses the alert bar of the given activity. The view argument is
	 * not used.
	 */
	public static void onAlertCloseClick(BaseNavigationActivity activity, View view) {
		AnimationUtil.collapse(activity.alertLayout);
	}

	@Override
	public void hideEmptyLayout() {
		// Collapses the alert bar, not emptyLayout, which dismissProgress hides instead.
		AnimationUtil.collapse(alertLayout);
	}

	@Override
	public void onNoInternet() {
		String alertString = getString(R.string.no_internet_alert);
		// Text and coral background are set before expanding, so the bar opens already showing the
		// no-internet message.
		alertText.setText(alertString);
		alertLayout.setBackgroundColor(getResources().getColor(R.color.coral_red));
		AnimationUtil.expand(alertLayout);
	}

	@Override
	public void dismissProgress() {
		// emptyLayout is only touched while the activity is not finishing. It is found in
		// onCreate, so calling this before setContentView would throw.
		if (!isFinishing()) {
			if (emptyLayout.getVisibility() == View.VISIBLE) {
				emptyLayout.setVisibility(View.GONE);
			}
		}
		// super.dismissProgress runs even while finishing, so only the emptyLayout step is
		// skipped.
		super.dismissProgress();
	}

	public String getTitleText() {
		// Relies on a toolbar having been found and a title having been set; toString returns
		// plain text, so spans added by the setters are dropped.
		return actionBar.getTitle().toString();
	}

	/**
	 * Writes the subtitle, not the title, in the semibold face at 0.7 of the normal size and in
	 * blackish gray; the title itself is left unchanged.
	 */
	public void setSemiboldTitle(String title) {
		if (actionBar == null) {
			return;
		}
		String searchBoxData = Util.pendingSearchText;
		// Null or empty titles clear the title to an empty string instead of leaving the previous
		// one.
		if (title != null && !title.isEmpty()) {
			SpannableString spannableTitle = new SpannableString(title);
			//Type Font
			CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(this, getString(R.string.averta_semibold));
			spannableTitle.setSpan(typefaceSpan, 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			//Text Size
			spannableTitle.setSpan(new RelativeSizeSpan(0.7f), 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			//Color
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
					getResources().getColor(R.color.blackish_gray));
			spannableTitle.setSpan(foregroundColorSpan, 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			actionBar.setSubtitle(spannableTitle);
		} else {
			actionBar.setSubtitle(new SpannableString(""));
		}
	}

	/**
	 * Same subtitle path as setSemiboldTitle but with the regular face; color goes to
	 * Color.parseColor, which accepts forms such as "#RRGGBB" or a colour name and throws
	 * IllegalArgumentException for anything it cannot parse.
	 */
	public void setRegularTitleWithColor(String title, String color) {
		if (actionBar == null) {
			return;
		}
		String searchBoxData = Util.pendingSearchText;
		if (title != null && !title.isEmpty()) {
			SpannableString spannableTitle = new SpannableString(title);
			//Type Font
			CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(this, getString(R.string.averta_regular));
			spannableTitle.setSpan(typefaceSpan, 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			//Text Size
			spannableTitle.setSpan(new RelativeSizeSpan(0.7f), 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			//Color
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(color));
			spannableTitle.setSpan(foregroundColorSpan, 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			actionBar.setSubtitle(spannableTitle);
		} else {
			actionBar.setSubtitle(new SpannableString(""));
		}
	}

	/**
	 * Uses the same semibold face as setSemiboldTitle but writes the main title at 0.8 of the
	 * normal size, so the subtitle is left as it was.
	 */
	public void setBoldTitle(String title) {
		if (actionBar == null) {
			return;
		}
		String searchBoxData = Util.pendingSearchText;
		SpannableString spannableTitle;
		if (title != null && !title.isEmpty()) {
			spannableTitle = new SpannableString(title);
			//Type Font
			CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(this, getString(R.string.averta_semibold));
			spannableTitle.setSpan(typefaceSpan, 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			//Text Size
			spannableTitle.setSpan(new RelativeSizeSpan(0.8f), 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			//Color
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
					getResources().getColor(R.color.blackish_gray));
			spannableTitle.setSpan(foregroundColorSpan, 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			spannableTitle = new SpannableString("");
		}
		actionBar.setTitle(spannableTitle);
		// Unlike the semibold setters, the bold setters also force a white action bar background.
		Util.setActionBarWhiteBackground(this, getSupportActionBar());
	}

	/**
	 * color is parsed only when title is non-empty, so an empty title with an unparsable colour
	 * still clears the title without throwing.
	 */
	public void setBoldTitleWithColor(String title, String color) {
		if (actionBar == null) {
			return;
		}

		String searchBoxData = Util.pendingSearchText;
		SpannableString spannableTitle;
		if (title != null && !title.isEmpty()) {
			spannableTitle = new SpannableString(title);
			//Type Font
			CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(this, getString(R.string.averta_semibold));
			spannableTitle.setSpan(typefaceSpan, 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			//Text Size
			spannableTitle.setSpan(new RelativeSizeSpan(0.8f), 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			//Color
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(color));
			spannableTitle.setSpan(foregroundColorSpan, 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			spannableTitle = new SpannableString("");
		}
		actionBar.setTitle(spannableTitle);
		Util.setActionBarWhiteBackground(this, getSupportActionBar());
	}

	public void setTitleWithStyle(String title, int textColor, int backGroundColor) {
		if (actionBar != null) {
			// All styling comes from Util.makeSemiboldSpannable; unlike the bold setters, this
			// leaves the action bar background unchanged.
			actionBar.setTitle(Util.makeSemiboldSpannable(this, title, textColor, backGroundColor));
		}
	}

	public void setToolbarTitle(String title) {
		if (actionBar == null) {
			return;
		}

		// Requires a CustomTextView with id toolbar_title in the window; otherwise findViewById
		// returns null and the next line throws.
		CustomTextView titleCustomTextView = (CustomTextView)getWindow().findViewById(R.id.toolbar_title);
		titleCustomTextView.setText(title);
		titleCustomTextView.setGravity(Gravity.START);
		titleCustomTextView.setTextColor(getResources().getColor(R.color.blackish_gray));
		// Unlike the span-based setters, this writes the fixed 20dp toolbar_title view directly
		// and left-aligns it.
		titleCustomTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		actionBar.setDisplayOptions(Gravity.CENTER_VERTICAL);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The action bar title is copied from the view's text, so both hold the same string.
		actionBar.setTitle(titleCustomTextView.getText());
		Util.setActionBarWhiteBackground(this,getSupportActionBar());
	}

	/**
	 * Builds a temporary coral alert overlay with a sad icon and a two-line message. The overlay
	 * is added to wholeContainer and handed to AlertDismissRunnable after 3000 ms.
	 */
	public void showSadSmileyAlert(String title) {

		// This local shadows the alertLayout field, so the layout's alert bar is untouched and
		// every call builds a new overlay.
		LinearLayout alertLayout = new LinearLayout(BaseNavigationActivity.this);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		alertLayout.setLayoutParams(layoutParams);
		alertLayout.setOrientation(LinearLayout.VERTICAL);
		alertLayout.setElevation(getResources().getDimension(R.dimen.standard_padding));
		alertLayout.setPadding(getResources().getDimensionPixelSize(R.dimen.alertWindowLeftPadding), getResources().getDimensionPixelSize(R.dimen.alertWindowTopPadding), getResources().getDimensionPixelSize(R.dimen.alertWindowLeftPadding), getResources().getDimensionPixelSize(R.dimen.alertWindowBottomPadding));
		alertLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		alertLayout.setBackgroundColor(getResources().getColor(R.color.coral_red));
		ImageView alertStatusImage = new ImageView(BaseNavigationActivity.this);
		// The sad icon is a 28 dp square, converted to pixels for the layout parameters.
		LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(Util.dpToPx(BaseNavigationActivity.this, 28), Util.dpToPx(BaseNavigationActivity.this, 28));
		alertStatusImage.setLayoutParams(imageLayoutParams);
		alertStatusImage.setColorFilter(getResources().getColor(R.color.white));
		alertStatusImage.setImageResource(R.drawable.ic_sad_smiley);
		alertLayout.addView(alertStatusImage);
		CustomTextView alertTextView = new CustomTextView(BaseNavigationActivity.this);
		LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		alertTextView.setLayoutParams(textLayoutParams);
		alertTextView.setTextColor(getResources().getColor(R.color.white));
		// The dimension is already in pixels, so COMPLEX_UNIT_PX keeps setTextSize from scaling it
		// a second time.
		alertTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.verificationStatusTextSize));
		alertTextView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.standard_padding), 0, 0);
		alertTextView.setText(title);
		alertTextView.setGravity(Gravity.CENTER);
		alertTextView.setSingleLine(false);
		// A fixed two lines keeps the overlay height the same whether the message is short or
		// long.
		alertTextView.setLines(2);
		alertLayout.addView(alertTextView);
		alertLayout.setVisibility(View.VISIBLE);
		// Added as the last child of wholeContainer, so it is drawn over the children already
		// there.
		wholeContainer.addView(alertLayout);
		AnimationUtil.expand(alertLayout);
		// Every call posts its own runnable, so two alerts shown a second apart are each removed
		// three seconds after they appeared, one after the other.
		wholeContainer.postDelayed(new AlertDismissRunnable(this, alertLayout, 19), 3000);
	}

	@Override
	public void onBackPressed() {
		// If drawer is open close it
		if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawers();
		} else {//else complete close operation
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The drawer toggle must resync with the new configuration, or the home icon can show the
		// wrong state.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All the lookups below read activity_navigation, so setContentView must come before them.
		setContentView(R.layout.activity_navigation);
		wholeContainer = findViewById(R.id.wholeContainer);
		toolbarContainer = findViewById(R.id.toolbarContainer);

		toolbar = findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			actionBar = getSupportActionBar();
		}

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The toolbar is 9dp shorter than the standard action bar height. This runs whether or not
		// a toolbar was found, so the layout must contain R.id.toolbar.
		TypedValue actionBarSizeValue = new TypedValue();
		getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, actionBarSizeValue, true);
		int actionBarHeight = TypedValue.complexToDimensionPixelSize(actionBarSizeValue.data, getResources().getDisplayMetrics());
		// For example, if actionBarSize resolves to 168 px and dpToPx gives 27 px for 9 dp, the
		// toolbar is 141 px tall.
		layoutParams.height = actionBarHeight - Util.dpToPx(this, 9);
		// LinearLayout.LayoutParams fits only if the toolbar's parent in activity_navigation is a
		// LinearLayout.
		toolbar.setLayoutParams(layoutParams);
		drawerLayout = findViewById(R.id.navigationDrawer);
		mainArea = findViewById(R.id.mainArea);
		mainLayout = findViewById(R.id.mainLayout);
		emptyLayout = findViewById(R.id.emptyLayout);
		alertLayout = findViewById(R.id.alertLayout);
		alertText = findViewById(R.id.alertText);
		alertCloseIconLayout = findViewById(R.id.alertCloseLayout);
		// FilterApplyClickListener sends any kind other than 12 to onAlertCloseClick with this
		// activity as target; 13 is the value used here.
		alertCloseIconLayout.setOnClickListener(new FilterApplyClickListener(this, 13));
		floatingButton = findViewById(R.id.floatingButton);
		if (actionBar != null) {
			// Product detail screens, whichever version the feature toggle selects, start with an
			// empty title so the page can set its own.
			if (FeatureToggles.INSTANCE.isNewProductPageEnabled() ? this instanceof ProductDetailPageActivity : this instanceof ProductDetailPageBaselineActivity) {
				actionBar.setTitle("");
			} else if (!TextUtils.isEmpty(getIntent().getStringExtra("INTENT_EXTRA_TITLE"))) {
				actionBar.setTitle(Util.makeRegularSpannable(this, getIntent().getStringExtra("INTENT_EXTRA_TITLE")));
				if (!TextUtils.isEmpty(getIntent().getStringExtra("TITLE_TEXT_COLOR"))) {
					// Wrapping the styled title keeps its spans, and the colour span is laid over
					// the whole text.
					SpannableString spannableTitle = new SpannableString(actionBar.getTitle());
					// Only "WHITE" is recognised. Any other non-empty TITLE_TEXT_COLOR value makes
					// the title black.
					switch (getIntent().getStringExtra("TITLE_TEXT_COLOR")) {
						case "WHITE":
							spannableTitle.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
							actionBar.setTitle(spannableTitle);
							break;
						default:
							spannableTitle.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
							actionBar.setTitle(spannableTitle);
							break;

					}
				}

			} else {
				actionBar.setTitle(Util.makeRegularSpannable(this, getString(R.string.app_name)));
			}

			// Create the drawerToggle
			drawerToggle = new DrawerToggle();
			// setDrawerListener replaces any listener already on the drawer, so the toggle becomes
			// its only listener.
			drawerLayout.setDrawerListener(drawerToggle);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayUseLogoEnabled(false);
		}
		String searchBoxData = Util.pendingSearchText;


		// Runs whether or not a toolbar was found, so it needs actionBar to be set; a custom view
		// that is not a TextView would throw ClassCastException.
		actionBarTitle = (TextView) actionBar.getCustomView();


	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A reused activity that receives a new intent starts with its drawer closed; drawerLayout
		// must have been found in onCreate.
		drawerLayout.closeDrawers();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Let the drawer toggle handle the home button
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		// actionbar_test is reported as handled without doing anything else.
		if (item.getItemId() == R.id.actionbar_test) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncs the drawer indicator after the activity has restored its state, which is why this
		// runs in onPostCreate and not onCreate.
		drawerToggle.syncState();
	}

	/**
	 * Inner class so the constructor can read the enclosing activity and its drawerLayout; it must
	 * be built after onCreate has found drawerLayout.
	 */
	public class DrawerToggle extends ActionBarDrawerToggle {
		public DrawerToggle() {
			super(BaseNavigationActivity.this, drawerLayout,
					R.string.drawer_open,
					R.string.close);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the shared cart count each time the screen returns, so badges reflect changes
		// made elsewhere.
		CartQuantityManager.broadcastCartQuantity(this);
	}

}
