/*
 * Empty abstract base class; it declares no fields or methods.
 */
package core;

public abstract class BaseHolder {
}
