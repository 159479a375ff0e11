package in.zennobex.android.cache;

public final class BuildConfig {
}
