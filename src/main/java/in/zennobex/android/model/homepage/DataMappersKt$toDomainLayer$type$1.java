package in.zennobex.android.model.homepage;

import com.google.gson.reflect.TypeToken;

public final class DataMappersKt$toDomainLayer$type$1 extends TypeToken<Object> {
}
