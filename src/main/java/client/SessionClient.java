/*
 * Holds one mutable int state, with no checks on its value.
 */
package client;

public class SessionClient {
    public int state;
}
