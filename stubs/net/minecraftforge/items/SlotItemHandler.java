// Stand-in for Forge's SlotItemHandler: a container slot that reads and writes a handler's slot.
package net.minecraftforge.items;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {

    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(index, xPosition, yPosition);
        this.itemHandler = itemHandler;
    }

    public boolean isItemValid(ItemStack stack) {
        return itemHandler.isItemValid(getSlotIndex(), stack);
    }

    public ItemStack getStack() {
        return itemHandler.getStackInSlot(getSlotIndex());
    }

    /**
     * Unlike Forge's, this does not call onSlotChanged after setting.
     */
    public void putStack(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(getSlotIndex(), stack);
    }
}
