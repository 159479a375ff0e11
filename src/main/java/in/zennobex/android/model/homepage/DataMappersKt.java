package in.zennobex.android.model.homepage;

import com.google.gson.Gson;

import ks.j_2;

public final class DataMappersKt {
    /**
     * Always ends by throwing, so no call returns a value.
     */
    public static final <R, T> T toDomainLayer(R $this$toDomainLayer) {
        new Gson().toJson($this$toDomainLayer);
        j_2.k();
        throw null;
    }
}
