/*
 * Immutable holder for one Class object passed at construction.
 */
package viewmodel;

public class ViewModelInitializer {
    public final Class clazz;

    public ViewModelInitializer(Class clazz) {
        this.clazz = clazz;
    }
}
