/*
 * Replaces the sheep's breeding-item test so that only Items.field_151174_bG and
 * Items.field_151015_O count. These are the same two items its TemptGoals use in
 * SheepRegisterGoalsMixin.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(SheepEntity.class)
public abstract class SheepEntityMixin extends AnimalEntity {
    protected SheepEntityMixin(EntityType<? extends AnimalEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean func_70877_b(ItemStack stack) {
        return stack.func_77973_b() == Items.field_151174_bG || stack.func_77973_b() == Items.field_151015_O;
    }
}
