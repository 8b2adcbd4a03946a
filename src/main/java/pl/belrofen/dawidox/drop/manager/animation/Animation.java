/*
 * Holds one player's animation state: the name it is registered under, a slot number and a list of
 * animation types. The list starts empty and the setter replaces it by reference. The name cannot
 * change after construction.
 */
package pl.belrofen.dawidox.drop.manager.animation;

import java.util.ArrayList;
import java.util.List;

public class Animation {
    private final String name;
    private int slot;
    private List<AnimationType> animationTypeList;


    public String getName() {
        return this.name;
    }

    public int getSlot() {
        return this.slot;
    }

    public List<AnimationType> getAnimationTypeList() {
        return this.animationTypeList;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setAnimationTypeList(List<AnimationType> animation) {
        this.animationTypeList = animation;
    }

    public Animation(String name) {
        this.animationTypeList = new ArrayList<>();
        this.name = name;
    }
}
