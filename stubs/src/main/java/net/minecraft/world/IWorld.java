// Stand-in for Minecraft 1.16.5: IWorld (a world that reads and writes blocks and finds entities: IWorldReader + IWorldWriter + IEntityReader).
package net.minecraft.world;

import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public interface IWorld extends IWorldReader {
	// ---- IWorldWriter ----
	boolean func_241211_a_(BlockPos pos, BlockState state, int flags, int recursionLeft);

	default boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		return this.func_241211_a_(pos, state, flags, 512);
	}

	default boolean setBlockState(BlockPos pos, BlockState state, int flags) {
		return func_180501_a(pos, state, flags);
	}

	boolean func_217377_a(BlockPos pos, boolean isMoving);

	default boolean func_175655_b(BlockPos pos, boolean dropBlock) {
		return this.func_225521_a_(pos, dropBlock, null);
	}

	default boolean func_225521_a_(BlockPos pos, boolean dropBlock, @Nullable Entity entity) {
		return this.func_241212_a_(pos, dropBlock, entity, 512);
	}

	boolean func_241212_a_(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft);

	default boolean func_217376_c(Entity entityIn) {
		return false;
	}

	default boolean addEntity(Entity entityIn) {
		return func_217376_c(entityIn);
	}

	// ---- IEntityReader ----
	List<Entity> func_175674_a(@Nullable Entity entityIn, AxisAlignedBB boundingBox, @Nullable Predicate<? super Entity> predicate);

	<T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB aabb, @Nullable Predicate<? super T> filter);

	default <T extends Entity> List<T> func_225316_b(Class<? extends T> clazz, AxisAlignedBB aabb, @Nullable Predicate<? super T> filter) {
		return this.func_175647_a(clazz, aabb, filter);
	}

	List<? extends PlayerEntity> func_217369_A();

	default List<Entity> func_72839_b(@Nullable Entity entityIn, AxisAlignedBB bb) {
		return this.func_175674_a(entityIn, bb, null);
	}

	default <T extends Entity> List<T> func_217357_a(Class<? extends T> entityClass, AxisAlignedBB bb) {
		return this.func_175647_a(entityClass, bb, null);
	}

	default <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> entityClass, AxisAlignedBB bb) {
		return func_217357_a(entityClass, bb);
	}

	default <T extends Entity> List<T> func_225317_b(Class<? extends T> entityClass, AxisAlignedBB bb) {
		return this.func_175647_a(entityClass, bb, null);
	}

	@Nullable
	default PlayerEntity func_217371_b(UUID uniqueIdIn) {
		for (PlayerEntity p : this.func_217369_A()) if (uniqueIdIn.equals(p.func_110124_au())) return p;
		return null;
	}

	@Nullable
	default PlayerEntity func_190525_a(double x, double y, double z, double distance, @Nullable Predicate<Entity> predicate) {
		double best = -1.0D;
		PlayerEntity found = null;
		for (PlayerEntity p : this.func_217369_A()) {
			if (predicate != null && !predicate.test(p)) continue;
			double d = p.func_70092_e(x, y, z);
			if ((distance < 0.0D || d < distance * distance) && (best == -1.0D || d < best)) {
				best = d;
				found = p;
			}
		}
		return found;
	}

	@Nullable
	default PlayerEntity func_217362_a(Entity entityIn, double distance) {
		return this.func_72977_a(entityIn.func_226277_ct_(), entityIn.func_226278_cu_(), entityIn.func_226281_cx_(), distance);
	}

	@Nullable
	default PlayerEntity func_72977_a(double x, double y, double z, double distance) {
		return this.func_190525_a(x, y, z, distance, null);
	}

	default boolean func_217358_a(double x, double y, double z, double distance) {
		return this.func_72977_a(x, y, z, distance) != null;
	}

	// ---- IWorld ----
	long func_241851_ab();

	default long func_72820_D() {
		return func_241851_ab();
	}

	Random func_201674_k();

	default Random getRandom() {
		return func_201674_k();
	}

	DifficultyInstance func_175649_E(BlockPos pos);

	default Difficulty func_175659_aa() {
		return this.func_175649_E(BlockPos.field_177992_a).func_151525_a();
	}

	default Difficulty getDifficulty() {
		return func_175659_aa();
	}

	/**
	 * Returns null in this stub, while every Minecraft world supplies its chunk provider.
	 */
	default net.minecraft.world.chunk.AbstractChunkProvider func_72863_F() {
		return null;
	}

	/**
	 * Both tick lists are null in this stub, unlike Minecraft, where a world always has them, so
	 * block or fluid ticks cannot be scheduled through them.
	 */
	default net.minecraft.world.ITickList<net.minecraft.block.Block> func_205220_G_() {
		return null;
	}

	default net.minecraft.world.ITickList<net.minecraft.fluid.Fluid> func_205219_F_() {
		return null;
	}

	default void func_217379_c(int type, BlockPos pos, int data) {
		this.func_217378_a(null, type, pos, data);
	}

	/**
	 * Empty in this stub, while a Minecraft world sends the event to nearby players; the overload
	 * above ends here too.
	 */
	default void func_217378_a(@Nullable PlayerEntity player, int type, BlockPos pos, int data) {
	}

	/**
	 * Sounds here, and particles below, are dropped silently, unlike a Minecraft world, which
	 * plays or sends them.
	 */
	default void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
	}

	default void func_195594_a(IParticleData particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	default void func_230547_a_(BlockPos pos, net.minecraft.block.Block block) {
	}
}
