/*
 * After every setItem call, an item entity whose new stack holds one of three mod items gets
 * func_184195_f(true). Membership is decided by a fixed set built once.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemEntity.class)
public abstract class ItemEntityMixin extends Entity {

    /**
     * Filled once when the class loads. HashSet lookup matches by Item identity, so count and tags
     * don't matter.
     */
    private static final Set<Item> glowingItems = Helpers.make(new HashSet<Item>(), set-> {
                set.add(ModItems.DIAMOND_SWORD_SHARD.get());
                set.add(ModItems.LEPRECHAUN_IN_CRATE.get());
                set.add(ModItems.PHOENIX_IN_CRATE.get());
            }
    );

    public ItemEntityMixin(EntityType<?> entityTypeIn, World worldIn) {
        super(entityTypeIn, worldIn);
    }

    @Inject(method = "Lnet/minecraft/entity/item/ItemEntity;setItem(Lnet/minecraft/item/ItemStack;)V", at = @At("TAIL"))
    public void itemSet(ItemStack stack, CallbackInfo ci) {
        // The call only ever passes true. Switching to an item outside the set does not reset the
        // flag.
        if (glowingItems.contains(stack.func_77973_b())) {
            this.func_184195_f(true);
        }
    }

}
