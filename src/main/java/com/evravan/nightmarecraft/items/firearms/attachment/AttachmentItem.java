/*
 * Attachment items that each carry one AttachmentTypes value and the single gun item they fit. The
 * static helpers check a stack's type, its gun match by item identity, and whether a gun's
 * item-handler slot at the type's ordinal holds a matching attachment. The attachments container
 * and its slots use isType and gunMatched to accept or reject stacks.
 */
package com.evravan.nightmarecraft.items.firearms.attachment;

import com.evravan.nightmarecraft.items.ModItemGroup;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.CapabilityItemHandler;

public class AttachmentItem extends Item {
    
    private final AttachmentTypes attachmentType;
    /**
     * Compared by reference in gunMatched, so an attachment fits only this exact gun item.
     */
    private final Item gun;

    /**
     * hasType and equippedAttachment read the handler slot at the constant's ordinal, so this
     * order follows the gun's attachment slots: flashlight 0, scope 1, silencer 2, bayonet 3.
     */
    public enum AttachmentTypes {
        TACTICAL_FLASHLIGHT,
        SCOPE,
        SILENCER,
        BAYONET;
    }

    public AttachmentItem(AttachmentTypes attachmentType, Item gun) {
        // Attachments go in the firearm tab and never stack above one.
        super(new Properties().func_200916_a(ModItemGroup.FIREARM_TAB).func_200917_a(1));
        this.attachmentType = attachmentType;
        this.gun = gun;
    }

    public AttachmentTypes getAttachmentType() {
        return this.attachmentType;
    }

    public static boolean hasType(ItemStack gun, AttachmentTypes type) {
        // Non-firearms return false before the capability is read, while a firearm without an item
        // handler throws NullPointerException.
        if (!(gun.func_77973_b() instanceof FirearmItem))
            return false;
            
        return isType(gun.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElseThrow(NullPointerException::new).getStackInSlot(type.ordinal()), type);
    }

    public static boolean isType(ItemStack itemStack, AttachmentTypes type) {
        // Empty stacks fail first, so an empty gun slot counts as no attachment.
        return !itemStack.func_190926_b() && itemStack.func_77973_b() instanceof AttachmentItem && ((AttachmentItem)itemStack.func_77973_b()).getAttachmentType() == type;
    }

    public static boolean gunMatched(ItemStack attachment, Item gun) {
        return attachment.func_77973_b() instanceof AttachmentItem && ((AttachmentItem)attachment.func_77973_b()).gun == gun;
    }

    public static boolean equippedAttachment(ItemStack gun, AttachmentTypes type) {
        // The lambda cannot assign a local, so the result goes through an AtomicBoolean; with no
        // item handler it stays false, and unlike hasType no firearm check is made.
        AtomicBoolean equipped = new AtomicBoolean();
        gun.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(cap -> {
            equipped.set(isType(cap.getStackInSlot(type.ordinal()), type));
        });
        return equipped.get();
    }
}
