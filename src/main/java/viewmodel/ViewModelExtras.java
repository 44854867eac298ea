/*
 * Empty subclass of CreationExtras that adds no state or behavior.
 */
package viewmodel;

public class ViewModelExtras extends CreationExtras {
}
