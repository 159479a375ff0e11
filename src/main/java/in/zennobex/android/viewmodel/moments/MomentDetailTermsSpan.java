/*
 * Clickable text span that opens LegalPageActivity from the moment detail activity, which
 * MomentPhotoDetailViewModel holds weakly, and draws the link without an underline.
 */
package in.zennobex.android.viewmodel.moments;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.lang.ref.WeakReference;

import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.ui.legal.LegalPageActivity;

/**
 * The "view rules" link under a moment: opens the app's legal (terms) pages. Drawn without the
 * default underline; the color comes from the span set beside it.
 */
public final class MomentDetailTermsSpan extends ClickableSpan {

    public final MomentPhotoDetailViewModel viewModel;

    public MomentDetailTermsSpan(MomentPhotoDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View widget) {
        WeakReference context = MomentPhotoDetailViewModel.getContext(viewModel);
        // Nothing opens when the weak reference is missing or its activity has been collected.
        MomentDetailActivity activity = context != null ? (MomentDetailActivity) context.get() : null;
        if (activity != null) {
            activity.startActivity(new Intent(activity, LegalPageActivity.class));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base span sets the link color and an underline on the paint; only the underline is
        // turned off afterwards, so the link color stays.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
