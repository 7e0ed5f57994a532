package androidx.databinding;

/**
 * Generated per app by the data-binding compiler; it is empty because the app declares no
 * binding adapters.
 */
public interface DataBindingComponent {
}
