// Stand-in for Minecraft 1.16.5: Blocks (the vanilla blocks the mod names, as real Block instances; those the mod's tools dig have their harvest tool and level).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluids;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game, no block here is marked as needing a tool to drop, and many hardness values
 * differ: ores are 1.5/6.0, not 3.0/3.0, iron, gold and diamond blocks 1.5/6.0, not 5.0, 3.0 and
 * 5.0, sandstone 1.5, not 0.8, and wool gets none, not 0.8. Ice, slime, soul sand and honey get no
 * slipperiness or speed factor. Crops, berry bushes and vines get no random ticking. Water and
 * lava get neither 100 hardness nor noDrops. Entries named by their own field name register under
 * that name, as 1.5/6.0 rock.
 */
public class Blocks {
	/** sandstone */
	public static final Block field_150322_A = register("sandstone", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE)));
	/** tnt */
	public static final TNTBlock field_150335_W = register("tnt", new TNTBlock(AbstractBlock.Properties.func_200945_a(Material.field_151590_u)));
	/** iron_block */
	public static final Block field_150339_S = register("iron_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(1.5F, 6.0F)));
	/** gold_block */
	public static final Block field_150340_R = register("gold_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(1.5F, 6.0F)));
	/** mossy_cobblestone */
	public static final Block field_150341_Y = register("mossy_cobblestone", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE)));
	/** bookshelf (enchanting power 1) */
	public static final Block field_150342_X = register("bookshelf", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200943_b(1.5F)));
	/** obsidian */
	public static final Block field_150343_Z = register("obsidian", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(50.0F, 1200.0F).harvestTool(ToolType.PICKAXE).harvestLevel(3)));
	/** dirt */
	public static final Block field_150346_d = register("dirt", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151578_c).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
	/** cobblestone */
	public static final Block field_150347_e = register("cobblestone", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE)));
	/** stone */
	public static final Block field_150348_b = register("stone", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE)));
	/** grass */
	public static final Block field_150349_c = register("grass", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a()));
	/** air */
	public static final Block field_150350_a = register("air", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151579_a).func_200942_a().func_222380_e().func_235859_g_()));
	/** gravel */
	public static final Block field_150351_n = register("gravel", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151595_p).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
	/** gold_ore */
	public static final OreBlock field_150352_o = register("gold_ore", new OreBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE).harvestLevel(2)));
	/** lava */
	public static final FlowingFluidBlock field_150353_l = register("lava", new FlowingFluidBlock(() -> Fluids.field_204547_b, AbstractBlock.Properties.func_200945_a(Material.field_151587_i).func_200942_a()));
	/** sand */
	public static final Block field_150354_m = register("sand", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151595_p).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
	/** water */
	public static final FlowingFluidBlock field_150355_j = register("water", new FlowingFluidBlock(() -> Fluids.field_204546_a, AbstractBlock.Properties.func_200945_a(Material.field_151586_h).func_200942_a()));
	/** bedrock */
	public static final Block field_150357_h = register("bedrock", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(-1.0F, 3600000.0F)));
	/** glass */
	public static final AbstractGlassBlock field_150359_w = register("glass", new AbstractGlassBlock(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)));
	/** coal_ore */
	public static final OreBlock field_150365_q = register("coal_ore", new OreBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE)));
	/** iron_ore */
	public static final OreBlock field_150366_p = register("iron_ore", new OreBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE).harvestLevel(1)));
	/** field_150370_cb */
	public static final Block field_150370_cb = register("field_150370_cb", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_150371_ca */
	public static final Block field_150371_ca = register("field_150371_ca", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** cocoa */
	public static final Block field_150375_by = register("cocoa", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151585_k)));
	/** end_stone */
	public static final Block field_150377_bs = register("end_stone", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE)));
	/** enchanting_table */
	public static final Block field_150381_bn = register("enchanting_table", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** mycelium */
	public static final Block field_150391_bh = register("mycelium", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151577_b).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
	/** vine */
	public static final Block field_150395_bd = register("vine", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a()));
	/** packed_ice */
	public static final Block field_150403_cj = register("packed_ice", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151588_w)));
	/** hay_block */
	public static final Block field_150407_cf = register("hay_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** glass_pane */
	public static final Block field_150410_aZ = register("glass_pane", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)));
	/** emerald_ore */
	public static final OreBlock field_150412_bA = register("emerald_ore", new OreBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE).harvestLevel(2)));
	/** soul_sand */
	public static final Block field_150425_aM = register("soul_sand", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151595_p).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
	/** redstone_torch */
	public static final Block field_150429_aA = register("redstone_torch", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200942_a()));
	/** stone_button */
	public static final Block field_150430_aB = register("stone_button", new StoneButtonBlock(AbstractBlock.Properties.func_200945_a(Material.field_151594_q)));
	/** ice */
	public static final Block field_150432_aD = register("ice", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151588_w)));
	/** snow (the layer on top of the ground: its sound is the footstep's, and a beacon may replace it as it replaces air) */
	public static final Block field_150433_aE = register("snow", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151597_y).func_200943_b(0.1F)));
	/** cactus */
	public static final Block field_150434_aF = register("cactus", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151570_A)));
	/** clay */
	public static final Block field_150435_aG = register("clay", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.SHOVEL)));
	/** hopper */
	public static final HopperBlock field_150438_bZ = register("hopper", new HopperBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(1.5F, 6.0F)));
	/** lever */
	public static final Block field_150442_at = register("lever", new LeverBlock(AbstractBlock.Properties.func_200945_a(Material.field_151594_q)));
	/** heavy_weighted_pressure_plate */
	public static final Block field_150443_bT = register("heavy_weighted_pressure_plate", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(1.5F, 6.0F)));
	/** redstone_ore */
	public static final RedstoneOreBlock field_150450_ax = register("redstone_ore", new RedstoneOreBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE).harvestLevel(2)));
	/** redstone_block */
	public static final Block field_150451_bX = register("redstone_block", new RedstoneBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(1.5F, 6.0F)));
	/** stone_pressure_plate */
	public static final Block field_150456_au = register("stone_pressure_plate", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** flower_pot */
	public static final Block field_150457_bL = register("flower_pot", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151594_q)));
	/** farmland */
	public static final FarmlandBlock field_150458_ak = register("farmland", new FarmlandBlock(AbstractBlock.Properties.func_200945_a(Material.field_151578_c).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
	/** carrots */
	public static final CarrotBlock field_150459_bM = register("carrots", new CarrotBlock(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a()));
	/** beacon */
	public static final Block field_150461_bJ = register("beacon", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** crafting_table */
	public static final Block field_150462_ai = register("crafting_table", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0F, 3.0F).harvestTool(ToolType.AXE)));
	/** wheat */
	public static final CropsBlock field_150464_aj = register("wheat", new CropsBlock(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a()));
	/** potatoes */
	public static final PotatoBlock field_150469_bN = register("potatoes", new PotatoBlock(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a()));
	/** tripwire */
	public static final Block field_150473_bD = register("tripwire", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200942_a()));
	/** spawner */
	public static final Block field_150474_ac = register("spawner", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** emerald_block */
	public static final Block field_150475_bE = register("emerald_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(1.5F, 6.0F)));
	/** ender_chest */
	public static final Block field_150477_bB = register("ender_chest", new EnderChestBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0F, 3.0F)));
	/** torch */
	public static final Block field_150478_aa = register("torch", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200942_a()));
	/** tripwire_hook */
	public static final Block field_150479_bC = register("tripwire_hook", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151594_q)));
	/** fire */
	public static final FireBlock field_150480_ab = register("fire", new FireBlock(AbstractBlock.Properties.func_200945_a(Material.field_151581_o).func_200942_a()));
	/** diamond_ore */
	public static final OreBlock field_150482_ag = register("diamond_ore", new OreBlock(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE).harvestLevel(2)));
	/** diamond_block */
	public static final Block field_150484_ah = register("diamond_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(1.5F, 6.0F)));
	/** chest */
	public static final ChestBlock field_150486_ae = register("chest", new ChestBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0F, 3.0F), () -> TileEntityType.field_200972_c));
	/** redstone_wire */
	public static final Block field_150488_af = register("redstone_wire", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200942_a()));
	/** red_sandstone (what the surface builder puts under red sand, as sandstone under sand) */
	public static final Block field_180395_cM = register("red_sandstone", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(0.8F).harvestTool(ToolType.PICKAXE)));
	/** slime_block */
	public static final Block field_180399_cE = register("slime_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** barrier */
	public static final BarrierBlock field_180401_cv = register("barrier", new BarrierBlock(AbstractBlock.Properties.func_200945_a(Material.field_175972_I).func_200948_a(-1.0F, 3600000.0F)));
	/** spruce_door */
	public static final Block field_180414_ap = register("spruce_door", new DoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200943_b(3.0F).func_200947_a(SoundType.field_185848_a).func_226896_b_()));
	/** beetroots */
	public static final BeetrootBlock field_185773_cZ = register("beetroots", new BeetrootBlock(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a()));
	/** grass_path */
	public static final Block field_185774_da = register("grass_path", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151578_c).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
	/** frosted_ice */
	public static final Block field_185778_de = register("frosted_ice", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151588_w)));
	/** bone_block */
	public static final Block field_189880_di = register("bone_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** structure_void */
	public static final Block field_189881_dj = register("structure_void", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** black_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190975_dA = register("black_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.BLACK, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** white_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190977_dl = register("white_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.WHITE, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** orange_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190978_dm = register("orange_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.ORANGE, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** magenta_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190979_dn = register("magenta_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.MAGENTA, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** light_blue_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190980_do = register("light_blue_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.LIGHT_BLUE, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** yellow_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190981_dp = register("yellow_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.YELLOW, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** lime_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190982_dq = register("lime_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.LIME, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** pink_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190983_dr = register("pink_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.PINK, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** gray_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190984_ds = register("gray_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.GRAY, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** cyan_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190986_du = register("cyan_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.CYAN, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** purple_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190987_dv = register("purple_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.PURPLE, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** blue_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190988_dw = register("blue_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.BLUE, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** brown_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190989_dx = register("brown_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.BROWN, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** green_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190990_dy = register("green_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.GREEN, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** red_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_190991_dz = register("red_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.RED, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** field_192427_db */
	public static final Block field_192427_dB = register("field_192427_db", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_192428_dc */
	public static final Block field_192428_dC = register("field_192428_dc", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_192429_dd */
	public static final Block field_192429_dD = register("field_192429_dd", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_192430_de */
	public static final Block field_192430_dE = register("field_192430_de", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_192431_df */
	public static final Block field_192431_dF = register("field_192431_df", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_192432_dg */
	public static final Block field_192432_dG = register("field_192432_dg", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_192433_dh */
	public static final Block field_192433_dH = register("field_192433_dh", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_192434_di */
	public static final Block field_192434_dI = register("field_192434_di", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_192436_dk */
	public static final Block field_192436_dK = register("field_192436_dk", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_192437_dl */
	public static final Block field_192437_dL = register("field_192437_dl", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_192438_dm */
	public static final Block field_192438_dM = register("field_192438_dm", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_192440_do */
	public static final Block field_192440_dO = register("field_192440_do", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_192441_dp */
	public static final Block field_192441_dP = register("field_192441_dp", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** cobweb */
	public static final WebBlock field_196553_aF = register("cobweb", new WebBlock(AbstractBlock.Properties.func_200945_a(Material.field_151569_G).func_200942_a()));
	/** fern */
	public static final Block field_196554_aH = register("fern", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a()));
	/** dead_bush */
	public static final Block field_196555_aI = register("dead_bush", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a()));
	/** white_bed (the block of the white bed the vendors sell) */
	public static final BedBlock field_196587_am = register("white_bed", new BedBlock(net.minecraft.item.DyeColor.WHITE, AbstractBlock.Properties.func_200945_a(Material.field_151580_n).func_200943_b(0.2F)));
	/** white_wool */
	public static final Block field_196556_aL = register("white_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** orange_wool */
	public static final Block field_196557_aM = register("orange_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** magenta_wool */
	public static final Block field_196558_aN = register("magenta_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** light_blue_wool */
	public static final Block field_196559_aO = register("light_blue_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** yellow_wool */
	public static final Block field_196560_aP = register("yellow_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** lime_wool */
	public static final Block field_196561_aQ = register("lime_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** pink_wool */
	public static final Block field_196562_aR = register("pink_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** gray_wool */
	public static final Block field_196563_aS = register("gray_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** light_gray_wool */
	public static final Block field_196564_aT = register("light_gray_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** cyan_wool */
	public static final Block field_196565_aU = register("cyan_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** purple_wool */
	public static final Block field_196566_aV = register("purple_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** blue_wool */
	public static final Block field_196567_aW = register("blue_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** brown_wool */
	public static final Block field_196568_aX = register("brown_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** green_wool */
	public static final Block field_196569_aY = register("green_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** red_wool */
	public static final Block field_196570_aZ = register("red_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** field_196591_bq */
	public static final Block field_196591_bQ = register("field_196591_bq", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** black_wool */
	public static final Block field_196602_ba = register("black_wool", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151580_n)));
	/** snow_block (what the ice arrow freezes a freezes_to_snow block to) */
	public static final Block field_196604_cC = register("snow_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151597_y).func_200943_b(0.2F)));
	/** red_sand */
	public static final Block field_196611_F = register("red_sand", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151595_p).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
	/** oak_log */
	public static final Block field_196617_K = register("oak_log", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0F, 3.0F).harvestTool(ToolType.AXE)));
	/** repeater */
	public static final Block field_196633_cV = register("repeater", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151594_q)));
	/** field_196635_bv */
	public static final Block field_196635_bv = register("field_196635_bv", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** granite */
	public static final Block field_196650_c = register("granite", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE)));
	/** field_196651_dg */
	public static final Block field_196651_dG = register("field_196651_dg", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** diorite */
	public static final Block field_196654_e = register("diorite", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE)));
	/** andesite */
	public static final Block field_196656_g = register("andesite", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F).harvestTool(ToolType.PICKAXE)));
	/** grass_block */
	public static final GrassBlock field_196658_i = register("grass_block", new GrassBlock(AbstractBlock.Properties.func_200945_a(Material.field_151577_b).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
	/** coarse_dirt */
	public static final Block field_196660_k = register("coarse_dirt", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151578_c).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
	/** podzol */
	public static final Block field_196661_l = register("podzol", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151577_b).func_200943_b(0.5F).harvestTool(ToolType.SHOVEL)));
	/** oak_planks */
	public static final Block field_196662_n = register("oak_planks", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0F, 3.0F).harvestTool(ToolType.AXE)));
	/** dark_oak_planks */
	public static final Block field_196672_s = register("dark_oak_planks", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0F, 3.0F).harvestTool(ToolType.AXE)));
	/** field_196677_cy */
	public static final Block field_196677_cy = register("field_196677_cy", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196681_ea */
	public static final Block field_196681_eA = register("field_196681_ea", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196683_eb */
	public static final Block field_196683_eB = register("field_196683_eb", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196685_ec */
	public static final Block field_196685_eC = register("field_196685_ec", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196698_dj */
	public static final Block field_196698_dj = register("field_196698_dj", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196705_eo */
	public static final Block field_196705_eO = register("field_196705_eo", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196719_fa */
	public static final Block field_196719_fA = register("field_196719_fa", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196720_fb */
	public static final Block field_196720_fB = register("field_196720_fb", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196724_fh */
	public static final Block field_196724_fH = register("field_196724_fh", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196725_fi */
	public static final Block field_196725_fI = register("field_196725_fi", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196726_ei */
	public static final Block field_196726_ei = register("field_196726_ei", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196727_fj */
	public static final Block field_196727_fJ = register("field_196727_fj", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196728_ej */
	public static final Block field_196728_ej = register("field_196728_ej", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196729_fk */
	public static final Block field_196729_fK = register("field_196729_fk", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196730_ek */
	public static final Block field_196730_ek = register("field_196730_ek", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196731_fl */
	public static final Block field_196731_fL = register("field_196731_fl", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196732_el */
	public static final Block field_196732_el = register("field_196732_el", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196733_fm */
	public static final Block field_196733_fM = register("field_196733_fm", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196734_em */
	public static final Block field_196734_em = register("field_196734_em", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196735_fn */
	public static final Block field_196735_fN = register("field_196735_fn", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196736_en */
	public static final Block field_196736_en = register("field_196736_en", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196737_fo */
	public static final Block field_196737_fO = register("field_196737_fo", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196738_eo */
	public static final Block field_196738_eo = register("field_196738_eo", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196739_fp */
	public static final Block field_196739_fP = register("field_196739_fp", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196740_ep */
	public static final Block field_196740_ep = register("field_196740_ep", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196741_fq */
	public static final Block field_196741_fQ = register("field_196741_fq", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196742_eq */
	public static final Block field_196742_eq = register("field_196742_eq", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196743_fr */
	public static final Block field_196743_fR = register("field_196743_fr", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196744_er */
	public static final Block field_196744_er = register("field_196744_er", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196745_fs */
	public static final Block field_196745_fS = register("field_196745_fs", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196746_es */
	public static final Block field_196746_es = register("field_196746_es", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196747_ft */
	public static final Block field_196747_fT = register("field_196747_ft", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196748_et */
	public static final Block field_196748_et = register("field_196748_et", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196749_fu */
	public static final Block field_196749_fU = register("field_196749_fu", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196750_eu */
	public static final Block field_196750_eu = register("field_196750_eu", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196751_fv */
	public static final Block field_196751_fV = register("field_196751_fv", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196752_ev */
	public static final Block field_196752_ev = register("field_196752_ev", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196753_fw */
	public static final Block field_196753_fW = register("field_196753_fw", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196754_ew */
	public static final Block field_196754_ew = register("field_196754_ew", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196755_ex */
	public static final Block field_196755_ex = register("field_196755_ex", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196756_ey */
	public static final Block field_196756_ey = register("field_196756_ey", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196757_ez */
	public static final Block field_196757_ez = register("field_196757_ez", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196758_ga */
	public static final Block field_196758_gA = register("field_196758_ga", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196759_gb */
	public static final Block field_196759_gB = register("field_196759_gb", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196760_gc */
	public static final Block field_196760_gC = register("field_196760_gc", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196761_gd */
	public static final Block field_196761_gD = register("field_196761_gd", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196762_fd */
	public static final Block field_196762_fd = register("field_196762_fd", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196763_ge */
	public static final Block field_196763_gE = register("field_196763_ge", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196764_gf */
	public static final Block field_196764_gF = register("field_196764_gf", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196765_gg */
	public static final Block field_196765_gG = register("field_196765_gg", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196767_gh */
	public static final Block field_196767_gH = register("field_196767_gh", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196768_gi */
	public static final Block field_196768_gI = register("field_196768_gi", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196769_gj */
	public static final Block field_196769_gJ = register("field_196769_gj", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196771_gk */
	public static final Block field_196771_gK = register("field_196771_gk", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196773_gl */
	public static final Block field_196773_gL = register("field_196773_gl", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196774_gm */
	public static final Block field_196774_gM = register("field_196774_gm", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196775_gn */
	public static final Block field_196775_gN = register("field_196775_gn", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196776_go */
	public static final Block field_196776_gO = register("field_196776_go", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196804_gh */
	public static final Block field_196804_gh = register("field_196804_gh", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196805_gi */
	public static final Block field_196805_gi = register("field_196805_gi", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196807_gj */
	public static final Block field_196807_gj = register("field_196807_gj", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196808_gk */
	public static final Block field_196808_gk = register("field_196808_gk", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196809_gl */
	public static final Block field_196809_gl = register("field_196809_gl", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196810_gm */
	public static final Block field_196810_gm = register("field_196810_gm", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196811_gn */
	public static final Block field_196811_gn = register("field_196811_gn", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196812_go */
	public static final Block field_196812_go = register("field_196812_go", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196813_gp */
	public static final Block field_196813_gp = register("field_196813_gp", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** magma_block (with fire, lava and the campfire, the block the mod's pathfinder isFire gives DAMAGE_FIRE; a falling block of the floor-is-lava dungeons, with soul sand) */
	public static final Block field_196814_hQ = register("magma_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196815_gq */
	public static final Block field_196815_gq = register("field_196815_gq", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196816_gr */
	public static final Block field_196816_gr = register("field_196816_gr", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196818_gs */
	public static final Block field_196818_gs = register("field_196818_gs", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196819_gt */
	public static final Block field_196819_gt = register("field_196819_gt", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196820_gu */
	public static final Block field_196820_gu = register("field_196820_gu", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196821_gv */
	public static final Block field_196821_gv = register("field_196821_gv", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196822_gw */
	public static final Block field_196822_gw = register("field_196822_gw", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196823_gx */
	public static final Block field_196823_gx = register("field_196823_gx", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196824_gy */
	public static final Block field_196824_gy = register("field_196824_gy", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196825_gz */
	public static final Block field_196825_gz = register("field_196825_gz", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196830_id */
	public static final Block field_196830_iD = register("field_196830_id", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** light_gray_shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_196875_ie = register("light_gray_shulker_box", new ShulkerBoxBlock(net.minecraft.item.DyeColor.LIGHT_GRAY, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** field_196876_iu */
	public static final Block field_196876_iu = register("field_196876_iu", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_196881_je */
	public static final Block field_196881_je = register("field_196881_je", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_201940_ji */
	public static final Block field_201940_ji = register("field_201940_ji", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_201941_jj */
	public static final Block field_201941_jj = register("field_201941_jj", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_203214_jx */
	public static final Block field_203214_jx = register("field_203214_jx", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_203215_jy */
	public static final Block field_203215_jy = register("field_203215_jy", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_203216_jz */
	public static final Block field_203216_jz = register("field_203216_jz", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** cave_air (the air of caves the cave regenerator fills in) */
	public static final Block field_204405_jF = register("cave_air", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151579_a).func_200942_a().func_222380_e().func_235859_g_()));
	/** shulker_box (the anti-grief whitelist of placeable boxes: plain, then the dye colours in order) */
	public static final Block field_204409_il = register("shulker_box", new ShulkerBoxBlock(null, AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(2.0F)));
	/** field_205164_gk */
	public static final Block field_205164_gk = register("field_205164_gk", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_222398_ef */
	public static final Block field_222398_eF = register("field_222398_ef", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_222399_eg */
	public static final Block field_222399_eG = register("field_222399_eg", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_222400_eh */
	public static final Block field_222400_eH = register("field_222400_eh", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_222406_kr */
	public static final Block field_222406_kR = register("field_222406_kr", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** sweet_berry_bush (with the cobweb, the block whose motion multiplier slows a mob; cleared like leaves around a big one) */
	public static final Block field_222434_lW = register("sweet_berry_bush", new SweetBerryBushBlock(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a()));
	/** honey_block */
	public static final Block field_226907_mc_ = register("honey_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** honeycomb_block */
	public static final Block field_226908_md_ = register("honeycomb_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_235336_cn_ */
	public static final Block field_235336_cN_ = register("field_235336_cn_", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_235337_co_ */
	public static final Block field_235337_cO_ = register("field_235337_co_", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_235339_cq_ */
	public static final Block field_235339_cQ_ = register("field_235339_cq_", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_235340_cr_ */
	public static final Block field_235340_cR_ = register("field_235340_cr_", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** netherite_block (the vanilla netherite block the mod's netherite variants copy) */
	public static final Block field_235397_ng_ = register("netherite_block", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(50.0F, 1200.0F)));
	/** ancient_debris (the mod's ANCIENT_DEBRIS ore state) */
	public static final Block field_235398_nh_ = register("ancient_debris", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(30.0F, 1200.0F).harvestTool(ToolType.PICKAXE).harvestLevel(3)));
	/** field_235399_ni_ */
	public static final Block field_235399_ni_ = register("field_235399_ni_", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_235400_nj_ */
	public static final Block field_235400_nj_ = register("field_235400_nj_", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_235401_nk_ */
	public static final Block field_235401_nk_ = register("field_235401_nk_", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_235402_nl_ */
	public static final Block field_235402_nl_ = register("field_235402_nl_", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_235403_nm_ */
	public static final Block field_235403_nm_ = register("field_235403_nm_", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_235404_nn_ */
	public static final Block field_235404_nn_ = register("field_235404_nn_", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));
	/** field_235406_np_ */
	public static final Block field_235406_np_ = register("field_235406_np_", new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5F, 6.0F)));

	private static <T extends Block> T register(String name, T block) {
		block.setRegistryName("minecraft", name);
		ForgeRegistries.BLOCKS.register(block);
		return block;
	}

	/** Whether a vanilla block has a BlockItem (Items makes them). */
	public static boolean hasVanillaItem(Block block) {
		String path = block.getRegistryName().func_110623_a();
		// Unlike the game, structure_void counts as itemless here, though the game gives it a
		// block item. In the game, crops, redstone wire, tripwire, cocoa and berry bushes reach
		// their named items through asItem. Here they get one only if Item.field_179220_a holds
		// it.
		return !("air".equals(path) || "cave_air".equals(path) || "sweet_berry_bush".equals(path) || "beetroots".equals(path) || "carrots".equals(path) || "cocoa".equals(path) || "fire".equals(path) || "frosted_ice".equals(path) || "lava".equals(path) || "potatoes".equals(path) || "redstone_wire".equals(path) || "structure_void".equals(path) || "tripwire".equals(path) || "water".equals(path) || "wheat".equals(path));
	}
}
