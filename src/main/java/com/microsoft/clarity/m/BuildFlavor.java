/*
 * Build-flavor flags. "prod" starts with neither prefix, even ignoring case, so both flags are
 * false.
 */
package com.microsoft.clarity.m;

import kotlin.text.StringsKt;

public abstract class BuildFlavor {
    /**
     * Both flags are fixed once, at class load, from constant arguments.
     */
    public static final boolean isLiveIngest = StringsKt.startsWith("prod", "liveIngest", true);
    public static final boolean isE2eTest = StringsKt.startsWith("prod", "e2eTest", true);
}
