/*
 * A thrown net that catches a LeprechaunEntity. When a player thrower hits one while the stack
 * from func_184592_cb is EMPTY_CRATE, one crate is used up, a LEPRECHAUN_IN_CRATE stack drops at
 * the leprechaun, the leprechaun is removed and caught is set, which removes the net on its tick.
 * On a block hit whose state passes func_200132_m, the net drops itself as an item (unless the
 * thrower is a player for whom func_184812_l_ is true) and is removed. setThrowItem keeps a
 * one-item copy of the thrown stack. The Geckolib methods supply one controller that plays the
 * opening animation once, then loops the flying one.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.entities.passive.LeprechaunEntity;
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

public class ThrowNetEntity extends ThrowableEntity implements IAnimatable {
	private boolean caught = false;
	/**
	 * Stays null unless setThrowItem is called; the block-hit drop then falls back to a new
	 * THROW_NET stack.
	 */
	private ItemStack throwItemStack = null;

	public ThrowNetEntity(EntityType<? extends ThrowNetEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public ThrowNetEntity(double x, double y, double z, World worldIn) {
		super(ModEntityTypes.THROW_NET.get(), x, y, z, worldIn);
	}

	public ThrowNetEntity(LivingEntity livingEntityIn, World worldIn) {
		super(ModEntityTypes.THROW_NET.get(), livingEntityIn, worldIn);
	}

	@Override
	protected void func_70088_a() {

	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// caught is set only by a successful catch in func_213868_a; once it is set, the net is
		// removed after super's tick.
		if (caught) {
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70227_a(RayTraceResult result) {
		super.func_70227_a(result);
		// Super runs first, so the base hit handling still happens. Only a block hit on a state
		// passing func_200132_m ends the net here; other blocks and entity hits leave it flying.
		if (result.func_216346_c() == RayTraceResult.Type.BLOCK && this.field_70170_p.func_180495_p(((BlockRayTraceResult) result).func_216350_a()).func_200132_m()) {
			if (!((this.func_234616_v_() instanceof PlayerEntity) && ((PlayerEntity) this.func_234616_v_()).func_184812_l_())) {
				// The item drops at the net's own block position. A stored throwItemStack keeps
				// the thrown stack's data; without one, a plain THROW_NET stack is used.
				Block.func_180635_a(this.field_70170_p, this.func_233580_cy_(), (throwItemStack == null ? new ItemStack(ModItems.THROW_NET.get()) : throwItemStack));
			}

			this.func_70106_y();
		}
	}

	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		// If the thrower is a player holding an empty crate in their offhand,
		// replace the empty crate and the leprechaun with a crate that contains the leprechaun.
		if (this.func_234616_v_() instanceof PlayerEntity && !caught && result.func_216348_a() instanceof LeprechaunEntity) {
			PlayerEntity thrower = (PlayerEntity) this.func_234616_v_();
			if (thrower.func_184592_cb().func_77973_b() == ModItems.EMPTY_CRATE.get()) {
				thrower.func_184592_cb().func_190918_g(1);
				LeprechaunEntity leprechaun = (LeprechaunEntity) result.func_216348_a();
				World world = leprechaun.field_70170_p;
				// Pitch is 0.4F divided by a random value in [0.8, 1.2); for example, random 0.5
				// gives 0.4 / 1.0 = 0.4. Pitch therefore falls between about 0.33 and 0.5.
				world.func_184148_a((PlayerEntity) null, leprechaun.func_226277_ct_(), leprechaun.func_226278_cu_(), leprechaun.func_226281_cx_(), SoundEvents.field_187604_bf, SoundCategory.NEUTRAL, 0.5F, 0.4F / ((float) Math.random() * 0.4F + 0.8F));

				// The crate stack drops at the leprechaun's block position before its health is
				// set to 0.0f and it is removed.
				Block.func_180635_a(leprechaun.field_70170_p, leprechaun.func_233580_cy_(), new ItemStack(ModItems.LEPRECHAUN_IN_CRATE.get()));
				leprechaun.func_70606_j(0.0f);
				leprechaun.func_70106_y();
				caught = true;
			} else {
				// Without a crate in that slot, the hit falls through to the standard handling in
				// super, as it does for any other target or thrower.
				super.func_213868_a(result);
			}
		} else {
			super.func_213868_a(result);
		}
	}

	/**
	 * Geckolib Stuff Below
	 **/

	private final AnimationFactory factory = new AnimationFactory(this);

	private <P extends Item & IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		// The first animation plays once (false) and the second loops (true). The predicate
		// returns CONTINUE every time, so this sequence keeps playing.
		event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.throw_net.close_to_open", false).addAnimation("animation.throw_net.flying", true));
		return PlayState.CONTINUE;
	}

	public void setThrowItem(ItemStack originalStack) {
		// The stored copy from func_77946_l has its count forced to 1, so the block-hit drop gives
		// back a single net.
		throwItemStack = originalStack.func_77946_l();
		throwItemStack.func_190920_e(1);
	}

	@Override
	public void registerControllers(AnimationData data) {
		// The value 10 is the controller's transition length between animations.
		data.addAnimationController(new AnimationController(this, "controller", 10, this::predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}

	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
