package at.melvitra.spinnerwheel.library;

public final class BuildConfig {
}
