package in.zennobex.android.remote;

public final class BuildConfig {
}
