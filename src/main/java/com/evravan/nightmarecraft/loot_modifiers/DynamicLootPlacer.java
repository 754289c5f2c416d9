/*
 * Fills fixed containers in the world with preset item stacks the first time their chunk loads on
 * the server. A static initializer registers each LootInfo into lootMap, keyed by the chunk that
 * holds its block position. The constants are built with StackBuilder, and the spider cave spots
 * draw their stacks from a seeded Random through LootItemsInfo. onChunkLoad looks up the loaded
 * chunk, keeps the placements for the right dimension, and schedules a fill of each matching block
 * entity's item handler. A flag then written into that block entity's data stops the same fill
 * from running again.
 */
package com.evravan.nightmarecraft.loot_modifiers;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.RangedInt;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.items.CapabilityItemHandler;

public class DynamicLootPlacer {
    /**
     * Maps a chunk position to every placement inside that chunk; it is filled only through
     * addLootPlacement during class initialization and read by onChunkLoad. LootInfo does not
     * override equals or hashCode, so each set holds placements by identity and two placements
     * with identical contents are both kept.
     */
    private static final Map<ChunkPos, Set<LootInfo>> lootMap = new HashMap<>();

    /**
     * Key of the boolean written into a block entity's data once it has been filled; onChunkLoad
     * checks it first so that loading the chunk again does not add the loot a second time.
     */
    private static final String ALREADY_GENERATED = "dynamic_loot_already_generated";

