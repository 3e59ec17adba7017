// Stand-in for Forge's CapabilityManager: register() makes the Capability and sets the @CapabilityInject fields of its type.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public enum CapabilityManager {
    INSTANCE;

    private final List<Field> injectFields = new ArrayList<>();

    /** The loader hands in the annotated static fields it found in the mod's classes. */
    public void injectCapabilities(List<Field> fields) {
        injectFields.addAll(fields);
    }

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        Capability<T> capability = new Capability<>(storage, factory);
        for (Field field : injectFields) {
            if (field.getAnnotation(CapabilityInject.class).value() == type) {
                try {
                    field.setAccessible(true);
                    field.set(null, capability);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
