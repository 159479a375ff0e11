package in.zennobex.android.hscheckout;

public final class BuildConfig {
}
