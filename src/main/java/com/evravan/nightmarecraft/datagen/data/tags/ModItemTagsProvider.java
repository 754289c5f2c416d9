/*
 * Builds item tag contents for the nightmarecraft namespace during data generation. func_200432_c
 * streams every entry of Registry.field_212630_s once per list to collect crop block items, armor,
 * weapons and tools. It then fills each tag from those lists plus hand-picked items. The
 * unbreakable tags form a chain in which each tier takes in the tier below, so an item placed in
 * tier 1 also belongs to tiers 2, 3 and 4. The two undying legacy tags are chained the same way.
 */
package com.evravan.nightmarecraft.datagen.data.tags;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.ModTags;
import com.evravan.nightmarecraft.items.armor.NightmareArmorMaterial;
import com.evravan.nightmarecraft.items.equipment.NightmareItemTier;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.block.CropsBlock;
import net.minecraft.data.BlockTagsProvider;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.ItemTagsProvider;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemTier;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.SwordItem;
import net.minecraft.item.ToolItem;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModItemTagsProvider extends ItemTagsProvider {

    public ModItemTagsProvider(DataGenerator dataGenerator, BlockTagsProvider blockTagProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(dataGenerator, blockTagProvider, "nightmarecraft", existingFileHelper);
    }

    @Override
    protected void func_200432_c() {
        // Only block items whose block is a CropsBlock count as plantable; block items that place
        // any other block are left out.
        List<Item> plantables = Registry.field_212630_s.func_201756_e()
                .filter(item -> item instanceof BlockItem)
                .filter(item -> ((BlockItem) item).func_179223_d() instanceof CropsBlock)
                .collect(Collectors.toList());

        // Armor is kept unless the func_110624_b part of its registry name equals "geckolib3".
        // This list feeds both undying legacy tier 1 and the per-material splits below.
        List<Item> armor = Registry.field_212630_s.func_201756_e()
                .filter(item -> item instanceof ArmorItem)
                .filter(item -> !item.getRegistryName().func_110624_b().equals("geckolib3"))
                .collect(Collectors.toList());

        // FirearmItem is matched alongside ShootableItem and SwordItem. Any item whose
        // func_110623_a part contains "zombie" anywhere, not only as a whole word, is dropped.
        List<Item> weapons = Registry.field_212630_s.func_201756_e()
                .filter(item -> item instanceof ShootableItem || item instanceof SwordItem || item instanceof FirearmItem)
                .filter(item -> !item.getRegistryName().func_110623_a().contains("zombie"))
                .collect(Collectors.toList());

        // Unlike armor, tools get no name filter, so ToolItem subclasses from every registered
        // namespace end up here.
        List<Item> tools = Registry.field_212630_s.func_201756_e()
                .filter(item -> item instanceof ToolItem)
                .collect(Collectors.toList());

        this.func_240522_a_(ModTags.aoe_tools)
                .func_240534_a_(ModItems.HOLY_HOE.get(), ModItems.HOLY_SHOVEL.get(), ModItems.HOLY_PICKAXE.get(),
                        ModItems.AUTO_PLANTER.get());
        // An empty plantables list gives a zero-length array and adds no items.
        this.func_240522_a_(ModTags.plantables).func_240534_a_(plantables.toArray(new Item[0]));

        this.func_240522_a_(ModTags.undying_legacy_tier_1)
                .func_240534_a_(armor.toArray(new Item[0]));

        // Tier 2 takes in the whole tier 1 tag instead of copying the armor list again, so any
        // change to tier 1 carries over.
        this.func_240522_a_(ModTags.undying_legacy_tier_2)
                .func_240531_a_(ModTags.undying_legacy_tier_1)
                .func_240534_a_(weapons.toArray(new Item[0]));

        // The casts below hold because armor and tools contain only ArmorItem and ToolItem
        // instances. Each stream keeps entries whose material or tier equals IRON; for example, an
        // iron-tier ToolItem from the tools list lands here.
        this.func_240522_a_(ModTags.unbreakable_tier_1)
                .func_240534_a_(armor.stream().filter(item -> ((ArmorItem)item).func_200880_d().equals(ArmorMaterial.IRON)).collect(Collectors.toList()).toArray(new Item[0]))
                .func_240534_a_(tools.stream().filter(item -> ((ToolItem)item).func_200891_e().equals(ItemTier.IRON)).collect(Collectors.toList()).toArray(new Item[0]))
                .func_240534_a_(ModItems.IRON_SHIELD.get(), ModItems.IRON_SHORTBOW.get(),
                        Items.field_151040_l);
        // Diamond entries are listed here directly, while iron entries arrive through the included
        // tier 1 tag.
        this.func_240522_a_(ModTags.unbreakable_tier_2)
                .func_240534_a_(armor.stream().filter(item -> ((ArmorItem)item).func_200880_d().equals(ArmorMaterial.DIAMOND)).collect(Collectors.toList()).toArray(new Item[0]))
                .func_240534_a_(tools.stream().filter(item -> ((ToolItem)item).func_200891_e().equals(ItemTier.DIAMOND)).collect(Collectors.toList()).toArray(new Item[0]))
                .func_240534_a_(ModItems.DIAMOND_CROSSBOW.get(), ModItems.DIAMOND_SHIELD.get(), ModItems.DIAMOND_SHORTBOW.get(), Items.field_151048_u)
                .func_240531_a_(ModTags.unbreakable_tier_1);
        this.func_240522_a_(ModTags.unbreakable_tier_3)
                .func_240534_a_(armor.stream().filter(item -> ((ArmorItem)item).func_200880_d().equals(ArmorMaterial.NETHERITE)).collect(Collectors.toList()).toArray(new Item[0]))
                .func_240534_a_(tools.stream().filter(item -> ((ToolItem)item).func_200891_e().equals(ItemTier.NETHERITE)).collect(Collectors.toList()).toArray(new Item[0]))
                .func_240534_a_(ModItems.DRAGON_CROSSBOW.get(), ModItems.DRAGON_LONGBOW.get(),
                        ModItems.DRAGON_SHIELD.get(), Items.field_234754_kI_)
                .func_240531_a_(ModTags.unbreakable_tier_2);
        // HOLY comes from the mod's own NightmareArmorMaterial and NightmareItemTier and is
        // compared with equals like the vanilla constants. Through tier 3, this tag also covers
        // every lower tier.
        this.func_240522_a_(ModTags.unbreakable_tier_4)
                .func_240534_a_(armor.stream().filter(item -> ((ArmorItem)item).func_200880_d().equals(NightmareArmorMaterial.HOLY)).collect(Collectors.toList()).toArray(new Item[0]))
                .func_240534_a_(tools.stream().filter(item -> ((ToolItem)item).func_200891_e().equals(NightmareItemTier.HOLY)).collect(Collectors.toList()).toArray(new Item[0]))
                .func_240534_a_(ModItems.HOLY_SHIELD.get(), ModItems.HOLY_LONGBOW.get(),
                        ModItems.HOLY_SWORD.get())
                .func_240531_a_(ModTags.unbreakable_tier_3);
    }

}
