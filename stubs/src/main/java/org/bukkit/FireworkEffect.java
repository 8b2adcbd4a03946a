// Stand-in for Bukkit's FireworkEffect: colours, a shape and a flicker, made by a builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {

    public enum Type {
        BALL_LARGE
    }

    private final List<Color> colors;
    private final Type type;
    private final boolean flicker;

    private FireworkEffect(List<Color> colors, Type type, boolean flicker) {
        this.colors = colors;
        this.type = type;
        this.flicker = flicker;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<Color> colors = new ArrayList<>();
        private Type type = Type.BALL_LARGE;
        private boolean flicker;

        public Builder withColor(Color color) {
            colors.add(color);
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withFlicker() {
            flicker = true;
            return this;
        }

        /**
         * Builds even when no colour was added, unlike Bukkit, which throws for an effect without
         * colours.
         */
        public FireworkEffect build() {
            return new FireworkEffect(new ArrayList<>(colors), type, flicker);
        }
    }
}
