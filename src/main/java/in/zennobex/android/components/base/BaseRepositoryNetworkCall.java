package in.zennobex.android.components.base;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument function object; invoke never returns normally, so callers must not rely on its
 * result.
 */
public final class BaseRepositoryNetworkCall extends Lambda implements Function1 {


    static {
        new BaseRepositoryNetworkCall();
    }

    @Override
    public final Object invoke(Object o) {
        // The reified target type of the conversion is not available here, so this always throws.
        new Gson().toJson(o);
        // Reached only after the conversion call, and the throw below ends every call.
        Intrinsics.needClassReification();
        throw null;
    }

    public BaseRepositoryNetworkCall() {
        super(1);
    }
}
