/*
 * Registration-time setup for the mod. On the new-registry event it creates the "goos" registry
 * for GooType and stores it in ModRegistries.GOO. On the Item registration event it calls
 * Sounds.setSounds. Static helpers classify blocks by type, overwrite hardness, resistance and
 * damage values on listed Blocks and Items constants, and register entries under the
 * nightmarecraft namespace.
 */
package com.evravan.nightmarecraft.events;

import com.evravan.nightmarecraft.blocks.AdvancementBlock;
import com.evravan.nightmarecraft.blocks.AnimalSpawnerBlock;
import com.evravan.nightmarecraft.blocks.ArcadeMachineBlock;
import com.evravan.nightmarecraft.blocks.DivineDishATMBlock;
import com.evravan.nightmarecraft.blocks.FertilizedFarmlandBlock;
import com.evravan.nightmarecraft.blocks.PinballMachineBlock;
import com.evravan.nightmarecraft.blocks.ShopBannersBlock;
import com.evravan.nightmarecraft.blocks.ShroomBlock;
import com.evravan.nightmarecraft.blocks.crops.Beetroot;
import com.evravan.nightmarecraft.blocks.crops.Crop;
import com.evravan.nightmarecraft.blocks.crops.LargeStemBlock;
import com.evravan.nightmarecraft.blocks.crops.TallSugarCaneBlock;
import com.evravan.nightmarecraft.blocks.entity.GryphonStickBlock;
import com.evravan.nightmarecraft.blocks.moneytree.MoneyTreeBlock;
import com.evravan.nightmarecraft.deathmatch.block.DMChestBlock;
import com.evravan.nightmarecraft.game_maker.blocks.ZoneBaseBlock;
import com.evravan.nightmarecraft.game_maker.blocks.ZoneChestBlock;
import com.evravan.nightmarecraft.game_maker.blocks.ZoneChestStartMarkerBlock;
import com.evravan.nightmarecraft.game_maker.blocks.ZoneDoorBlock;
import com.evravan.nightmarecraft.items.GooType;
import com.evravan.nightmarecraft.items.firearms.misc.Sounds;
import com.evravan.nightmarecraft.registries.ModRegistries;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.AttachedStemBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.RegistryBuilder;

public class ModEventHandler {
  /**
   * Forge fires NewRegistry before the Register events, so GOO exists by the time entries are
   * registered into it.
   */
  @SubscribeEvent
  public static void newRegistry(RegistryEvent.NewRegistry event) {
    ModRegistries.GOO = makeRegistry("goos", GooType.class);
  }

  /**
   * Builds a registry named nightmarecraft:<name> that holds entries of type T; for example,
   * "goos" yields nightmarecraft:goos.
   */
  private static <T extends IForgeRegistryEntry<T>> IForgeRegistry<T> makeRegistry(
      String name, Class<T> type) {
    return new RegistryBuilder<T>()
        .setName(new ResourceLocation("nightmarecraft", name))
        .setType(type)
        .create();
  }

  /**
   * Registers no items; it uses the Item registration event only to call Sounds.setSounds.
   */
  @SubscribeEvent
  public static void register(RegistryEvent.Register<Item> e) {
    Sounds.setSounds();
  }

  /**
   * Types are matched with instanceof, so subclasses of any listed block also return true.
   */
  public static boolean dontAutoMakeABlockItem(Block block) {
    return block instanceof ShroomBlock
        || block instanceof Crop
        || block instanceof LargeStemBlock
        || block instanceof AttachedStemBlock
        || block instanceof TallSugarCaneBlock
        || block instanceof Beetroot
        || block instanceof GryphonStickBlock
        || block instanceof AdvancementBlock
        || block instanceof ShopBannersBlock
        || block instanceof ZoneChestBlock
        || block instanceof ZoneChestStartMarkerBlock
        || block instanceof DMChestBlock
        || block instanceof DivineDishATMBlock
        || block instanceof PinballMachineBlock
        || block instanceof ArcadeMachineBlock
        || block instanceof FertilizedFarmlandBlock
        || block instanceof MoneyTreeBlock;
  }

  public static boolean isSpawnerBlock(Block block) {
    return block instanceof AnimalSpawnerBlock;
  }

  private static boolean isGameMakerBlock(Block block) {
    return block instanceof ZoneBaseBlock || block instanceof ZoneDoorBlock;
  }

  /**
   * Each call passes a lambda that ignores its argument and returns the hardness, plus an integer
   * resistance. For example, field_150352_o gets 4.0 and 7, and field_235398_nh_ gets 50.0 and
   * 1200.
   */
  public static void tweakVanillaBlockProperties() {
    Helpers.setHardnessAndResistance(Blocks.field_150352_o, (block) -> 4.0, 7);

    Helpers.setHardnessAndResistance(Blocks.field_196654_e, (block) -> 4.0, 7);
    Helpers.setHardnessAndResistance(Blocks.field_150450_ax, (block) -> 4.0, 7);

    Helpers.setHardnessAndResistance(Blocks.field_150412_bA, (block) -> 5.0, 8);
    Helpers.setHardnessAndResistance(Blocks.field_196650_c, (block) -> 5.0, 8);

    Helpers.setHardnessAndResistance(Blocks.field_150482_ag, (block) -> 6.0, 9);
    Helpers.setHardnessAndResistance(Blocks.field_150377_bs, (block) -> 6.0, 9);

    Helpers.setHardnessAndResistance(Blocks.field_235398_nh_, (block) -> 50.0, 1200);
    Helpers.setHardnessAndResistance(Blocks.field_150343_Z, (block) -> 7.0, 10);
  }

  /**
   * Sets damage to 70 and 800 on the two items. The casts require each Items constant to be a
   * SwordItem, or a ClassCastException is thrown.
   */
  public static void tweakVanillaItemProperties() {
    Helpers.setDamage((SwordItem) Items.field_151048_u, 70);

    Helpers.setDamage((SwordItem) Items.field_234754_kI_, 800);
  }

  /**
   * Sets the registry name on obj before registering it and returns the same object, so the call
   * can be assigned or chained.
   */
  public static <T extends IForgeRegistryEntry<T>> T register(
      T obj, ResourceLocation name, IForgeRegistry<T> registry) {
    registry.register(obj.setRegistryName(name));
    return obj;
  }

  /**
   * Puts name under the nightmarecraft namespace, so "foo" registers as nightmarecraft:foo.
   */
  public static <T extends IForgeRegistryEntry<T>> T register(
      T obj, String name, IForgeRegistry<T> registry) {
    return register(obj, new ResourceLocation("nightmarecraft", name), registry);
  }
}
