/*
 * Holds the mod's settings as static fields that the renderers read directly each frame. load
 * creates the Configuration for a file, then calls sync. sync reads each key, copies the values
 * into the fields and writes the file only when something changed. sync relies on the
 * configuration field, so load must run first.
 */
package com.calmero.secondaryarmor.config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class SecondaryArmorConfig {

    public static Configuration configuration;

    /**
     * These defaults hold until load runs.
     */
    public static String armorDisplayMode = "BOTH";
    public static float secondaryArmorOpacity = 1.0F;

    public static void load(File configFile) {
        configuration = new Configuration(configFile);
        sync();
    }

    public static void sync() {
        armorDisplayMode = configuration.getString(
                "armorDisplayMode",
                Configuration.CATEGORY_GENERAL,
                "BOTH",
                "Which armor to render on your character: BOTH (default, wear both sets at once), " +
                "PRIMARY_ONLY (hide the secondary set visually), or SECONDARY_ONLY (hide your real armor visually). " +
                "This is visual only - it never changes what's actually equipped or what stats apply.",
                new String[]{"BOTH", "PRIMARY_ONLY", "SECONDARY_ONLY"});

        // getFloat clamps the stored value to 0.1–1.0, so a stored 1.5 yields 1.0 and 0.0 yields
        // 0.1.
        secondaryArmorOpacity = configuration.getFloat(
                "secondaryArmorOpacity",
                Configuration.CATEGORY_GENERAL,
                1.0F,
                0.1F,
                1.0F,
                "Opacity of the rendered secondary armor, from 0.1 (almost invisible) to 1.0 (fully opaque). " +
                "Only applies when the secondary set is shown.");

        if (configuration.hasChanged()) {
            configuration.save();
        }
    }
}
