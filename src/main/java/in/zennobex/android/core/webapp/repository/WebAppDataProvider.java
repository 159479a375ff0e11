package in.zennobex.android.core.webapp.repository;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a parameter map as a raw HashMap declared non-null, so callers must cast keys and
 * values themselves.
 */
public interface WebAppDataProvider {

    @NotNull
    HashMap getParams();
}
