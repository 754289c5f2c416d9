/*
 * Draws thunder-dragon visuals on each update from the dragon's synced state. While AOE is set it
 * draws bolts to nearby players; otherwise, during calamity, it draws random ground bolts. It also
 * draws particles at a pending strike position in either case. Every bolt goes through
 * PointToPointLightning with one fixed color pair.
 */
package com.evravan.nightmarecraft.entities.hostile.dragon.thunderdragon;

import com.evravan.nightmarecraft.client.PointToPointLightning;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonParticlesManager;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class ThunderDragonParticlesManager extends DragonParticlesManager {

	protected ThunderDragonEntity dragon;

	public ThunderDragonParticlesManager(ThunderDragonEntity dragon) {
		super(dragon);
		this.dragon = dragon;
	}

	@Override
	public void update() {
		// AOE takes precedence over calamity, but the strike-position particles run independently
		// of both.
		super.update();
		if (dragon.isAOE()) {
			updateAOEBlast();
		} else if (dragon.isCalamity()) {
			updateCalamity();
		}
		if (this.dragon.getStrikePos() != null) {
			updateStrikePos();
		}
	}

	private void updateAOEBlast() {
		// On one update in five on average, bolts link a mid-height point, shifted by
		// func_213322_ci, to every player inside a cube reaching 35 blocks from it on each axis.
		if (this.random.nextInt(5) == 0) {
			double pX = this.dragon.func_226277_ct_() + this.dragon.func_213322_ci().field_72450_a;
			double pY = this.dragon.func_226278_cu_() + this.dragon.func_213322_ci().field_72448_b
					+ this.dragon.func_213302_cg() / 2.0F;
			double pZ = this.dragon.func_226281_cx_() + this.dragon.func_213322_ci().field_72449_c;
			AxisAlignedBB box = new AxisAlignedBB(pX - ThunderDragonEntity.AOE_RADIUS,
					pY - ThunderDragonEntity.AOE_RADIUS, pZ - ThunderDragonEntity.AOE_RADIUS,
					pX + ThunderDragonEntity.AOE_RADIUS, pY + ThunderDragonEntity.AOE_RADIUS,
					pZ + ThunderDragonEntity.AOE_RADIUS);
			for (PlayerEntity player : this.world.func_217357_a(PlayerEntity.class, box)) {
				Vector3d c1 = new Vector3d(pX, pY, pZ);
				Vector3d c2 = new Vector3d(player.func_226277_ct_(), player.func_226278_cu_(),
						player.func_226281_cx_());
				PointToPointLightning.renderLightningBolt(c1, c2, 16776980, 16776980);
			}
		}
	}

	private void updateCalamity() {
		// Two independent rolls. At 1 in 25, a bolt runs from the dragon to a random surface point
		// -35 to 34 blocks away on x and z. At 1 in 6, a vertical bolt rises 15 to 24 blocks from
		// another such point.
		if (this.random.nextInt(25) == 0) {
			double pX = this.dragon.func_226277_ct_();
			double pY = this.dragon.func_226278_cu_();
			double pZ = this.dragon.func_226281_cx_();
			double x = pX + this.random.nextInt(ThunderDragonEntity.CALAMITY_RADIUS * 2) - ThunderDragonEntity.CALAMITY_RADIUS;
			double z = pZ + this.random.nextInt(ThunderDragonEntity.CALAMITY_RADIUS * 2) - ThunderDragonEntity.CALAMITY_RADIUS;
			BlockPos pos = EntityHelper.getSurfaceLevel(this.world, new BlockPos(x, pY, z));
			Vector3d c1 = new Vector3d(pX, pY, pZ);
			Vector3d c2 = new Vector3d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			PointToPointLightning.renderLightningBolt(c1, c2, 16776980, 16776980);
		}
		if (this.random.nextInt(6) == 0) {
			int x = (int) (this.dragon.func_226277_ct_()
					+ this.random.nextInt(ThunderDragonEntity.CALAMITY_RADIUS * 2) - ThunderDragonEntity.CALAMITY_RADIUS);
			int z = (int) (this.dragon.func_226281_cx_()
					+ this.random.nextInt(ThunderDragonEntity.CALAMITY_RADIUS * 2) - ThunderDragonEntity.CALAMITY_RADIUS);
			BlockPos pos = EntityHelper.getSurfaceLevel(this.world,
					new BlockPos(x, this.dragon.func_226278_cu_(), z));
			Vector3d c1 = new Vector3d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			Vector3d c2 = new Vector3d(pos.func_177958_n(), pos.func_177956_o() + this.random.nextInt(10) + 15,
					pos.func_177952_p());
			PointToPointLightning.renderLightningBolt(c1, c2, 16776980, 16776980);
		}
	}

	private void updateStrikePos() {
		// Runs only after update saw a non-null getStrikePos. x and z are jittered within 0.75 of
		// the stored coordinates, and upward motion is between 0 and one third.
		BlockPos strike = this.dragon.getStrikePos();
		double pX = strike.func_177958_n() + this.random.nextDouble() * 1.5D - 0.75D;
		double pZ = strike.func_177952_p() + this.random.nextDouble() * 1.5D - 0.75D;
		double my = this.random.nextDouble() / 3.0D;
		this.world.func_195594_a(ParticleTypes.field_197624_q, pX, (double) strike.func_177956_o(), pZ, 0.0D, my, 0.0D);
	}

}
