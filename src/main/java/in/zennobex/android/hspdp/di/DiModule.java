package in.zennobex.android.hspdp.di;

/**
 * Module holder with no bindings declared here.
 */
public final class DiModule {}
