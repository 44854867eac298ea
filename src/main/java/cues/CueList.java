/*
 * Declares an empty type with no fields or methods.
 */
package cues;

public class CueList {
}
