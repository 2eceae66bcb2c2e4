// Stand-in for the interface the data-binding compiler generates for the app (no annotation
// processing runs here). The app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
