/*
 * Drinkable item whose effects come from its food properties. When drinking finishes on the
 * server, each listed effect is rolled against its chance and applied, and one item is used up
 * unless the drinker is a creative player. The tooltip adds a translated description line.
 */
package com.evravan.nightmarecraft.items;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CustomPotionItem extends Item  {

    public CustomPotionItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAction func_77661_b(ItemStack p_77661_1_) {
        return UseAction.DRINK;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", getRegistryName())).func_240699_a_(TextFormatting.AQUA));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, LivingEntity entityLiving) {
        if (!worldIn.field_72995_K) {
            // The item must have food properties; each entry pairs an effect with a chance between
            // 0 and 1.
            for(Pair<EffectInstance, Float> effectData : stack.func_77973_b().func_219967_s().func_221464_f()) {
                // Example: a chance of 0.25 applies the effect when the random float is below
                // 0.25, about one drink in four.
                if (worldIn.field_73012_v.nextFloat() < effectData.getSecond())       {
                    EffectInstance effectinstance = effectData.getFirst();
                    if (effectinstance.func_188419_a().func_76403_b()) {
                        // Instant effects act once, right away and at full strength, instead of
                        // being added as a timed effect.
                        effectinstance.func_188419_a().func_180793_a(entityLiving, entityLiving, entityLiving, effectinstance.func_76458_c(), 1.0D);
                    } else {
                        // A copy is added so that the entity's effect ticking does not change the
                        // shared instance in the food definition.
                        entityLiving.func_195064_c(new EffectInstance(effectinstance));
                    }
                }
            }
            // Non-player drinkers always lose one item.
            if (!(entityLiving instanceof PlayerEntity) || !((PlayerEntity) entityLiving).field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }
        }
        return stack;
    }
}
