package in.zennobex.android.common.helper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ScrollTrackingHelper {
    private final static String TAG = "ScrollTrackingHelper";

    /**
     * Scales the given value relative to a width of 375 using the current screen width.
     *
     * @return the scaled value
     */
    public static int scaleWidth(int rowHeight) {
        // Example: with screenWidth 750, a value of 200 becomes 200 * 375 / 750 = 100. Multiplying
        // by 1.0 makes the division floating point before the cast truncates, and a screenWidth of
        // 0 gives infinity, which the cast turns into Integer.MAX_VALUE.
        return (int) (rowHeight * 375 * 1.0 / ScreenMetrics.screenWidth);
    }

    public static List<Integer> getExcludedRows(ScrollTrackingHelper helper) {
        return helper.excludedRows;
    }

    private boolean mExcludeFromRow;
    private boolean mExcludeScrollHeight;
    private boolean mExcludeScrolledRow;
    /**
     * Used to get the row height for a given row
     */
    private DepthCalculator mDepthCalculator;
    private int mScrolledRowCount;
    private int mMaxScrolledHeight = 0;
    /**
     * Custom key under which the scrolled row value is put when the default scrolled row key
     * is excluded
     */
    private String mScrolledRowKey;
    private int mLastScrolledRowIndex;
    private int mStartScrolledItemIndex;
    private List<Integer> excludedRows;

    private boolean shouldCountHtForExcludedRow = true;

    private boolean isUnScrolled = true;
    private boolean isUnSent = true;
    private int mExtraRowCount = 0;
    private int mExtraRowHeight = 0;

    /**
     * @param depthCalculator Interface implementation used to calculate the row height
     *                        for a given row index
     */
    public ScrollTrackingHelper(DepthCalculator depthCalculator) {
        this.mDepthCalculator = depthCalculator;
    }

    public int getLastRowWithExtra() {
        // The extra rows set by setExtraRows are added on top of every reported index and count,
        // but they are never stored in the tracked fields.
        return mLastScrolledRowIndex + mExtraRowCount;
    }

    /**
     * Interface used to calculate the row height for a given row index
     */
    public interface DepthCalculator {
        /**
         * Call this method to calculate the height to be added to the scrolled height for the
         * given row
         *
         * @param rowIndex Row index for which this action is to be performed
         * @return Height to be added to the scrolled height for the given row
         */
        int getRowHeight(int rowIndex);
    }

    /**
     * Mark specific row index as an excluded row. A row marked as excluded row will not be counted
     * for the total scrolled rows count. The excluded rows are kept sorted
     *
     * @param rowIndex Row index to be marked as excluded
     */
    public void addExcludedRow(final int rowIndex) {
        if (excludedRows == null) {
            // This anonymous list re-sorts itself after every add, so excludedRows stays in
            // ascending order even when rows are added out of order. Duplicates are kept, so the
            // same row index can be counted more than once by getExcludedRowCount and
            // countExcludedRowsInRange.
            excludedRows = new ArrayList<Integer>() {
                @Override
                public boolean add(Integer row) {
                    super.add(row);
                    Collections.sort(getExcludedRows(ScrollTrackingHelper.this));
                    return true;
                }
            };
        }
        excludedRows.add(rowIndex);
    }

    /**
     * Returns the excluded rows count (rows to be skipped).
     *
     * @return Skipped row count
     */
    public int getExcludedRowCount() {
        return excludedRows != null ? excludedRows.size() : 0;
    }

    public int getExtraRowCount() {
        return mExtraRowCount;
    }

    public int getLastScrolledRowIndex() {
        return mLastScrolledRowIndex;
    }

    public int getStartScrolledItemIndex() {
        return mStartScrolledItemIndex;
    }

    public final HashMap<String, Object> buildScrollPayload() {
        // Returns null when no rows were advanced past the start index, unless this is the very
        // first payload and no scroll has been marked yet; in that case a zero-valued payload is
        // still built once.
        if (mLastScrolledRowIndex <= mStartScrolledItemIndex && !(isUnScrolled && isUnSent)) {
            return null;
        }

        HashMap<String, Object> payload = new HashMap<>();
        if (!mExcludeFromRow) {
            if (mStartScrolledItemIndex <= 0) {
                payload.put("from_row", 1);
            } else {
                payload.put("from_row", getStartIndexWithExtra());
            }
        }

        if (!mExcludeScrolledRow)
            payload.put("scrolled_row", getScrolledRowCountWithExtra());
        else if (!TextUtils.isEmpty(mScrolledRowKey)) {
            payload.put(mScrolledRowKey, getScrolledRowCountWithExtra());
        }

        if (!mExcludeScrollHeight) {
            // A zero height is sent only for the first unscrolled, unsent payload; later, a zero
            // total is left out.
            if (mMaxScrolledHeight + mExtraRowHeight != 0 || isUnScrolled && isUnSent)
                payload.put("scrolled_height", mMaxScrolledHeight + mExtraRowHeight);
        }

        // isUnSent is cleared only when something was actually returned, so an all-excluded, empty
        // payload does not use up the first-send allowance.
        if (payload.size() != 0) {
            isUnSent = false;
            return payload;
        } else {
            return null;
        }
    }

    /**
     * Returns number of rows that are set to excluded rows between two given levels
     *
     * @param startLevel Start row level (inclusive)
     * @param endLevel   End row level (inclusive)
     * @return Excluded rows count between the given row range
     */
    public int countExcludedRowsInRange(int startLevel, int endLevel) {
        int count = 0;

        // Bounds are inclusive on both ends: with excluded rows [2, 5, 9], the range 2..5 gives 2.
        if (excludedRows == null || excludedRows.size() == 0)
            return count;

        for (int i = 0; i < excludedRows.size(); i++) {
            if (excludedRows.get(i) >= startLevel && excludedRows.get(i) <= endLevel)
                count++;
        }

        return count;
    }

    public int getScrolledRowCountWithExtra() {
        return mScrolledRowCount + mExtraRowCount;
    }

    public int getStartIndexWithExtra() {
        return mStartScrolledItemIndex + mExtraRowCount;
    }

    /**
     * Call this to advance all the previously visible rows to a given row. Once the scroll view
     * is scrolled in the direction of visibility, this method can be used to advance all the
     * previously visible rows to the current visible row
     *
     * @param visibleRow Target row
     */
    public void advanceScrolledRows(int visibleRow) {
        // Rows are advanced one at a time, so each row's height is added exactly once. Moving
        // backwards or staying on the same row changes nothing, which keeps mMaxScrolledHeight the
        // largest depth reached.
        if (visibleRow > mLastScrolledRowIndex) {
            while (visibleRow > mLastScrolledRowIndex) {
                ++mLastScrolledRowIndex;
                // Excluded rows still move the index forward and, by default, still add their
                // height, but they never raise mScrolledRowCount.
                if (excludedRows != null && excludedRows.contains(mLastScrolledRowIndex)) {
                    if (shouldCountHtForExcludedRow && mDepthCalculator != null) {
                        mMaxScrolledHeight += mDepthCalculator.getRowHeight(mLastScrolledRowIndex);
                    }
                    continue;
                }
                ++mScrolledRowCount;
                if (mDepthCalculator != null) {
                    mMaxScrolledHeight += mDepthCalculator.getRowHeight(mLastScrolledRowIndex);
                }
            }
        }
    }

    public void resetAndScrollTo(int startRow, int endRow) {
        // startRow itself is treated as already passed: its height and count are not added, and
        // counting begins at startRow + 1.
        mMaxScrolledHeight = mScrolledRowCount = 0;
        mLastScrolledRowIndex = startRow;
        advanceScrolledRows(endRow);
    }

    /**
     * Removes the given row index from the excluded rows, so that it is counted again
     *
     * @param rowIndex Target row index to be removed from the excluded rows
     */
    public void removeExcludedRow(int rowIndex) {
        if (excludedRows != null && excludedRows.contains(rowIndex)) {
            // Integer.valueOf makes this remove by value rather than by position. Only one
            // occurrence is removed, so a row added twice is still excluded afterwards.
            excludedRows.remove(Integer.valueOf(rowIndex));
        }
    }

    public synchronized void releaseDepthCalculator() {
        // After this, advancing still counts rows but adds no height.
        mDepthCalculator = null;
    }

    /**
     * Set this parameter to the current row index. For a given user action, this row will be used
     * as the starting row for activity tracking
     */
    public void markStartIndex() {
        mStartScrolledItemIndex = mLastScrolledRowIndex;
    }

    public void setExtraRows(int rows, int height) {
        mExtraRowCount = rows;
        mExtraRowHeight = height;
    }

    public void markScrolled() {
        isUnScrolled = false;
    }
}
