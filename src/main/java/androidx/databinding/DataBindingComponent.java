package androidx.databinding;

/**
 * What the data-binding compiler would generate for this app: the app's bindings use no
 * instance binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
