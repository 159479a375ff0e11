/*
 * Generic over the child type, so a node's children can be any item type.
 */
package in.zennobex.android.interfaces;

import java.util.List;

/**
 * An entry of a filter tree: either a section heading or an option, possibly holding child options.
 */
public interface FilterItem<T> {

    boolean isSection();

    List<T> getChildItems();
}
