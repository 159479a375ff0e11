package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class SummaryItemBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  /**
   * Parameter to field mapping: container becomes containerLayout, vSplitter becomes dividerView,
   * titleTxtView becomes titleView, subtitleTxtView becomes subtitleView.
   */
  public SummaryItemBinding(Object obj, View view, int i
      , LinearLayout container
      , View vSplitter
      , CustomTextView titleTxtView
      , CustomTextView subtitleTxtView) {
    super(obj, view, i);

    this.containerLayout = container;
    this.dividerView = vSplitter;
    this.titleView = titleTxtView;
    this.subtitleView = subtitleTxtView;
  }

  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final View dividerView;
  @NonNull
  public final CustomTextView titleView;
  @NonNull
  public final CustomTextView subtitleView;

}
