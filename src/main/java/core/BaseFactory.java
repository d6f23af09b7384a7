/*
 * Empty abstract base class; subclasses supply all of the behaviour.
 */
package core;

public abstract class BaseFactory {
}
