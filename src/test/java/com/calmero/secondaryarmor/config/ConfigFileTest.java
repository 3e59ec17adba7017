/*
 * Loads the mod on the client side from a hand-written config and checks the two settings read
 * from it. It then reloads SecondaryArmorConfig from an edited file to check how the opacity is
 * limited.
 */
package com.calmero.secondaryarmor.config;

import static org.junit.Assert.assertEquals;

import com.calmero.secondaryarmor.TestGame;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

/** J2: the settings come from a config file written by hand. */
public class ConfigFileTest {

    /**
     * Builds Forge config text with both settings as string properties in the general category.
     */
    private static String config(String mode, String opacity) {
        return "general {\n    S:armorDisplayMode=" + mode + "\n    S:secondaryArmorOpacity=" + opacity + "\n}\n";
    }

    @BeforeClass
    public static void loadMod() throws Exception {
        TestGame.load(Side.CLIENT, config("SECONDARY_ONLY", "0.4"));
    }

    @Test
    public void handWrittenFileGivesTheSettings() {
        assertEquals("SECONDARY_ONLY", SecondaryArmorConfig.armorDisplayMode);
        assertEquals(0.4F, SecondaryArmorConfig.secondaryArmorOpacity, 0);
    }

    @Test
    public void opacityIsHeldToItsRangeAndANonNumberGivesTheDefault() throws Exception {
        File file = new File(TestGame.configFile.getParentFile(), "edited.cfg");
        // Each pair is the written value and the expected one. 5 is held to the top of 1.0, 0.01
        // is raised to 0.1, and half, which is not a number, gives the 1.0 default.
        String[][] cases = {{"5", "1.0"}, {"0.01", "0.1"}, {"half", "1.0"}};
        for (String[] opacity : cases) {
            Files.write(file.toPath(), config("BOTH", opacity[0]).getBytes(StandardCharsets.UTF_8));
            SecondaryArmorConfig.load(file);
            assertEquals(Float.parseFloat(opacity[1]), SecondaryArmorConfig.secondaryArmorOpacity, 0);
        }
    }
}
