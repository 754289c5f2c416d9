// Stand-in for Minecraft 1.16.5: AbstractSpawner (a mob spawner: entity to spawn, delays, counts and ranges; ticking spawns near players).
package net.minecraft.world.spawner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.WeightedSpawnerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class AbstractSpawner {
	public int field_98286_b = 20;
	private final List<WeightedSpawnerEntity> potentialSpawns = new ArrayList<WeightedSpawnerEntity>();
	private WeightedSpawnerEntity spawnData = new WeightedSpawnerEntity();
	private double mobRotation;
	private double prevMobRotation;
	public int field_98283_g = 200;
	public int field_98293_h = 800;
	public int field_98294_i = 4;
	@Nullable
	private Entity cachedEntity;
	public int field_98292_k = 6;
	public int field_98289_l = 16;
	public int field_98290_m = 4;

	@Nullable
	private net.minecraft.util.ResourceLocation getEntityId() {
		String s = this.spawnData.func_185277_b().func_74779_i("id");
		return s.isEmpty() ? null : new net.minecraft.util.ResourceLocation(s);
	}

	public void func_200876_a(EntityType<?> type) {
		this.spawnData.func_185277_b().func_74778_a("id", String.valueOf(type.getRegistryName() != null ? type.getRegistryName() : EntityType.func_200718_a(type)));
		this.cachedEntity = null;
	}

	public boolean func_98279_f() {
		World world = this.func_98271_a();
		BlockPos pos = this.func_177221_b();
		return world != null && world.func_217358_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, this.field_98289_l);
	}

	public void func_98278_g() {
		if (!this.func_98279_f()) {
			this.prevMobRotation = this.mobRotation;
			return;
		}
		World world = this.func_98271_a();
		BlockPos pos = this.func_177221_b();
		if (world.field_72995_K) {
			this.prevMobRotation = this.mobRotation;
			this.mobRotation = (this.mobRotation + 1000.0F / (this.field_98286_b + 200.0F)) % 360.0D;
			return;
		}
		if (this.field_98286_b == -1) this.resetTimer();
		if (this.field_98286_b > 0) {
			--this.field_98286_b;
			return;
		}
		boolean spawned = false;
		Random rand = world.func_201674_k();
		for (int i = 0; i < this.field_98294_i; ++i) {
			CompoundNBT nbt = this.spawnData.func_185277_b();
			java.util.Optional<EntityType<?>> type = this.entityTypeOf(nbt);
			if (!type.isPresent()) {
				this.resetTimer();
				return;
			}
			double x = pos.func_177958_n() + (rand.nextDouble() - rand.nextDouble()) * this.field_98290_m + 0.5D;
			double y = pos.func_177956_o() + rand.nextInt(3) - 1;
			double z = pos.func_177952_p() + (rand.nextDouble() - rand.nextDouble()) * this.field_98290_m + 0.5D;
			// Builds the entity from its type alone, with no Pos or other spawn-data tags, and
			// skips the game's collision and spawn-placement checks before adding it; no spawn
			// particles are shown.
			Entity entity = type.get().func_200721_a(world);
			if (entity == null) {
				this.resetTimer();
				return;
			}
			int nearby = world.func_217357_a(entity.getClass(), new AxisAlignedBB(pos).func_186662_g(this.field_98290_m)).size();
			if (nearby >= this.field_98292_k) {
				this.resetTimer();
				return;
			}
			entity.func_70012_b(x, y, z, rand.nextFloat() * 360.0F, 0.0F);
			// The game calls this only when the spawn data holds nothing but an id; here every mob
			// gets it.
			if (entity instanceof MobEntity && world instanceof ServerWorld) ((MobEntity) entity).func_213386_a((ServerWorld) world, world.func_175649_E(entity.func_233580_cy_()), SpawnReason.SPAWNER, null, null);
			world.func_217376_c(entity);
			spawned = true;
		}
		if (spawned) this.resetTimer();
	}

	private java.util.Optional<EntityType<?>> entityTypeOf(CompoundNBT nbt) {
		String id = nbt.func_74779_i("id");
		for (EntityType<?> t : net.minecraftforge.registries.ForgeRegistries.ENTITIES.getValues()) {
			net.minecraft.util.ResourceLocation k = t.getRegistryName() != null ? t.getRegistryName() : EntityType.func_200718_a(t);
			if (k != null && k.toString().equals(id)) return java.util.Optional.<EntityType<?>>of(t);
		}
		return java.util.Optional.empty();
	}

	private void resetTimer() {
		Random rand = this.func_98271_a() == null ? new Random() : this.func_98271_a().func_201674_k();
		this.field_98286_b = this.field_98293_h <= this.field_98283_g ? this.field_98283_g : this.field_98283_g + rand.nextInt(this.field_98293_h - this.field_98283_g);
		// Picks uniformly and ignores weights, where the game picks by weight.
		if (!this.potentialSpawns.isEmpty()) this.func_184993_a(this.potentialSpawns.get(rand.nextInt(this.potentialSpawns.size())));
		this.func_98267_a(1);
	}

	public void func_98270_a(CompoundNBT nbt) {
		this.field_98286_b = nbt.func_74765_d("Delay");
		this.potentialSpawns.clear();
		if (nbt.func_150297_b("SpawnPotentials", 9)) {
			ListNBT list = nbt.func_150295_c("SpawnPotentials", 10);
			for (int i = 0; i < list.size(); ++i) this.potentialSpawns.add(new WeightedSpawnerEntity(list.func_150305_b(i)));
		}
		if (nbt.func_150297_b("SpawnData", 10)) this.func_184993_a(new WeightedSpawnerEntity(1, nbt.func_74775_l("SpawnData")));
		else if (!this.potentialSpawns.isEmpty()) this.func_184993_a(this.potentialSpawns.get(0));
		if (nbt.func_150297_b("MinSpawnDelay", 99)) {
			this.field_98283_g = nbt.func_74765_d("MinSpawnDelay");
			this.field_98293_h = nbt.func_74765_d("MaxSpawnDelay");
			this.field_98294_i = nbt.func_74765_d("SpawnCount");
		}
		if (nbt.func_150297_b("MaxNearbyEntities", 99)) {
			this.field_98292_k = nbt.func_74765_d("MaxNearbyEntities");
			this.field_98289_l = nbt.func_74765_d("RequiredPlayerRange");
		}
		if (nbt.func_150297_b("SpawnRange", 99)) this.field_98290_m = nbt.func_74765_d("SpawnRange");
		this.cachedEntity = null;
	}

	public CompoundNBT func_189530_b(CompoundNBT compound) {
		compound.func_74777_a("Delay", (short) this.field_98286_b);
		compound.func_74777_a("MinSpawnDelay", (short) this.field_98283_g);
		compound.func_74777_a("MaxSpawnDelay", (short) this.field_98293_h);
		compound.func_74777_a("SpawnCount", (short) this.field_98294_i);
		compound.func_74777_a("MaxNearbyEntities", (short) this.field_98292_k);
		compound.func_74777_a("RequiredPlayerRange", (short) this.field_98289_l);
		compound.func_74777_a("SpawnRange", (short) this.field_98290_m);
		compound.func_218657_a("SpawnData", this.spawnData.func_185277_b().func_74737_b());
		ListNBT list = new ListNBT();
		if (this.potentialSpawns.isEmpty()) list.add(this.spawnData.func_185278_a());
		else for (WeightedSpawnerEntity w : this.potentialSpawns) list.add(w.func_185278_a());
		compound.func_218657_a("SpawnPotentials", list);
		return compound;
	}

	@Nullable
	public Entity func_184994_d() {
		if (this.cachedEntity == null && this.func_98271_a() != null) {
			java.util.Optional<EntityType<?>> type = this.entityTypeOf(this.spawnData.func_185277_b());
			// Creates the display entity from the type only, while the game loads it from the full
			// spawn-data tag.
			if (type.isPresent()) this.cachedEntity = type.get().func_200721_a(this.func_98271_a());
		}
		return this.cachedEntity;
	}

	public boolean func_98268_b(int delay) {
		if (delay == 1 && this.func_98271_a() != null && this.func_98271_a().field_72995_K) {
			this.field_98286_b = this.field_98283_g;
			return true;
		}
		return false;
	}

	public void func_184993_a(WeightedSpawnerEntity nextSpawnData) {
		this.spawnData = nextSpawnData;
	}

	public abstract void func_98267_a(int id);

	public abstract World func_98271_a();

	public abstract BlockPos func_177221_b();

	public double func_177222_d() {
		return this.mobRotation;
	}

	public double func_177223_e() {
		return this.prevMobRotation;
	}

	@Nullable
	public Entity getSpawnerEntity() {
		return null;
	}
}
