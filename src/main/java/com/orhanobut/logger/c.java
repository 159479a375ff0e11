/*
 * Adapter contract pairing a boolean check a() with log(priority, tag, message).
 */
package com.orhanobut.logger;

import androidx.annotation.NonNull;

public interface c {
    boolean a();

    void log(int i, String str, @NonNull String str2);
}
