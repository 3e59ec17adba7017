// Stand-in for Forge's config Property: a named string value with its comment.
package net.minecraftforge.common.config;

public class Property {

    private final Configuration owner;
    private final String name;
    private String value;
    String comment;

    Property(Configuration owner, String name, String value, String comment) {
        this.owner = owner;
        this.name = name;
        this.value = value;
        this.comment = comment;
    }

    public String getName() {
        return name;
    }

    public String getString() {
        return value;
    }

    /**
     * Returns nothing and marks the owner changed, whereas Forge's set returns the Property and
     * marks the Property itself changed.
     */
    public void set(String value) {
        this.value = value;
        owner.changed = true;
    }
}
