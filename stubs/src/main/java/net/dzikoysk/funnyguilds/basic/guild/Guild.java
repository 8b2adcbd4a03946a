// Stand-in for the FunnyGuilds plug-in's Guild: a guild known by its tag.
package net.dzikoysk.funnyguilds.basic.guild;

public class Guild {

    private final String tag;

    public Guild(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
