// Stand-in for the databinding runtime's DataBindingComponent (databinding-runtime is not served).
package androidx.databinding;

public interface DataBindingComponent {
}
