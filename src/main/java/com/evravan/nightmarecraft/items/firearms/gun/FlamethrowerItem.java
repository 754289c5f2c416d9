/*
 * Fires a flame stream as a chain of sampled points on the server side, then applies recoil on
 * both sides. shoot plays the fire sound, may turn nearby monsters on the shooter, and updates the
 * fireCounter, firing and ammo tags. It then walks the drooping path, spraying particles and
 * ending at the first living entity or block it strikes. onEntityHit runs the parent handling and
 * then func_70015_d(8). onBlockHit places Blocks.field_150480_ab beside the struck face and, on
 * DEATHMATCH maps, schedules its removal.
 */
package com.evravan.nightmarecraft.items.firearms.gun;

import com.evravan.nightmarecraft.init.FirearmPropertiesMap;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem;
import com.evravan.nightmarecraft.items.firearms.misc.Sounds;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.items.CapabilityItemHandler;

public class FlamethrowerItem extends MagazineGun {
	public FlamethrowerItem(final FirearmPropertiesMap properties, final Supplier<Item> magazineType) {
		super(properties, magazineType);
	}

	@Override
	public void shoot(final World world, final PlayerEntity player, final ItemStack stack) {
		// The recoil is computed up front because it is applied at the end, outside the
		// server-only branch.
		float thisRecoil = this.getRecoil(stack, player, true);
		if (!world.func_201670_d()) {
			Sounds.SoundTrack sound = this.fireSoundTracks.get(0);
			if (sound != null) {
				// A SILENCER in attachment slot 2 lowers the track volume by 0.75; otherwise it is
				// raised by 3.5.
				float volume = sound.volume + (AttachmentItem.isType(stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElseThrow(NullPointerException::new).getStackInSlot(2), AttachmentItem.AttachmentTypes.SILENCER) ? -0.75F : 3.5F);
				world.func_184133_a(null, player.func_233580_cy_(), sound.sound.get(), SoundCategory.PLAYERS, volume, sound.pitch);
			}

			ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
			final float volume2 = AttachmentItem.isType(stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElseThrow(NullPointerException::new).getStackInSlot(2), AttachmentItem.AttachmentTypes.SILENCER) ? 0.5F : 3.0F;
			// The odds come from volume2: unsilenced, 3.0 gives nextInt(10), a 1 in 10 chance;
			// silenced, 0.5 gives nextInt(35), a 1 in 35 chance.
			if (!serverPlayer.field_71075_bZ.field_75098_d && FlamethrowerItem.field_77697_d.nextInt((int) (40.0f - volume2 * 10.0f)) == 0) {
				// Every monster inside the player's box grown by 25 is passed the shooter through
				// func_70624_b.
				for (final MonsterEntity monster : world.func_225317_b(MonsterEntity.class, serverPlayer.func_174813_aQ().func_186662_g(25.0))) {
					monster.func_70624_b(serverPlayer);
				}
			}
			final CompoundNBT compound = stack.func_196082_o();
			compound.func_74768_a("fireCounter", compound.func_74762_e("fireCounter") + this.getFireRate());
			compound.func_74757_a("firing", true);
			if (!serverPlayer.field_71075_bZ.field_75098_d) {
				compound.func_74768_a("ammo", compound.func_74762_e("ammo") - 1);
			}
			final List<Vector3d> vecs = new ArrayList<>();
			Vector3d point = serverPlayer.func_213303_ch().func_72441_c(0.0, serverPlayer.func_70047_e(), 0.0);
			// Multiplying by 0.017453292 turns the degree angles field_70177_z and field_70125_A
			// into radians, giving a direction vector that is then normalised.
			final float motionX = -MathHelper.func_76126_a(serverPlayer.field_70177_z * 0.017453292f) * MathHelper.func_76134_b(serverPlayer.field_70125_A * 0.017453292f);
			final float motionY = -MathHelper.func_76126_a(serverPlayer.field_70125_A * 0.017453292f);
			final float motionZ = MathHelper.func_76134_b(serverPlayer.field_70177_z * 0.017453292f) * MathHelper.func_76134_b(serverPlayer.field_70125_A * 0.017453292f);
			Vector3d motion = new Vector3d(motionX, motionY, motionZ).func_72432_b();
			// distance points are sampled, each one unit-length step from the last, and 0.01 is
			// subtracted from the step's y each time, so the stream sags with range.
			for (int i = 0; i < this.distance; ++i) {
				vecs.add(point);
				point = point.func_178787_e(motion);
				motion = motion.func_72441_c(0.0, -0.009999999776482582, 0.0);
			}
			// Each pass covers the segment from point j to point j+1, and the spread grows with j.
			// For j=10 there are 1+min(35,5)=6 particles at speed 0.035, and the boxes are grown
			// by 1.0.
			for (int j = 0; j < vecs.size() - 1; ++j) {
				final Vector3d vec = vecs.get(j);
				final Vector3d nextVec = vecs.get(j + 1);
				((ServerWorld) world).func_195598_a(ParticleTypes.field_197631_x, vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, 1 + Math.round(Math.min(35.0f, j / 2.0f)), 0.0, 0.0, 0.0, 0.0035f * j);
				final List<Entity> entities = world.func_72839_b(serverPlayer, new AxisAlignedBB(vec, nextVec).func_186662_g(0.1f * j));
				for (Entity entity : entities) {
					if (entity instanceof LivingEntity) {
						LivingEntity livingEntity = (LivingEntity) entity;
						// Only entities whose grown box the segment actually crosses count as
						// hits; the grown box returned by the earlier query is only a coarse
						// filter.
						Optional<Vector3d> possEntityHitPos = livingEntity.func_174813_aQ().func_186662_g(0.1f * j).func_216365_b(vec, nextVec);
						if (possEntityHitPos.isPresent()) {
							Vector3d entityHitPos = possEntityHitPos.get();
							BlockRayTraceResult blockResult = world.func_217299_a(new RayTraceContext(vec, nextVec, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, null));
							// The entity wins when its hit point is no farther from vec than the
							// block trace's hit position; otherwise the block is hit.
							if (entityHitPos.func_72438_d(vec) <= blockResult.func_216347_e().func_72438_d(vec)) {
								this.onEntityHit(livingEntity, serverPlayer, stack, false);
							} else {
								this.onBlockHit(blockResult, serverPlayer);
							}
							// Setting j to vecs.size() ends the segment walk once this iteration
							// finishes.
							j = vecs.size();
						}
					}
				}
				BlockRayTraceResult blockResult = world.func_217299_a(new RayTraceContext(vec, nextVec, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, null));
				// Any block result other than MISS stops the stream at this segment.
				if (blockResult.func_216346_c() != RayTraceResult.Type.MISS) {
					this.onBlockHit(blockResult, serverPlayer);
					j = vecs.size();
				}
			}
		}
		// Pitch is reduced by the recoil, and yaw moves by the same amount to a random side.
		player.field_70125_A -= thisRecoil;
		player.field_70177_z += thisRecoil * ((FlamethrowerItem.field_77697_d.nextBoolean() ? 1 : -1));
	}

