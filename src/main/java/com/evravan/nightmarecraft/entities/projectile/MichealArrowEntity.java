/*
 * A custom arrow that returns a MICHEAL_ARROW stack as its item and changes the struck living
 * entity after the base arrow hit. While field_70254_i is false it trails one particle per tick on
 * one side, and on the other side it is removed after any impact. func_213297_N routes spawning
 * through NetworkHooks, so the Forge spawn packet carries this entity to clients.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class MichealArrowEntity extends AbstractArrowEntity {

	public MichealArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
		super(type, world);
	}

	public MichealArrowEntity(World worldIn, LivingEntity shooter) {
		super(EntityType.field_200790_d, shooter, worldIn);
	}

	public MichealArrowEntity(World worldIn, double x, double y, double z) {
		super(EntityType.field_200790_d, x, y, z, worldIn);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ModItems.MICHEAL_ARROW.get());
	}

	@Override
	protected void func_184548_a(LivingEntity living) {
		// Super runs first, so field_70720_be is zeroed and func_70015_d(5) is applied on top of
		// whatever the base hit already did to the target.
		super.func_184548_a(living);

		living.field_70720_be = 0;
		living.func_70015_d(5);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70170_p.field_72995_K) {
			// One particle is spawned per tick at the arrow's exact position with zero velocity,
			// and only while field_70254_i is false.
			if (!this.field_70254_i) {
				IParticleData iparticledata = ParticleTypes.field_197601_L;
				this.field_70170_p.func_195594_a(iparticledata, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
			}
		}
	}

	@Override
	public boolean func_70027_ad() {
		return !this.func_70090_H();
	}

	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void func_70227_a(RayTraceResult result) {
		// The base impact handling runs first. Removal then follows wherever field_72995_K is
		// false, for entity and block hits alike, so the arrow does not stay after impact.
		super.func_70227_a(result);

		if (!this.field_70170_p.field_72995_K) {
			this.func_70106_y();
		}
	}
}
