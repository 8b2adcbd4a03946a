// Stand-in for the FunnyGuilds plug-in's User: a player by name and the guild they belong to.
package net.dzikoysk.funnyguilds.basic.user;

import net.dzikoysk.funnyguilds.basic.guild.Guild;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class User {

    private final String name;
    private Guild guild;

    public User(String name) {
        this.name = name;
    }

    public Guild getGuild() {
        return guild;
    }

    public void setGuild(Guild guild) {
        this.guild = guild;
    }

    /**
     * The player while online, else null.
     */
    public Player getPlayer() {
        return Bukkit.getPlayer(name);
    }
}
