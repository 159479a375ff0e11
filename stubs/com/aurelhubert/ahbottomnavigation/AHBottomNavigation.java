// Stands in for AHBottomNavigation of AHBottomNavigation 2.3.x (AndroidX); the served 2.2.0
// extends support-library classes, so it cannot run beside AndroidX. A small working bottom bar
// with only the members the app calls: items, titles, current item, tab-selected listener and
// the notification badge.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom bar of tabs. Like the library, its first child is the background view and its second
 * the row of tab views, one per item.
 */
public class AHBottomNavigation extends FrameLayout {

    public static final int CURRENT_ITEM_NONE = -1;

    /** Called when a tab is touched; wasSelected is true when it was already the current one. */
    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final ArrayList<AHBottomNavigationItem> items = new ArrayList<>();
    private final ArrayList<View> views = new ArrayList<>();
    private final ArrayList<String> notifications = new ArrayList<>();
    private final View backgroundColorView;
    private final LinearLayout linearLayoutContainer;
    private OnTabSelectedListener tabSelectedListener;
    private int currentItem = 0;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private int notificationBackgroundColor = Color.RED;
    private boolean colored;
    private boolean forceTint;
    private boolean forceTitlesDisplay;
    private boolean behaviorTranslationEnabled = true;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundColorView = new View(context);
        backgroundColorView.setBackgroundColor(Color.WHITE);
        addView(backgroundColorView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
        linearLayoutContainer = new LinearLayout(context);
        linearLayoutContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayoutContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
    }

    public void addItems(List<AHBottomNavigationItem> items) {
        this.items.addAll(items);
        while (notifications.size() < this.items.size()) {
            notifications.add("");
        }
        createItems();
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        updateItems();
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        updateItems();
    }

    public void setNotificationBackgroundColor(int color) {
        this.notificationBackgroundColor = color;
        createItems();
    }

    /** In colored mode the bar takes the accent color and the tabs are drawn in white. */
    public void setColored(boolean colored) {
        this.colored = colored;
        // Here the colored bar always takes the accent color, whereas the library paints it with
        // the selected item's own color.
        backgroundColorView.setBackgroundColor(colored ? accentColor : Color.WHITE);
        updateItems();
    }

    /** With forced tint the icons are tinted with the tab color, else they keep their own colors. */
    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        updateItems();
    }

    /** With forced titles every tab shows its title, else only the current one does. */
    public void setForceTitlesDisplay(boolean forceTitlesDisplay) {
        this.forceTitlesDisplay = forceTitlesDisplay;
        updateItems();
    }

    public boolean isBehaviorTranslationEnabled() {
        return behaviorTranslationEnabled;
    }

    /** Whether the bar may slide away while the page scrolls; when turned off it slides back. */
    public void setBehaviorTranslationEnabled(boolean behaviorTranslationEnabled) {
        // The flag is only stored and read back here, and nothing in this stub slides the bar
        // while the page scrolls. The library, by contrast, attaches a scroll behavior when its
        // parent is a CoordinatorLayout, so the bar hides and shows on scroll.
        this.behaviorTranslationEnabled = behaviorTranslationEnabled;
        if (!behaviorTranslationEnabled) {
            setTranslationY(0f);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public void removeOnTabSelectedListener() {
        this.tabSelectedListener = null;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    /** Selects a tab; with useCallback the listener hears of it as if the tab was touched. */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position >= items.size()) {
            throw new IndexOutOfBoundsException("The position is out of bounds of the items (" + items.size() + " elements)");
        }
        selectItem(position, useCallback);
    }

    /** Shows the number on the tab's badge; 0 hides the badge. */
    public void setNotification(int count, int position) {
        setNotification(count == 0 ? "" : String.valueOf(count), position);
    }

    public void setNotification(String title, int position) {
        if (position < 0 || position >= items.size()) {
            throw new IndexOutOfBoundsException("The position is out of bounds of the items (" + items.size() + " elements)");
        }
        notifications.set(position, title == null ? "" : title);
        updateItems();
    }

    /** Builds the tab views again from the items (titles and icons read afresh). */
    public void refreshTabs() {
        createItems();
    }

    /** Brings the bar back into view and shows the current tab as selected. */
    public void restoreTabs() {
        setTranslationY(0f);
        updateItems();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (View view : views) {
            view.setEnabled(enabled);
        }
    }

    private void selectItem(int position, boolean useCallback) {
        boolean wasSelected = position == currentItem;
        boolean select = true;
        if (useCallback && tabSelectedListener != null) {
            select = tabSelectedListener.onTabSelected(position, wasSelected);
        }
        if (select && !wasSelected) {
            currentItem = position;
            updateItems();
        }
    }

    private void createItems() {
        linearLayoutContainer.removeAllViews();
        views.clear();
        Context context = getContext();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            column.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView notification = new TextView(context);
            notification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            notification.setTextColor(Color.WHITE);
            notification.setGravity(Gravity.CENTER);
            GradientDrawable badge = new GradientDrawable();
            badge.setShape(GradientDrawable.OVAL);
            badge.setColor(notificationBackgroundColor);
            notification.setBackground(badge);
            LayoutParams badgeParams = new LayoutParams(dp(16), dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.setMargins(dp(14), dp(4), 0, 0);
            tab.addView(notification, badgeParams);
            tab.setOnClickListener(v -> {
                if (isEnabled()) {
                    selectItem(position, true);
                }
            });
            tab.setEnabled(isEnabled());
            linearLayoutContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            views.add(tab);
        }
        updateItems();
    }

    private void updateItems() {
        Context context = getContext();
        for (int i = 0; i < views.size(); i++) {
            FrameLayout tab = (FrameLayout) views.get(i);
            LinearLayout column = (LinearLayout) tab.getChildAt(0);
            ImageView icon = (ImageView) column.getChildAt(0);
            TextView title = (TextView) column.getChildAt(1);
            TextView notification = (TextView) tab.getChildAt(1);
            boolean selected = i == currentItem;
            int color = colored ? (selected ? Color.WHITE : Color.LTGRAY) : (selected ? accentColor : inactiveColor);
            AHBottomNavigationItem item = items.get(i);
            Drawable drawable = item.getDrawable(context, selected);
            icon.setImageDrawable(drawable);
            ImageViewCompat.setImageTintList(icon, forceTint ? ColorStateList.valueOf(color) : null);
            title.setText(item.getTitle(context));
            title.setTextColor(color);
            title.setVisibility(forceTitlesDisplay || selected || items.size() <= 3 ? View.VISIBLE : View.GONE);
            String text = notifications.get(i);
            notification.setText(text);
            notification.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
            tab.setSelected(selected);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
