/*
 * Carries the settings of one voucher as config describes it: display name, description lines,
 * command lines, a chance, a message, a command name and the item material. VoucherSerializer
 * builds it when config is read and takes it apart again when config is written.
 */
package pl.belrofen.dawidox.drop.config.voucher;

import java.util.List;

import org.bukkit.Material;

/**
 * Plain value holder for one voucher loaded from config. The description and commands lists are
 * kept as the same references the caller passed in.
 */
public class Voucher {

    private final String name;

    private final List<String> description;

    private final List<String> commands;

    /**
     * No range is checked here, so whatever number the config holds is kept as is.
     */
    private final double chance;

    private final String message;

    private final String cmd_name;

    private final Material item;

    public String getName() {return name;}

    public List<String> getDescription() {return description;}

    public List<String> getCommands() {return commands;}

    public double getChance() {return chance;}

    public String getMessage() {return message;}

    public String getCmd_name() {return cmd_name;}

    public Material getItem() {return item;}

    /**
     * The parameter order matters to VoucherSerializer.deserialize, which passes three Strings in
     * this exact order. Swapping any two of name, message and cmd_name would still compile.
     */
    public Voucher(final String name,
                   final List<String> description,
                   final List<String> commands,
                   final double chance,
                   final String message,
                   final String cmd_name,
                   final Material item) {
        this.name = name;
        this.description = description;
        this.commands = commands;
        this.chance = chance;
        this.message = message;
        this.cmd_name = cmd_name;
        this.item = item;
    }
}
