/*
 * Material bottom sheet base that requires every subclass to implement clearViews, which takes no
 * arguments and returns nothing.
 */
package in.zennobex.android.ui.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base bottom sheet of the ui package. Subclasses that keep found views drop them in
 * clearViews().
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public abstract void clearViews();
}
