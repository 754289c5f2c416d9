/*
 * Defines an always-edible food item for the main tab that, once eaten on the server, enables a
 * teleport state for that player in per-world HomeCakeData and clears their cooldown. It also
 * bursts particles above the player, sends them a timed text overlay and grants an advancement.
 * While the item sits in a player's inventory, each server tick binds the stack to that player
 * through StoryItemManager. The tooltip shows the key name of the home-teleport setting.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.client.ModSettings;
import com.evravan.nightmarecraft.network.client.S2CTimedTextOverlay;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.world.data.HomeCakeData;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class HomeCakeItem extends Item {
	public HomeCakeItem() {
		super(
			new Properties()
				.func_200916_a(ModItemGroup.MAIN_TAB)
				.func_221540_a(new Food.Builder()
					.func_221456_a(0)
					.func_221454_a(0)
					.func_221455_b()
					.func_221453_d()
				)
			);
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
		// On the client this check fails, so binding happens only on the server, and only for
		// player holders, not for other entities.
		if (!world.func_201670_d() && entity instanceof PlayerEntity)
			StoryItemManager.bind((PlayerEntity) entity, stack);
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entityLiving) {
		if (entityLiving instanceof PlayerEntity && !world.func_201670_d()) {
			// A server-side PlayerEntity is a ServerPlayerEntity, which is why the cast holds once
			// the client side is excluded.
			unlockHomeCake((ServerPlayerEntity) entityLiving);
		}
		// The superclass runs after the unlock, so the normal eating behaviour, including using up
		// the stack, is kept.
		return super.func_77654_b(stack, world, entityLiving);
	}

	public static void unlockHomeCake(ServerPlayerEntity player) {
		ServerWorld world = player.func_71121_q();
		HomeCakeData data = HomeCakeData.getDefaultInstance(world);
		// Resetting the cooldown to 0 right after marking the player lets the unlocked teleport be
		// used at once.
		data.markTp(player);
		data.setCooldown(player, 0);

		// The 50 particles spawn 1.8 blocks above the player's feet. Each spread value is
		// nextFloat() in [0, 1) minus 0.5, halved, so it lies in [-0.25, 0.25); for example, a
		// draw of 0.9 gives (0.9 - 0.5) / 2 = 0.2. Each axis is drawn once per call, so all 50
		// particles share one spread.
		world.func_195598_a(
			ParticleTypes.field_197632_y,
			player.func_226277_ct_(),
			player.func_226278_cu_() + 1.8d,
			player.func_226281_cx_(),
			50,
			(world.field_73012_v.nextFloat() - 0.5d) / 2d,
			(world.field_73012_v.nextFloat() - 0.5d) / 2d,
			(world.field_73012_v.nextFloat() - 0.5d) / 2d,
			0.03d
		);
		PacketUtil.sendToClient(player, new S2CTimedTextOverlay(20, 10, 2.0, false, new String[]{"script.nightmarecraft.home_cake"}));

		Helpers.grantAdvancement(player, ModAdvancements.EAT_HOME_CAKE);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip,
			ITooltipFlag flagIn) {
		// The tooltip is built by appending three parts in order: the home_cake0 text, the
		// home-teleport setting's display text, and then the home_cake1 text.
		ITextComponent tip = new TranslationTextComponent("tooltip.nightmarecraft.home_cake0").func_230529_a_(ModSettings.HOME_TP.func_238171_j_()).func_230529_a_(new TranslationTextComponent("tooltip.nightmarecraft.home_cake1"));
		tooltip.add(tip);
	}
}
