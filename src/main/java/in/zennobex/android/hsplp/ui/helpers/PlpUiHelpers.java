package in.zennobex.android.hsplp.ui.helpers;

import org.jetbrains.annotations.NotNull;

public final class PlpUiHelpers {

    private PlpUiHelpers(){

    }

    @NotNull
    public static final PlpUiHelpers INSTANCE = new PlpUiHelpers();

}
