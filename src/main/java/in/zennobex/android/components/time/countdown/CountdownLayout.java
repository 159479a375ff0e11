/*
 * Widget that shows a title above either a static text or a days, hours, minutes and seconds
 * countdown made of eight digit switchers. The constructor inflates the layout and hides it;
 * showCountdown stores the times, colours the views, installs a digit factory on each switcher and
 * shows the widget. startTimer then hands the stored times and this layout to a CountdownClock
 * ticking every 1000 ms, and updateDisplay writes eight single digits and swaps the static text
 * for the timer row. Detaching cancels the clock and reattaching builds a new one from
 * TrueTimeClock's current time.
 */
package in.zennobex.android.components.time.countdown;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.zennobex.android.components.AnimationIds;
import in.zennobex.android.components.ColorRes;
import in.zennobex.android.components.LayoutIds;
import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.time.TrueTimeClock;
import in.zennobex.android.components.time.widget.StateFullTextSwitcher;

public final class CountdownLayout extends LinearLayout implements Countdown {

	private static final String TAG = "in.zennobex.android.components.time.countdown.h";

	/**
	 * Passed to the clock by startTimer only; onAttachedToWindow reads the current time from
	 * TrueTimeClock instead.
	 */
	private long currentTime;

	private long startAfter;

	private long endTime;

	/**
	 * Set by startTimer and cleared by stopTimer; onAttachedToWindow rebuilds the clock only while
	 * it is true.
	 */
	private boolean timerStarted;

	private TextView countdownTitleTextView;

	private StateFullTextSwitcher day1;

	private StateFullTextSwitcher day2;

	private StateFullTextSwitcher hours1;

	private StateFullTextSwitcher hours2;

	private StateFullTextSwitcher mins1;

	private StateFullTextSwitcher mins2;

	private StateFullTextSwitcher secs1;

	private TextView staticTime;

	private CountdownClock timer;

	/**
	 * Set when inflation throws an AssertionError; showCountdown, startTimer and
	 * onAttachedToWindow then return at once, since the view fields may still be null.
	 */
	private boolean hasErrorWhileInflating;

	private StateFullTextSwitcher secs2;

	private TextView dayLabel;

	private TextView hoursLabel;

	private TextView minsLabel;

	private TextView secsLabel;

	private TextView daysColon;

	private TextView hoursColon;

	private TextView minsColon;

	private LinearLayout timerLayout;

	private LinearLayout daysContainer;

	private LinearLayout hoursContainer;

	public CountdownLayout(Context context) {
		super(context);
		initViews(context);
	}

	public CountdownLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public CountdownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	public CountdownLayout(Context context, AttributeSet attrs,
						   int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initViews(context);
	}

	/**
	 * <p>
	 * Convert a long to string using {@link String#valueOf(long)}
	 * </p>
	 *
	 * @param digit : number to convert
	 *
	 * @return String representation of the number
	 */
	public static String formatDigits(long digit) {
		return String.valueOf(digit);
	}

	/**
	 * Setup animation for each {@link StateFullTextSwitcher}
	 *
	 * @param textSwitcher : The {@link StateFullTextSwitcher} object
	 */
	private void setAnimationForSwitcher(StateFullTextSwitcher textSwitcher) {
		textSwitcher.setInAnimation(getContext(), AnimationIds.text_slide_in);
		textSwitcher.setOutAnimation(getContext(), AnimationIds.text_slide_out);
	}

