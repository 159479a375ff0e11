package in.zennobex.android.presentation;

public final class BuildConfig {
}
