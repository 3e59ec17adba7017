// Stand-in for Forge's Configuration: a plain-text file of categories holding commented properties.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {

    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    boolean changed;

    public Configuration(File file) {
        this.file = file;
        // A missing file is not created until save; Forge creates it empty on load.
        if (file.exists()) {
            load();
        }
    }

    /** Reads lines {@code name {}, {@code S:key=value} and {@code }}; {@code #} lines are comments. */
    private void load() {
        try {
            ConfigCategory category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && eq > 0 && !line.startsWith("#")) {
                    // Any type letter before ':' is dropped, and lists, quoted names and nested
                    // categories aren't read, unlike Forge's parser.
                    String key = line.substring(line.lastIndexOf(':', eq) + 1, eq).trim();
                    category.put(key, new Property(this, key, line.substring(eq + 1).trim(), null));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ConfigCategory getCategory(String category) {
        return categories.computeIfAbsent(category, name -> new ConfigCategory());
    }

    private Property get(String category, String name, String defaultValue, String comment) {
        Property property = getCategory(category).get(name);
        if (property == null) {
            property = new Property(this, name, defaultValue, null);
            getCategory(category).put(name, property);
            changed = true;
        }
        property.comment = comment;
        return property;
    }

    /**
     * validValues is ignored; Forge stores them on the property.
     */
    public String getString(String name, String category, String defaultValue, String comment, String[] validValues) {
        return get(category, name, defaultValue, comment).getString();
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        Property property = get(category, name, Float.toString(defaultValue), comment);
        try {
            return Math.max(minValue, Math.min(maxValue, Float.parseFloat(property.getString())));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, ConfigCategory> category : categories.entrySet()) {
            text.append(category.getKey()).append(" {\n");
            for (Property property : category.getValue().values()) {
                if (property.comment != null) {
                    text.append("    # ").append(property.comment).append('\n');
                }
                text.append("    S:").append(property.getName()).append('=').append(property.getString()).append("\n\n");
            }
            text.append("}\n\n");
        }
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            parent.mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Forge logs a failed write instead of throwing.
            throw new UncheckedIOException(e);
        }
        changed = false;
    }
}
