/*
 * Converts Nagroda to and from okaeri config data, writing and reading the same keys. The nested
 * items list is written and read as a list of Items, the type ItemsSerializer handles.
 */
package pl.belrofen.dawidox.drop.config.nagroda;

import eu.okaeri.configs.schema.GenericsDeclaration;
import eu.okaeri.configs.serdes.DeserializationData;
import eu.okaeri.configs.serdes.ObjectSerializer;
import eu.okaeri.configs.serdes.SerializationData;

import pl.belrofen.dawidox.drop.config.items.Items;

public class NagrodaSerializer implements ObjectSerializer<Nagroda> {

    @Override
    public boolean supports(Class<? super Nagroda> type) {
        return Nagroda.class.isAssignableFrom(type);
    }

    @Override
    public void serialize(Nagroda object, SerializationData data) {

        data.add("slot", object.getSlot());
        data.add("item", object.getItem());
        data.add("item_amount", object.getItem_amount());
        data.add("stone_lvl", object.getStone_lvl());
        if (object.getItem_name() != null) data.add("item_name", object.getItem_name());
        if (object.getItem_description() != null) data.add("item_description", object.getItem_description());
        data.add("item_enchant", object.isItem_enchant());
        // When items is null, the key is left out entirely. On load it is read with getAsList as
        // Items elements, not as plain values.
        if (object.getItems() != null) data.add("items", object.getItems());
    }

    @Override
    public Nagroda deserialize(DeserializationData data, GenericsDeclaration generics) {

        // Argument order must match the Nagroda constructor: slot, item, item_amount, stone_lvl,
        // then name, description, enchant and items. The int and boolean keys are the ones
        // serialize always writes.
        return new Nagroda(
                data.get("slot", int.class),
                data.get("item", String.class),
                data.get("item_amount", int.class),
                data.get("stone_lvl", int.class),
                data.get("item_name", String.class),
                data.getAsList("item_description", String.class),
                data.get("item_enchant", boolean.class),
                data.getAsList("items", Items.class)
        );
    }
}
