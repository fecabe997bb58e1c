package androidx.databinding;

/**
 * What the data-binding compiler generates for an app whose binding adapters are all static: an
 * empty component the bindings pass along.
 */
public interface DataBindingComponent {
}
