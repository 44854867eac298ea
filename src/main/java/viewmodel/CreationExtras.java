/*
 * Empty base type with no state or behavior of its own.
 */
package viewmodel;

public class CreationExtras {
}
