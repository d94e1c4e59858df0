/*
 * Stands in for the data-binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime,
 * an AAR no registry serves here): the holder of instance binding adapters that a layout may name.
 * The app's adapters are all static, so it declares none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