    /**
     * Each constant gives the dimension key location, the overwrite flag, the target block
     * position and the stacks in the order they are inserted. Each stack goes into its own first
     * free slot, so the three separate 64-count entries here take three slots.
     */
    private static final LootInfo FORTRESS_CHEST_1 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(2327, 104, -1235),
            Arrays.asList(
                    StackBuilder.start(Items.field_190930_cZ).end(),
                    StackBuilder.start(Items.field_221896_ff).withCount(10).end(),
                    StackBuilder.start(Items.field_221696_bj).withCount(2).end(),
                    StackBuilder.start(Items.field_222086_lz).withCount(64).end(),
                    StackBuilder.start(Items.field_222086_lz).withCount(64).end(),
                    StackBuilder.start(Items.field_222086_lz).withCount(64).end()
            )
    );

    private static final LootInfo FORTRESS_CHEST_2 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(2329, 105, -1260),
            Arrays.asList(
                    StackBuilder.start(Items.field_221896_ff).withCount(2).end(),
                    StackBuilder.start(Items.field_151153_ao).withCount(2).end()
            )
    );

    private static final LootInfo FORTRESS_CHEST_3 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(2233, 104, -1302),
            Arrays.asList(
                    StackBuilder.start(Items.field_196100_at).withCount(2).end(),
                    StackBuilder.start(Items.field_190929_cY).end(),
                    StackBuilder.start(Items.field_221696_bj).withCount(4).end()
            )
    );

    private static final LootInfo FORTRESS_CHEST_4 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(2230, 104, -1296),
            Arrays.asList(
                    StackBuilder.start(Items.field_151153_ao).withCount(3).end(),
                    StackBuilder.start(Items.field_190930_cZ).end(),
                    StackBuilder.start(ModItems.HEALING_POTION_1.get()).withCount(2).end()
            )
    );

    private static final LootInfo FORTRESS_CHEST_5 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(2212, 105, -1221),
            Arrays.asList(
                    StackBuilder.start(Items.field_196100_at).end(),
                    StackBuilder.start(ModItems.HEALING_POTION_1.get()).withCount(2).end()
            )
    );

    private static final LootInfo FORTRESS_CHEST_6 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(2206, 105, -1225),
            Arrays.asList(
                    StackBuilder.start(Items.field_222086_lz).withCount(64).end(),
                    StackBuilder.start(Items.field_222086_lz).withCount(64).end(),
                    StackBuilder.start(Items.field_222086_lz).withCount(64).end(),
                    StackBuilder.start(Items.field_221896_ff).withCount(10).end(),
                    StackBuilder.start(Items.field_221690_bg).withCount(5).end(),
                    StackBuilder.start(Items.field_221696_bj).withCount(10).end()
            )
    );

    private static final LootInfo FORTRESS_CHEST_7 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(2201, 105, -1242),
            Arrays.asList(
                    StackBuilder.start(Items.field_221896_ff).withCount(3).end(),
                    StackBuilder.start(Items.field_151016_H).withCount(40).end(),
                    StackBuilder.start(ModBlocks.GRAVE_ROBBER_TNT_TIER_1.get().func_199767_j()).withCount(2).end()
            )
    );

    private static final LootInfo FORTRESS_CHEST_8 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(2217, 105, -1264),
            Arrays.asList(
                    StackBuilder.start(Items.field_190929_cY).end()
            )
    );

    private static final LootInfo FORTRESS_CHEST_9 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(2140, 104, -1207),
            Arrays.asList(
                    StackBuilder.start(Items.field_196100_at).withCount(5).end()
            )
    );

    private static final LootInfo FORTRESS_CHEST_10 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(2131, 105, -1215),
            Arrays.asList(
                    StackBuilder.start(ModBlocks.GRAVE_ROBBER_TNT_TIER_1.get().func_199767_j()).withCount(10).end(),
                    StackBuilder.start(ModItems.HEALING_POTION_1.get()).end()
            )
    );

    /**
     * The four seed placements fall into two chunks: x -767 >> 4 is -48 for all of them, but z
     * 1839 >> 4 is 114 while 1841, 1848 and 1850 give 115.
     */
    private static final LootInfo BACKUP_SEEDS_1 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(-767, 89, 1839),
            Arrays.asList(
                    StackBuilder.start(Items.field_151014_N).withCount(2).end(),
                    StackBuilder.start(Items.field_185163_cU).withCount(2).end(),
                    StackBuilder.start(Items.field_151172_bF).withCount(2).end(),
                    StackBuilder.start(Items.field_151174_bG).withCount(2).end()
            )
    );

    private static final LootInfo BACKUP_SEEDS_2 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(-767, 89, 1841),
            Arrays.asList(
                    StackBuilder.start(Items.field_151014_N).withCount(3).end(),
                    StackBuilder.start(Items.field_185163_cU).withCount(3).end(),
                    StackBuilder.start(Items.field_151172_bF).withCount(3).end(),
                    StackBuilder.start(Items.field_151174_bG).withCount(3).end()
            )
    );

    private static final LootInfo BACKUP_SEEDS_3 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(-767, 89, 1848),
            Arrays.asList(
                    StackBuilder.start(Items.field_151014_N).withCount(2).end(),
                    StackBuilder.start(Items.field_185163_cU).withCount(2).end(),
                    StackBuilder.start(Items.field_151172_bF).withCount(2).end(),
                    StackBuilder.start(Items.field_151174_bG).withCount(2).end()
            )
    );

    private static final LootInfo BACKUP_SEEDS_4 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(-767, 89, 1850),
            Arrays.asList(
                    StackBuilder.start(Items.field_151014_N).withCount(3).end(),
                    StackBuilder.start(Items.field_185163_cU).withCount(3).end(),
                    StackBuilder.start(Items.field_151172_bF).withCount(3).end(),
                    StackBuilder.start(Items.field_151174_bG).withCount(3).end()
            )
    );

    /**
     * The only placement with overwrite true, so this container is emptied before these stacks go
     * in; it is also the only placement using the field_234919_h_ key rather than field_234918_g_.
     */
    private static final LootInfo NETHER_CHEST_1 = new LootInfo(
            World.field_234919_h_.func_240901_a_(), true,
            new BlockPos(-166, 67, -311),
            Arrays.asList(
                    StackBuilder.start(Items.field_151134_bR).withStoredEnchantment("minecraft:mending", 1).end(),
                    StackBuilder.start(Items.field_151134_bR).withStoredEnchantment("minecraft:unbreaking", 1).end(),
                    StackBuilder.start(Items.field_151134_bR).withStoredEnchantment("minecraft:looting", 1).end(),
                    StackBuilder.start(Items.field_151134_bR).withStoredEnchantment("nightmarecraft:damage", 1).end(),
                    StackBuilder.start(Items.field_221734_cc).end(),
                    StackBuilder.start(Items.field_196128_bn).withCount(4).end()
            )
    );

    /**
     * All six redstone placements share one chunk: x -946 and -945 both shift right by four to
     * -60, and z 1965 to 1967 all give 122, so they all land in one set of lootMap.
     */
    private static final LootInfo CENTAUR_GARDEN_REDSTONE_1 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(-946, 79, 1965),
            Collections.singletonList(
                    StackBuilder.start(Items.field_221858_em).withCount(2).end()
            )
    );

    private static final LootInfo CENTAUR_GARDEN_REDSTONE_2 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(-946, 79, 1966),
            Collections.singletonList(
                    StackBuilder.start(Items.field_221858_em).withCount(5).end()
            )
    );

    private static final LootInfo CENTAUR_GARDEN_REDSTONE_3 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(-945, 80, 1966),
            Collections.singletonList(
                    StackBuilder.start(Items.field_221858_em).withCount(2).end()
            )
    );

    private static final LootInfo CENTAUR_GARDEN_REDSTONE_4 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(-945, 79, 1967),
            Collections.singletonList(
                    StackBuilder.start(Items.field_221858_em).withCount(1).end()
            )
    );

    private static final LootInfo CENTAUR_GARDEN_REDSTONE_5 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(-945, 80, 1967),
            Collections.singletonList(
                    StackBuilder.start(Items.field_221858_em).withCount(3).end()
            )
    );

    private static final LootInfo CENTAUR_GARDEN_REDSTONE_6 = new LootInfo(
            World.field_234918_g_.func_240901_a_(), false,
            new BlockPos(-945, 79, 1966),
            Collections.singletonList(
                    StackBuilder.start(Items.field_221858_em).withCount(3).end()
            )
    );

    /**
     * The fixed seed makes the spider cave rolls come out the same on every start, as long as the
     * order of draws stays the same. It is declared above the static block because static fields
     * initialize in text order, and addSpiderCavesLoot would otherwise see null.
     */
    private static final Random random = new Random(1523L);

    /**
     * Shared item table for every spider cave spot, also declared before the static block for the
     * same initialization-order reason.
     */
    private static final LootItemsInfo spiderCavesItems = new LootItemsInfo(
            Helpers.make(new ArrayList<>(), list -> {
                // Each position rolls all three entries independently, so a spot can roll nothing
                // and still be registered with an empty loot list.
                list.add(new LootItemInfo(Items.field_151044_h, new RangedInt(4, 5), 0.33d));
                list.add(new LootItemInfo(Items.field_151042_j, new RangedInt(1, 2), 0.25d));
                list.add(new LootItemInfo(Items.field_221572_Y, new RangedInt(4, 5), 0.4d));
            })
    );

    static {
        // Only the spider cave registrations depend on order, because they draw from the shared
        // Random; the fixed constants each target a distinct position, so moving them changes
        // nothing any container receives.
        addLootPlacement(FORTRESS_CHEST_1);
        addLootPlacement(FORTRESS_CHEST_2);
        addLootPlacement(FORTRESS_CHEST_3);
        addLootPlacement(FORTRESS_CHEST_4);
        addLootPlacement(FORTRESS_CHEST_5);
        addLootPlacement(FORTRESS_CHEST_6);
        addLootPlacement(FORTRESS_CHEST_7);
        addLootPlacement(FORTRESS_CHEST_8);
        addLootPlacement(FORTRESS_CHEST_9);
        addLootPlacement(FORTRESS_CHEST_10);

        addLootPlacement(BACKUP_SEEDS_1);
        addLootPlacement(BACKUP_SEEDS_2);
        addLootPlacement(BACKUP_SEEDS_3);
        addLootPlacement(BACKUP_SEEDS_4);

        addLootPlacement(CENTAUR_GARDEN_REDSTONE_1);
        addLootPlacement(CENTAUR_GARDEN_REDSTONE_2);
        addLootPlacement(CENTAUR_GARDEN_REDSTONE_3);
        addLootPlacement(CENTAUR_GARDEN_REDSTONE_4);
        addLootPlacement(CENTAUR_GARDEN_REDSTONE_5);
        addLootPlacement(CENTAUR_GARDEN_REDSTONE_6);

        addSpiderCavesLoot();

        addLootPlacement(NETHER_CHEST_1);
    }

    /**
     * Called with each chunk load event; it only reads lootMap and defers the actual container
     * changes to Scheduler.
     */
    public static void onChunkLoad(ChunkEvent.Load event) {
        // When func_201670_d on the event's world is true nothing happens, and the cast to
        // ServerWorld below relies on this early return.
        if(event.getWorld().func_201670_d()) {
            return;
        }

        ServerWorld world = (ServerWorld)event.getWorld();
        ChunkPos chunkPos = event.getChunk().func_76632_l();
        // A chunk with no placements yields an empty set, so the loop body does not run.
        for(LootInfo info : lootMap.getOrDefault(chunkPos, ImmutableSet.of())) {
            // Chunk coordinates alone do not tell dimensions apart, so a placement applies only
            // when func_234923_W_().func_240901_a_() of this world equals its dimension. Without
            // this check, a chunk at the same coordinates in another dimension would also receive
            // the placement.
            if(!world.func_234923_W_().func_240901_a_().equals(info.dimension)) {
                continue;
            }
            // The fill runs later through Scheduler, with an argument of 0.5, not inside the load
            // event. If the block entity is absent at that point the flag is never set, so the
            // next load of the chunk tries again.
            Scheduler.schedule(0.5d, () -> {
                TileEntity te = world.func_175625_s(info.location);
                if(te == null) {
                    return;
                }

                // Checked before anything changes, so a container that players have already
                // emptied or rearranged is left alone on later loads.
                if(te.getTileData().func_74767_n(ALREADY_GENERATED)) {
                    return;
                }

                // With overwrite set, each slot is extracted by the amount func_190916_E gives for
                // its current stack, with simulate false so the removals take effect. The
                // extracted stacks are not kept anywhere.
                if(info.overwrite) {
                    te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(inv -> {
                        for(int i = 0; i < inv.getSlots(); i++) {
                            ItemStack toRemoveStack = inv.getStackInSlot(i);
                            inv.extractItem(i, toRemoveStack.func_190916_E(), false);
                        }
                    });
                }

                // Each loot stack goes into the first slot where func_190926_b is true, and the
                // slot search then stops. The value insertItem returns is ignored, and a stack
                // that finds no such slot is not placed. Example: if that test holds only for
                // slots 1, 3 and 4 and each insert makes it false there, the first three stacks
                // land in 1, 3 and 4 and any further stack is not placed.
                te.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(inv -> {
                    for(ItemStack stack : info.loot) {
                        for(int i = 0; i < inv.getSlots(); i++) {
                            if(inv.getStackInSlot(i).func_190926_b()) {
                                inv.insertItem(i , stack, false);
                                break;
                            }
                        }
                    }
                });

                // Set even when the block entity exposes no item handler or some stacks found no
                // slot, so such a block entity is not filled again.
                te.getTileData().func_74757_a(ALREADY_GENERATED, true);
            });
        }
    }

    /**
     * ChunkPos of a block position shifts x and z right by four; for BACKUP_SEEDS_1 at (-767,
     * 1839) that gives chunk (-48, 114). computeIfAbsent creates the set for the first placement
     * in a chunk.
     */
    private static void addLootPlacement(LootInfo info) {
        lootMap.computeIfAbsent(new ChunkPos(info.location), key -> new HashSet<>()).add(info);
    }

    /**
     * Registers twenty-nine spots, each with its own LootInfo. Each call takes draws from the
     * shared Random in turn, so inserting, removing or reordering a line changes the items rolled
     * for every later position.
     */
    private static void addSpiderCavesLoot() {
        addSpiderCavesLoot(new BlockPos(-176, 62, 1518));
        addSpiderCavesLoot(new BlockPos(-176, 63, 1518));
        addSpiderCavesLoot(new BlockPos(-176, 63, 1519));
        addSpiderCavesLoot(new BlockPos(-175, 62, 1519));
        addSpiderCavesLoot(new BlockPos(-158, 64, 1516));
        addSpiderCavesLoot(new BlockPos(-157, 64, 1516));
        addSpiderCavesLoot(new BlockPos(-157, 65, 1517));
        addSpiderCavesLoot(new BlockPos(-156, 64, 1516));
        addSpiderCavesLoot(new BlockPos(-156, 65, 1517));
        addSpiderCavesLoot(new BlockPos(-156, 66, 1518));
        addSpiderCavesLoot(new BlockPos(-155, 65, 1517));
        addSpiderCavesLoot(new BlockPos(-135, 105, 1518));
        addSpiderCavesLoot(new BlockPos(-134, 104, 1518));
        addSpiderCavesLoot(new BlockPos(-133, 104, 1518));
        addSpiderCavesLoot(new BlockPos(-133, 105, 1519));
        addSpiderCavesLoot(new BlockPos(-126, 107, 1513));
        addSpiderCavesLoot(new BlockPos(-125, 76, 1546));
        addSpiderCavesLoot(new BlockPos(-125, 77, 1547));
        addSpiderCavesLoot(new BlockPos(-125, 78, 1548));
        addSpiderCavesLoot(new BlockPos(-124, 77, 1547));
        addSpiderCavesLoot(new BlockPos(-124, 78, 1548));
        addSpiderCavesLoot(new BlockPos(-123, 108, 1514));
        addSpiderCavesLoot(new BlockPos(-123, 109, 1512));
        addSpiderCavesLoot(new BlockPos(-122, 108, 1513));
        addSpiderCavesLoot(new BlockPos(-118, 113, 1533));
        addSpiderCavesLoot(new BlockPos(-111, 88, 1560));
        addSpiderCavesLoot(new BlockPos(-110, 87, 1560));
        addSpiderCavesLoot(new BlockPos(-110, 87, 1561));
        addSpiderCavesLoot(new BlockPos(-106, 88, 1559));
    }

    /**
     * Every spider cave spot uses the field_234918_g_ key and keeps the container's existing
     * contents.
     */
    private static void addSpiderCavesLoot(BlockPos pos) {
        addLootPlacement(spiderCavesItems.generateLootInfo(World.field_234918_g_.func_240901_a_(), false, pos, random));
    }

    /**
     * A single placement: where the stacks go, in which dimension, and whether the container is
     * cleared first. The loot list is stored as passed, not copied, and these same ItemStack
     * objects are what onChunkLoad hands to insertItem.
     */
    public static class LootInfo {
        public final ResourceLocation dimension;
        public final BlockPos location;
        public final List<ItemStack> loot;
        public final boolean overwrite;

        /**
         * overwriteContents comes before location in the parameters, unlike the field order.
         */
        public LootInfo(ResourceLocation dimension, boolean overwriteContents, BlockPos location, List<ItemStack> lootItems) {
            this.dimension = dimension;
            this.location = location;
            this.loot = lootItems;
            this.overwrite = overwriteContents;
        }
    }

    /**
     * Changes one ItemStack through chained calls; end returns that same stack object, so any
     * later call on the builder would change the stack already returned.
     */
    public static class StackBuilder {
        ItemStack stack;

        private StackBuilder(ItemStack stack) {
            this.stack = stack;
        }

        public static StackBuilder start(Item itemBase) {
            return new StackBuilder(new ItemStack(itemBase));
        }

        public StackBuilder withCount(int count) {
            this.stack.func_190920_e(count);
            return this;
        }

        public StackBuilder withNBT(String key, INBT nbt) {
            this.stack.func_196082_o().func_218657_a(key, nbt);
            return this;
        }

        /**
         * Fetches the StoredEnchantments list of compound entries through func_150295_c, appends a
         * compound holding id and lvl, and then stores the list back under the same key through
         * withNBT. NETHER_CHEST_1 calls this once per book, so each of those books gets one entry.
         */
        public StackBuilder withStoredEnchantment(String enchantment, int level) {
            ListNBT storedEnchants = this.stack.func_196082_o().func_150295_c("StoredEnchantments", Constants.NBT.TAG_COMPOUND);
            CompoundNBT enchantmentTag = new CompoundNBT();
            enchantmentTag.func_74778_a("id", enchantment);
            enchantmentTag.func_74768_a("lvl", level);
            storedEnchants.add(enchantmentTag);
            return withNBT("StoredEnchantments", storedEnchants);
        }

        public ItemStack end() {
            return this.stack;
        }
    }
}
