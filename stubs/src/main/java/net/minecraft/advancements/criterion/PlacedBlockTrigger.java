// Stand-in for Minecraft 1.16.5: PlacedBlockTrigger (the player placed a given block).
package net.minecraft.advancements.criterion;

import com.google.gson.JsonObject;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.ConditionArrayParser;
import net.minecraft.loot.ConditionArraySerializer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;

public class PlacedBlockTrigger extends AbstractCriterionTrigger<PlacedBlockTrigger.Instance> {
	private static final ResourceLocation ID = new ResourceLocation("placed_block");

	@Override
	public ResourceLocation func_192163_a() {
		return ID;
	}

	@Override
	public PlacedBlockTrigger.Instance func_230241_b_(JsonObject json, EntityPredicate.AndPredicate entityPredicate, ConditionArrayParser conditionsParser) {
		Block block = json.has("block") ? ForgeRegistries.BLOCKS.getValue(new ResourceLocation(json.get("block").getAsString())) : null;
		return new PlacedBlockTrigger.Instance(entityPredicate, block);
	}

	/** trigger */
	public void func_193173_a(ServerPlayerEntity player, BlockPos pos, ItemStack item) {
		BlockState state = player.func_71121_q().func_180495_p(pos);
		// Only the block is compared; the position and the placed item stack go unused. The game's
		// instance also tests "state", "location" and "item" conditions, and this stub parses none
		// of them.
		this.func_235959_a_(player, (instance) -> instance.test(state));
	}

	public static class Instance extends CriterionInstance {
		private final Block block;

		public Instance(EntityPredicate.AndPredicate player, Block block) {
			super(PlacedBlockTrigger.ID, player);
			this.block = block;
		}

		/** placedBlock */
		public static PlacedBlockTrigger.Instance func_203934_a(Block block) {
			return new PlacedBlockTrigger.Instance(EntityPredicate.AndPredicate.field_234582_a_, block);
		}

		public boolean test(BlockState state) {
			return this.block == null || state.func_203425_a(this.block);
		}

		@Override
		public JsonObject func_230240_a_(ConditionArraySerializer conditions) {
			JsonObject json = super.func_230240_a_(conditions);
			if (this.block != null) {
				json.addProperty("block", String.valueOf(this.block.getRegistryName()));
			}
			return json;
		}
	}
}
