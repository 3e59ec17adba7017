// Stand-in for Forge's FMLPreInitializationEvent, passed by the stand-in Loader.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {

    private final File configFile;

    public FMLPreInitializationEvent(File configFile) {
        this.configFile = configFile;
    }

    /** {@code <config dir>/<modid>.cfg}. */
    public File getSuggestedConfigurationFile() {
        return configFile;
    }
}
