/*
 * Callback contract for an XL tile: a chosen product, or an action code with its position.
 */
package in.zennobex.android.hsplp.ui.xltile;

import in.zennobex.android.hsplp.domain.model.main.ListItemProduct;

import org.jetbrains.annotations.NotNull;

public interface XlTileCallback {

    void onXlTileProductSelected(ListItemProduct product);
    void onXlTileAction(int position, @NotNull String actionCode);

}
