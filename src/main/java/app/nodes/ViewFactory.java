/*
 * Factory whose create method returns a new ViewNode on each call.
 */
package app.nodes;

import factory.BaseFactory;

import model.ViewNode;

public class ViewFactory extends BaseFactory {
    @Override
    public ViewNode create() {
        return new ViewNode();
    }
}
