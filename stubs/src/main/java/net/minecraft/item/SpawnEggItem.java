// Stand-in for Minecraft 1.16.5: SpawnEggItem (an egg for an entity type, with its two colours).
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class SpawnEggItem extends Item {
	/** EGGS */
	private static final Map<EntityType<?>, SpawnEggItem> field_195987_b = new IdentityHashMap<>();
	private final int primaryColor;
	private final int secondaryColor;
	private final EntityType<?> typeIn;

	public SpawnEggItem(EntityType<?> typeIn, int primaryColorIn, int secondaryColorIn, Item.Properties builder) {
		super(builder);
		this.typeIn = typeIn;
		this.primaryColor = primaryColorIn;
		this.secondaryColor = secondaryColorIn;
		if (typeIn != null) {
			field_195987_b.put(typeIn, this);
		}
	}

	/** getColor */
	public int func_195983_a(int tintIndex) {
		return tintIndex == 0 ? this.primaryColor : this.secondaryColor;
	}

	/** getEgg */
	@Nullable
	public static SpawnEggItem func_200889_b(@Nullable EntityType<?> type) {
		return field_195987_b.get(type);
	}

	/** onItemUse: spawns the egg's type at the clicked face (in the clicked block if it has no collision shape) and uses one egg outside creative */
	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		if (!(context.func_195991_k() instanceof ServerWorld)) {
			return ActionResultType.SUCCESS;
		}
		// Minecraft first checks whether the clicked block is a mob spawner and, if so, sets the
		// spawner's entity type from the egg instead of spawning; this stub always spawns.
		ItemStack stack = context.func_195996_i();
		BlockPos pos = context.func_195995_a();
		Direction face = context.func_196000_l();
		BlockPos spawnPos = context.func_195991_k().func_180495_p(pos).func_196952_d(context.func_195991_k(), pos).func_197766_b() ? pos : pos.func_177972_a(face);
		PlayerEntity player = context.func_195999_j();
		if (this.func_208076_b(stack.func_77978_p()).func_220331_a((ServerWorld) context.func_195991_k(), stack, player, spawnPos, SpawnReason.SPAWN_EGG, true, !pos.equals(spawnPos) && face == Direction.UP) != null
				&& (player == null || !player.field_71075_bZ.field_75098_d)) {
			stack.func_190918_g(1);
		}
		return ActionResultType.CONSUME;
	}

	/** getType */
	public EntityType<?> func_208076_b(@Nullable CompoundNBT nbt) {
		// The tag is ignored here, unlike Minecraft, which takes the entity id from the tag's
		// EntityTag entry when present and only otherwise falls back to the egg's own type.
		return this.typeIn;
	}
}
