/*
 * Maps a Voucher to and from a config section for the okaeri-configs library. Each field is
 * written under a fixed key, and the same key is read back into the matching constructor argument.
 * Keys must stay identical in both methods, or values saved by one will not be found by the other.
 */
package pl.belrofen.dawidox.drop.config.voucher;

import eu.okaeri.configs.schema.GenericsDeclaration;
import eu.okaeri.configs.serdes.DeserializationData;
import eu.okaeri.configs.serdes.ObjectSerializer;
import eu.okaeri.configs.serdes.SerializationData;

import org.bukkit.Material;

public class VoucherSerializer implements ObjectSerializer<Voucher> {

    @Override
    public boolean supports(final Class<? super Voucher> type) {
        // The parameter is Voucher or one of its supertypes, so this is true only for
        // Voucher.class itself; Object.class gives false.
        return Voucher.class.isAssignableFrom(type);
    }

    @Override
    public void serialize(final Voucher object, final SerializationData data) {
        // Key names here must match the ones read in deserialize.
        data.add("name", object.getName());
        data.add("description", object.getDescription());
        data.add("commands", object.getCommands());
        data.add("chance", object.getChance());
        data.add("message", object.getMessage());
        data.add("cmd_name", object.getCmd_name());
        data.add("item", object.getItem());
    }

    @Override
    public Voucher deserialize(final DeserializationData data, final GenericsDeclaration generics) {
        return new Voucher(
                data.get("name", String.class),
                data.getAsList("description", String.class),
                data.getAsList("commands", String.class),
                data.get("chance", double.class),
                data.get("message", String.class),
                data.get("cmd_name", String.class),
                data.get("item", Material.class)
        );
    }
}
