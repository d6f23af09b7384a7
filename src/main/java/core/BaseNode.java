/*
 * Empty abstract base class with only a no-argument public constructor.
 */
package core;

public abstract class BaseNode {

    public BaseNode() {
    }
}
