/*
 * Static logging facade over a single shared printer, declared as i but holding a g and cast back
 * to g on each call. Callers register adapters with that printer, then log either an arbitrary
 * object or a format string with arguments. Object logging and plain formatted logging use
 * priority 3. The error variants use priority 6, and one of them also carries a throwable. Every
 * entry point therefore depends on printer still being a g.
 */
package com.orhanobut.logger;

import androidx.annotation.NonNull;

import in.zennobex.android.core.util.LoggingUtil;

import java.util.Arrays;

public final class f {

    @NonNull
    private static i printer = new g();

    private f() {
    }

    /**
     * Registers the adapter with the shared printer. The cast to g holds because printer is set to
     * a g at class load and this class never reassigns it.
     */
    public static void a(@NonNull LoggingUtil.AppLogAdapter adapter) {
        ((g) printer).a(adapter);
    }

    public static void b(Object obj) {
        g loggerPrinter = (g) printer;
        String str;
        // A null object is logged as the literal text "null" and is never dereferenced.
        if (obj == null) {
            str = "null";
        } else {
            // Arrays are printed element by element rather than by identity hash. For example, new
            // int[]{1, 2} becomes [1, 2]. Object arrays use deepToString, so nested arrays expand
            // too.
            str = !obj.getClass().isArray() ? obj.toString()
                    : obj instanceof boolean[] ? Arrays.toString((boolean[]) obj)
                    : obj instanceof byte[] ? Arrays.toString((byte[]) obj)
                    : obj instanceof char[] ? Arrays.toString((char[]) obj)
                    : obj instanceof short[] ? Arrays.toString((short[]) obj)
                    : obj instanceof int[] ? Arrays.toString((int[]) obj)
                    : obj instanceof long[] ? Arrays.toString((long[]) obj)
                    : obj instanceof float[] ? Arrays.toString((float[]) obj)
                    : obj instanceof double[] ? Arrays.toString((double[]) obj)
                    : obj instanceof Object[] ? Arrays.deepToString((Object[]) obj)
                    : "Couldn't find a correct type for the object";
        }
        loggerPrinter.c(3, null, str);
    }

    public static void c(@NonNull String str, Object... objArr) {
        ((g) printer).c(3, null, str, objArr);
    }

    public static void d(@NonNull String str, Object... objArr) {
        ((g) printer).c(6, null, str, objArr);
    }

    /**
     * Logs like d at priority 6, but also passes the throwable through to the printer with the
     * formatted message.
     */
    public static void e(Throwable th, @NonNull String str, Object... objArr) {
        ((g) printer).c(6, th, str, objArr);
    }
}
