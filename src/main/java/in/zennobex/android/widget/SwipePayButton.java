/*
 * A swipe-to-confirm button built on a two-page pager whose pages are built once in the
 * constructor and served by the inner adapter. The pager opens on page 1, which shows a cancel
 * icon and shimmering text; swiping back to page 0, which shows static text, stops the shimmer,
 * calls onSubmitClicked on the listener cast to OrderCancelActivity, and locks scrolling.
 * setSwipeEnable toggles scrolling, the shimmer and a dimming foreground, and the constructor
 * calls it last so that the XML attribute takes effect once the pager and shimmer exist.
 */
package in.zennobex.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import in.zennobex.android.R;
import in.zennobex.android.StyleAttributes;
import in.zennobex.android.activity.OrderCancelActivity;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;

import java.util.ArrayList;
import java.util.List;

public class SwipePayButton extends FrameLayout {

  /**
   * Both the page-building loop and the adapter's getCount use this, so pages 0 and 1 are the only
   * positions.
   */
  private static final int DEFAULT_PAGE_SIZE = 2;
  private final UnSwipeViewPager swipePager;
  private final List<LinearLayout> views;
  /**
   * Read from XML attribute index 0, defaulting to true, and applied through setSwipeEnable at the
   * end of the constructor.
   */
  private boolean swipeEnable = true;

  /**
   * Only page 1 creates these, so they are set once the constructor's page loop has run.
   */
  private ShimmerTextView mTextView;
  private Shimmer mShimmer;

  /**
   * Stays null until setOnSwipeListener is called; onPageSelected catches the resulting
   * NullPointerException and logs it.
   */
  private OnSwipeListener mListener;

  public SwipePayButton(Context context) {
    this(context, null);
  }

