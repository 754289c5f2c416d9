// Stand-in for Minecraft 1.16.5: BlockTags (the blocks tags; entries from data/<ns>/tags/blocks/*.json on the class path).
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockTags {
	public static final ITag.INamedTag<Block> field_206952_E = func_199894_a("minecraft:leaves");
	public static final ITag.INamedTag<Block> field_200031_h = func_199894_a("minecraft:logs");
	/**
	 * This and the later tags here are named after their fields, not by the names Minecraft gives
	 * them.
	 */
	public static final ITag.INamedTag<Block> field_219746_E = func_199894_a("minecraft:field_219746_e");
	public static final ITag.INamedTag<Block> field_212185_E = func_199894_a("minecraft:field_212185_e");
	public static final ITag.INamedTag<Block> field_219748_G = func_199894_a("minecraft:field_219748_g");
	public static final ITag.INamedTag<Block> field_219757_z = func_199894_a("minecraft:field_219757_z");
	public static final ITag.INamedTag<Block> field_232872_am_ = func_199894_a("minecraft:field_232872_am_");
	public static final ITag.INamedTag<Block> field_226150_J_ = func_199894_a("minecraft:field_226150_j_");
	public static final ITag.INamedTag<Block> field_226152_ab_ = func_199894_a("minecraft:field_226152_ab_");
	public static final ITag.INamedTag<Block> field_226149_I_ = func_199894_a("minecraft:field_226149_i_");

	/** makeWrapperTag */
	public static ITag.INamedTag<Block> func_199894_a(String name) {
		return func_199894_a(new ResourceLocation(name));
	}

	public static ITag.INamedTag<Block> func_199894_a(ResourceLocation name) {
		return NamedTag.of("blocks", name, rl -> ForgeRegistries.BLOCKS.containsKey(rl) ? ForgeRegistries.BLOCKS.getValue(rl) : null);
	}
}
