/*
 * Sets up a drawer-free screen: onCreate inflates activity_toolbar and keeps mainLayout and the
 * blank_layout overlay. When a toolbar is present, it becomes the support action bar and shows the
 * intent's title or the app name. dismissProgress hides the overlay before the base class does its
 * own dismissal, so it must not run before onCreate.
 */
package in.zennobex.android.activity.parent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import in.zennobex.android.R;
import in.zennobex.android.activity.base.BaseActivity;
import in.zennobex.android.util.Util;

/**
 * Simpler base with a toolbar and a blank loading overlay but no drawer. The alert methods are
 * intentionally empty.
 */
public class BaseToolbarActivity extends BaseActivity {

	public FrameLayout emptyLayout;
	public FrameLayout mainLayout;
	private ActionBar actionBar;
	private Toolbar mToolbar;

	@Override
	public void showNoInternetAlert() {

	}

	@Override
	public void hideAlert() {

	}

	@Override
	public void dismissProgress() {
		// emptyLayout is only found in onCreate, so calling this before setContentView would
		// throw.
		if (emptyLayout.getVisibility() == View.VISIBLE) {
			emptyLayout.setVisibility(View.GONE);
		}
		super.dismissProgress();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every lookup below reads activity_toolbar, so setContentView has to come first.
		setContentView(R.layout.activity_toolbar);

		mainLayout = (FrameLayout) findViewById(R.id.mainLayout);
		// emptyLayout holds the blank_layout view; the layout has no separate view with an
		// emptyLayout id in this lookup.
		emptyLayout = (FrameLayout) findViewById(R.id.blank_layout);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		TextView titleCustomTextView = (TextView) findViewById(R.id.title);

		// Without R.id.toolbar the activity gets no support action bar, and no title or home
		// settings are applied.
		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
			actionBar = getSupportActionBar();
			// The title comes from the INTENT_EXTRA_TITLE extra, falling back to the app name when
			// it is missing or empty.
			if (!TextUtils.isEmpty(getIntent().getStringExtra("INTENT_EXTRA_TITLE"))) {
				actionBar.setTitle(Util.makeRegularSpannable(this, getIntent().getStringExtra("INTENT_EXTRA_TITLE")));
			} else {
				actionBar.setTitle(Util.makeRegularSpannable(this, getString(R.string.app_name)));
			}
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayUseLogoEnabled(false);
		}
	}
}
