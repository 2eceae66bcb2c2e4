// Stand-in for the interface the data-binding compiler generates for each app (androidx.databinding
// .DataBindingComponent). The app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
