/*
 * Serializes the receiver to JSON with Gson and then hands off to the Kotlin reification
 * intrinsic, so no value is ever returned here.
 */
package in.zennobex.android.model.homepage;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class DataMappersKt {
    public static final <R, T> T toDomainLayer(R receiver) {
        new Gson().toJson(receiver);
        Intrinsics.needClassReification();
        throw null;
    }
}