	/**
	 * Only stores the times and styles the views; no clock exists until startTimer. The widget
	 * becomes visible, but the static text stays shown and the timer row stays hidden until
	 * updateDisplay runs.
	 */
	public final void showCountdown(String title, boolean dark,
							  long currentTime, long startAfter, long endTime, Typeface typeface) {
		if (hasErrorWhileInflating) {
			return;
		}
		this.currentTime = currentTime;
		this.startAfter = startAfter;
		this.endTime = endTime;
		// dark gives dark text (black_80 body, black_56 labels, black_36 colons); otherwise the
		// body is white with white_50 labels and colons.
		if (dark){
			countdownTitleTextView.setTextColor(resolveColor(ColorRes.black_80));
			staticTime.setTextColor(resolveColor(ColorRes.black_80));
			dayLabel.setTextColor(resolveColor(ColorRes.black_56));
			hoursLabel.setTextColor(resolveColor(ColorRes.black_56));
			minsLabel.setTextColor(resolveColor(ColorRes.black_56));
			secsLabel.setTextColor(resolveColor(ColorRes.black_56));
			daysColon.setTextColor(resolveColor(ColorRes.black_36));
			hoursColon.setTextColor(resolveColor(ColorRes.black_36));
			minsColon.setTextColor(resolveColor(ColorRes.black_36));
		}else{
			countdownTitleTextView.setTextColor(resolveColor(ColorRes.white));
			staticTime.setTextColor(resolveColor(ColorRes.white));
			dayLabel.setTextColor(resolveColor(ColorRes.white_50));
			hoursLabel.setTextColor(resolveColor(ColorRes.white_50));
			minsLabel.setTextColor(resolveColor(ColorRes.white_50));
			secsLabel.setTextColor(resolveColor(ColorRes.white_50));
			daysColon.setTextColor(resolveColor(ColorRes.white_50));
			hoursColon.setTextColor(resolveColor(ColorRes.white_50));
			minsColon.setTextColor(resolveColor(ColorRes.white_50));
		}
		// A null typeface keeps the inflated fonts. The colons never get it, and the digits
		// receive it through the factories below.
		if (typeface != null) {
			countdownTitleTextView.setTypeface(typeface);
			staticTime.setTypeface(typeface);
			dayLabel.setTypeface(typeface);
			hoursLabel.setTypeface(typeface);
			minsLabel.setTypeface(typeface);
			secsLabel.setTypeface(typeface);
		}
		// ViewSwitcher.setFactory builds the switcher's two child views through makeView at once,
		// so the colour and typeface chosen here are fixed into the digit views at this call.
		// Variant 0 goes to the day pair and variant 1 to the seconds pair.
		day1.setFactory(new FirstDigitFactory(this, dark, typeface, 0));
		day2.setFactory(new SecondDigitFactory(this, dark, typeface, 0));
		hours1.setFactory(new HoursFirstDigitFactory(this, dark, typeface));
		hours2.setFactory(new HoursSecondDigitFactory(this, dark, typeface));
		mins1.setFactory(new MinsFirstDigitFactory(this, dark, typeface));
		mins2.setFactory(new MinsSecondDigitFactory(this, dark, typeface));
		secs1.setFactory(new FirstDigitFactory(this, dark, typeface, 1));
		secs2.setFactory(new SecondDigitFactory(this, dark, typeface, 1));
		setAnimationForSwitcher(day1);
		setAnimationForSwitcher(day2);
		setAnimationForSwitcher(hours1);
		setAnimationForSwitcher(hours2);
		setAnimationForSwitcher(mins1);
		setAnimationForSwitcher(mins2);
		setAnimationForSwitcher(secs1);
		setAnimationForSwitcher(secs2);
		countdownTitleTextView.setText(title);
		setVisibility(VISIBLE);
	}

	public final int resolveColor(int id) {
		return getResources().getColor(id);
	}

	public final TextView createDigitView(Typeface typeface, boolean dark) {
		// Inflated with a null parent because the switcher adds the view itself; the layout's root
		// must be a TextView for the cast to hold.
		TextView textView = (TextView) View.inflate(getContext(), LayoutIds.timer_text_layout, null);
		if(dark) {
			textView.setTextColor(resolveColor(ColorRes.black_80));
		} else {
			textView.setTextColor(resolveColor(ColorRes.white));
		}
		if (typeface != null) {
			textView.setTypeface(typeface);
		}
		return textView;
	}

	/**
	 * Inflates the countdown layout and looks up its views
	 *
	 * @param context : The {@link Context} of the activity
	 * or fragment or the custom View
	 */
	public final void initViews(Context context) {
		try {
			LayoutInflater inflater = LayoutInflater.from(context);
			// With this as root, the content is attached to this layout and inflate returns this
			// layout, so the lookups below search the whole inflated tree.
			View mainView = inflater.inflate(LayoutIds.final_countdown_layout, this);
			countdownTitleTextView = (TextView) mainView.findViewById(ViewIds.countdown_title);
			day1 = (StateFullTextSwitcher) mainView.findViewById(ViewIds.day_1);
			day2 = (StateFullTextSwitcher) mainView.findViewById(ViewIds.day_2);
			hours1 = (StateFullTextSwitcher) mainView.findViewById(ViewIds.hour_1);
			hours2 = (StateFullTextSwitcher) mainView.findViewById(ViewIds.hour_2);
			mins1 = (StateFullTextSwitcher) mainView.findViewById(ViewIds.min_1);
			mins2 = (StateFullTextSwitcher) mainView.findViewById(ViewIds.min_2);
			secs1 = (StateFullTextSwitcher) mainView.findViewById(ViewIds.sec_1);
			secs2 = (StateFullTextSwitcher) mainView.findViewById(ViewIds.sec_2);
			dayLabel = (TextView) mainView.findViewById(ViewIds.days);
			hoursLabel = (TextView) mainView.findViewById(ViewIds.hours);
			minsLabel = (TextView) mainView.findViewById(ViewIds.minutes);
			secsLabel = (TextView) mainView.findViewById(ViewIds.seconds);
			daysColon = (TextView) mainView.findViewById(ViewIds.days_colon);
			hoursColon = (TextView) mainView.findViewById(ViewIds.hours_colon);
			minsColon = (TextView) mainView.findViewById(ViewIds.mins_colon);
			timerLayout = (LinearLayout) mainView.findViewById(ViewIds.timer_layout);
			// Initial state: timer row and day digits hidden, static text visible, and the whole
			// widget GONE until showCountdown.
			timerLayout.setVisibility(GONE);
			staticTime = (TextView) mainView.findViewById(ViewIds.static_time);
			staticTime.setVisibility(VISIBLE);
			daysContainer = (LinearLayout) mainView.findViewById(ViewIds.days_container);
			hoursContainer = (LinearLayout) mainView.findViewById(ViewIds.hours_container);
			daysContainer.setVisibility(GONE);
			setClickable(false);
			setFocusable(false);
			setVisibility(GONE);
			hasErrorWhileInflating = false;
		} catch (AssertionError e) {
			hasErrorWhileInflating = true;
			Log.e(TAG, "Error while getting LayoutInflator from context : ", e);
		}
	}

