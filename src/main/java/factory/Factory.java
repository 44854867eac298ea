package factory;

/**
 * Declares a single no-argument method that returns an Object.
 */
public interface Factory {
    Object create();
}
