package com.microsoft.clarity.m;

import kotlin.text.StringsKt;

public abstract class a {
    /**
     * Both flags are fixed once, at class load, from constant arguments.
     */
    public static final boolean a = StringsKt.startsWith("prod", "liveIngest", true);
    public static final boolean b = StringsKt.startsWith("prod", "e2eTest", true);
}
