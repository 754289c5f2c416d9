/*
 * A throwable net with a geckolib animation that turns a struck PhoenixEntity into a dropped
 * PHOENIX_IN_CRATE item. Striking a phoenix removes the phoenix and sets caught, and the net's
 * next func_70071_h_ then removes the net. Hitting a block whose state passes func_200132_m()
 * drops a net item (subject to the thrower check) and removes the net at once. Call setThrowItem
 * before release if the dropped item should match the thrown stack; otherwise a fresh BIG_NET
 * stack is dropped.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.entities.passive.PhoenixEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BigNetEntity extends ThrowableEntity implements IAnimatable {
    /**
     * Set once a phoenix is taken; it blocks a second capture and marks the net for removal on its
     * next tick.
     */
    private boolean caught = false;
    /**
     * Stays null until setThrowItem is called, and the block-hit path then falls back to a new
     * BIG_NET stack.
     */
    private ItemStack throwItemStack = null;

    public BigNetEntity(EntityType<? extends BigNetEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public BigNetEntity(double x, double y, double z, World worldIn) {
        super(ModEntityTypes.BIG_NET.get(), x, y, z, worldIn);
    }

    public BigNetEntity(LivingEntity livingEntityIn, World worldIn) {
        super(ModEntityTypes.BIG_NET.get(), livingEntityIn, worldIn);
    }

    /**
     * Left empty, so the entity adds nothing of its own here.
     */
    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70071_h_() {
        // super runs first, so this tick's movement and hit handling finish before the removal
        // check.
        super.func_70071_h_();

        if (caught) {
            func_70106_y();
        }
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);

        // Only BLOCK results whose state passes func_200132_m() end the flight here; other blocks
        // and all entity results leave the net flying.
        if (result.func_216346_c() == RayTraceResult.Type.BLOCK && this.field_70170_p.func_180495_p(((BlockRayTraceResult) result).func_216350_a()).func_200132_m()) {
            // Drop the net back unless it was thrown by a creative player
            if (!(func_234616_v_() instanceof PlayerEntity) || !((PlayerEntity) func_234616_v_()).func_184812_l_()) {
                // The item drops at the net's own func_233580_cy_() position, not at the
                // thrower's.
                Block.func_180635_a(field_70170_p, this.func_233580_cy_(), throwItemStack == null ? new ItemStack(ModItems.BIG_NET.get()) : throwItemStack);
            }

            this.func_70106_y();
        }
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult result) {
        // The caught check stops a second phoenix hit from producing another crate before the
        // deferred removal in func_70071_h_ runs.
        if (!caught && result.func_216348_a() instanceof PhoenixEntity) {
            PhoenixEntity phoenix = (PhoenixEntity) result.func_216348_a();

            World world = phoenix.field_70170_p;
            // Pitch is 0.4 / (r * 0.4 + 0.8) for r in [0, 1): r = 0 gives 0.5, r = 0.5 gives 0.4,
            // and r near 1 approaches about 0.33.
            world.func_184148_a(null, phoenix.func_226277_ct_(), phoenix.func_226278_cu_(), phoenix.func_226281_cx_(), SoundEvents.field_187604_bf, SoundCategory.NEUTRAL, 0.5F, 0.4F / ((float) Math.random() * 0.4F + 0.8F));
            Block.func_180635_a(phoenix.field_70170_p, phoenix.func_233580_cy_(), new ItemStack(ModItems.PHOENIX_IN_CRATE.get()));
            phoenix.func_70606_j(0.0F);
            phoenix.func_70106_y();

            caught = true;
        } else {
            // Non-phoenix entities, and any hit after a capture, get the default ThrowableEntity
            // handling.
            super.func_213868_a(result);
        }
    }

    private final AnimationFactory factory = new AnimationFactory(this);

    private <P extends Item & IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // close_to_open plays once, then flying loops for as long as the predicate keeps returning
        // CONTINUE.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.big_net.close_to_open", false).addAnimation("animation.big_net.flying", true));
        return PlayState.CONTINUE;
    }

    public void setThrowItem(ItemStack originalStack) {
        // The stored stack comes from func_77946_l() on the argument and then gets
        // func_190920_e(1). A block hit drops this stored stack, not originalStack.
        throwItemStack = originalStack.func_77946_l();
        throwItemStack.func_190920_e(1);
    }

    @Override
    public void registerControllers(AnimationData data) {
        // 15 is geckolib's transition length in ticks between animations.
        data.addAnimationController(new AnimationController(this, "controller", 15, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public IPacket<?> func_213297_N() {
        // Forge's spawning packet lets the client build this mod-registered entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
