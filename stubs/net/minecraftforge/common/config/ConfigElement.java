// Stand-in for Forge's ConfigElement: a category, or one property of it, on a config screen.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement {

    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.property = null;
    }

    private ConfigElement(Property property) {
        this.category = null;
        this.property = property;
    }

    public List<IConfigElement> getChildElements() {
        List<IConfigElement> elements = new ArrayList<>();
        for (Property child : category.values()) {
            elements.add(new ConfigElement(child));
        }
        return elements;
    }

    /**
     * A category element has no property, so this throws; Forge returns the category's name.
     */
    @Override
    public String getName() {
        return property.getName();
    }

    @Override
    public Object get() {
        return property.getString();
    }

    @Override
    public void set(Object value) {
        property.set(String.valueOf(value));
    }
}
