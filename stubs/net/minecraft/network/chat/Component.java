// Stand-in for Minecraft 1.21.1: a chat text with its style.
package net.minecraft.network.chat;

/**
 * A class holding one literal text here; in the game, Component is an interface.
 */
public class Component {
    private final String text;
    private Style style = Style.EMPTY;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public Component setStyle(Style style) {
        this.style = style;
        return this;
    }

    public String getString() {
        return text;
    }
}
