// Stand-in for Minecraft 1.16.5: SpawnEggItem (an egg for an entity type, with its two colours).
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;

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

	/** getType */
	public EntityType<?> func_208076_b(@Nullable CompoundNBT nbt) {
		return this.typeIn;
	}
}
