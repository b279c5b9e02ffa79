package androidx.databinding;

/**
 * Stand-in for the data binding runtime's binding component type (not served here); the app
 * passes none.
 */
public interface DataBindingComponent {
}
