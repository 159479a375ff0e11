package dagger.hilt;

public final class a {
  private static final String EARLY_ENTRY_POINT = "dagger.hilt.android.EarlyEntryPoint";

  /**
   * Resolves an entry point from a holder, recursing through component managers until it reaches a
   * generated component; any other holder type fails with IllegalStateException.
   */
  public static <T> T a(Object hiltContainer, Class<T> entryPoint) {
    // A generated component is cast directly; a component manager is unwrapped to its component.
    if (hiltContainer instanceof dagger.hilt.internal.a) {
      return entryPoint.cast(hiltContainer);
    }

    if (hiltContainer instanceof dagger.hilt.internal.b) {
      return a(((dagger.hilt.internal.b) hiltContainer).j0(), entryPoint);
    }

    // Reached only when the holder is neither type, including a manager whose j0() returns a
    // non-component.
    throw new IllegalStateException(
        "Given component holder "
            + hiltContainer.getClass()
            + " does not implement "
            + dagger.hilt.internal.a.class
            + " or "
            + dagger.hilt.internal.b.class);
  }

  private a() {}
}
