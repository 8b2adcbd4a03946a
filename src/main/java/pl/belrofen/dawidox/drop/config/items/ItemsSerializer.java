/*
 * Converts Items to and from okaeri config data. serialize writes under the same keys deserialize
 * reads, and the two list fields use getAsList so they come back as lists of String.
 */
package pl.belrofen.dawidox.drop.config.items;

import eu.okaeri.configs.schema.GenericsDeclaration;
import eu.okaeri.configs.serdes.DeserializationData;
import eu.okaeri.configs.serdes.ObjectSerializer;
import eu.okaeri.configs.serdes.SerializationData;

public class ItemsSerializer implements ObjectSerializer<Items> {

    @Override
    public boolean supports(Class<? super Items> type) {
        return Items.class.isAssignableFrom(type);
    }

    @Override
    public void serialize(Items object, SerializationData data) {

        data.add("item", object.getItem());
        data.add("item_amount", object.getItem_amount());
        data.add("item_percent", object.getItem_percent());
        // Optional fields are left out when null, so a null value is simply absent from the saved
        // data. item_amount and item_percent are always written because deserialize reads them
        // into an int and a double.
        if (object.getEnchant() != null) data.add("enchant", object.getEnchant());
        if (object.getName() != null) data.add("name", object.getName());
        if (object.getMessage_name() != null) data.add("message_name", object.getMessage_name());
        if (object.getDescription() != null) data.add("description", object.getDescription());
    }

    @Override
    public Items deserialize(DeserializationData data, GenericsDeclaration generics) {

        return new Items(
                data.get("item", String.class),
                data.get("item_amount", int.class),
                data.get("item_percent", double.class),
                data.getAsList("enchant", String.class),
                data.get("name", String.class),
                data.get("message_name", String.class),
                data.getAsList("description", String.class)
        );
    }
}
