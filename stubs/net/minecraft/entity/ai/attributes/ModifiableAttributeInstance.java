// Stand-in for Minecraft's ModifiableAttributeInstance: base 0 plus its modifiers, one per UUID.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {

    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    @Override
    public AttributeModifier func_111127_a(UUID id) {
        return modifiers.get(id);
    }

    @Override
    public void func_111121_a(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.id)) {
            throw new IllegalArgumentException("A modifier with UUID " + modifier.id + " is already here");
        }
        modifiers.put(modifier.id, modifier);
    }

    @Override
    public void func_111124_b(AttributeModifier modifier) {
        modifiers.remove(modifier.id);
    }

    /** The base 0 plus the amounts of the operation-0 modifiers. */
    @Override
    public double getAttributeValue() {
        // Ignores operations 1 and 2; Minecraft also applies those multipliers, starts from the
        // attribute default and clamps.
        double value = 0;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.operation == 0) {
                value += modifier.func_111164_d();
            }
        }
        return value;
    }
}
