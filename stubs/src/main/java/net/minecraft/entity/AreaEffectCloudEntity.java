// Stand-in for Minecraft 1.16.5: AreaEffectCloudEntity (a lingering cloud of potion effects).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
		this.field_70145_X = true;
		this.func_184483_a(3.0F);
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
	/** The entities it gave its effects to, with the age at which it may give them again. */
	private final Map<Entity, Integer> reapplicationDelayMap = new HashMap<Entity, Integer>();
	private float radius;
	private int duration = 600;
	private int waitTime = 20;
	private int reapplicationDelay = 20;
	private int durationOnUse;
	private float radiusOnUse;
	private float radiusPerTick;
	private int color;
	private LivingEntity owner;
	private net.minecraft.particles.IParticleData particle;

	/** setRadius: its box is as wide as the cloud */
	public void func_184483_a(float radiusIn) {
		this.radius = radiusIn;
		this.func_213323_x_();
	}

	@Override
	public EntitySize func_213305_a(Pose poseIn) {
		return EntitySize.func_220314_b(this.radius * 2.0F, 0.5F);
	}

	public float func_184490_j() {
		return this.radius;
	}

	private net.minecraft.potion.Potion potion = net.minecraft.potion.Potions.field_185229_a;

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

	/**
	 * tick, on the server: gone once its wait and duration are over; after its wait its radius changes by its per-tick
	 * amount (gone below 0.5), and every 5 ticks it gives its potion's effects (a quarter as long) and its own to each
	 * living entity in its box and radius that its reapplication delay allows; each one it gives them to changes its
	 * radius by its radius-on-use (gone below 0.5).
	 */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70170_p.field_72995_K) return;
		float f = this.radius;
		if (this.field_70173_aa >= this.waitTime + this.duration) {
			this.func_70106_y();
			return;
		}
		if (this.field_70173_aa < this.waitTime) return;
		if (this.radiusPerTick != 0.0F) {
			f += this.radiusPerTick;
			if (f < 0.5F) {
				this.func_70106_y();
				return;
			}
			this.func_184483_a(f);
		}
		if (this.field_70173_aa % 5 != 0) return;
		this.reapplicationDelayMap.values().removeIf(age -> this.field_70173_aa >= age);
		List<EffectInstance> list = new ArrayList<EffectInstance>();
		for (EffectInstance effect : this.potion.func_185170_a()) {
			list.add(new EffectInstance(effect.func_188419_a(), effect.func_76459_b() / 4, effect.func_76458_c(), effect.func_82720_e(), effect.func_188418_e()));
		}
		list.addAll(this.effects);
		if (list.isEmpty()) {
			this.reapplicationDelayMap.clear();
			return;
		}
		for (LivingEntity living : this.field_70170_p.func_217357_a(LivingEntity.class, this.func_174813_aQ())) {
			if (this.reapplicationDelayMap.containsKey(living)) continue;
			double dx = living.func_226277_ct_() - this.func_226277_ct_();
			double dz = living.func_226281_cx_() - this.func_226281_cx_();
			if (dx * dx + dz * dz > (double) (f * f)) continue;
			this.reapplicationDelayMap.put(living, this.field_70173_aa + this.reapplicationDelay);
			for (EffectInstance effect : list) {
				if (effect.func_188419_a().func_76403_b()) {
					effect.func_188419_a().func_180793_a(this, this.func_184494_w(), living, effect.func_76458_c(), 0.5D);
				} else {
					living.func_195064_c(new EffectInstance(effect));
				}
			}
			if (this.radiusOnUse != 0.0F) {
				f += this.radiusOnUse;
				if (f < 0.5F) {
					this.func_70106_y();
					return;
				}
				this.func_184483_a(f);
			}
		}
	}
}
