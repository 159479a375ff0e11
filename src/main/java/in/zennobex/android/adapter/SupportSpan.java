/*
 * A link span that opens DoorstepQcKnowMoreDialog on the activity behind the owning
 * returnable-items adapter, and draws without an underline.
 */
package in.zennobex.android.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import in.zennobex.android.activity.DoorstepQcKnowMoreDialog;
import in.zennobex.android.util.CrashLogger;

public final class SupportSpan extends ClickableSpan {

    public final ReturnableItemsAdapter owner;

    public SupportSpan(ReturnableItemsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View widget) {
        // A context that is not an AppCompatActivity throws ClassCastException here; that and any
        // failure to show the dialog are logged rather than crashing the tap.
        try {
            DoorstepQcKnowMoreDialog dialog = new DoorstepQcKnowMoreDialog();
            dialog.show(((AppCompatActivity) ReturnableItemsAdapter.getContext(owner)).getSupportFragmentManager(), "");
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // super keeps the link colour; only the underline is removed.
        ds.setUnderlineText(false);
    }
}
