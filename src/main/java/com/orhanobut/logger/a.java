/*
 * A log adapter that answers true from a() for every call and hands priority, tag and message
 * unchanged to its format strategy. The strategy is either supplied by the caller or built by
 * default.
 */
package com.orhanobut.logger;

import androidx.annotation.NonNull;

public class a implements c {
    @NonNull
    private final b formatStrategy;

    @Override // com.orhanobut.logger.c
    public boolean a() {
        return true;
    }

    @Override // com.orhanobut.logger.c
    public final void log(int i, String str, @NonNull String str2) {
        this.formatStrategy.log(i, str, str2);
    }

    /**
     * The default strategy is an h built from a fresh h.b builder, with an e placed in the
     * builder's c slot when the builder left it null.
     */
    public a() {
        h.b builder = new h.b(null);
        if (builder.c == null) {
            builder.c = new e();
        }
        this.formatStrategy = new h(builder, null);
    }

    public a(@NonNull b formatStrategy) {
        // throws if the strategy is null
        formatStrategy.getClass();
        this.formatStrategy = formatStrategy;
    }
}
