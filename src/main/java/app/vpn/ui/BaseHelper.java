/*
 * Empty abstract base class with no members to inherit.
 */
package app.vpn.ui;

public abstract class BaseHelper {

}
