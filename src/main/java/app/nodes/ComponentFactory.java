/*
 * Factory whose create method returns a new ComponentNode on each call.
 */
package app.nodes;

import factory.BaseFactory;

import model.ComponentNode;

public class ComponentFactory extends BaseFactory {
    @Override
    public ComponentNode create() {
        return new ComponentNode();
    }
}
