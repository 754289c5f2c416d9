// Stand-in for Minecraft 1.16.5: ItemOverrideList, picks the model variant for a stack.
package net.minecraft.client.renderer.model;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

public class ItemOverrideList {
	/** EMPTY */
	public static final ItemOverrideList field_188022_a = new ItemOverrideList();

	public ItemOverrideList() {
	}

	/** getOverrideModel: the model itself unless a subclass picks another */
	public IBakedModel func_239290_a_(IBakedModel model, ItemStack stack, ClientWorld world, LivingEntity livingEntity) {
		return model;
	}
}
