// Stands in for an R8-renamed abstract androidx.lifecycle ViewModel base.
package androidx.lifecycle;

public abstract class OoOo0OoOo0oO0O0O_2 extends ViewModel {
}
