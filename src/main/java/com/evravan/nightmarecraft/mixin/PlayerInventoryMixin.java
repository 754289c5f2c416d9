/*
 * After an inventory slot is set, this checks whether all entries of field_70460_b share one armor
 * material and applies a full-set bonus if so. It only runs on a zombie-apocalypse map, and only
 * when field_72995_K on the player's world is false. The injection runs at the method's return, so
 * the new stack is already in place when the scan runs. The bonus has two parts: a health
 * attribute modifier keyed by a fixed UUID, and a holy-shield capability bonus of type ARMOR. Both
 * parts are cleared before the bonus is applied again, so changing armor never stacks them.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldBonusType;
import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldCapability;
import com.evravan.nightmarecraft.config.ServerConfig;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import java.util.Iterator;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(PlayerInventory.class)
public class PlayerInventoryMixin {
    /**
     * A fixed UUID lets clearFullSetBoost find and remove the exact modifier added earlier, even
     * after a reload or a change of sets.
     */
    private static final UUID ARMOR_FULL_SET_ID = UUID.fromString("78d5223d-4b26-4959-ba9f-568058c67471");

    @Shadow @Final public NonNullList<ItemStack> field_70460_b;
    @Shadow @Final public PlayerEntity field_70458_d;

    /**
     * CAPTURE_FAILHARD binds the target method's local list to nonnulllist and fails at load if
     * the locals don't match. The scan runs only when that list equals field_70460_b and index is
     * below 4, so writes to other slots are ignored.
     */
    @Inject(method = "setInventorySlotContents", at = @At("RETURN"), cancellable = true, locals = LocalCapture.CAPTURE_FAILHARD)
    public void afterSetInventorySlotContents(int index, ItemStack stack, CallbackInfo ci, NonNullList<ItemStack> nonnulllist) {
        // Checks for modifying an armor slot only
        if (Helpers.getMapType(field_70458_d.field_70170_p) == MapType.ZOMBIE_APOCALYPSE && !field_70458_d.field_70170_p.field_72995_K &&
                nonnulllist.equals(field_70460_b) && index < 4) {
            // count tallies the entries that match the first armor material seen, and materialName
            // stays empty until an ArmorItem is found.
            Iterator<ItemStack> iter = field_70460_b.iterator();
            int count = 0;
            String materialName = "";

            while (iter.hasNext()) {
                ItemStack armorStack = iter.next();
                if (armorStack != null && !armorStack.func_190926_b()) {
                    Item item = armorStack.func_77973_b();
                    if (item instanceof ArmorItem) {
                        ArmorItem armor = (ArmorItem) item;
                        IArmorMaterial material = armor.func_200880_d();
                        // The first ArmorItem fixes the material, and later pieces of another
                        // material are skipped rather than counted. For example, iron, iron,
                        // diamond, iron gives count 3, so no bonus, and diamond, iron, iron, iron
                        // gives count 1.
                        if (materialName.isEmpty()) {
                            materialName = material.func_200897_d();
                            count += 1;
                        } else if (materialName.equals(material.func_200897_d())) {
                            count += 1;
                        }
                    }
                }
            }

            // reshuffle bonus
            clearFullSetBoost();
            // count reaches 4 only with four matching armor pieces, so any empty or non-armor
            // entry blocks the bonus.
            if (count == 4)
                applyHealthBoost(materialName);
        }
    }

    /**
     * This relies on clearFullSetBoost having just run, because the new modifier reuses
     * ARMOR_FULL_SET_ID.
     */
    private void applyHealthBoost(String materialName) {
        ModifiableAttributeInstance attrHealth = this.field_70458_d.func_110148_a(Attributes.field_233818_a_);
        if (attrHealth == null)
            // should never happen
            return;

        // A full set of a material missing from the switches, such as gold, still gets a modifier
        // and shield bonus, both of amount 0.
        int healthBoostAmount = getHealthBoostAmount(materialName);
        int shieldBoostAmount = getShieldBoostAmount(materialName);

        attrHealth.func_233769_c_(new AttributeModifier(ARMOR_FULL_SET_ID, "Armor Set Health Boost", healthBoostAmount, AttributeModifier.Operation.ADDITION));
        field_70458_d.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent((HolyShieldCapability e) -> e.setBonus(HolyShieldBonusType.ARMOR, shieldBoostAmount));
    }

    private int getHealthBoostAmount(String materialName) {
        switch (materialName) {
            case "iron": return ServerConfig.HEALTH_BOOST_IRON.get();
            case "diamond": return ServerConfig.HEALTH_BOOST_DIAMOND.get();
            // Netherite reads the DRAGON config entry.
            case "netherite": return ServerConfig.HEALTH_BOOST_DRAGON.get();
            case "nightmarecraft:holy": return ServerConfig.HEALTH_BOOST_HOLY.get();
        }
        return 0;
    }

    private int getShieldBoostAmount(String materialName) {
        switch (materialName) {
            case "iron": return ServerConfig.SHIELD_BOOST_IRON.get();
            case "diamond": return ServerConfig.SHIELD_BOOST_DIAMOND.get();
            // As in the health switch, netherite maps to the DRAGON entry.
            case "netherite": return ServerConfig.SHIELD_BOOST_DRAGON.get();
            case "nightmarecraft:holy": return ServerConfig.SHIELD_BOOST_HOLY.get();
        }
        return 0;
    }

    /**
     * The health part does nothing when no modifier with ARMOR_FULL_SET_ID is present, because
     * removeFullSetBonus checks for it first.
     */
    private void clearFullSetBoost() {
        removeFullSetBonus(field_70458_d.func_110148_a(Attributes.field_233818_a_));
        field_70458_d.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent((HolyShieldCapability e) -> e.removeBonus(HolyShieldBonusType.ARMOR));
    }

    /**
     * A null attribute or an absent modifier both make this a no-op.
     */
    private void removeFullSetBonus(ModifiableAttributeInstance attribute) {
        if (attribute != null && attribute.func_111127_a(ARMOR_FULL_SET_ID) != null)
            attribute.func_188479_b(ARMOR_FULL_SET_ID);
    }
}
