/*
 * Makes a run of text clickable so that tapping it opens DoorstepQcKnowMoreDialog over the
 * activity reached through the owning OrderDetailsAdapter, drawn without the usual link underline.
 */
package in.zennobex.android.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import in.zennobex.android.activity.DoorstepQcKnowMoreDialog;
import in.zennobex.android.util.CrashLogger;

public final class FragmentClickSpan extends ClickableSpan {

    public final OrderDetailsAdapter owner;

    public FragmentClickSpan(OrderDetailsAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(@NonNull View widget) {
        // The activity must be an AppCompatActivity to reach its support fragment manager; a
        // failed cast or a failed show is caught and logged instead of crashing.
        try {
            (new DoorstepQcKnowMoreDialog()).show(((AppCompatActivity) OrderDetailsAdapter.getActivity(owner)).getSupportFragmentManager(), "");
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        // super runs first so the default link colour still applies; only the underline is then
        // removed.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
