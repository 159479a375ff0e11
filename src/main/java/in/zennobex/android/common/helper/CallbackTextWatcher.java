package in.zennobex.android.common.helper;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function0;

/**
 * A convenience {@link TextWatcher} implementation for passing a callback method instead of
 * implementing all 3 methods in this interface.
 * <p>
 * The callback method will be invoked when {@link TextWatcher#onTextChanged(CharSequence, int, int, int)}
 * is called.
 */
public final class CallbackTextWatcher implements TextWatcher {
    public final Function0 callback;

    public CallbackTextWatcher(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every text change, with no details of the change passed on. A null callback
        // throws here, not at construction.
        callback.invoke();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