	@Override
	public void onBlockHit(BlockRayTraceResult blockResult, final PlayerEntity player) {
		final World world = player.field_70170_p;
		// The target is the position next to the struck block, on the side of the hit face.
		final BlockPos pos = blockResult.func_216350_a().func_177972_a(blockResult.func_216354_b());
		final BlockState state = world.func_180495_p(pos);
		if (state.func_196958_f()) {
			world.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
			// Outside DEATHMATCH maps the placed block stays; on those maps it is removed after a
			// delay of 2 to just under 5.
			if (MapType.DEATHMATCH.equals(Helpers.getMapType(world)))
				Scheduler.schedule(2.0f + (float)Math.random() * 3.0f, schedule -> {
					// Clears the position only if it still holds Blocks.field_150480_ab, so a
					// block that has since replaced it is left alone.
					if (world.func_180495_p(pos).func_177230_c().equals(Blocks.field_150480_ab))
						world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
				});
		}
	}

	@Override
	public void onEntityHit(final LivingEntity entity, final PlayerEntity player, final ItemStack stack, final boolean headshot) {
		super.onEntityHit(entity, player, stack, headshot);
		// This runs after the parent hit handling, so it adds to the normal hit rather than
		// replacing it.
		entity.func_70015_d(8);
	}

	@Override
	public boolean func_77616_k(final ItemStack stack) {
		return false;
	}
}
