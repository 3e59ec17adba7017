// Stand-in for Forge's IConfigElement: one entry of a config screen.
package net.minecraftforge.fml.client.config;

public interface IConfigElement {
    String getName();

    Object get();

    void set(Object value);
}
