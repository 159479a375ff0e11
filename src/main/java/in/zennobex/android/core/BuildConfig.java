package in.zennobex.android.core;

public final class BuildConfig {
}
