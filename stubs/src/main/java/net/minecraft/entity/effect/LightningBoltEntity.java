// Stand-in for Minecraft 1.16.5: LightningBoltEntity (a lightning bolt).
package net.minecraft.entity.effect;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;

/**
 * With no tick, this bolt sets no fire and strikes nothing, unlike the game's bolt.
 */
public class LightningBoltEntity extends Entity {
	public LightningBoltEntity(EntityType<? extends LightningBoltEntity> type, World worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	protected void func_70037_a(CompoundNBT compound) {
	}

	@Override
	protected void func_213281_b(CompoundNBT compound) {
	}

	@Override
	public IPacket<?> func_213297_N() {
		// Null here, whereas the game's bolt gives a spawn-object packet.
		return null;
	}

	private boolean effectOnly;
	private ServerPlayerEntity caster;
	private float damage = 5.0F;

	public void func_233623_a_(boolean effectOnly) {
		this.effectOnly = effectOnly;
	}

	public boolean isEffectOnly() {
		return this.effectOnly;
	}

	public void func_204809_d(@Nullable ServerPlayerEntity caster) {
		this.caster = caster;
	}

	@Nullable
	public ServerPlayerEntity func_204808_j() {
		return this.caster;
	}

	public void setDamage(float damage) {
		this.damage = damage;
	}

	public float getDamage() {
		return this.damage;
	}
}
