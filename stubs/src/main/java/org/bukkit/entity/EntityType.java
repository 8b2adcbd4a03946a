// Stand-in for Bukkit's EntityType, each with the stand-in class that the World spawns for it.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(Player.class), ZOMBIE(Zombie.class), GIANT(Giant.class), SNOWMAN(Snowman.class), BAT(Bat.class),
    FIREWORK(Firework.class);

    private final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}
