/*
 * Wires the views of one size-chart item into the fields of SizeChartAdapter.ViewHolder, following
 * ButterKnife's Unbinder contract. The constructor finds each listed view in the source view by
 * resource id and stores it on the holder. unbind() detaches the holder and sets its view fields
 * to null so the item views are no longer held through it. The constructor must run before any
 * holder field is read, and unbind() may be called only once.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public final class SizeChartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  public SizeChartAdapter.ViewHolder target;

  public SizeChartAdapter$ViewHolder_ViewBinding(SizeChartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted field name is used only in that error message, so a layout that drops one of
    // these ids fails here at bind time rather than later with a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'mRecyclerView'", RecyclerView.class);
    target.mInRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button_1, "field 'mInRadioButton'", RadioButton.class);
    target.mCmRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button_2, "field 'mCmRadioButton'", RadioButton.class);
    target.mLbRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button_3, "field 'mLbRadioButton'", RadioButton.class);
    target.mKgRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button_4, "field 'mKgRadioButton'", RadioButton.class);
    target.mTabContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_4, "field 'mTabContainer'", LinearLayout.class);
    target.mSizeChartTableContainer = Utils.findRequiredViewAsType(source, R.id.sizeChartTableContainer, "field 'mSizeChartTableContainer'", LinearLayout.class);
    target.mLengthMetricsContainer = Utils.findRequiredViewAsType(source, R.id.lengthMetricsContainer, "field 'mLengthMetricsContainer'", LinearLayout.class);
    target.mWeightMetricsContainer = Utils.findRequiredViewAsType(source, R.id.weightMetricsContainer, "field 'mWeightMetricsContainer'", LinearLayout.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.sizeChartImageContainer, "field 'mImageContainer'", RelativeLayout.class);
    target.mCueLayout = Utils.findRequiredViewAsType(source, R.id.cueLayout, "field 'mCueLayout'", RelativeLayout.class);
    target.mImportantInfoContainer = Utils.findRequiredViewAsType(source, R.id.importantInfoContainer, "field 'mImportantInfoContainer'", RelativeLayout.class);
    target.mNotes = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mNotes'", TextView.class);
    target.mImportantInfoIcon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'mImportantInfoIcon'", TextView.class);
    target.mImportantInfoMessage = Utils.findRequiredViewAsType(source, R.id.important_info, "field 'mImportantInfoMessage'", TextView.class);
    // The two divider lines are fetched as plain View because no cast is needed for them.
    target.mTopLine = Utils.findRequiredView(source, R.id.line_1, "field 'mTopLine'");
    target.mBottomLine = Utils.findRequiredView(source, R.id.line_2, "field 'mBottomLine'");
    target.mScrollArrow = Utils.findRequiredViewAsType(source, R.id.scrollArrow, "field 'mScrollArrow'", ImageView.class);
    target.mIllustrationImageView = Utils.findRequiredViewAsType(source, R.id.illustrationImage, "field 'mIllustrationImageView'", NetworkImageView.class);
  }

  @Override
  public void unbind() {
    SizeChartAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the holder's references to the item views, so the views are not
    // kept alive through the holder.
    target.mRecyclerView = null;
    target.mInRadioButton = null;
    target.mCmRadioButton = null;
    target.mLbRadioButton = null;
    target.mKgRadioButton = null;
    target.mSizeChartTableContainer = null;
    target.mLengthMetricsContainer = null;
    target.mWeightMetricsContainer = null;
    target.mImageContainer = null;
    target.mCueLayout = null;
    target.mImportantInfoContainer = null;
    target.mNotes = null;
    target.mImportantInfoIcon = null;
    target.mImportantInfoMessage = null;
    target.mTopLine = null;
    target.mBottomLine = null;
    target.mScrollArrow = null;
    target.mIllustrationImageView = null;
  }
}
