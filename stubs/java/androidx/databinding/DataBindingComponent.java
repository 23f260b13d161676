// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates in a normal build (the runtime library refers to it but does not ship it); there is no
// such compiler step here. The app has no instance binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
