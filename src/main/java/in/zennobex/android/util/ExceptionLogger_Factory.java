/*
 * Dagger factory for ExceptionLogger: get returns a new ExceptionLogger on every call, and
 * InstanceHolder lazily holds the single factory that getInstance returns.
 */
package in.zennobex.android.util;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ExceptionLogger_Factory
  implements Factory {
  @Override
  public Object get() {
    return new ExceptionLogger();
  }

  public static final class InstanceHolder {
    private static final ExceptionLogger_Factory INSTANCE = new ExceptionLogger_Factory();

    private InstanceHolder() {
    }

    public static ExceptionLogger_Factory getInstance() {
      return INSTANCE;
    }
  }
}
