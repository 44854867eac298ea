/*
 * Declares an empty type with no state or behavior of its own.
 */
package compat;

public class NoisyAudioManager {
}
