// Stand-in for Minecraft 1.16.5: BlockStateProperty (the broken block is a given block with given properties).
package net.minecraft.loot.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.loot.ILootSerializer;
import net.minecraft.loot.LootConditionType;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootSerializers;

/**
 * Keeps the empty required-parameter set of ILootCondition, where Minecraft's version requires the
 * block-state parameter.
 */
public class BlockStateProperty implements ILootCondition {
	static final LootConditionType TYPE = LootSerializers.registerCondition("block_state_property", new ILootSerializer<BlockStateProperty>() {
		public void func_230424_a_(JsonObject json, BlockStateProperty value, JsonSerializationContext context) {
			json.addProperty("block", String.valueOf(value.block.getRegistryName()));
			JsonElement props = value.properties.func_227180_a_();
			if (!props.isJsonNull()) {
				json.add("properties", props);
			}
		}

		public BlockStateProperty func_230423_a_(JsonObject json, JsonDeserializationContext context) {
			Block block = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getValue(new net.minecraft.util.ResourceLocation(json.get("block").getAsString()));
			// Minecraft's deserializer throws JsonSyntaxException when a named property does not
			// exist on the block, but this stub accepts any property names.
			return new BlockStateProperty(block, StatePropertiesPredicate.func_227186_a_(json.get("properties")));
		}
	});
	private final Block block;
	private final StatePropertiesPredicate properties;

	private BlockStateProperty(Block blockIn, StatePropertiesPredicate propertiesIn) {
		this.block = blockIn;
		this.properties = propertiesIn;
	}

	@Override
	public LootConditionType func_230419_b_() {
		return TYPE;
	}

	@Override
	public boolean test(LootContext context) {
		BlockState state = context.func_216031_c(LootParameters.field_216287_g);
		return state != null && this.block == state.func_177230_c() && this.properties.func_227181_a_(state);
	}

	/** properties(block) */
	public static BlockStateProperty.Builder func_215985_a(Block blockIn) {
		return new BlockStateProperty.Builder(blockIn);
	}

	public static class Builder implements ILootCondition.IBuilder {
		private final Block block;
		private StatePropertiesPredicate desiredProperties = StatePropertiesPredicate.field_227178_a_;

		public Builder(Block blockIn) {
			this.block = blockIn;
		}

		/** fromProperties */
		public BlockStateProperty.Builder func_227567_a_(StatePropertiesPredicate.Builder builder) {
			this.desiredProperties = builder.func_227196_b_();
			return this;
		}

		@Override
		public ILootCondition build() {
			return new BlockStateProperty(this.block, this.desiredProperties);
		}
	}
}
