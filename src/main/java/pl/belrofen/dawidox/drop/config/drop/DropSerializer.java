/*
 * Converts a Drops entry to and from okaeri config data: serialize writes each getter under a
 * fixed key, and deserialize reads those same keys back into the twelve-argument Drops
 * constructor. The two methods must agree on every key name. If a key is renamed on one side only,
 * that value is no longer read back on load.
 */
package pl.belrofen.dawidox.drop.config.drop;

import eu.okaeri.configs.schema.GenericsDeclaration;
import eu.okaeri.configs.serdes.DeserializationData;
import eu.okaeri.configs.serdes.ObjectSerializer;
import eu.okaeri.configs.serdes.SerializationData;

public class DropSerializer implements ObjectSerializer<Drops> {

    @Override
    public boolean supports(Class<? super Drops> type) {
        // Because type is bounded to supertypes of Drops, this is true only for Drops itself; for
        // Object.class it is false, since Drops.class.isAssignableFrom(Object.class) fails.
        return Drops.class.isAssignableFrom(type);
    }

    @Override
    public void serialize(Drops object, SerializationData data) {

        // Null text is left out. The numbers are always written, as deserialize reads them into
        // primitives.
        if (object.getName() != null) data.add("name", object.getName());
        data.add("change", object.getChance());
        data.add("exp", object.getExp());
        if (object.getMessage() != null) data.add("message", object.getMessage());
        if (object.getDrop_item() != null) data.add("drop_item", object.getDrop_item());
        if (object.getDrop_from() != null) data.add("drop_from", object.getDrop_from());
        if (object.getAmount_normal() != null) data.add("amount_normal", object.getAmount_normal());
        if (object.getAmount_fortune_1() != null) data.add("amount_fortune_1", object.getAmount_fortune_1());
        if (object.getAmount_fortune_2() != null) data.add("amount_fortune_2", object.getAmount_fortune_2());
        if (object.getAmount_fortune_3() != null) data.add("amount_fortune_3", object.getAmount_fortune_3());
        if (object.getHeight() != null) data.add("height", object.getHeight());
        data.add("gui_slot", object.getGui_slot());
    }

    @Override
    public Drops deserialize(DeserializationData data, GenericsDeclaration generics) {

        // Arguments must keep the constructor's order: name, chance, exp, then the nine Strings
        // ending with height, then gui_slot. The three primitives come from "change", "exp" and
        // "gui_slot", the keys serialize writes unconditionally.
        return new Drops(
            data.get("name", String.class),
            data.get("change", double.class),
            data.get("exp", int.class),
            data.get("message", String.class),
            data.get("drop_item", String.class),
            data.get("drop_from", String.class),
            data.get("amount_normal", String.class),
            data.get("amount_fortune_1", String.class),
            data.get("amount_fortune_2", String.class),
            data.get("amount_fortune_3", String.class),
            data.get("height", String.class),
            data.get("gui_slot", int.class)
        );
    }
}