  public SwipePayButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwipePayButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    LayoutInflater.from(context).inflate(R.layout.swipe_pay_button_layout, this);
    swipePager = findViewById(R.id.swipePager);
    swipePager.setScrollingEnable(true);
    swipePager.setScrollbarFadingEnabled(true);
    /**
     * Attach Properties to the View
     */
    try {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleAttributes.SwipePayButton);
      if (typedArray != null) {
        // getIndexCount covers only the attributes actually set, so any attribute left unset keeps
        // its initial value.
        int attrNumber = typedArray.getIndexCount();
        float radius = 40;

        for (int i = 0; i < attrNumber; i++) {
          int attr = typedArray.getIndex(i);
          switch (attr) {

            case 0:
              swipeEnable = typedArray.getBoolean(attr, true);
              break;

            case 1:
              radius = typedArray.getDimension(attr, radius);
              break;
          }
        }
      }
      // Any exception while reading attributes is logged and construction goes on with the
      // defaults.
      typedArray.recycle();
    } catch (Exception e) {
      CrashLogger.logException(e);
    }

    views = new ArrayList<>();

    for (int i = 0; i < DEFAULT_PAGE_SIZE; i++) {
      // One params object is shared by the page layout and its text view within each pass.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.leftMargin = getResources().getDimensionPixelSize(R.dimen.standard_padding);

      LinearLayout linearLayout = new LinearLayout(context);
      linearLayout.setOrientation(LinearLayout.HORIZONTAL);
      linearLayout.setGravity(Gravity.CENTER);
      linearLayout.setLayoutParams(params);
      linearLayout.setClickable(true);
      linearLayout.setBackgroundResource(R.drawable.bottom_pink_button_background);

      // Page 0 is what the user lands on after swiping, showing a fixed bold label with no
      // shimmer.
      if (i == 0) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setText(getResources().getString(R.string.waiting));
        textView.setTextColor(getResources().getColor(R.color.white));
        linearLayout.addView(textView);
      }
      // Page 1 is the starting page: a 20 dp icon followed by the shimmer text.
      if (i == 1) {
        final ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(
                AppUtils.dpToPx(20.0f, context), AppUtils.dpToPx(20.0f, context));
        imageView.setLayoutParams(imageParam);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_slide_cancel));

        mTextView = new ShimmerTextView(context);
        mTextView.setLayoutParams(params);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                context.getString(R.string.averta_bold)));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        mShimmer = new Shimmer();

        mTextView.setText(getResources().getString(R.string.slide_to_pay));
        mTextView.setTextColor(getResources().getColor(R.color.white));
        linearLayout.addView(imageView);
        linearLayout.addView(mTextView);
      }
      views.add(linearLayout);
    }


    SwipePagerAdapter mSwipePagerAdapter = new SwipePagerAdapter();
    swipePager.setAdapter(mSwipePagerAdapter);
    // A limit of 2 keeps both pages attached, so neither is destroyed and recreated while swiping.
    swipePager.setOffscreenPageLimit(2);
    // Starting on page 1 means the confirming gesture is a swipe back to page 0.
    swipePager.setCurrentItem(1);
    swipePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public final void onPageSelected(int position) {
        // Scrolling is disabled even when the listener call throws, so the user cannot swipe back
        // to page 1 after confirming.
        if (position == 0) {
          try {
            if (mShimmer != null && mShimmer.isAnimating()) {
              mShimmer.cancel();
            }
            ((OrderCancelActivity) mListener).onSubmitClicked();
          } catch (NullPointerException ex) {
            CrashLogger.logException(ex);
          }
          swipePager.setScrollingEnable(false);
        }
      }

      @Override
      public final void onPageScrollStateChanged(int state) {

      }
    });
    // Runs last because setSwipeEnable needs mShimmer and mTextView from the page loop.
    setSwipeEnable(swipeEnable);
  }

  /**
   * This only moves the pager; scrolling stays locked after a confirm until setSwipeEnable(true)
   * is called.
   */
  public final void showSlidePage() {
    swipePager.setCurrentItem(1);
  }

  public void setOnSwipeListener(OnSwipeListener listener) {
    mListener = listener;
  }

  public void setSwipeEnable(boolean swipeEnable) {
    // Disabling cancels a running shimmer, restores white text and dims the view with a
    // half-transparent foreground; enabling sets translucent white text before starting the
    // shimmer and clears the foreground.
    this.swipeEnable = swipeEnable;
    if (swipePager != null) {
      swipePager.setScrollingEnable(swipeEnable);
      if (!swipeEnable) {
        if (mShimmer != null && mShimmer.isAnimating()) {
          mShimmer.cancel();
          mTextView.setTextColor(getResources().getColor(R.color.white));
        }
        setForeground(new ColorDrawable(getResources().getColor(R.color.half_transparent)));
      } else {
        if (mShimmer != null && !mShimmer.isAnimating()) {
          if (mTextView != null) {
            mTextView.setTextColor(getResources().getColor(R.color.translucent_white));
            // Starts now, or once the text view has been set up (Shimmer.start defers to the view's
            // setup callback).
            mShimmer.start(mTextView);
          }
        }
        setForeground(null);
      }
    }
  }

  public void setText(String text) {
    // Changes the page 1 shimmer text only; page 0 keeps its label.
    mTextView.setText(text);
  }

  /**
   * Declares no methods; onPageSelected casts the stored listener to OrderCancelActivity to reach
   * onSubmitClicked.
   */
  public interface OnSwipeListener {
  }

  /**
   * Serves the prebuilt views list instead of inflating pages on demand.
   */
  public final class SwipePagerAdapter extends PagerAdapter {


    @Override
    public final int getCount() {
      return DEFAULT_PAGE_SIZE;
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
      // Identity comparison works because instantiateItem returns the page view itself as the key.
      return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {
      container.addView(views.get(position));
      return views.get(position);
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
      // The view stays in the list, so a later instantiateItem re-adds the same instance.
      container.removeView(views.get(position));
    }

  }
}
