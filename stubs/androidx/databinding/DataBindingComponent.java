// Stand-in for the interface the data binding compiler generates per app (not served as a library):
// the app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {}
