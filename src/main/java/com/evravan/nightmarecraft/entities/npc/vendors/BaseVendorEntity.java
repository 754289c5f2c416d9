/*
 * Provides the shared behaviour of trading NPCs. Each subclass passes a VendorDataSupplier, and
 * every trade, name and sound lookup goes through data.get(). On the server, a right-click runs
 * the onInteraction hook first. It then refuses the trade if supremacy is required and missing, or
 * if no items are left; otherwise it hands out free items, plays the greet sound and opens the
 * trade screen. Sounds come from SoundInit.soundMap, keyed by the vendor name plus a suffix, so a
 * vendor with no matching entry plays nothing for that event.
 */
package com.evravan.nightmarecraft.entities.npc.vendors;

import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;
import com.evravan.nightmarecraft.entities.goals.global.MoveToOriginalPositionGoal;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.trade_system.VendorData;
import com.evravan.nightmarecraft.trade_system.VendorDataSupplier;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;

import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookAtWithoutMovingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class BaseVendorEntity extends NCStandingCreatureEntityNoDespawn {
	/**
	 * get() is called at each use rather than cached in this class.
	 */
	protected final VendorDataSupplier data;
	
	public BaseVendorEntity(EntityType<? extends NCStandingCreatureEntityNoDespawn> type, World worldIn, VendorDataSupplier vendorData) {
        super(type, worldIn);
        data = vendorData;
        
        func_184224_h(true);
	}
	
	@Override
	protected void func_184651_r() { // registerGoals
		field_70714_bg.func_75776_a(0, new SwimGoal(this));
		field_70714_bg.func_75776_a(2, new LookAtGoal(this, PlayerEntity.class, 8));
		
		field_70714_bg.func_75776_a(3, new MoveToOriginalPositionGoal(this, 1.0D, 20));
		field_70714_bg.func_75776_a(9, new LookAtWithoutMovingGoal(this, PlayerEntity.class, 8.0F, 1.0F));
		field_70714_bg.func_75776_a(10, new LookAtGoal(this, MobEntity.class, 8));
	}
	
	@Override
	public boolean func_190631_cK() {
		return false;
	}
	
	/**
	 * Always true; it pairs with func_200201_e below, which supplies the translated vendor name.
	 */
	@Override
	public boolean func_145818_k_() { // hasCustomName
		return true;
	}

	@Override
	public ITextComponent func_200201_e() {
		return new TranslationTextComponent("entity.nightmarecraft." + this.func_200600_R().getRegistryName().func_110623_a());
	}
	
	/**
	 * Together with the IGNORE push reaction below, other entities do not push the vendor and
	 * pistons leave it in place.
	 */
	@Override
	public boolean func_70104_M() { // isPushable
		return false;
	}
	
	@Override
	public PushReaction func_184192_z() { // getPushReaction
		return PushReaction.IGNORE;
	}
	
	/**
	 * Empty hook for subclasses; it runs on the server before any trade check, so anything given
	 * here is handed out even when the trade is then refused.
	 */
	protected void onInteraction(ServerPlayerEntity player) {}

	@Override
	protected ActionResultType func_230254_b_(PlayerEntity playerIn, Hand hand) {
		// When field_72995_K is true, this returns success and stops; the cast to
		// ServerPlayerEntity below is reached only otherwise.
		if (playerIn.field_70170_p.field_72995_K)
			return ActionResultType.SUCCESS;
		
		ServerPlayerEntity player = (ServerPlayerEntity)playerIn;
		
		onInteraction(player);

		VendorData vendorData = data.get();
		
		// A supremacy side value of zero or below blocks vendors that need it; for example, a
		// value of 0 sends the refusal message and PASS, with no free items, sound or screen.
		if (vendorData.requiresSupremacy() && PlayerCakeHelper.getSupremacySideSafe(player) <= 0) {
			player.func_145747_a(new StringTextComponent("I won't trade with you right now."), func_110124_au());
			return ActionResultType.PASS;
		}
		
		// buildItems is called here only to count the offers; an empty list ends the interaction
		// before any free items are given.
		if (vendorData.buildItems(player).size() == 0) {
			player.func_145747_a(new StringTextComponent("I have no trades left."), func_110124_au());
			return ActionResultType.PASS;
		}
		
		// Free items come first, then the greet sound, then the screen titled with this vendor's
		// name.
		vendorData.giveFreeItems(player);
		playGreetSound();
		vendorData.openGui(player, func_200201_e());
		
		return ActionResultType.SUCCESS;
	}
	
	/**
	 * Static builder that adds a third attribute, field_233820_c_ at 1, on top of the 50 and 0.25
	 * used by the other NPCs.
	 */
	public static AttributeModifierMap.MutableAttribute customAttr() {
		return CreatureEntity.func_233666_p_()
			.func_233815_a_(Attributes.field_233818_a_, 50)
			.func_233815_a_(Attributes.field_233821_d_, 0.25)
			.func_233815_a_(Attributes.field_233820_c_, 1);
	}

	@Override
	protected float func_70599_aP() { // getSoundVolume
		return 0.45F;
	}

	/**
	 * The key is <name>_<suffix>; for example, suffix greet gives <name>_greet. A null lookup
	 * plays nothing; otherwise the sound plays at volume 1 with pitch from func_70647_i().
	 */
	protected void playSound(String suffix) {
		SoundEvent sound = SoundInit.soundMap.get(data.get().getName() + "_" + suffix);
		if (sound != null)
			func_184185_a(sound, 1, func_70647_i());
	}
	
	public void playGreetSound() {
		playSound("greet");
	}

	public void playTradeCancelSound() {
		playSound("trade_cancel");
	}

	/**
	 * Plays the trade_accept sound and returns nothing.
	 */
	public void getYesSound() {
		playSound("trade_accept");
	}
	
	@Override
	protected SoundEvent func_184639_G() { // getAmbientSound
		return SoundInit.soundMap.get(data.get().getName() + "_ambient");
	}
	
	@Override
	public int func_70627_aG() { // getTalkInterval
		return 400; // 20 seconds
	}
}
