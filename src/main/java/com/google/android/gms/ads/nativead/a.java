/*
 * RelativeLayout subclass that adds no behavior and offers the four standard view constructors,
 * each delegating directly to the matching superclass constructor. This lets the view be created
 * in code or inflated from XML with or without default styles.
 */
package com.google.android.gms.ads.nativead;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class a extends RelativeLayout {

    public a(@NonNull Context context) {
        super(context);
    }

    public a(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public a(@NonNull Context context, @NonNull AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API level 21, so callers on
     * older platforms must not use this overload.
     */
    @TargetApi(21)
    public a(
            @NonNull Context context, @NonNull AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
