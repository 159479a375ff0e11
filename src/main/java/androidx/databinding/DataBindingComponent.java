package androidx.databinding;

/**
 * The app's data-binding component. The data-binding compiler generates this interface into each
 * app (no library artifact carries it); it declares a getter for every binding adapter that is an
 * instance method. The app's bindings use only static adapters, so it declares none.
 */
public interface DataBindingComponent {
}
