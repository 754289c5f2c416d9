// Stand-in for Minecraft Forge 1.16.5: ForgeSpawnEggItem, a spawn egg whose entity type is supplied later (a RegistryObject), read when the egg is used.
package net.minecraftforge.common;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;

public class ForgeSpawnEggItem extends SpawnEggItem {
	private final Supplier<? extends EntityType<?>> typeSupplier;

	public ForgeSpawnEggItem(Supplier<? extends EntityType<?>> type, int backgroundColor, int highlightColor, Item.Properties props) {
		super(null, backgroundColor, highlightColor, props);
		this.typeSupplier = type;
	}

	/** getType: the vanilla egg's type if it has one, else the supplied type. */
	@Override
	public EntityType<?> func_208076_b(@Nullable CompoundNBT nbt) {
		EntityType<?> fromTag = super.func_208076_b(nbt);
		return fromTag != null ? fromTag : typeSupplier.get();
	}
}
