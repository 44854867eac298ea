package exo;

/**
 * Declares an empty type with no fields or methods.
 */
public class Event {
}