	/**
	 * Switches back to the static text without touching the clock; the next updateDisplay call
	 * brings the timer row back.
	 */
	public final void showStaticTime(String text) {
		staticTime.setText(text);
		timerLayout.setVisibility(GONE);
		staticTime.setVisibility(VISIBLE);
	}

	/**
	 * Expects showCountdown to have stored the times first; otherwise the clock gets 0 for
	 * current, start and end time.
	 */
	public final void startTimer() {
		if (hasErrorWhileInflating) {
			return;
		}
		// Tick interval of 1000 ms, one update per second. A running clock is cancelled first.
		if (timer != null) {
			timer.cancel();
		}
		timer = new CountdownClock(currentTime, startAfter, endTime,
				1000L, this);
		timer.start();
		timerStarted = true;
	}

	public final void showTimerLayout(){
		staticTime.setVisibility(GONE);
		// INVISIBLE keeps the row's space in the layout while it is hidden; updateDisplay makes it
		// VISIBLE on its next call, because that check compares against VISIBLE only.
		timerLayout.setVisibility(INVISIBLE);
	}

	public final void stopTimer() {
		// Hides both the static text and the timer row, leaving only the title; clearing
		// timerStarted keeps onAttachedToWindow from restarting the clock.
		staticTime.setVisibility(GONE);
		timerLayout.setVisibility(GONE);
		if (timer != null) {
			timer.cancel();
		}
		timerStarted = false;
	}

	/**
	 * Each argument is one digit, shown as-is with no padding. The day pair is shown only when
	 * either day digit is non-zero: for 0,0,1,2,3,4,5,6 the days container is hidden and the row
	 * reads 12, 34 and 56 for hours, minutes and seconds.
	 */
	public final void updateDisplay(
			long day_1,
			long day_2,
			long hour_1,
			long hour_2,
			long min_1,
			long min_2,
			long sec_1,
			long sec_2) {
		if (day_2 != 0 || day_1 != 0){
			day1.setText(formatDigits(day_1));
			day2.setText(formatDigits(day_2));
			if (daysContainer.getVisibility() != VISIBLE){
				daysContainer.setVisibility(VISIBLE);
			}
		}else{
			if (daysContainer.getVisibility() == VISIBLE){
				daysContainer.setVisibility(GONE);
			}
		}
		hours1.setText(formatDigits(hour_1));
		hours2.setText(formatDigits(hour_2));
		mins1.setText(formatDigits(min_1));
		mins2.setText(formatDigits(min_2));
		secs1.setText(formatDigits(sec_1));
		secs2.setText(formatDigits(sec_2));
		// The first update after showCountdown, showStaticTime, showTimerLayout or stopTimer swaps
		// the static text for the timer row; later updates skip this.
		if (timerLayout.getVisibility() != VISIBLE){
			staticTime.setVisibility(GONE);
			timerLayout.setVisibility(VISIBLE);
		}
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Locking on this keeps restarts from overlapping. TrueTimeClock falls back to the device
		// clock, and starts a background sync, while TrueTime is not yet initialised.
		synchronized (this) {
			// Returns when inflation failed or no timer was started, or it was stopped.
			if(hasErrorWhileInflating || !timerStarted) {
				return;
			}
			if (timer != null) {
				timer.cancel();
			}
			timerStarted = false;
			timer = new CountdownClock(TrueTimeClock.getInstance().getCurrentTimeMillis(), startAfter, endTime,
					1000L, this);
			timer.start();
			timerStarted = true;
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancelling on detach stops ticks reaching a view that is off screen; onAttachedToWindow
		// starts a new clock if the timer was started.
		if (timer != null) {
			timer.cancel();
		}
	}
}
