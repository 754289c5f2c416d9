/*
 * Inventory container for fitting attachments onto a gun stack: it lays out the player's 36
 * inventory slots, then slots backed by the gun's own item handler, so anything placed there is
 * written straight into the gun. Container indices run 0–26 for the main inventory, 27–35 for the
 * hotbar, then 36 flashlight, 37 scope, 38 silencer and 39 bayonet, which exists only for the
 * AK47. AttachmentSlot filters what each gun slot accepts, and the shift-click handler relies on
 * those fixed indices to route attachments between the two halves.
 */
package com.evravan.nightmarecraft.items.firearms.attachment;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem.AttachmentTypes;
import com.evravan.nightmarecraft.items.firearms.event.GunCommonInteractions;

import java.util.function.Predicate;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.apache.commons.lang3.StringUtils;

import static com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem.AttachmentTypes.BAYONET;
import static com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem.AttachmentTypes.SCOPE;
import static com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem.AttachmentTypes.SILENCER;
import static com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT;
import static com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem.gunMatched;
import static com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem.isType;

public class AttachmentsContainer extends Container {

    private final ItemStack gun;

    public AttachmentsContainer(int id, PlayerInventory inv) {
        // Without a gun stack the container is built around a fresh AK47, so it also gets the
        // bayonet slot.
        this(id, inv, new ItemStack(ModItems.AK47.get()));
    }

    public AttachmentsContainer(int id, PlayerInventory inv, ItemStack gun) {
        super(GunCommonInteractions.ATTACHMENTS_CONTAINER_TYPE, id);
        this.gun = gun;

        // Main Slots
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 9; j++)
                this.func_75146_a(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
        // Row Slots
        for (int i = 0; i < 9; i++)
            this.func_75146_a(new Slot(inv, i, 8 + i * 18, 142));

        // Throws NullPointerException if the gun stack has no item handler; handler index i holds
        // the attachment whose AttachmentTypes ordinal is i.
        IItemHandler stackHandler = gun.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElseThrow(NullPointerException::new);
        // Flashlight
        this.func_75146_a(new AttachmentSlot(stackHandler, 0, 95, 7, TACTICAL_FLASHLIGHT, gun.func_77973_b()) {
            @Override
            public boolean func_75214_a(ItemStack stack) {
                return false;
            }

            @Override
            public boolean func_111238_b() {
                return false;
            }
        });
        // Scope
        this.func_75146_a(new AttachmentSlot(stackHandler, 1, 95, 25, SCOPE, gun.func_77973_b()));
        // Silencer
        this.func_75146_a(new AttachmentSlot(stackHandler, 2, 95, 43, SILENCER, gun.func_77973_b()));
        // Bayonet
        if (gun.func_77973_b() == ModItems.AK47.get())
            this.func_75146_a(new AttachmentSlot(stackHandler, 3, 95, 61, BAYONET, gun.func_77973_b()));
    }

    public static class AttachmentSlot extends SlotItemHandler {

        private final AttachmentTypes attachment;
        private final Item gun;
        /**
         * Accepts only a stack that is an attachment of this slot's type and made for this slot's
         * gun.
         */
        private final Predicate<ItemStack> validItem;
        private final String tooltip;

        public AttachmentSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition, AttachmentTypes attachment, Item gun) {
            super(itemHandler, index, xPosition, yPosition);
            this.attachment = attachment;
            this.gun = gun;
            this.validItem = (stack) -> isType(stack, attachment) && gunMatched(stack, gun);
            // Turns the enum name into a label: SCOPE gives "Scope Slot" and TACTICAL_FLASHLIGHT
            // gives "Tactical_flashlight Slot".
            this.tooltip = StringUtils.capitalize(attachment.toString().toLowerCase()) + " Slot";
        }

        public String getTooltip() {
            return this.tooltip;
        }

        @Override
        public boolean func_75214_a(ItemStack stack) {
            return this.validItem.test(stack);
        }

    }

    public ItemStack getGun() {
        return this.gun;
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        Slot slot = this.field_75151_b.get(index);
		ItemStack stack = ItemStack.field_190927_a;
		
		if (slot == null || !slot.func_75216_d())
			return stack;
		else {
			stack = slot.func_75211_c();
		
			// Slot numbers 36 and up are the gun's attachment slots, and their contents are merged
			// back into main inventory slots 0–26.
			if (slot.field_75222_d >= 36) {
				ItemStack stack2 = slot.func_75211_c();
				stack = stack2.func_77946_l();
				
				if (index < 27) {
					if (!this.func_75135_a(stack2, 27, this.field_75151_b.size(), true))
						return ItemStack.field_190927_a;
				} else if (!this.func_75135_a(stack2, 0, 27, false))
					return ItemStack.field_190927_a;
					
				// A fully merged stack clears the gun slot, while a partial merge only marks the
				// slot changed.
				if (stack2.func_190926_b())
					slot.func_75215_d(ItemStack.field_190927_a);
				else
					slot.func_75218_e();
			} else if (stack.func_77973_b() instanceof AttachmentItem){
				AttachmentItem attachment = (AttachmentItem) stack.func_77973_b();
				int targetSlotID = -1;

				if (attachment.getAttachmentType() == SCOPE)
					targetSlotID = 37;
				else if (attachment.getAttachmentType() == SILENCER)
					targetSlotID = 38;
				else if (this.gun.func_77973_b() == ModItems.AK47.get() && attachment.getAttachmentType() == BAYONET)
					targetSlotID = 39;

				if (targetSlotID != -1) {
					Slot targetSlot = this.field_75151_b.get(targetSlotID);
					
					// The whole stack moves only into an empty, enabled slot that accepts it;
					// otherwise nothing changes.
					if (!targetSlot.func_75216_d() && targetSlot.func_111238_b() && targetSlot.func_75214_a(stack)) {
						targetSlot.func_75215_d(stack);
						slot.func_75215_d(ItemStack.field_190927_a);
						slot.func_75218_e();
					}
				}
			}

			// Every path hands back the empty stack, whether or not anything moved.
			return ItemStack.field_190927_a;
		}
    }

    @Override
    public boolean func_75145_c(PlayerEntity playerIn) {
        return true;
    }

}
