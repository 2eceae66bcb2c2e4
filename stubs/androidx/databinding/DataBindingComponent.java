// Stands for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates in each app (the library's ViewDataBinding refers to it but does not ship it). The app
// declares no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
