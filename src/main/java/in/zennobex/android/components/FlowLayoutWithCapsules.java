/*
 * Lays out children left to right and starts a new line when the next child, with its margins,
 * would go past the width inside the padding. onMeasure measures each child and adds up line
 * heights to report its own size. onLayout splits the measured children into lines again, keeping
 * them in three parallel lists rebuilt on every pass, and then places each child. The horizontal
 * bits of mGravity shift each line, its vertical bits shift the whole block, and a child's own
 * FrameLayout gravity places it within its line.
 */
package in.zennobex.android.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutWithCapsules
extends ViewGroup
{
  /**
   * The three lists are indexed by line: mLines holds the children, mLineHeights the tallest child
   * height including margins, and mLineMargins the left x where the line starts.
   */
  private final List<List<View>> mLines;
  private final List<Integer> mLineHeights;
  private final List<Integer> mLineMargins;
  /**
   * The constructor sets this to top with horizontal centering. Its vertical bits (48) fall
   * through to an offset of 0, so the lines are centered left to right and packed at the top.
   */
  private int mGravity;
  
  public FlowLayoutWithCapsules(Context context)
  {
    this(context, null);
  }
  
  public FlowLayoutWithCapsules(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public FlowLayoutWithCapsules(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    this.mLines = new ArrayList();
    this.mLineHeights = new ArrayList();
    this.mLineMargins = new ArrayList();
    this.mGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.FlowLayoutWithCapsules, defStyleAttr, 0);
    attributes.recycle();
  }
  
  /**
   * Rejecting any other params type makes addView convert them through generateLayoutParams. This
   * guarantees the FrameLayout.LayoutParams casts in onMeasure and onLayout hold.
   */
  @Override
  public final boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams)
  {
    return (super.checkLayoutParams(layoutParams)) && ((layoutParams instanceof FrameLayout.LayoutParams));
  }
  
  @Override
  public final ViewGroup.LayoutParams generateDefaultLayoutParams()
  {
    // Default params are MATCH_PARENT both ways. In onMeasure, such a child is measured to the
    // full available width, so it fills a line by itself.
    return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }
  
  @Override
  public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs)
  {
    return new FrameLayout.LayoutParams(getContext(), attrs);
  }
  
  @Override
  public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams)
  {
    return new FrameLayout.LayoutParams(layoutParams);
  }
  
  public int getGravity()
  {
    return this.mGravity;
  }
  
  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    this.mLines.clear();
    this.mLineHeights.clear();
    this.mLineMargins.clear();
    // Width inside the horizontal padding, used as the wrap limit. It must agree with
    // availableWidth in onMeasure, or lines would break differently from how they were measured.
    int width = getWidth() - getPaddingLeft() - getPaddingRight();
    int height = getHeight();
    int linesTop = getPaddingTop();
    List<View> lineViews = new ArrayList<>();
    // The mask keeps the horizontal gravity bits: 1 centers, 5 aligns right, and any other value,
    // left included, aligns left. START and END mask to 3 and 5.
    int horizontalGravity = this.mGravity & 0x7;
    float horizontalBias;
    switch (horizontalGravity) {
    case 1: 
      horizontalBias = 0.5F;
      break;
    case 5: 
      horizontalBias = 1.0F;
      break;
    default: 
      horizontalBias = 0.0F;
    }
    int lineHeight = 0;
    int lineWidth = 0;
    // Split the visible children into lines that fit the available width
    for (int index = 0; index < getChildCount(); index++)
    {
      View child = getChildAt(index);
      if (child.getVisibility() != View.GONE)
      {
        // This cast relies on each child carrying FrameLayout.LayoutParams, which checkLayoutParams
        // and generateLayoutParams ensure.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)child.getLayoutParams();
        int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
        int childHeight = child.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
        // A child that does not fit closes the current line. A child wider than the whole width
        // gets a line to itself and overflows it, and if it comes first, an empty zero-height line
        // is recorded before it.
        if (lineWidth + childWidth > width)
        {
          this.mLineHeights.add(Integer.valueOf(lineHeight));
          this.mLines.add(lineViews);
          // Spare width times the bias gives the line's indent. For example, width 300 with 200
          // used and centered: 100 × 0.5 = 50, so the line starts at paddingLeft + 50.
          this.mLineMargins.add(Integer.valueOf(getPaddingLeft() + (int)((width - lineWidth) * horizontalBias)));
          linesTop += lineHeight;
          lineViews = new ArrayList<>();
          lineHeight = 0;
          lineWidth = 0;
        }
        lineWidth += childWidth;
        lineHeight = Math.max(lineHeight, childHeight);
        lineViews.add(child);
      }
    }
    // The last line is always recorded, so with no visible children there is still one empty line
    // of height 0.
    this.mLineHeights.add(Integer.valueOf(lineHeight));
    this.mLines.add(lineViews);
    this.mLineMargins.add(Integer.valueOf(getPaddingLeft() + (int)((width - lineWidth) * horizontalBias)));
    // Height of all lines, counting the top padding but not the bottom padding.
    int contentHeight = linesTop + lineHeight;
    // 16 centers the block vertically and 80 puts it at the bottom. For example, height 500 and
    // contentHeight 300 centered give an offset of (500 − 300) / 2 = 100.
    int verticalGravity = this.mGravity & 0x70;
    int verticalOffset;
    switch (verticalGravity) {
    case 16: 
      verticalOffset = (height - contentHeight) / 2;
      break;
    case 80: 
      verticalOffset = height - contentHeight;
      break;
    default: 
      verticalOffset = 0;
    }
    int lineCount = this.mLines.size();
    int lineTop = getPaddingTop();
    for (int line = 0; line < lineCount; line++)
    {
      int currentLineHeight = this.mLineHeights.get(line).intValue();
      List<View> views = this.mLines.get(line);
      int childLeft = this.mLineMargins.get(line).intValue();
      int viewCount = views.size();
      for (int position = 0; position < viewCount; position++)
      {
        View view = views.get(position);
        if (view.getVisibility() != View.GONE)
        {
          FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
          // Children matching the parent's height are stretched to the line height
          if (layoutParams.height == -1)
          {
            int childWidth = layoutParams.width;
            int widthMode;
            // The child keeps its own measured width. 1073741824 is EXACTLY and MIN_VALUE is
            // AT_MOST.
            if (childWidth == -1)
            {
              childWidth = view.getMeasuredWidth();
              widthMode = 1073741824;
            }
            else if (childWidth < 0)
            {
              widthMode = Integer.MIN_VALUE;
              childWidth = view.getMeasuredWidth();
            }
            else
            {
              widthMode = 1073741824;
            }
            view.measure(View.MeasureSpec.makeMeasureSpec(childWidth, widthMode), View.MeasureSpec.makeMeasureSpec(currentLineHeight - layoutParams.topMargin - layoutParams.bottomMargin, 1073741824));
          }
          int measuredWidth = view.getMeasuredWidth();
          int measuredHeight = view.getMeasuredHeight();
          int gravityOffset;
          if (Gravity.isVertical(layoutParams.gravity))
          {
            int gravity = layoutParams.gravity;
            if ((gravity == 16) || (gravity == 17)) {
              gravityOffset = (currentLineHeight - measuredHeight - layoutParams.topMargin - layoutParams.bottomMargin) / 2;
            } else if (gravity == 80) {
              gravityOffset = currentLineHeight - measuredHeight - layoutParams.topMargin - layoutParams.bottomMargin;
            } else {
              gravityOffset = 0;
            }
          }
          else
          {
            gravityOffset = 0;
          }
          int leftMargin = layoutParams.leftMargin;
          int topMargin = layoutParams.topMargin;
          // verticalOffset is added to every child, so all the lines move together as one block.
          view.layout(childLeft + leftMargin, lineTop + topMargin + gravityOffset + verticalOffset, childLeft + measuredWidth + leftMargin, measuredHeight + lineTop + topMargin + gravityOffset + verticalOffset);
          // The next child starts right after this child's right margin.
          childLeft = measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin + childLeft;
        }
      }
      lineTop += currentLineHeight;
    }
  }
  
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // The dimensions set here are replaced by the setMeasuredDimension call at the end.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
    int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
    int paddingTop = getPaddingTop();
    int totalHeight = getPaddingBottom() + paddingTop;
    int childCount = getChildCount();
    int lineHeight = 0;
    int lineWidth = 0;
    int maxLineWidth = 0;
    for (int index = 0; index < childCount; index++)
    {
      View child = getChildAt(index);
      boolean isLast = index == childCount - 1;
      if (child.getVisibility() == View.GONE)
      {
        if (isLast)
        {
          maxLineWidth = Math.max(maxLineWidth, lineWidth);
          totalHeight += lineHeight;
        }
      }
      else
      {
        int previousLineWidth = lineWidth;
        // The child.measure call further down measures again with its own specs, and its result is
        // the one that counts.
        measureChildWithMargins(child, widthMeasureSpec, lineWidth, heightMeasureSpec, totalHeight);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)child.getLayoutParams();
        int childWidth = layoutParams.width;
        int childHeightMode = Integer.MIN_VALUE;
        int childWidthMode;
        // MATCH_PARENT gets exactly the available width minus its margins. WRAP_CONTENT may use up
        // to the available width. A fixed size is measured exactly.
        if (childWidth == -1)
        {
          childWidth = availableWidth - (layoutParams.leftMargin + layoutParams.rightMargin);
          childWidthMode = 1073741824;
        }
        else if (childWidth < 0)
        {
          childWidth = availableWidth;
          childWidthMode = Integer.MIN_VALUE;
        }
        else
        {
          childWidthMode = 1073741824;
        }
        int childHeight = layoutParams.height;
        // A fixed height is exact. Under an UNSPECIFIED parent, the height is unspecified too.
        // Otherwise the child may use up to heightSize, and onLayout later narrows MATCH_PARENT
        // children to their line height.
        if (childHeight >= 0)
        {
          childHeightMode = 1073741824;
        }
        else if (heightMode == 0)
        {
          childHeightMode = 0;
          childHeight = 0;
        }
        else
        {
          childHeight = heightSize;
        }
        child.measure(View.MeasureSpec.makeMeasureSpec(childWidth, childWidthMode), View.MeasureSpec.makeMeasureSpec(childHeight, childHeightMode));
        int childTotalWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
        lineWidth = previousLineWidth + childTotalWidth;
        // Wrap to a new line when the child does not fit
        if (lineWidth > availableWidth)
        {
          maxLineWidth = Math.max(maxLineWidth, previousLineWidth);
          totalHeight += lineHeight;
          lineHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
          lineWidth = childTotalWidth;
        }
        else
        {
          lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin);
        }
        // The final line is counted on the last child, even when that child is GONE. With no
        // children, only the padding is counted.
        if (isLast)
        {
          maxLineWidth = Math.max(maxLineWidth, lineWidth);
          totalHeight += lineHeight;
        }
      }
    }
    int paddingLeft = getPaddingLeft();
    int contentWidth = getPaddingRight() + paddingLeft + maxLineWidth;
    // An EXACTLY width reports the full spec size, padding included. Any other
    // mode reports the widest line plus padding.
    setMeasuredDimension(widthMode != 1073741824 ? contentWidth : View.MeasureSpec.getSize(widthMeasureSpec), heightMode == 1073741824 ? heightSize : totalHeight);
  }
}
