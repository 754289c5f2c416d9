// Stand-in for Minecraft 1.16.5: BlockLootTables (block loot tables by block, with the vanilla helper builders).
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.advancements.criterion.EnchantmentPredicate;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.MinMaxBounds;
import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.block.Block;
import net.minecraft.block.DoorBlock;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.loot.ConstantRange;
import net.minecraft.loot.ILootConditionConsumer;
import net.minecraft.loot.ILootFunctionConsumer;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.conditions.BlockStateProperty;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.conditions.MatchTool;
import net.minecraft.loot.conditions.SurvivesExplosion;
import net.minecraft.loot.functions.ApplyBonus;
import net.minecraft.loot.functions.ExplosionDecay;
import net.minecraft.loot.functions.SetCount;
import net.minecraft.state.Property;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockLootTables implements Consumer<BiConsumer<ResourceLocation, LootTable.Builder>> {
	/** SILK_TOUCH */
	private static final ILootCondition.IBuilder field_218573_a = MatchTool.func_216012_a(ItemPredicate.Builder.func_200309_a().func_218003_a(new EnchantmentPredicate(Enchantments.field_185306_r, MinMaxBounds.IntBound.func_211340_b(1))));
	private final Map<ResourceLocation, LootTable.Builder> lootTables = new HashMap<>();

	/** withExplosionDecay */
	protected static <T> T func_218552_a(IItemProvider item, ILootFunctionConsumer<T> function) {
		// Adds explosion decay whatever the item, which this stub never reads, unlike Minecraft,
		// which leaves out items on its explosion-immune list.
		return function.func_212841_b_(ExplosionDecay.func_215863_b());
	}

	/** withSurvivesExplosion */
	protected static <T> T func_218560_a(IItemProvider item, ILootConditionConsumer<T> condition) {
		// Adds the survives-explosion condition whatever the item, which this stub never reads,
		// unlike Minecraft, which skips it for items on its explosion-immune list.
		return condition.func_212840_b_(SurvivesExplosion.func_215968_b());
	}

	/** dropping */
	protected static LootTable.Builder func_218546_a(IItemProvider item) {
		return LootTable.func_216119_b().func_216040_a(func_218560_a(item, LootPool.func_216096_a().func_216046_a(ConstantRange.func_215835_a(1)).func_216045_a(ItemLootEntry.func_216168_a(item))));
	}

	/** droppingWithSilkTouch: the block with silk touch, otherwise the given entry */
	protected static LootTable.Builder func_218519_a(Block block, LootEntry.Builder<?> alternative) {
		return LootTable.func_216119_b().func_216040_a(LootPool.func_216096_a().func_216046_a(ConstantRange.func_215835_a(1)).func_216045_a(ItemLootEntry.func_216168_a(block).func_212840_b_(field_218573_a).func_216080_a(alternative)));
	}

	/** droppingItemWithFortune */
	protected static LootTable.Builder func_218476_a(Block block, Item item) {
		return func_218519_a(block, func_218552_a(block, ItemLootEntry.func_216168_a(item).func_212841_b_(ApplyBonus.func_215869_a(Enchantments.field_185308_t))));
	}

	/** droppingWhen: drops itself only in the given property value */
	protected static <T extends Comparable<T> & IStringSerializable> LootTable.Builder func_218562_a(Block block, Property<T> property, T value) {
		return LootTable.func_216119_b().func_216040_a(func_218560_a(block, LootPool.func_216096_a().func_216046_a(ConstantRange.func_215835_a(1)).func_216045_a(ItemLootEntry.func_216168_a(block).func_212840_b_(BlockStateProperty.func_215985_a(block).func_227567_a_(StatePropertiesPredicate.Builder.func_227191_a_().func_227193_a_(property, value))))));
	}

	/** droppingAndBonusWhen: the crop when grown, seeds always, more seeds with fortune */
	protected static LootTable.Builder func_218541_a(Block block, Item itemConditional, Item withBonus, ILootCondition.IBuilder conditionBuilder) {
		return func_218552_a(block, LootTable.func_216119_b().func_216040_a(LootPool.func_216096_a().func_216045_a(ItemLootEntry.func_216168_a(itemConditional).func_212840_b_(conditionBuilder).func_216080_a(ItemLootEntry.func_216168_a(withBonus)))).func_216040_a(LootPool.func_216096_a().func_212840_b_(conditionBuilder).func_216045_a(ItemLootEntry.func_216168_a(withBonus).func_212841_b_(ApplyBonus.func_215870_a(Enchantments.field_185308_t, 0.5714286F, 3)))));
	}

	/** dropSeedsForStem: up to three seeds by stem age */
	protected static LootTable.Builder func_229435_c_(Block stem, Item seeds) {
		// Uses an even spread of 0 to 3 seeds, unlike Minecraft's stem tables, which draw the
		// count from a binomial of three tries.
		return LootTable.func_216119_b().func_216040_a(func_218552_a(stem, LootPool.func_216096_a().func_216046_a(ConstantRange.func_215835_a(1)).func_216045_a(ItemLootEntry.func_216168_a(seeds).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(0.0F, 3.0F))))));
	}

	/** droppingWithName: the block itself (names are not copied in the stand-in) */
	protected static LootTable.Builder func_218481_e(Block block) {
		return func_218546_a(block);
	}

	/** droppingSlab: two items from a double slab */
	protected static LootTable.Builder func_218513_d(Block slab) {
		return LootTable.func_216119_b().func_216040_a(LootPool.func_216096_a().func_216046_a(ConstantRange.func_215835_a(1)).func_216045_a(func_218552_a(slab, ItemLootEntry.func_216168_a(slab).func_212841_b_(SetCount.func_215932_a(ConstantRange.func_215835_a(2)).func_212840_b_(BlockStateProperty.func_215985_a(slab).func_227567_a_(StatePropertiesPredicate.Builder.func_227191_a_().func_227193_a_(net.minecraft.block.SlabBlock.field_196505_a, net.minecraft.state.properties.SlabType.DOUBLE)))))));
	}

	/** addTables: the tables of this set */
	protected void addTables() {
	}

	/** Forge: the blocks that must each have a table */
	protected Iterable<Block> getKnownBlocks() {
		return ForgeRegistries.BLOCKS.getValues();
	}

	@Override
	public void accept(BiConsumer<ResourceLocation, LootTable.Builder> consumer) {
		this.addTables();
		for (Block block : this.getKnownBlocks()) {
			ResourceLocation id = block.func_220068_i();
			if (id != null && !id.equals(net.minecraft.block.AbstractBlock.EMPTY_LOOT_TABLE) && !this.lootTables.containsKey(id)) {
				throw new IllegalStateException(String.format("Missing loottable '%s' for '%s'", id, block.getRegistryName()));
			}
		}
		// Passes on every table, including ones keyed by ids that no known block uses, unlike
		// Minecraft, which throws when tables are left over after matching the known blocks.
		for (Map.Entry<ResourceLocation, LootTable.Builder> entry : this.lootTables.entrySet()) {
			consumer.accept(entry.getKey(), entry.getValue());
		}
	}

	/** registerDoor: drops only from the lower half */
	protected void func_239829_a_(Block door) {
		this.func_218507_a(door, func_218562_a(door, DoorBlock.field_176523_O, DoubleBlockHalf.LOWER));
	}

	/** registerDropSelfLootTable */
	public void func_218492_c(Block blockIn) {
		this.func_218493_a(blockIn, blockIn);
	}

	/** registerDropping */
	public void func_218493_a(Block blockIn, IItemProvider drop) {
		this.func_218507_a(blockIn, func_218546_a(drop));
	}

	/** registerLootTable with a factory */
	protected void func_218522_a(Block block, Function<Block, LootTable.Builder> factory) {
		this.func_218507_a(block, factory.apply(block));
	}

	/** registerLootTable */
	protected void func_218507_a(Block blockIn, LootTable.Builder table) {
		this.lootTables.put(blockIn.func_220068_i(), table);
	}
}
