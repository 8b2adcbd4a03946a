/*
 * Converts Gui objects to and from okaeri config data under fixed keys, and serialize and
 * deserialize share the same key names.
 */
package pl.belrofen.dawidox.drop.config.gui;

import eu.okaeri.configs.schema.GenericsDeclaration;
import eu.okaeri.configs.serdes.DeserializationData;
import eu.okaeri.configs.serdes.ObjectSerializer;
import eu.okaeri.configs.serdes.SerializationData;

public class GuiSerializer implements ObjectSerializer<Gui> {

    @Override
    public boolean supports(Class<? super Gui> type) {
        // True only for Gui itself, since type is limited to supertypes of Gui.
        return Gui.class.isAssignableFrom(type);
    }

    @Override
    public void serialize(Gui object, SerializationData data) {

        data.add("slot", object.getSlot());
        data.add("item", object.getItem());
        data.add("item_amount", object.getItem_amount());
        if (object.getItem_name() != null) data.add("item_name", object.getItem_name());
        if (object.getItem_description() != null) data.add("item_description", object.getItem_description());
        if (object.getItem_action() != null) data.add("item_action", object.getItem_action());
        data.add("item_enchant", object.isItem_enchant());
    }

    @Override
    public Gui deserialize(DeserializationData data, GenericsDeclaration generics) {

        // Keys are read by name, so the write order above does not matter. The arguments here must
        // still follow the Gui constructor, where item_action comes before item_description. The
        // description is read with getAsList so it comes back as a List of String.
        return new Gui(
                data.get("slot", int.class),
                data.get("item", String.class),
                data.get("item_amount", int.class),
                data.get("item_name", String.class),
                data.get("item_action", String.class),
                data.getAsList("item_description", String.class),
                data.get("item_enchant", boolean.class)
        );
    }
}
