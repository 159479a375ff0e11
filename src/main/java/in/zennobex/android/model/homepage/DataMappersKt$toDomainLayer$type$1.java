package in.zennobex.android.model.homepage;

import dh.a_2;

public final class DataMappersKt$toDomainLayer$type$1 extends a_2 {
}
