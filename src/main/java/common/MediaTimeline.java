/*
 * An interface that declares no methods.
 */
package common;

public interface MediaTimeline {
}
