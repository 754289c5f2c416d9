// Stand-in for Minecraft 1.16.5: AreaEffectCloudEntity (a lingering cloud of potion effects).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class AreaEffectCloudEntity extends Entity {
	public AreaEffectCloudEntity(EntityType<? extends AreaEffectCloudEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public AreaEffectCloudEntity(World worldIn, double x, double y, double z) {
		this(EntityType.field_200787_a, worldIn);
		this.func_70107_b(x, y, z);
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
		return null;
	}

	private final List<EffectInstance> effects = new ArrayList<EffectInstance>();
	private float radius = 0.5F;
	private int duration = 600;
	private int waitTime = 20;
	private int reapplicationDelay = 20;
	private int durationOnUse;
	private float radiusOnUse;
	private float radiusPerTick;
	private int color;
	private LivingEntity owner;
	private net.minecraft.particles.IParticleData particle;

	public void func_184483_a(float radiusIn) {
		this.radius = radiusIn;
	}

	public float func_184490_j() {
		return this.radius;
	}

	private net.minecraft.potion.Potion potion;

	public void func_184484_a(net.minecraft.potion.Potion potionIn) {
		this.potion = potionIn;
	}

	public void func_184496_a(EffectInstance effect) {
		this.effects.add(effect);
	}

	public List<EffectInstance> effects() {
		return this.effects;
	}

	public int func_184489_o() {
		return this.duration;
	}

	public void func_184486_b(int durationIn) {
		this.duration = durationIn;
	}

	public void func_184485_d(int waitTimeIn) {
		this.waitTime = waitTimeIn;
	}

	public void func_184495_b(float radiusOnUseIn) {
		this.radiusOnUse = radiusOnUseIn;
	}

	public void func_184487_c(float radiusPerTickIn) {
		this.radiusPerTick = radiusPerTickIn;
	}

	public void func_184482_a(int colorIn) {
		this.color = colorIn;
	}

	public int func_184492_k() {
		return this.color;
	}

	public void func_195059_a(net.minecraft.particles.IParticleData particleIn) {
		this.particle = particleIn;
	}

	public net.minecraft.particles.IParticleData func_195058_l() {
		return this.particle;
	}

	public void func_184481_a(@Nullable LivingEntity ownerIn) {
		this.owner = ownerIn;
	}

	@Nullable
	public LivingEntity func_184494_w() {
		return this.owner;
	}
}
