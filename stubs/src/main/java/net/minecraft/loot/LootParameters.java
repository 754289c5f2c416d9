// Stand-in for Minecraft 1.16.5: LootParameters (the vanilla context parameters).
package net.minecraft.loot;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

public class LootParameters {
	/** THIS_ENTITY */
	public static final LootParameter<Entity> field_216281_a = make("this_entity");
	/** LAST_DAMAGE_PLAYER */
	public static final LootParameter<PlayerEntity> field_216282_b = make("last_damage_player");
	/** DAMAGE_SOURCE */
	public static final LootParameter<DamageSource> field_216283_c = make("damage_source");
	/** KILLER_ENTITY */
	public static final LootParameter<Entity> field_216284_d = make("killer_entity");
	/** DIRECT_KILLER_ENTITY */
	public static final LootParameter<Entity> field_216285_e = make("direct_killer_entity");
	/** ORIGIN */
	public static final LootParameter<Vector3d> field_237457_g_ = make("origin");
	/** BLOCK_STATE */
	public static final LootParameter<BlockState> field_216287_g = make("block_state");
	/** BLOCK_ENTITY */
	public static final LootParameter<TileEntity> field_216288_h = make("block_entity");
	/** TOOL */
	public static final LootParameter<ItemStack> field_216289_i = make("tool");
	/** EXPLOSION_RADIUS */
	public static final LootParameter<Float> field_216290_j = make("explosion_radius");

	private static <T> LootParameter<T> make(String id) {
		return new LootParameter<>(new ResourceLocation(id));
	}
}
