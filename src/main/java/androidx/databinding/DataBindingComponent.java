package androidx.databinding;

/**
 * The component type the generated mappers and bindings take. This app declares no binding
 * adapters that need instances, so it has no methods.
 */
public interface DataBindingComponent {
}
