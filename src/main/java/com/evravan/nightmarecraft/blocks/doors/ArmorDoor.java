/*
 * A door that stays shut until a player uses it while holding one specific item and wearing four
 * specific armor pieces. When that happens, the server grants an advancement and swaps this door
 * for a vanilla door at the same spot. Players who already have the advancement get the swap on
 * their next click. Everyone else hears a sound, and on the client sees a locked message at most
 * once per burst of clicks. Every path returns PASS and none calls the DoorBlock open logic, so
 * this door itself never toggles.
 */
package com.evravan.nightmarecraft.blocks.doors;

import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Items;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class ArmorDoor extends DoorBlock {
	/**
	 * Game time of the last locked click on the client. It lives on the block object, so all doors
	 * of this type share one value.
	 */
	private long lastLockedCheckTick = 0;
	
   public ArmorDoor() {
      // The map color is copied from the same vanilla door that later replaces this one.
      super(AbstractBlock.Properties.func_200949_a(Material.field_151575_d, Blocks.field_180414_ap.func_235697_s_()).func_200943_b(3.0F).func_200947_a(SoundType.field_185848_a).func_226896_b_());
   }

   public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
	   // The sound plays on both sides, while the grant and swap happen only on the server.
	   if (isIronEquipped(player, handIn) && !Helpers.hasAdvancement(player, ModAdvancements.UNLOCK_BASEMENT_DOOR)) {
		   player.func_184185_a(SoundEvents.field_187802_ec, 1.0F, Helpers.getRandomPitch());
		   if (!worldIn.field_72995_K) {
			   ServerPlayerEntity serverplayer = (ServerPlayerEntity)player;
			   if (serverplayer != null) {
				   Helpers.grantAdvancement(serverplayer, ModAdvancements.UNLOCK_BASEMENT_DOOR);
				   replaceWithRegularDoor(worldIn, pos, state);
			   }
		   }
 
		   return ActionResultType.PASS;
	   } else if (Helpers.hasAdvancement(player, ModAdvancements.UNLOCK_BASEMENT_DOOR)) {
		   // This branch has no side check, so client and server each rebuild the door locally.
		   replaceWithRegularDoor(worldIn, pos, state);
		   return ActionResultType.PASS;	   
	   } else {
		   if (worldIn.field_72995_K) {
			   long worldTime = worldIn.func_82737_E();
			   // The stored tick is updated on every click, so repeated clicks keep the message
			   // quiet. It shows again only after a gap of more than 20 ticks since the previous
			   // click.
			   if (worldTime - lastLockedCheckTick > 20) {
				   player.func_146105_b(new TranslationTextComponent("message.nightmarecraft.armor_door.locked"), false);
			   }
			   lastLockedCheckTick = worldTime;
		   }
      
		// Both sides play this sound for a player who does not meet either unlock condition.
		worldIn.func_184133_a(player, pos, SoundEvents.field_187873_gM, SoundCategory.BLOCKS, 1.0F, 1.0F);
		return ActionResultType.PASS;
      }
   }
	
	/**
	 * Copies facing, open, hinge and powered from the clicked half and forces the lower half. The
	 * lower cell is found whether the click hit the upper or the lower half.
	 */
	public void replaceWithRegularDoor(World world, BlockPos pos, BlockState state) {
		BlockState lower = Blocks.field_180414_ap.func_176223_P()
				.func_206870_a(field_176519_b, state.func_177229_b(field_176519_b))
				.func_206870_a(field_176521_M, state.func_177229_b(field_176521_M))
				.func_206870_a(field_176520_a, state.func_177229_b(field_176520_a))
				.func_206870_a(field_176522_N, state.func_177229_b(field_176522_N))
				.func_206870_a(field_176523_O, DoubleBlockHalf.LOWER);

		BlockPos lowerPos = state.func_177229_b(field_176523_O) == DoubleBlockHalf.UPPER ? pos.func_177977_b() : pos;

		// Cursed solution: delete both halves and place lower one to activate double
		// door mechanics
		world.func_175656_a(lowerPos, Blocks.field_150350_a.func_176223_P());
		world.func_175656_a(lowerPos.func_177984_a(), Blocks.field_150350_a.func_176223_P());
		world.func_180501_a(lowerPos, lower, 3);
		// Calling the vanilla door's placement hook with a null placer and stack makes it add the
		// upper half above lowerPos.
		Blocks.field_180414_ap.func_180633_a(world, lowerPos, lower, null, null);
	}

	/**
	 * This empty override means none of DoorBlock's own harvest handling runs when a half is
	 * broken.
	 */
	public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
	}

	/**
	 * True only when the used hand holds the expected item and each of the four armor slots holds
	 * its expected piece. Any mismatch or empty slot fails.
	 */
	public boolean isIronEquipped(PlayerEntity player, Hand handIn) {
		return player.func_184586_b(handIn).func_77973_b() == Items.field_151040_l
				&& player.func_184582_a(EquipmentSlotType.HEAD).func_77973_b() == Items.field_151028_Y
				&& player.func_184582_a(EquipmentSlotType.CHEST).func_77973_b() == Items.field_151030_Z
				&& player.func_184582_a(EquipmentSlotType.LEGS).func_77973_b() == Items.field_151165_aa
				&& player.func_184582_a(EquipmentSlotType.FEET).func_77973_b() == Items.field_151167_ab;
	}
}
