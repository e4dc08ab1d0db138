// Stand-in for the interface that the data-binding compiler generates into an app (the build runs no
// data-binding compiler): the app has no binding adapters, so it declares no members.
package androidx.databinding;

public interface DataBindingComponent {
}
