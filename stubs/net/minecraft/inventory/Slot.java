// Stand-in for Minecraft's container Slot: its index, number and place on screen.
package net.minecraft.inventory;

public class Slot {

    private final int slotIndex;
    public int field_75222_d;
    public final int xPos;
    public final int yPos;

    public Slot(int index, int xPosition, int yPosition) {
        this.slotIndex = index;
        this.xPos = xPosition;
        this.yPos = yPosition;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    /** The most items the slot holds. */
    public int func_75219_a() {
        return 64;
    }
}
