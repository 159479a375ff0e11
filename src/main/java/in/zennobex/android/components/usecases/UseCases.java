package in.zennobex.android.components.usecases;

import in.zennobex.android.common.util.AppPreferences;

import kotlin.Unit;

/**
 * Gives the stored user type; add-to-cart calls it as getUserTypeUseCase(Unit).
 */
public final class UseCases {
    public String invoke(Unit unit) {
        return AppPreferences.INSTANCE.getUserType();
    }
}
