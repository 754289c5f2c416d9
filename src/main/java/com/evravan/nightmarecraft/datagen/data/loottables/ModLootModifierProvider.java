/*
 * Generates global loot modifier entries for data generation. start registers one crop modifier
 * for each block in the mod's crop list and for four vanilla blocks, then one stem-crop modifier
 * and one miners frenzy modifier. Every crop goes through addCrop, which turns the block into an
 * entry name and a ModCropsLootModifier gated on a block-state condition. Each add call pairs an
 * entry name with the serializer looked up under that same name in
 * ModGlobalLootModifiers.SERIALIZERS.
 */
package com.evravan.nightmarecraft.datagen.data.loottables;

import com.evravan.nightmarecraft.datagen.data.loottables.conditions.MatchBlockStateProperties;
import com.evravan.nightmarecraft.effect.MinersFrenzyLootModifier;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModGlobalLootModifiers;
import com.evravan.nightmarecraft.loot_modifiers.ModCropsLootModifier;
import com.evravan.nightmarecraft.loot_modifiers.StemCropLootModifier;

import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.block.BeetrootBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.data.DataGenerator;
import net.minecraft.loot.conditions.BlockStateProperty;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraftforge.common.data.GlobalLootModifierProvider;

public class ModLootModifierProvider extends GlobalLootModifierProvider {

	public ModLootModifierProvider(DataGenerator gen) {
		// The second argument is the mod id under which the modifier entries are written.
		super(gen, "nightmarecraft");
	}

	@Override
	protected void start() {
		ModBlocks.CROP_BLOCKS.get().stream().forEach(this::addCrop);
		addCrop(Blocks.field_150464_aj);
		addCrop(Blocks.field_185773_cZ);
		addCrop(Blocks.field_150469_bN);
		addCrop(Blocks.field_150459_bM);

		// The single condition requires the given BlockStateProperties value to be true; 1.25F is
		// passed to the modifier unchanged.
		add("stem_crops", ModGlobalLootModifiers.SERIALIZERS.get("stem_crops"), new StemCropLootModifier(
				new ILootCondition[] {
					MatchBlockStateProperties.builder(StatePropertiesPredicate.Builder.func_227191_a_()
							.func_227195_a_(BlockStateProperties.field_208194_u, true).func_227196_b_()).build()
				}, 1.25F));
		
		// An empty condition array puts no conditions on this modifier.
		add("minersfrenzy", ModGlobalLootModifiers.SERIALIZERS.get("minersfrenzy"), new MinersFrenzyLootModifier(new ILootCondition[] { }));
	}

	private void addCrop(Block crop) {
		// The registry name supplies the entry name, so a serializer must be registered under that
		// same key.
		addCrop(crop.getRegistryName().func_110623_a(), crop);
	}

	private void addCrop(String name, Block crop) {
		// Beetroot uses BeetrootBlock's own property and every other crop uses the CropsBlock one;
		// either is compared with the value the crop itself reports. A block that is not a
		// CropsBlock fails the cast with ClassCastException.
		add(name, ModGlobalLootModifiers.SERIALIZERS.get(name), new ModCropsLootModifier(new ILootCondition[] {
				BlockStateProperty.func_215985_a(crop).func_227567_a_(StatePropertiesPredicate.Builder.func_227191_a_()
						.func_227192_a_(crop instanceof BeetrootBlock ? BeetrootBlock.field_185531_a : CropsBlock.field_176488_a, ((CropsBlock) crop).func_185526_g()))
						.build() }, (CropsBlock) crop));
	}
}
