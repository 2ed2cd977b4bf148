package androidx.databinding;

/**
 * Written by the data-binding processor: the getters of the binding adapters that need an instance. This app's
 * adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
