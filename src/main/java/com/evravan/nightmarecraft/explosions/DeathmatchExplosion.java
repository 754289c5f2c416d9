/*
 * Runs a custom explosion in two calls. func_77278_a casts rays from the centre to collect block
 * positions, then damages and pushes nearby entities. func_77279_a plays the sound and particles,
 * breaks the collected blocks and spawns their merged drops. The second call reads the position
 * list filled by the first, so the two must run in that order on one instance. Entity damage comes
 * from a fixed per-type table scaled by distance, not from size.
 */
package com.evravan.nightmarecraft.explosions;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.ProtectionEnchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;

public class DeathmatchExplosion extends Explosion{
	
	public enum DM_EXPLOSION_TYPE{
		ROCKET,
		ARROW,
	}
	
	/**
	 * Entries are read by enum ordinal, so this list must follow the order of the
	 * DM_EXPLOSION_TYPE constants.
	 */
	private static final List<Double> EXPLOSION_TYPES_DAMAGE = Helpers.make(new ArrayList<>(), (list) -> {
	      list.add(750d); //ROCKET
	      list.add(500d); //ARROW
	   });
	
	private final DM_EXPLOSION_TYPE explosion_type;
	private final boolean causesFire;
	private final Explosion.Mode mode;
	private final Random random = new Random();
	private final double x;
	private final double y;
	private final double z;
	private final Entity exploder;
	private final float size;
	private final DamageSource damageSource;
	/**
	 * Filled by func_77278_a and consumed by func_77279_a. func_180343_e exposes the live list and
	 * func_180342_d empties it, and both affect what the later call breaks.
	 */
	private final List<BlockPos> affectedBlockPositions = Lists.newArrayList();
	/**
	 * Holds one push vector per player that was hit, scaled by falloff but not by protection
	 * enchantments. func_77277_b returns this live map.
	 */
	private final Map<PlayerEntity, Vector3d> playerKnockbackMap = Maps.newHashMap();
	private final Vector3d position;

