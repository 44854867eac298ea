// Stands in for androidx.lifecycle.ViewModel (lifecycle-viewmodel).
package androidx.lifecycle;

/**
 * Concrete here, whereas the androidx ViewModel is abstract.
 */
public class ViewModel {
}
