/*
 * Underlined clickable span that, when tapped, shows DoorstepQcKnowMoreDialog using the fragment
 * manager of the host's context.
 */
package in.zennobex.android.viewmodel.returnviewmodel;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import in.zennobex.android.activity.DoorstepQcKnowMoreDialog;
import in.zennobex.android.util.CrashLogger;

public final class TermsDialogSpan extends ClickableSpan {

    public final ReturnStatusViewModel host;

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(@NonNull View view) {
        // The host context is cast to AppCompatActivity, and any exception, such as a
        // ClassCastException for another context type, is logged rather than thrown.
        try {
            new DoorstepQcKnowMoreDialog()
                    .show(
                            ((AppCompatActivity) ReturnStatusViewModel.getContext(host)).getSupportFragmentManager(),
                            "");
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    public TermsDialogSpan(ReturnStatusViewModel host) {
        this.host = host;
    }
}
