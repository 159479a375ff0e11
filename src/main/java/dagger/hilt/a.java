package dagger.hilt;

public final class a {
  private static final String EARLY_ENTRY_POINT = "dagger.hilt.android.EarlyEntryPoint";

  /**
   * Resolves an entry point from a holder, recursing through component managers until it reaches a
   * generated component; any other holder type fails with IllegalStateException.
   */
  public static <T> T a(Object hiltContainer, Class<T> entryPoint) {
    // A generated component is cast directly; a component manager is unwrapped to its component.
    if (hiltContainer instanceof dagger.hilt.internal.GeneratedComponent) {
      return entryPoint.cast(hiltContainer);
    }

    if (hiltContainer instanceof dagger.hilt.internal.GeneratedComponentManager) {
      return a(((dagger.hilt.internal.GeneratedComponentManager) hiltContainer).generatedComponent(), entryPoint);
    }

    // Reached only when the holder is neither type, including a manager whose generatedComponent() returns a
    // non-component.
    throw new IllegalStateException(
        "Given component holder "
            + hiltContainer.getClass()
            + " does not implement "
            + dagger.hilt.internal.GeneratedComponent.class
            + " or "
            + dagger.hilt.internal.GeneratedComponentManager.class);
  }

  private a() {}
}
