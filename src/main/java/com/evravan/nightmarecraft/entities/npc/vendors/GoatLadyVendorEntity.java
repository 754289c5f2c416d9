/*
 * Defines a vendor with a synced, saved barrier flag and a name that changes with story progress.
 * The flag lives in entity data, is saved to and loaded from NBT under isbarrieractive, and
 * selects the block animation while set. The interaction hook tops up Thor potions until a group
 * mission ends. The display name switches to a second translation key once the player found by
 * func_217362_a(this, 32) has the LEARN_GOAT_LADYS_IDENTITY advancement.
 */
package com.evravan.nightmarecraft.entities.npc.vendors;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.trade_system.Vendors;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class GoatLadyVendorEntity extends BaseVendorEntity {
	static final DataParameter<Boolean> BarrierActive = EntityDataManager.func_187226_a(GoatLadyVendorEntity.class, DataSerializers.field_187198_h);
	
	public GoatLadyVendorEntity(EntityType<? extends GoatLadyVendorEntity> type, World worldIn) {
		super(type, worldIn, Vendors.GOAT_LADY);
	}
	
	@Override
	public ITextComponent func_200201_e() {
		// The name depends on whichever player that call returns at the moment; without the
		// advancement, the shared vendor key from the superclass is used.
		if (Helpers.hasAdvancement(field_70170_p.func_217362_a(this, 32), ModAdvancements.LEARN_GOAT_LADYS_IDENTITY))
			return new TranslationTextComponent("entity.nightmarecraft.queen_leona");
			
		return super.func_200201_e();
	}
	
	@Override
	protected void func_70088_a() { // registerData
		super.func_70088_a();
		// Registered after super; it stays false until NBT loading or setBarrierActive changes it.
		field_70180_af.func_187214_a(BarrierActive, false);
	}
	
	@Override
	public void func_70020_e(CompoundNBT compound) { // readEntityFromNBT
		super.func_70020_e(compound);
		// Goes through the setter so the loaded value also updates the synced entry; a missing key
		// reads as false.
		setBarrierActive(compound.func_74767_n("isbarrieractive"));
	}

	@Override
	public void func_213281_b(CompoundNBT compound) { // writeEntityToNBT
		super.func_213281_b(compound);
		compound.func_74757_a("isbarrieractive", getBarrierActive());
	}
	
	public boolean getBarrierActive() {
		return field_70180_af.func_187225_a(BarrierActive);
	}
	
	public void setBarrierActive(boolean flag) {
		field_70180_af.func_187227_b(BarrierActive, flag);
	}

	@Override
	protected void onInteraction(ServerPlayerEntity player) {
		// Both conditions must hold: the Helpers.hasItem check for 4 fails and the zombie_lord
		// group mission is unfinished. Then six potions are added, even if the trade is refused
		// afterwards.
		if (!Helpers.hasItem(player, ModItems.THOR_POTION_1.get(), 4) &&
			!MissionSavedData.isGroupMissionFinished("zombie_lord"))
			player.field_71071_by.func_70441_a(new ItemStack(ModItems.THOR_POTION_1.get(), 6));
	}

	@Override
	protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
		// The barrier outranks movement: while it is set, the block clip loops even when walking;
		// otherwise walk or idle plays under the animation.model. prefix.
		if (field_70180_af.func_187225_a(BarrierActive)) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model.block", true));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.model." + (EntityHelper.isMoving(event.getLimbSwingAmount()) ? "walk" : "idle"), true));
		}
		
		return PlayState.CONTINUE;
	}
}
