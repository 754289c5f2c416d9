/*
 * Throwable net item. On use it plays a sound and calls func_184811_cZ's func_185145_a with this
 * item and 20, and the server spawns a BigNetEntity aimed by the player's rotation. It then
 * records a stat and shrinks the stack unless field_75098_d is set.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.entities.projectile.BigNetEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BigNetItem extends GeoItem implements IAnimatable {
    public BigNetItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        // Pitch is 0.4 / (r * 0.4 + 0.8), with r from nextFloat() in [0, 1), so it falls between
        // about 0.33 and 0.5.
        worldIn.func_184148_a(null, playerIn.func_226277_ct_(), playerIn.func_226278_cu_(), playerIn.func_226281_cx_(), SoundEvents.field_187595_bc, SoundCategory.NEUTRAL, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        playerIn.func_184811_cZ().func_185145_a(this, 20);
        if (!worldIn.field_72995_K) {
            // Only the server creates and adds the entity; the client runs just the shared steps
            // around it.
            BigNetEntity bigNetEntity = new BigNetEntity(playerIn, worldIn);
            // The stack is handed to the entity before the shrink below.
            bigNetEntity.setThrowItem(stack);
            bigNetEntity.func_234612_a_(playerIn, playerIn.field_70125_A, playerIn.field_70177_z, 0.0F, 1.5F, 1.0F);

            worldIn.func_217376_c(bigNetEntity);
        }

        playerIn.func_71029_a(Stats.field_75929_E.func_199076_b(this));

        if (!playerIn.field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1);
        }

        // The func_201670_d value of the world is passed in, so the result differs between the two
        // sides.
        return ActionResult.func_233538_a_(stack, worldIn.func_201670_d());
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}
