/*
 * Declares a MenuModel subclass that adds nothing.
 */
package menu;

public class MenuBuilder extends MenuModel {
}
