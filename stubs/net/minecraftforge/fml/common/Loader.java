// Stand-in for Forge's mod loading: reads a mod class's annotations and runs its lifecycle, as Forge does.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {

    /** The config screen factory of each loaded mod, by mod id, as the game's Mods screen asks for it. */
    public static final Map<String, IModGuiFactory> GUI_FACTORIES = new HashMap<>();

    private static final String CAPABILITY_INJECT = "L" + CapabilityInject.class.getName().replace('.', '/') + ";";

    public static Object load(String modClassName, Side side, File configDir) throws Exception {
        // The game's log shows mods' INFO lines; log4j-api alone falls back to its simple logger.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        System.setProperty("org.apache.logging.log4j.simplelog.level", "INFO");
        System.setProperty("org.apache.logging.log4j.simplelog.logFile", "system.out");

        Class<?> modClass = Class.forName(modClassName);
        Mod mod = modClass.getAnnotation(Mod.class);
        Object instance = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, instance);
            }
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                field.set(null, Class.forName(name).newInstance());
            }
        }
        CapabilityManager.INSTANCE.injectCapabilities(findCapabilityFields(modClass));

        File config = new File(configDir, mod.modid() + ".cfg");
        // Forge also sends a construction event before these and server events after; only these
        // three are sent here.
        call(instance, FMLPreInitializationEvent.class, new FMLPreInitializationEvent(config));
        call(instance, FMLInitializationEvent.class, new FMLInitializationEvent());
        call(instance, FMLPostInitializationEvent.class, new FMLPostInitializationEvent());

        if (side == Side.CLIENT && !mod.guiFactory().isEmpty()) {
            IModGuiFactory factory = (IModGuiFactory) Class.forName(mod.guiFactory()).newInstance();
            factory.initialize(Minecraft.func_71410_x());
            GUI_FACTORIES.put(mod.modid(), factory);
        }
        return instance;
    }

    private static void call(Object instance, Class<?> eventType, Object event) throws Exception {
        for (Method method : instance.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == eventType) {
                method.invoke(instance, event);
            }
        }
    }

    /**
     * Scans the mod's classes folder, from its package down, for static @CapabilityInject fields.
     * Only class files that name the annotation are loaded, and none is initialised.
     */
    private static List<Field> findCapabilityFields(Class<?> modClass) throws Exception {
        // Only fields under the mod class's package in a classes folder are found; Forge's scan
        // covers every loaded class, and annotated methods too.
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path packageDir = root.resolve(modClass.getPackage().getName().replace('.', File.separatorChar));
        List<Field> fields = new ArrayList<>();
        try (Stream<Path> files = Files.walk(packageDir)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (!file.toString().endsWith(".class") || !names(file, CAPABILITY_INJECT)) {
                    continue;
                }
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader());
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(CapabilityInject.class) && Modifier.isStatic(field.getModifiers())) {
                        fields.add(field);
                    }
                }
            }
        }
        return fields;
    }

    private static boolean names(Path file, String descriptor) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(descriptor);
    }
}
