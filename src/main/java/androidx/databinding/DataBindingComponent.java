package androidx.databinding;

/**
 * The component interface the Android build writes; the app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