	public DeathmatchExplosion(World world, @Nullable Entity exploder, @Nullable DamageSource damageSourceIn, BlockPos pos, float size, Explosion.Mode mode, DM_EXPLOSION_TYPE ex_type) {
		// Adding 0.5 to each block coordinate places the centre in the middle of the block.
		this(world, exploder, damageSourceIn, (double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.5D, (double)pos.func_177952_p() + 0.5D, size, mode, ex_type);
	}

	public DeathmatchExplosion(World world, @Nullable Entity exploder, @Nullable DamageSource damageSourceIn, double x, double y, double z, float size, Explosion.Mode mode, DM_EXPLOSION_TYPE ex_type) {
		// The parent receives null for its context argument and true for fire. The constructor
		// also stores its own copies in the private fields that this class reads.
		super(world, exploder, damageSourceIn, null, x, y, z, size, true, mode);
		this.exploder = exploder;
		this.size = size;
		this.x = x;
		this.y = y;
		this.z = z;
		this.causesFire = true;
		this.mode = mode;
		// With no source given, one is built from this explosion through
		// DamageSource.func_94539_a.
		this.damageSource = damageSourceIn == null ? DamageSource.func_94539_a(this) : damageSourceIn;
		position = new Vector3d(x, y, z);
		explosion_type = ex_type;
	}

	private void dealDamage(DM_EXPLOSION_TYPE type, Entity entity, double distance) {
	      double damage = EXPLOSION_TYPES_DAMAGE.get(type.ordinal());
	      if (type == DM_EXPLOSION_TYPE.ROCKET){
	         if (distance > 2 && distance <= 6){
	        	 // The fraction (distance - 2) / 4 runs from 0 at distance 2 to 1 at distance 6
	        	 // and is passed with 750 and 200. A rocket deals the full 750 within 2 blocks and
	        	 // nothing beyond 6.
	        	 damage = MathHelper.func_219803_d((distance - 2)/4, damage, 200);
	         } else if (distance > 6){
	        	 damage = 0;
	         }
	      }else if(type == DM_EXPLOSION_TYPE.ARROW){
		      if(distance > 1){
		    	  // An arrow loses 100 per block of distance past 1. For example, distance 3 gives
		    	  // 500 - 300 = 200, and distance 5 or more clamps to 0.
		    	  damage -= 100 * distance;
		    	  if(damage < 0) damage = 0;
		      }
	      }
	      entity.func_70097_a(this.func_199591_b(), (float) damage);
	   }
	
	public void func_77278_a() {
		Set<BlockPos> set = Sets.newHashSet();
		// Only cells on the outer faces of the 16x16x16 grid are used, which gives 4096 - 2744 =
		// 1352 ray directions.
		for(int j = 0; j < 16; ++j) {
			for(int k = 0; k < 16; ++k) {
				for(int l = 0; l < 16; ++l) {
					if (j == 0 || j == 15 || k == 0 || k == 15 || l == 0 || l == 15) {
						// An index of 0 maps to -1 and an index of 15 maps to 1. Dividing by d3
						// then makes the direction unit length.
						double d0 = (double)((float)j / 15.0F * 2.0F - 1.0F);
						double d1 = (double)((float)k / 15.0F * 2.0F - 1.0F);
						double d2 = (double)((float)l / 15.0F * 2.0F - 1.0F);
						double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
						d0 = d0 / d3;
						d1 = d1 / d3;
						d2 = d2 / d3;
						// Each ray gets a random strength between 0.7 and 1.3 times size.
						float f = this.size * (0.7F + this.field_77287_j.field_73012_v.nextFloat() * 0.6F);
						double d4 = this.x;
						double d6 = this.y;
						double d8 = this.z;

						// Every 0.3-block step costs 0.225 strength. A block that returns a
						// resistance value also costs (resistance + 0.3) * 0.3, so tough blocks
						// end the ray early.
						for(; f > 0.0F; f -= 0.22500001F) {
							BlockPos blockpos = new BlockPos(d4, d6, d8);
							BlockState blockstate = this.field_77287_j.func_180495_p(blockpos);
							FluidState fluidstate = this.field_77287_j.func_204610_c(blockpos);
							Optional<Float> optional = this.field_234893_k_.func_230312_a_(this, this.field_77287_j, blockpos, blockstate, fluidstate);
							if (optional.isPresent()) {
								f -= (optional.get() + 0.3F) * 0.3F;
							}

							// A position is kept only while strength remains and field_234893_k_
							// accepts it. The set removes positions that overlapping rays reach
							// more than once.
							if (f > 0.0F && this.field_234893_k_.func_230311_a_(this, this.field_77287_j, blockpos, blockstate, f)) {
								set.add(blockpos);
							}

							d4 += d0 * (double)0.3F;
							d6 += d1 * (double)0.3F;
							d8 += d2 * (double)0.3F;
						}
					}
				}
			}
		}
		affectedBlockPositions.addAll(set);
		// Entities are gathered from a box reaching 2 * size + 1 past the centre on every axis.
		// Only those within 2 * size are processed further.
		float f2 = this.size * 2.0F;
		int k1 = MathHelper.func_76128_c(this.x - (double)f2 - 1.0D);
		int l1 = MathHelper.func_76128_c(this.x + (double)f2 + 1.0D);
		int i2 = MathHelper.func_76128_c(this.y - (double)f2 - 1.0D);
		int i1 = MathHelper.func_76128_c(this.y + (double)f2 + 1.0D);
		int j2 = MathHelper.func_76128_c(this.z - (double)f2 - 1.0D);
		int j1 = MathHelper.func_76128_c(this.z + (double)f2 + 1.0D);
		List<Entity> toDamageEntities = this.field_77287_j.func_217357_a(Entity.class, new AxisAlignedBB(k1, i2, j2, l1, i1, j1));
		// Forge listeners receive toDamageEntities before the loop and may change it.
		ForgeEventFactory.onExplosionDetonate(this.field_77287_j, this, toDamageEntities, f2);
		Vector3d vector3d = new Vector3d(this.x, this.y, this.z);

		for(Entity entity : toDamageEntities) {
			// Only entities with a clear line of sight to the exploder (feet, middle or top) are hit
			if (!entity.func_180427_aV() && this.exploder != null && (this.field_77287_j.func_217299_a(new RayTraceContext(entity.func_213303_ch(), exploder.func_213303_ch(), RayTraceContext.BlockMode.VISUAL, RayTraceContext.FluidMode.NONE, null)).func_216346_c() == RayTraceResult.Type.MISS 
			|| this.field_77287_j.func_217299_a(new RayTraceContext(entity.func_213303_ch().func_72441_c(0, entity.func_213302_cg() / 2F, 0), exploder.func_213303_ch(), RayTraceContext.BlockMode.VISUAL, RayTraceContext.FluidMode.NONE, null)).func_216346_c() == RayTraceResult.Type.MISS 
			|| this.field_77287_j.func_217299_a(new RayTraceContext(entity.func_213303_ch().func_72441_c(0, entity.func_213302_cg(), 0), exploder.func_213303_ch(), RayTraceContext.BlockMode.VISUAL, RayTraceContext.FluidMode.NONE, null)).func_216346_c() == RayTraceResult.Type.MISS)){
				// d12 is the distance divided by 2 * size. For example, with size 4, an entity 2
				// blocks away gives 0.25, so the falloff d14 is 0.75.
				double d12 = (double)(MathHelper.func_76133_a(entity.func_195048_a(vector3d)) / f2);
				if (d12 <= 1.0D) {
					double d5 = entity.func_226277_ct_() - this.x;
					// The push direction is aimed at the entity's position returned by
					// func_226280_cw_, except for TNT, which uses func_226278_cu_.
					double d7 = (entity instanceof TNTEntity ? entity.func_226278_cu_() : entity.func_226280_cw_()) - this.y;
					double d9 = entity.func_226281_cx_() - this.z;
					double d13 = (double) MathHelper.func_76133_a(d5 * d5 + d7 * d7 + d9 * d9);
					// An entity exactly at the centre has no direction, so it is neither damaged
					// nor pushed.
					if (d13 != 0.0D) {
						d5 = d5 / d13;
						d7 = d7 / d13;
						d9 = d9 / d13;

						double d14 = 1 - d12;
						// Damage uses the true distance in blocks, not the 0..1 falloff, so it
						// does not depend on size.
						dealDamage(explosion_type, entity, (double) MathHelper.func_76133_a(entity.func_195048_a(vector3d)));
						double d11 = d14;
						if (entity instanceof LivingEntity){
							// Living entities get their push reduced through
							// ProtectionEnchantment.func_92092_a.
							d11 = ProtectionEnchantment.func_92092_a((LivingEntity)entity, d14);
						}
						entity.func_213317_d(entity.func_213322_ci().func_72441_c(d5 * d11, d7 * d11, d9 * d11));
						if (entity instanceof PlayerEntity) {
							PlayerEntity playerentity = (PlayerEntity) entity;
							// Players are skipped when func_175149_v() is true, or when both
							// func_184812_l_() and field_75100_b hold.
							if (!playerentity.func_175149_v() && (!playerentity.func_184812_l_() || !playerentity.field_71075_bZ.field_75100_b)) {
								this.playerKnockbackMap.put(playerentity, new Vector3d(d5 * d14, d7 * d14, d9 * d14));
							}
						}

					}
				}
			}
		}
	}

	public DamageSource func_199591_b() {
		return this.damageSource;
	}

	public void func_77279_a(boolean spawnParticles) {
		if (this.field_77287_j.field_72995_K) {
			// The two branches of field_72995_K play the same sound, at volume 4 and 5.5.
			this.field_77287_j.func_184134_a(this.x, this.y, this.z, SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 4.0F, (1.0F + (this.field_77287_j.field_73012_v.nextFloat() - this.field_77287_j.field_73012_v.nextFloat()) * 0.2F) * 0.7F, false);
		} else {
			this.field_77287_j.func_184148_a((PlayerEntity)null, this.x, this.y, this.z, SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 5.5F, (1.0F + (this.field_77287_j.field_73012_v.nextFloat() - this.field_77287_j.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
		}

		boolean flag = this.mode != Explosion.Mode.NONE;
		if (spawnParticles) {
			// One particle type is used when size is at least 2 and the mode breaks blocks, and
			// the other in every remaining case. Ten particles are spawned either way.
			if (!(this.size < 2.0F) && flag) {
				EntityHelper.spawnParticles(field_77287_j, ParticleTypes.field_197626_s, position, new Vector3d(0, field_77287_j.func_201674_k().nextFloat() / 10, 0), new Vector3d(1, 0.5, 1), Vector3d.field_186680_a, 10);
			} else {
				EntityHelper.spawnParticles(field_77287_j, ParticleTypes.field_197627_t, position, new Vector3d(0, field_77287_j.func_201674_k().nextFloat() / 10, 0), new Vector3d(1, 0.5, 1), Vector3d.field_186680_a, 10);
			}
		}

		if (flag) {
			ObjectArrayList<Pair<ItemStack, BlockPos>> objectarraylist = new ObjectArrayList<>();
			// Shuffling with the world's random makes the order in which blocks are broken, and
			// drops are merged, vary from one explosion to the next.
			Collections.shuffle(this.affectedBlockPositions, field_77287_j.field_73012_v);

			for(BlockPos blockpos : this.affectedBlockPositions) {
				BlockState blockstate = this.field_77287_j.func_180495_p(blockpos);
				if (!blockstate.isAir(this.field_77287_j, blockpos)) {
					BlockPos blockpos1 = blockpos.func_185334_h();
					this.field_77287_j.func_217381_Z().func_76320_a("explosion_blocks");
					// Loot is rolled only in a ServerWorld and only for blocks that allow drops
					// from explosions. onBlockExploded below still runs for every non-air block.
					if (blockstate.canDropFromExplosion(this.field_77287_j, blockpos, this) && this.field_77287_j instanceof ServerWorld) {
						TileEntity tileentity = blockstate.hasTileEntity() ? this.field_77287_j.func_175625_s(blockpos) : null;
						LootContext.Builder lootcontext$builder = (new LootContext.Builder((ServerWorld)this.field_77287_j)).func_216023_a(this.field_77287_j.field_73012_v).func_216015_a(LootParameters.field_237457_g_, Vector3d.func_237489_a_(blockpos)).func_216015_a(LootParameters.field_216289_i, ItemStack.field_190927_a).func_216021_b(LootParameters.field_216288_h, tileentity).func_216021_b(LootParameters.field_216281_a, this.exploder);
						if (this.mode == Explosion.Mode.DESTROY) {
							// The explosion size is added to the loot context only in DESTROY
							// mode.
							lootcontext$builder.func_216015_a(LootParameters.field_216290_j, Float.valueOf(this.size));
						}

						blockstate.func_215693_a(lootcontext$builder).forEach((stack) -> {
							handleExplosionDrops(objectarraylist, stack, blockpos1);
						});
					}

					blockstate.onBlockExploded(this.field_77287_j, blockpos, this);
					// A profiler section named "explosion_blocks" is opened and closed around each
					// non-air block.
					this.field_77287_j.func_217381_Z().func_76319_b();
				}
			}

			// Drops are spawned only after every block has been broken, each at the position
			// stored with its merged stack.
			ObjectListIterator<Pair<ItemStack, BlockPos>> iterator = objectarraylist.iterator();

			while(iterator.hasNext()) {
				Pair<ItemStack, BlockPos> pair = iterator.next();
				Block.func_180635_a(this.field_77287_j, pair.getSecond(), pair.getFirst());
			}
		}

	}

	// Merges the stack into an already collected drop where possible, otherwise adds it at the given position
	private static void handleExplosionDrops(ObjectArrayList<Pair<ItemStack, BlockPos>> dropPositionArray, ItemStack stack, BlockPos pos) {
		// The size is captured before the loop, so pairs added by this call are not scanned again
		// by it.
		int i = dropPositionArray.size();

		for(int j = 0; j < i; ++j) {
			Pair<ItemStack, BlockPos> pair = dropPositionArray.get(j);
			ItemStack itemstack = pair.getFirst();
			if (ItemEntity.func_226532_a_(itemstack, stack)) {
				// Merging into an existing pair is capped at 16 items by the third argument.
				ItemStack itemstack1 = ItemEntity.func_226533_a_(itemstack, stack, 16);
				dropPositionArray.set(j, Pair.of(itemstack1, pair.getSecond()));
				// The method returns once the incoming stack reports empty through func_190926_b.
				// Otherwise the remainder becomes a new pair at pos.
				if (stack.func_190926_b()) {
					return;
				}
			}
		}

		dropPositionArray.add(Pair.of(stack, pos));
	}

	public Map<PlayerEntity, Vector3d> func_77277_b() {
		return this.playerKnockbackMap;
	}

	public void func_180342_d() {
		this.affectedBlockPositions.clear();
	}

	public List<BlockPos> func_180343_e() {
		return this.affectedBlockPositions;
	}
	
	public Vector3d getPosition() {
	      return this.position;
	   }

	@Nullable
	public Entity getExploder() {
		return this.exploder;
	}
}
