/*
 * Builds the in-game settings screen from the general category of SecondaryArmorConfig's
 * Configuration. When the screen closes, it reloads the static config fields and re-applies the
 * armor layer toggling so edits take effect. SecondaryArmorConfig.load must have run before the
 * screen opens, since getConfigElements reads that configuration.
 */
package com.calmero.secondaryarmor.client;

import com.calmero.secondaryarmor.config.SecondaryArmorConfig;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

/**
 * In-game config screen for Secondary Armor.
 */
public class SecondaryArmorConfigGui extends GuiConfig {

    public SecondaryArmorConfigGui(GuiScreen parentScreen) {
        super(parentScreen,
                getConfigElements(),
                "secondaryarmor",
                false,
                false,
                "Secondary Armor Settings");
    }

    private static List<IConfigElement> getConfigElements() {
        return new ConfigElement(SecondaryArmorConfig.configuration.getCategory(Configuration.CATEGORY_GENERAL)).getChildElements();
    }

    /**
     * Re-reads the config when the screen closes and re-applies the armor layer settings.
     */
    @Override
    public void func_146281_b() {
        // The static fields are re-read and the layers re-toggled after the parent's close
        // handling.
        super.func_146281_b();
        SecondaryArmorConfig.sync();
        ArmorLayerToggler.apply();
    }
}
