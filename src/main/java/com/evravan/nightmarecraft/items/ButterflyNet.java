/*
 * Geckolib-animated net item that catches a butterfly on left click when the player holds an empty
 * jar in the off hand. A catch removes the entity, uses up one empty jar and builds a filled jar
 * through ButterflyJar.create and addButterfly, then gives that jar to the player or drops it. Its
 * single animation controller never plays anything.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.entities.passive.ButterFlyEntity;
import com.evravan.nightmarecraft.init.ModItems;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ButterflyNet extends GeoItem {
    AnimationFactory factory = new AnimationFactory(this);

    public ButterflyNet(Properties props) {
        super(props);
    }

    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
        // Both conditions are needed: hitting a butterfly without an empty jar in the off hand, or
        // hitting anything else, falls through to a normal attack.
        if(entity instanceof ButterFlyEntity && (player.func_184592_cb().func_77973_b() == ModItems.EMPTY_JAR.get())) {
            entity.func_70106_y();
            player.func_184592_cb().func_190918_g(1);

            ItemStack jar = ButterflyJar.create();

            ButterflyJar.addButterfly(jar, (ButterFlyEntity)entity);
            if (!player.func_191521_c(jar)) {
                // When the inventory has no room, the jar is dropped at the player with no pickup
                // delay and with the player set as owner, so it can be picked up straight away.
                ItemEntity itemEntity = player.func_199701_a_(jar);
                if (itemEntity != null) {
                    itemEntity.func_174868_q();
                    itemEntity.func_200217_b(player.func_110124_au());
                }
            }
            // Returning true cancels the rest of the left click, so no attack is carried out.
            return true;
        }
        return false;
    }

    private PlayState predicate(AnimationEvent<ButterflyNet> e) {
        // Always stops, so the controller never plays an animation.
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "null", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // The key is built as "description." plus the registry namespace and path, and this grey
        // line comes before any lines the base class adds.
        tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", getRegistryName())).func_240699_a_(TextFormatting.GRAY));
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
}
