package androidx.databinding;

/**
 * Holder of the binding adapters that need an instance; the app has none, so it is empty.
 */
public interface DataBindingComponent {
}
