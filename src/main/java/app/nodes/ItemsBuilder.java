/*
 * Factory that produces ItemNode instances and turns a node into one CommonSchemaEvent per target
 * string, each carrying the node's name, properties and tag.
 */
package app.nodes;

import core.Node;

import schema.SchemaData;
import schema.SchemaFields;
import schema.SchemaItem;

import factory.BaseFactory;

import model.ItemNode;

import app.analytics.CommonSchemaEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class ItemsBuilder extends BaseFactory {
    @Override
    public Collection<SchemaItem> collectItems(Node node) {
        // A node with no targets yields an empty list.
        Collection<SchemaItem> list = new LinkedList();
        Iterator<String> iterator = node.getTargets().iterator();

        // One event is built for every target of the node
        while(iterator.hasNext()) {
            String item = iterator.next();
            CommonSchemaEvent event = new CommonSchemaEvent();
            // Casts to ItemNode, so a node of another type throws ClassCastException here, but
            // only if it has at least one target.
            SchemaFields.setName(event, ((ItemNode)node).getName());
            SchemaFields.addFromNode(node, event, item);
            SchemaData.addProperties(((ItemNode)node).getProperties(), event);
            list.add(event);
            // The tag is set on the same object already in the list, so the stored entry still
            // gets it.
            event.setTag(node.getTag());
        }

        return list;
    }

    @Override
    public ItemNode create() {
        return new ItemNode();
    }
}
