/*
 * Handles the home-teleport key on the server. It acts if the sender passes its own func_184812_l_
 * check or HomeCakeData.canTp allows it. The sender and any mount are moved to a fixed overworld
 * home point, and a mount from another dimension is carried over first and then remounted by UUID.
 * The teleport is recorded with markTp, the cooldown is reset with setMaxCooldown, and particles
 * follow after a 0.5 delay from Scheduler.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.world.data.HomeCakeData;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkEvent;

public class C2SHomeTpPressedPackage implements SimplePacket {
	private static final Vector3d homeLocation = new Vector3d(-117.0, 75.0, 1775.0);

	public C2SHomeTpPressedPackage() {
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayerEntity sender = ctx.get().getSender();
			ServerWorld world = sender.func_71121_q();

			HomeCakeData data = HomeCakeData.getDefaultInstance(world);
			if (sender != null && (sender.func_184812_l_() || data.canTp(sender))) {
				Entity ridingEntity = sender.func_184187_bx();
				ServerWorld overworld = ServerHelper.overworld;

				if (ridingEntity != null) {
					// Only a mount outside the overworld is sent through the dimension change, and
					// the returned entity takes its place unless that result is null.
					if (ridingEntity.func_130014_f_().func_234923_W_() != World.field_234918_g_) {
						Entity movedEntity = ridingEntity.func_241206_a_(overworld);
						if (movedEntity != null) {
							ridingEntity = movedEntity;
						}
					}

					ridingEntity.func_70107_b(homeLocation.field_72450_a, homeLocation.field_72448_b, homeLocation.field_72449_c);
				}

				// The player's teleport leaves them unmounted, which is why the UUID search below
				// puts them back on the mount.
				sender.func_200619_a(overworld, homeLocation.field_72450_a, homeLocation.field_72448_b, homeLocation.field_72449_c,
					sender.field_70177_z, sender.field_70125_A);
				if (ridingEntity != null) {
					UUID ridingEntityUUID = ridingEntity.func_110124_au();

					// Remount the ride after it was moved along
					for (Entity entity : overworld.func_241136_z_()) {
						if (entity.func_110124_au().equals(ridingEntityUUID)) {
							sender.func_184220_m(entity);
							break;
						}
					}
				}

				// Both HomeCakeData updates come after the move, so a request that fails the check
				// above changes neither the record nor the cooldown.
				data.markTp(sender);
				data.setMaxCooldown(sender);

				// The player's position is read when the scheduled task runs. Each axis gets a
				// random spread in [-0.25, 0.25) for 50 particles 1.8 above the player.
				Scheduler.schedule(0.5, () -> world.func_195598_a(ParticleTypes.field_197632_y, sender.func_226277_ct_(),
					sender.func_226278_cu_() + 1.8, sender.func_226281_cx_(), 50,
					(world.field_73012_v.nextFloat() - 0.5F) / 2.0F, (world.field_73012_v.nextFloat() - 0.5F) / 2.0F,
					(world.field_73012_v.nextFloat() - 0.5F) / 2.0F, 0.029999999329447746D));
			}
		});
		ctx.get().setPacketHandled(true);
	}
}
