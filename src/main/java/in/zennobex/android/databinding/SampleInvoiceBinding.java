/*
 * View binding for the sample invoice layout. inflate creates the view tree and passes it to bind,
 * which looks up each required child by id in a fixed order and stops at the first one missing.
 * When all seven are found, bind builds the binding from the root and those views, and getRoot
 * returns that root. No dirty flags or rebinding are kept; the fields are fixed references set
 * once.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.view.HSImageView;

/**
 * View binding for the sample invoice screen: invoice image, title and subtitle, the return steps
 * list, a shimmer and a progress bar while loading, and a retry button.
 */
public final class SampleInvoiceBinding implements ViewBinding {
  /**
   * The root is private and read through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final HSImageView imageView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final RecyclerView stepsRecyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private SampleInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
      @NonNull HSImageView imageView, @NonNull ProgressBar loadingProgress,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull RecyclerView stepsRecyclerView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.imageView = imageView;
    this.loadingProgress = loadingProgress;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.stepsRecyclerView = stepsRecyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching; the parent, which may be null, only supplies layout params.
   */
  @NonNull
  public static SampleInvoiceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.sample_invoice, parent, false);
    // bind runs the same checks as for a view inflated elsewhere, so a layout missing any of the
    // ids throws here too.
    return bind(root);
  }

  @NonNull
  public static SampleInvoiceBinding bind(@NonNull View rootView) {
    // On a missing view, id names the first one not found.
    int id;
    // In this labeled block, each failed lookup breaks out with id still naming the view that
    // failed. Reaching the code after the block means a view is missing; success returns from
    // inside the block.
    missingId: {
      id = R.id.btn_retry;
      // findChildViewById searches the descendants below the root at any depth, not the root
      // itself.
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Checks run in this order, so only the earliest missing view is reported: if both
      // image_view and title are absent, the message names image_view.
      id = R.id.image_view;
      HSImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.steps_recycler_view;
      RecyclerView stepsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stepsRecyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException even after every child was found.
      return new SampleInvoiceBinding((ConstraintLayout) rootView, btnRetry, imageView,
          loadingProgress, shimmerFrameLayout, stepsRecyclerView, subtitle, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing view's name to the caller, and nothing here
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
