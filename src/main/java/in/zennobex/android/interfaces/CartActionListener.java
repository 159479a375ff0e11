package in.zennobex.android.interfaces;

/**
 * Marks screens that act on the cart (the product detail pages); it declares no callbacks.
 */
public interface CartActionListener {
}
