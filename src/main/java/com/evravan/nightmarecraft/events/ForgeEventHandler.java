/*
 * Central set of static Forge event listeners for the mod's gameplay rules; each reacts to one
 * game event and mostly hands work to the mission, deathmatch, zombie-apocalypse, rented-room and
 * story controllers. Most handlers first get the world's MapType from Helpers.getMapType and
 * branch on DEATHMATCH, SURVIVAL, ZOMBIE_APOCALYPSE or LOBBY, and many pass the raw event to
 * MissionsController.processEvent before running their own checks. Anti-grief protection works
 * through AntiGriefSavedData region lookups and Property flags. antiGriefBlockWhitelist is the
 * shared exemption set, and start() widens it for deathmatch and lobby maps. Per-player work is
 * driven from playerTick's START phase, and global controllers are ticked from worldTick on the
 * overworld. The server lifecycle handlers run in about-to-start, starting and started order; the
 * other shared static state is the dirtyChunks queue and the per-side movement tick fields.
 */
package com.evravan.nightmarecraft.events;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefDisplayInfo;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.block_interactions.BlockInteractionController;
import com.evravan.nightmarecraft.blocks.FertilizedFarmlandBlock;
import com.evravan.nightmarecraft.blocks.IIndestructibleItemBlock;
import com.evravan.nightmarecraft.blocks.ShopBannersBlock;
import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.blocks.doors.LockableDoors;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.capabilities.player_enhancements.Enhancement;
import com.evravan.nightmarecraft.capabilities.player_enhancements.PlayerEnhancements;
import com.evravan.nightmarecraft.capabilities.world_cloud.CloudRenderingCapability;
import com.evravan.nightmarecraft.commands.DeathmatchMapPrepCommand;
import com.evravan.nightmarecraft.commands.FixRainCommand;
import com.evravan.nightmarecraft.config.BuyStationConfig;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.ducks.AbstractArrowEntityDuck;
import com.evravan.nightmarecraft.ducks.LivingEntityDuck;
import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.ducks.PlayerEntityDuck;
import com.evravan.nightmarecraft.effect.FamousEffect;
import com.evravan.nightmarecraft.effect.RotOfMoldEffect;
import com.evravan.nightmarecraft.effect.SizeEffect;
import com.evravan.nightmarecraft.effect.SteroidsShroomEffect;
import com.evravan.nightmarecraft.enchantments.DamageEnchantment;
import com.evravan.nightmarecraft.entities.IDontBurn;
import com.evravan.nightmarecraft.entities.ISpecialDeath;
import com.evravan.nightmarecraft.entities.NCWaterEntity;
import com.evravan.nightmarecraft.entities.attachment.AttachController;
import com.evravan.nightmarecraft.entities.goals.other.CatLoverGoal;
import com.evravan.nightmarecraft.entities.goals.other.ExplodeBlocksGoal;
import com.evravan.nightmarecraft.entities.hostile.MinotaurEntity;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.entities.npc.GuardEntity;
import com.evravan.nightmarecraft.entities.passive.LeprechaunEntity;
import com.evravan.nightmarecraft.entities.projectile.IceArrowEntity;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.game_modes.deathmatch.Deathmatch;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModEnchants;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.ModTags;
import com.evravan.nightmarecraft.items.AntiGriefRegionWandItem;
import com.evravan.nightmarecraft.items.ArmorStandArmsUpgradeItem;
import com.evravan.nightmarecraft.items.HomeCakeItem;
import com.evravan.nightmarecraft.items.SpawnPainterItem;
import com.evravan.nightmarecraft.items.equipment.AOEToolUtil;
import com.evravan.nightmarecraft.items.equipment.AOETreeUtil;
import com.evravan.nightmarecraft.items.firearms.AmmoItem;
import com.evravan.nightmarecraft.items.firearms.event.GunCommonInteractions;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.shulkerbot.ShulkerBotEventHandler;
import com.evravan.nightmarecraft.items.tools.AOETool;
import com.evravan.nightmarecraft.loot_modifiers.DynamicLootPlacer;
import com.evravan.nightmarecraft.machines.MachineRegistry;
import com.evravan.nightmarecraft.missions.Mission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.group_missions.SKA_SkeletonKingMission;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.missions.schedules.teleporter.TeleportHandler;
import com.evravan.nightmarecraft.missions.story_tracker.StoryTrackerController;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.UpdateAttackYawPacket;
import com.evravan.nightmarecraft.network.client.S2CGenericPacket;
import com.evravan.nightmarecraft.network.client.S2CUnloadShaderPacket;
import com.evravan.nightmarecraft.network.client.S2CUpdateNBTPacket;
import com.evravan.nightmarecraft.nmc_za.NMCZAEventHandler;
import com.evravan.nightmarecraft.rented_rooms.RentedRoom;
import com.evravan.nightmarecraft.rented_rooms.RentedRoomsController;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.triggers.Trigger;
import com.evravan.nightmarecraft.triggers.TriggersController;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.AbsoluteIngredient;
import com.evravan.nightmarecraft.util.DeathmatchUtil;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.Vector2i;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.util.regions.Region3i;
import com.evravan.nightmarecraft.world.data.HomeCakeData;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.PersistentData;
import com.evravan.nightmarecraft.world.data.UndergroundRegenData;
import com.evravan.nightmarecraft.world.data.WorldData;
import com.evravan.nightmarecraft.world.entity_patcher.EntityPatcher;
import com.evravan.nightmarecraft.world.gen.UndergroundRegenerator;
import com.evravan.nightmarecraft.world.world_patcher.WorldPainter;
import com.evravan.nightmarecraft.world.world_patcher.WorldPatcher;
import com.evravan.nightmarecraft.world.world_patcher.WorldPatcherData;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.mojang.datafixers.util.Either;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.stream.Collectors;

import net.minecraft.block.AbstractButtonBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.block.FarmlandBlock;
import net.minecraft.block.WebBlock;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.ItemFrameEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.BeeEntity;
import net.minecraft.entity.passive.CatEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.entity.projectile.FireworkRocketEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.BlockItem;
import net.minecraft.item.DyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.Items;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.SwordItem;
import net.minecraft.item.TieredItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.network.play.server.SRemoveEntityEffectPacket;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.GameType;
import net.minecraft.world.LightType;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkSection;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ChunkHolder;
import net.minecraft.world.server.ChunkManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.server.TicketManager;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerSetSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.event.server.FMLServerAboutToStartEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

public class ForgeEventHandler {
    private static final Random RANDOM = new Random();
    /**
     * Fixed key for the health modifier added in updateHpToPlayerCount. Because the key never
     * changes, each rescale can remove the previous modifier by this key before adding a new one,
     * so modifiers don't pile up across logins and chunk crossings.
     */
    private static final UUID PLAYER_COUNT_MOB_HP_SCALE = UUID.fromString("7976cfff-1523-4f5f-b74f-d2cb94ee2494");
    /**
     * Persistent-data key for how far a mob has got through the daylight burn in livingTick:
     * stages 0 and 1 are damage steps, stage 2 starts the death pose, and 3 is written directly
     * when a mob is already low.
     */
    private static final String DESPAWN_STAGE = "despawn_stage";
    /**
     * Half-widths of the box searched in doPlayerAttractFarItems. When several enhancements are
     * active at once, MAGNETOSPHERE picks 5; otherwise BLACK_HOLE picks 64; only MAGNETOSPHERE_2X
     * on its own reaches 10.
     */
    private static final double MAGNETOSPHERE_RANGE = 5d;
    private static final double MAGNETOSPHERE_RANGE_2X = 10d;
    private static final double BLACK_HOLE_RANGE = 64d;
    /**
     * Upper bound on how many entities one attractEntities call gives a pull velocity. Items and
     * experience orbs are pulled in separate calls, so one player can pull up to 24 entities per
     * tick.
     */
    private static final int MAGNETOSPHERE_MAX_PULL_COUNT_PER_TICK = 12;
    /**
     * Multiplier applied to the direction toward the player when a pulled entity's motion is set
     * each tick.
     */
    private static final double MAGNETOSPHERE_PULL_SPEED = 0.4d;

    /**
     * Per-item values keyed by shield items. Lazy delays building the map until the first get(),
     * so the ModItems registry objects are resolved only after registration; calling their get()
     * at class load would fail while the entries are not yet filled. The double-brace block
     * creates an anonymous HashMap subclass.
     */
    private static final Lazy<Map<Item, Float>> KNOCKBACK_MAP = Lazy.of(() -> new HashMap<Item, Float>() {{
        put(Items.field_185159_cQ, 0.5f);
        put(ModItems.DIAMOND_SHIELD.get(), 1.0f);
        put(ModItems.DRAGON_SHIELD.get(), 1.5f);
        put(ModItems.HOLY_SHIELD.get(), 2.0f);
    }});

    /**
     * Second table of the same shape. Its values rise across the listed shields, from 0.25 for
     * Items.field_185159_cQ up to 1.0 for HOLY_SHIELD, and it is built lazily for the same reason.
     */
    private static Lazy<Map<Item, Float>> BASH_DAMAGE = Lazy.of(() -> new HashMap<Item, Float>() {{
        put(Items.field_185159_cQ, 0.25f);
        put(ModItems.IRON_SHIELD.get(), 0.375f);
        put(ModItems.DIAMOND_SHIELD.get(), 0.5f);
        put(ModItems.DRAGON_SHIELD.get(), 0.75f);
        put(ModItems.HOLY_SHIELD.get(), 1.0f);
    }});

    /**
     * Chunks placed here have their caves regenerated by onWorldTick at the start of the next
     * overworld tick, and are then taken out of the queue. The queue holds at most 102400 entries:
     * once it is full, add throws and offer returns false. ArrayBlockingQueue iterators allow
     * removal during iteration, which the drain loop depends on.
     */
    public static BlockingQueue<ChunkPos> dirtyChunks = new ArrayBlockingQueue<>(102400);

    /**
     * Reflective handle to a BeeEntity method, found by its runtime name and a boolean parameter
     * and resolved once at class load. livingTick invokes it with false on every tick of a beeswax
     * bee.
     */
    private static final Method SET_HAS_STUNG = ObfuscationReflectionHelper.findMethod(BeeEntity.class, "func_226449_s_", boolean.class);

    /**
     * Builds a new two-element set on every call, which stays cheap only because it runs once per
     * ItemEntity joining a SURVIVAL world. Matching items get func_184195_f(true) in onJoinWorld.
     */
    private static boolean isGlowItem(Item item) {
        return Sets.newHashSet(
                ModBlocks.FIRE_DRAGON_HEAD.get().func_199767_j(),
                ModItems.SOUL_OF_CONTAGION.get()
        ).contains(item);
    }

    @SubscribeEvent
    public static void onCropGrow(BlockEvent.CropGrowEvent event) {
        // Only the Pre phase can stop growth. On FertilizedFarmlandBlock whose
        // FarmlandBlock.field_176531_a value is 0, nextInt(10) > 0 holds for 9 of the 10 outcomes,
        // so growth is denied 90% of the time. Any other value, or any other block below, leaves
        // the result untouched.
        if (event instanceof BlockEvent.CropGrowEvent.Pre) {
            BlockState state = event.getWorld().func_180495_p(event.getPos().func_177977_b());
            if (state.func_177230_c() instanceof FertilizedFarmlandBlock) {
                if (state.func_177229_b(FarmlandBlock.field_176531_a).intValue() == 0
                    && event.getWorld().func_201674_k().nextInt(10) > 0) {
                    event.setResult(Event.Result.DENY);
                }
            }
        }
    }

    /**
     * Cancels the tool interaction when Helpers.isUnbreakableAndBroken reports the main-hand stack
     * as spent, so a worn-out unbreakable tool can't act on blocks this way. The check runs for
     * any stack, not only hoes.
     */
    @SubscribeEvent
    public static void useHoe(BlockEvent.BlockToolInteractEvent event) {
        PlayerEntity player = event.getPlayer();
        ItemStack stack = player.func_184614_ca();

        if (Helpers.isUnbreakableAndBroken(stack, player)) {
            event.setCanceled(true);
        }
    }

    /**
     * Limits anvil combining for players whose func_184812_l_() is false; a null player also goes
     * through the checks. Any Items.field_151134_bR on either side cancels outright. The second
     * test then blocks pairs that would merge only one identical enchantment.
     */
    @SubscribeEvent
    public static void anvilNerf(AnvilUpdateEvent event) {
        PlayerEntity player = event.getPlayer();
        if (player != null && player.func_184812_l_()) {
            return;
        }

        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        if (left.func_77973_b() == Items.field_151134_bR || right.func_77973_b() == Items.field_151134_bR) {
            event.setCanceled(true);
        }

        // Example: the left item has one enchantment at level 3 and func_77951_h() is false, and
        // the right item has the same enchantment at level 3. Both maps have size one, and both
        // the key and the value match, so the event is cancelled. Because each map holds one
        // entry, a key match plus a value match means the same enchantment at the same level; a
        // level 2 right side passes.
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(left);
        Map<Enchantment, Integer> enchantments2 = EnchantmentHelper.func_82781_a(right);
        // don't combine two items that each carry the same single enchantment at the same level
        if (enchantments.size() == 1 && enchantments2.size() == 1 &&
                (
                        right.func_77973_b() == Items.field_151134_bR ||
                        left.func_77973_b() == Items.field_151134_bR ||
                        !left.func_77951_h()
                ) && enchantments.keySet().stream().anyMatch(enchantments2::containsKey) &&
                enchantments.values().stream().anyMatch(enchantments2::containsValue)) {
            event.setCanceled(true);
        }
    }

    /**
     * Server-side debug aid for main-hand block clicks. While Items.field_205158_fa is in the off
     * hand, the clicked position is logged at debug level in a form that can be pasted as a
     * BlockPos constructor.
     */
    @SubscribeEvent
    public static void testEvent(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand().equals(Hand.MAIN_HAND)) {
            PlayerEntity player = event.getPlayer();
            Item offhandItem = player.func_184592_cb().func_77973_b();
            Item main_hand = player.func_184614_ca().func_77973_b();

            if (!player.field_70170_p.field_72995_K) {
                if (offhandItem.equals(Items.field_205158_fa)) {
                    ServerWorld world = (ServerWorld) player.func_130014_f_();
                    BlockPos pos = event.getPos();
                    NightmareCraft.LOGGER.debug("new BlockPos({}, {}, {})", pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                }
            }
        }
    }


    /**
     * Spawns an EntityType.field_200741_ag entity at pos with a stack of 64 of the given item in
     * its off hand and Items.field_151031_f in its main hand; the world adds it at once.
     */
    private static void createCustomArrowSkeleton(World world, Vector3d pos, Item offhandItem) {
        Entity skeleton = EntityType.field_200741_ag.func_200721_a(world);
        skeleton.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
        skeleton.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(offhandItem, 64));
        skeleton.func_184201_a(EquipmentSlotType.MAINHAND, new ItemStack(Items.field_151031_f));
        world.func_217376_c(skeleton);
    }

    /**
     * Spawns a werewolf at the player's position and rotation, already targeting that player. The
     * duck flag makes livingTick skip its daylight burn, and the entity gets a +48 additive long
     * range follow modifier on Attributes.field_233819_b_.
     */
    public static void createWerewolfEntity(PlayerEntity player) {
        WereWolfEntity werewolfEntity = ModEntityTypes.WEREWOLF.get().func_200721_a(player.field_70170_p);
        werewolfEntity.func_70080_a(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), player.field_70125_A, player.field_70177_z);
        MobEntityDuck mobEntityDuck = Helpers.getDuck(werewolfEntity);
        mobEntityDuck.setProtectedFromNMCDaylightBurn(true);
        werewolfEntity.func_110148_a(Attributes.field_233819_b_).func_233769_c_(new AttributeModifier("long range follow", 48D, AttributeModifier.Operation.ADDITION));
        werewolfEntity.func_70624_b(player);
        player.field_70170_p.func_217376_c(werewolfEntity);
    }

    /**
     * Same spawn pattern as createWerewolfEntity, but for the vanilla EntityType.field_200724_aC.
     * Instead of protecting it from daylight, the duck marks it as a mission entity visible only
     * to this player. The direct cast assumes the wolf implements MobEntityDuck.
     */
    public static void createWolfEntity(PlayerEntity player) {
        WolfEntity wolfEntity = EntityType.field_200724_aC.func_200721_a(player.field_70170_p);
        wolfEntity.func_70080_a(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), player.field_70125_A, player.field_70177_z);
        MobEntityDuck mobEntityDuck = (MobEntityDuck) wolfEntity;
        mobEntityDuck.setMissionEntity(true);
        mobEntityDuck.setOnlyVisibleTo(player);
        wolfEntity.func_110148_a(Attributes.field_233819_b_).func_233769_c_(new AttributeModifier("long range follow", 48D, AttributeModifier.Operation.ADDITION));
        wolfEntity.func_70624_b(player);
        player.field_70170_p.func_217376_c(wolfEntity);
    }

    // Removes the mount when a player under the Lardo effect dismounts
    @SubscribeEvent
    public static void handleLardoEffect(EntityMountEvent e) {
        if(e.isDismounting() && e.getEntityMounting() instanceof PlayerEntity) {
            PlayerEntity player = ((PlayerEntity) e.getEntityMounting());
            if(player.func_70644_a(ModEffects.LARDO.get())) {
                e.getEntityBeingMounted().func_70106_y();
            }
        }
    }

    /**
     * Server only. After waking, if func_71026_bH() is true and the block at the player's
     * func_233580_cy_() is the tier-one camp mattress, that block is removed with
     * func_175655_b(pos, false), so the mattress is used up by one sleep.
     */
    @SubscribeEvent
    public static void destroyAfterSleep(PlayerWakeUpEvent e) {
        PlayerEntity player = e.getPlayer();
        World world = player.func_130014_f_();
        if (!world.func_201670_d()) {
            BlockPos pos = player.func_233580_cy_();
            BlockState state = world.func_180495_p(pos);

            if (player.func_71026_bH() && state.func_177230_c() == ModBlocks.CAMP_MATTRESS_TIER1.get()) {
                world.func_175655_b(pos, false);
            }
        }
    }

    /**
     * Runs for every entity on both sides. Server players first get the anti-grief data, the map
     * type as an enum name under nmc_map_type, and the firearm properties sent to their client; on
     * lobby maps they are also sent to the lobby. The map-type branch then adds survival goals or
     * hands off to the deathmatch and zombie-apocalypse handlers, and
     * EntityPatcher.applyAllPatches always runs last.
     */
    @SubscribeEvent
    public static void onJoinWorld(EntityJoinWorldEvent e) {
        Entity entity = e.getEntity();

        if (e.getWorld() instanceof ServerWorld && entity instanceof ServerPlayerEntity) {
            final CompoundNBT nbt = new CompoundNBT();
            ServerWorld world = (ServerWorld) e.getWorld();
            ServerPlayerEntity player = (ServerPlayerEntity) entity;
            AntiGriefSavedData.get(world).syncToPlayer(player);
            MapType mapType = WorldData.getForWorld(world).getMapType();
            nbt.func_74778_a("nmc_map_type", mapType.toString());
            // The map type reaches the client through this NBT packet, so it is sent on every join
            // of a server player, not only at login.
            PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new S2CUpdateNBTPacket(S2CUpdateNBTPacket.UpdateType.MAP_TYPE, nbt));
            WorldData.getForWorld(world).updateClientsFirearmProperties(player);

            if (mapType == MapType.LOBBY) {
                Deathmatch.sendPlayerToLobby(player);
            }
        }

        // This second lookup through Helpers.getMapType also covers client worlds and non-player
        // entities, which the server-player block above skips.
        MapType mapType = Helpers.getMapType(e.getWorld());

        if (mapType == MapType.DEATHMATCH) {
            Deathmatch.onJoinWorld(e);
        } else if (mapType == MapType.SURVIVAL) {
            if (entity instanceof CreeperEntity) {
                CreeperEntity creeper = (CreeperEntity) entity;
                // Creepers get an ExplodeBlocksGoal at priority 3, aimed at blocks in
                // ModTags.breakable_light_sources.
                creeper.field_70714_bg.func_75776_a(3, new ExplodeBlocksGoal(ModTags.breakable_light_sources, creeper, 1.0D, 2));
            }

            if (entity instanceof VillagerEntity) {
                VillagerEntity fan = (VillagerEntity) entity;
                CompoundNBT nbt = fan.getPersistentData();
                // Only villagers with a fan_id key in their persistent data get the tempt goal.
                // AbsoluteIngredient.ALWAYS_TRUE makes any held stack count, so the item a player
                // holds doesn't matter.
                if (nbt.func_186855_b("fan_id")) {
                    fan.field_70714_bg.func_75776_a(1, new TemptGoal(fan, 1.0D, false, AbsoluteIngredient.ALWAYS_TRUE));
                }
            }

            if (entity instanceof CatEntity) {
                CatEntity cat = (CatEntity) entity;
                cat.field_70714_bg.func_75776_a(1, new CatLoverGoal(cat));
            }

            if (entity instanceof ItemEntity) {
                ItemEntity item = (ItemEntity) entity;
                if (isGlowItem(item.func_92059_d().func_77973_b())) {
                    item.func_184195_f(true);
                }
            }
        } else if (mapType == MapType.ZOMBIE_APOCALYPSE) {
            NMCZAEventHandler.onEntityJoinWorld(e);
        }

        // Runs for every entity on every map type and side, after the map-specific setup.
        // indestructibeItemBlock listens to the same event and calls EntityPatcher.patch on its
        // own.
        EntityPatcher.applyAllPatches(entity);
    }

    /**
     * Runs before the server-starting and server-started events, so machine recipes exist and
     * Scheduler is initialised by the time start() queues its scheduled tasks.
     */
    @SubscribeEvent
    static void serverAboutToStart(FMLServerAboutToStartEvent event) {
        MachineRegistry.registerRecipes();
        Scheduler.init();
    }

    @SubscribeEvent
    static void serverStopping(FMLServerStoppingEvent event) {
    }

    /**
     * Only SURVIVAL server worlds notify missions. The event fires once for each world unloaded,
     * so onUnloadWorld may run several times during one shutdown.
     */
    @SubscribeEvent
    static void unloadWorld(WorldEvent.Unload event) {
        if (event.getWorld() instanceof ServerWorld && Helpers.getMapType((ServerWorld) event.getWorld()) == MapType.SURVIVAL) {
            MissionsController.onUnloadWorld();
        }
    }

    /**
     * Order matters. Players locked by effects are stopped first, then ice-arrow and freeze
     * handling may cancel, then frozen damage sources are blocked. handleAntiGriefRegions returns
     * at once on a cancelled event, so its setCanceled path never clears the ice-arrow
     * cancellation, and deathmatch sees the final state.
     */
    @SubscribeEvent
    public static void handleFrozen(LivingAttackEvent e) {
        // The cast assumes every LivingEntity implements LivingEntityDuck, which holds the freeze
        // state.
        LivingEntityDuck duck = (LivingEntityDuck) e.getEntityLiving();
        // Players under these effects, or holding an almost broken unbreakable tool, can't attack except with firearms
        Entity attacker = e.getSource().func_76346_g();
        if (attacker instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) attacker;
            ItemStack stack = player.func_184614_ca();
            if (
                    (player.func_70644_a(ModEffects.STEROIDS.get()) || player.func_70644_a(ModEffects.FROSTY_EARWAX.get()) ||
                    player.func_70644_a(ModEffects.DRUGS.get()) || (Helpers.isToolUnbreakable(stack, player) && Helpers.isAlmostBroken(stack)))
                    && !(stack.func_77973_b() instanceof FirearmItem)
            ) {
                e.setCanceled(true);
                return;
            }
        }

        // A frozen target hit by an IceArrowEntity is frozen again with setFrozen(140); the hit is
        // cancelled and the arrow removed. Any other hit thaws the target and still goes through.
        // An unfrozen target hit by an ice arrow gets the same freeze and cancel.
        if (duck.isFrozen()) {
            if(e.getSource().func_76364_f() instanceof IceArrowEntity) {
                duck.setFrozen(140);
                e.setCanceled(true);
                e.getSource().func_76364_f().func_70106_y();
            } else {
                duck.unFreeze();
            }
        } else if (e.getSource().func_76364_f() instanceof IceArrowEntity) {
            duck.setFrozen(140);
            e.setCanceled(true);
            e.getSource().func_76364_f().func_70106_y();
        }

        // A frozen living source can't deal damage. This check runs after the freeze branch above,
        // so both rules apply together.
        if (e.getSource().func_76346_g() instanceof LivingEntity) {
            LivingEntityDuck duck2 = (LivingEntityDuck) e.getSource().func_76346_g();
            if (duck2.isFrozen()) {
                e.setCanceled(true);
            }
        }

        // Region rules are judged for the entity being hit, not for the source of the damage.
        handleAntiGriefRegions(e, e.getEntityLiving());
        if (Helpers.getMapType(e.getEntityLiving().field_70170_p) == MapType.DEATHMATCH) {
            Deathmatch.livingAttacked(e);
        }
    }

    /**
     * Frozen players can't drop items; the cast assumes the tossing player implements
     * LivingEntityDuck.
     */
    @SubscribeEvent
    public static void chuck(ItemTossEvent event) {
        if (((LivingEntityDuck)event.getPlayer()).isFrozen() ) {
            event.setCanceled(true);
        }
    }

    /**
     * Missions see every break first, including ones cancelled below. After that, frozen players
     * and positions whose block interaction requirement fails are stopped. Last, players whose
     * func_184812_l_() is false are stopped inside a region that forbids BLOCK_BREAK at the
     * position, unless the block's item is whitelisted or
     * GunCommonInteractions.ignoresAntiGriefing exempts the spot.
     */
    @SubscribeEvent
    public static void breakBlock(BlockEvent.BreakEvent event) {
        MissionsController.processEvent(event);
        PlayerEntity player = event.getPlayer();

        if (((LivingEntityDuck) player).isFrozen()) {
            event.setCanceled(true);
            return;
        }

        if (!BlockInteractionController.checkBlockInteractionRequirement(Helpers.getWorldKey((World) event.getWorld()), event.getPos(), player)) {
            event.setCanceled(true);
            return;
        }

        if (!player.func_184812_l_()) {
            AGRegion region = AntiGriefSavedData.get(event.getWorld()).getRegion(event.getPos());
            ServerWorld world = (ServerWorld) event.getWorld();
            BlockPos pos = event.getPos();
            if (region != null && !region.getProperty(Property.BLOCK_BREAK, pos) && !antiGriefBlockWhitelist.contains(world.func_180495_p(pos).func_177230_c().func_199767_j()) && !GunCommonInteractions.ignoresAntiGriefing(world, pos)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Cancels left clicks in regions whose BLOCK_INTERACT_M1 is false at the block, unless the
     * block's item is whitelisted. Separately, a held region wand stores the clicked block as
     * corner 1 of the player's selection.
     */
    @SubscribeEvent
    public static void leftClickBlockEvent(PlayerInteractEvent.LeftClickBlock event) {
        MissionsController.processEvent(event);
        PlayerEntity player = event.getPlayer();
        World world = player.func_130014_f_();
        BlockPos pos = event.getPos();

        if (!player.func_184812_l_()) {
            AGRegion region = AntiGriefSavedData.get(event.getWorld()).getRegion(event.getPos());

            if (region != null && !antiGriefBlockWhitelist.contains(event.getWorld().func_180495_p(event.getPos()).func_177230_c().func_199767_j()) && !region.getProperty(Property.BLOCK_INTERACT_M1, event.getPos())) {
                event.setCanceled(true);
            }
        }

        if (AntiGriefDisplayInfo.isPlayerHoldingRegionWand(player)) {
            AntiGriefDisplayInfo displayInfo = AntiGriefRegionWandItem.getOrCreateDisplayInfo(player.func_110124_au());
            Vector3d startPos = displayInfo.getPos1();
            displayInfo.setPos1(Helpers.getWorldKey(event.getWorld()), new Vector3d(event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p()));

            // The chat message is sent only when corner 1 actually changes, so holding the click
            // on the same block doesn't repeat it. The message shows X and Z only.
            if (startPos == null || !startPos.equals(displayInfo.getPos1())) {
                player.func_146105_b(new TranslationTextComponent("gui.nightmarecraft.region.pos_set", 1, ("X:" + event.getPos().func_177958_n() + ", Z:" + event.getPos().func_177952_p())), false);
            }
        }
    }

    @SubscribeEvent
    public static void jumpEvent(LivingEvent.LivingJumpEvent event) {
        MissionsController.processEvent(event);
    }

    /**
     * Cancels when the block interaction requirement fails, but doBlockInteraction is called in
     * either case. The anti-grief test runs only when the requirement passed and the player's
     * func_184812_l_() is false; a true result from checkBlockInteractM2 means cancel.
     */
    @SubscribeEvent
    public static void rightClickBlockEvent(PlayerInteractEvent.RightClickBlock event) {
        MissionsController.processEvent(event);
        PlayerEntity player = event.getPlayer();
        World world = event.getWorld();
        BlockPos pos = event.getPos();

        // Client-side debug print of the clicked coordinates while Items.field_151156_bN is held
        // in the main hand.
        if (world.func_201670_d() && event.getHand().equals(Hand.MAIN_HAND)) {
            if (Helpers.isHoldingItem(player, Items.field_151156_bN)) {
                NightmareCraft.LOGGER.debug(pos.func_177958_n() + ", " + pos.func_177956_o() + ", " + pos.func_177952_p());
            }
        }

        if (Helpers.getMapType(world) == MapType.ZOMBIE_APOCALYPSE) {
            NMCZAEventHandler.onRightClick(event);
        }

        ResourceLocation worldResLoc = Helpers.getWorldKey(world);
        boolean passedBlockInteraction = BlockInteractionController.checkBlockInteractionRequirement(worldResLoc, pos, player);
        if (!passedBlockInteraction) {
            event.setCanceled(true);
        }

        BlockInteractionController.doBlockInteraction(worldResLoc, pos, player);

        if (passedBlockInteraction && !player.func_184812_l_() && checkBlockInteractM2(event)) {
            event.setCanceled(true);
        }
    }

    /**
     * Returns true when a right click should be cancelled by region rules. Clicks are never
     * blocked for whitelisted block items, whitelisted main-hand items, or positions outside any
     * region. Positions with a registered block interaction are left to that controller. In a
     * rented room, the owner, any button, and lockable doors of an unoccupied room pass.
     * Otherwise, a BlockItem in the event's stack needs BLOCK_PLACE, and anything else needs
     * BLOCK_INTERACT_M2.
     */
    public static boolean checkBlockInteractM2(PlayerInteractEvent.RightClickBlock event) {
        PlayerEntity player = event.getPlayer();
        World world = event.getWorld();
        ResourceLocation worldResLoc = Helpers.getWorldKey(world);
        BlockPos pos = event.getPos();
        Block block = world.func_180495_p(pos).func_177230_c();

        if (antiGriefBlockWhitelist.contains(block.func_199767_j()) || antiGriefBlockWhitelist.contains(player.func_184614_ca().func_77973_b())) {
            return false;
        }

        AGRegion region = AntiGriefSavedData.get(world).getRegion(pos);
        if (region != null) {
            if (BlockInteractionController.hasBlockInteraction(worldResLoc, pos)) {
                return false;
            }
            RentedRoom rentedRoom = RentedRoomsController.getRentableRoomAtPos(worldResLoc, pos);
            if (rentedRoom != null) {
                if (rentedRoom.isOwner(player)) {
                    return false;
                }
                if (block instanceof AbstractButtonBlock) {
                    return false;
                }
                // Example: a non-owner clicking a LockableDoors in an occupied room falls through
                // to the BLOCK_INTERACT_M2 test, so a region with that property false cancels the
                // click.
                if (!rentedRoom.isOccupied() && block instanceof LockableDoors) {
                    return false;
                }
            }
            if (event.getItemStack().func_77973_b() instanceof BlockItem) {
                return !region.getProperty(Property.BLOCK_PLACE, pos);
            }
            return !region.getProperty(Property.BLOCK_INTERACT_M2, pos);
        }

        return false;
    }

    /**
     * The region is found from the event position, but its property is read at the player's
     * position. Items.field_151133_ar is judged as BLOCK_BREAK; Items.field_151131_as and
     * Items.field_151129_at as BLOCK_PLACE; everything else as ITEM_INTERACT. If that passes, a
     * FirearmItem or ShootableItem in the main hand still needs FIREARM_PERMIT.
     */
    @SubscribeEvent
    public static void rightClickItemEvent(PlayerInteractEvent.RightClickItem event) {
        MissionsController.processEvent(event);
        PlayerEntity player = event.getPlayer();
        World world = event.getWorld();
        Item offhandItem = player.func_184592_cb().func_77973_b();
        Item main_hand = player.func_184614_ca().func_77973_b();
        Hand hand = event.getHand();

        if ((!player.func_184812_l_()) && (!antiGriefBlockWhitelist.contains(Block.func_149634_a(event.getItemStack().func_77973_b())))) {

            AGRegion region = AntiGriefSavedData.get(event.getWorld()).getRegion(event.getPos());

            if (region != null) {
                Property property;
                Item item = event.getItemStack().func_77973_b();
                if (item.equals(Items.field_151133_ar)) {
                    property = Property.BLOCK_BREAK;
                }
                else if (item.equals(Items.field_151131_as) || item.equals(Items.field_151129_at)) {
                    property = Property.BLOCK_PLACE;
                }
                else {
                    property = Property.ITEM_INTERACT;
                }

                if (!region.getProperty(property, player.func_213303_ch())) {
                    event.setCanceled(true);
                } else {
                    Item mainHand = player.func_184614_ca().func_77973_b();
                    // The firearm test reads the main hand even when the event is for the off
                    // hand. So an off-hand use while a gun is in the main hand is also refused
                    // where there is no permit.
                    if (!mainHand.equals(Items.field_190931_a) && (mainHand instanceof FirearmItem || mainHand instanceof ShootableItem) && !region.getProperty(Property.FIREARM_PERMIT, player.func_213303_ch())) {
                        player.func_146105_b(new TranslationTextComponent("item.nightmarecraft.generic.no_shooting_in_area"), true);
                        event.setCanceled(true);
                    }
                }
            }
        }

        // Server-side debug print of the block at the event position when the off-hand click uses
        // Items.field_205158_fa.
        if (!player.field_70170_p.field_72995_K && hand.equals(Hand.OFF_HAND)) {
            if (offhandItem.equals(Items.field_205158_fa)) {
                BlockPos pos = event.getPos();
                System.out.println(world.func_180495_p(pos).func_177230_c());
            }
        }
    }

    /**
     * Gives an armor stand its arms. The stand's flag byte at ArmorStandEntity.field_184801_a is
     * tested with mask 4. If that bit is clear, the value func_184797_a derives from the flags,
     * mask 4 and true is written back. Example: flags 1 give 1 & 4 = 0, so the stand is upgraded.
     */
    @SubscribeEvent
    public static void entityInteractSpecificEvent(PlayerInteractEvent.EntityInteractSpecific event) {
        ItemStack itemstack = event.getItemStack();
        if (itemstack.func_77973_b() instanceof ArmorStandArmsUpgradeItem) {
            if (event.getTarget() instanceof ArmorStandEntity) {
                ArmorStandEntity armorstand = (ArmorStandEntity)event.getTarget();
                EntityDataManager dataManager = armorstand.func_184212_Q();
                boolean hasArms = (dataManager.func_187225_a(ArmorStandEntity.field_184801_a) & 4) != 0;
                if (!hasArms) {
                    dataManager.func_187227_b(
                            ArmorStandEntity.field_184801_a,
                            armorstand.func_184797_a(
                                dataManager.func_187225_a(ArmorStandEntity.field_184801_a),
                                4, true
                            )
                        );

                    // One item is used up unless func_184812_l_() is true. Cancelling stops the
                    // stand's own interaction from also running. A stand that already has arms is
                    // left alone, and the event isn't cancelled.
                    if (!event.getPlayer().func_184812_l_()) {
                        itemstack.func_190918_g(1);
                    }

                    event.setCanceled(true);
                }
            }
            else if (event.getHand().equals(Hand.MAIN_HAND)) {
                // For a target that isn't a stand, the message and cancel happen only for the main
                // hand. The off-hand call passes through silently, so one click doesn't produce
                // two messages.
                event.getPlayer().func_146105_b(new StringTextComponent("That's not an Armor Stand."), false);
                event.setCanceled(true);
            }
        }
    }

    /**
     * Item frames refuse interaction from players under STEROIDS or USEFUL. Mobs whose duck denies
     * right clicks are cancelled, and the region's ENTITY_INTERACT property is read at the
     * target's position. On the server, missions get the first claim; otherwise entities with a
     * unique action run it.
     */
    @SubscribeEvent
    public static void entityInteractEvent(PlayerInteractEvent.EntityInteract event) {
        MissionsController.processEvent(event);
        PlayerEntity player = event.getPlayer();
        World world = event.getWorld();
        Entity entity = event.getTarget();

        if (entity instanceof ItemFrameEntity && (
                player.func_70644_a(ModEffects.STEROIDS.get()) || player.func_70644_a(ModEffects.USEFUL.get())
        )) {
            event.setCanceled(true);
            return;
        }

        if (entity instanceof MobEntity && !Helpers.getDuck((MobEntity) entity).rightClickAllowed()) {
            event.setCanceled(true);
        }

        if (!player.func_184812_l_()) {
            AGRegion region = AntiGriefSavedData.get(event.getWorld()).getRegion(event.getPos());

            if (region != null && !region.getProperty(Property.ENTITY_INTERACT,  entity.func_213303_ch())) {
                event.setCanceled(true);
            }
        }

        if (!player.field_70170_p.func_201670_d()) {
            if (MissionsController.onEntityRightClick((ServerPlayerEntity) player, entity)) {
                event.setCanceled(true);
            } else if (EntityInteractionHandler.hasUniqueAction(entity)) {
                // The event fires once per hand. The unique action is processed only for the main
                // hand, and its result decides whether to cancel. The off-hand call is always
                // cancelled without processing, so one click never runs the action twice.
                boolean cancel = true;
                if (event.getHand().equals(Hand.MAIN_HAND)) {
                    cancel = EntityInteractionHandler.processUniqueNPC((ServerPlayerEntity) player, entity);
                }
                if (cancel) {
                    event.setCanceled(true);
                }
            }

            // Debug aid: players whose func_184812_l_() is true and who use Items.field_205158_fa
            // in the off hand see the entity's unique_npc tag in chat.
            if (player.func_184812_l_()) {
                if (event.getHand().equals(Hand.OFF_HAND)) {
                    if (player.func_184592_cb().func_77973_b().equals(Items.field_205158_fa)) {
                        if (MissionHelper.entityHasTag(entity, "unique_npc")) {
                            player.func_146105_b(new StringTextComponent(MissionHelper.getEntityTag(entity, "unique_npc")), false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Catches every PlayerInteractEvent subtype. For frozen players, cancelable subtypes are
     * cancelled; isCancelable is checked first because setCanceled throws on events that can't be
     * cancelled. A left click with the spawn painter is handled on the server and cancelled on
     * both sides.
     */
    @SubscribeEvent
    public static void interaction(PlayerInteractEvent event) {
        // The subtypes with their own listeners already pass the event to missions.
        if (!(event instanceof PlayerInteractEvent.LeftClickBlock || event instanceof PlayerInteractEvent.RightClickBlock
                || event instanceof PlayerInteractEvent.RightClickItem || event instanceof PlayerInteractEvent.EntityInteract)) {
            MissionsController.processEvent(event);
        }
        if (event.isCancelable() && ((LivingEntityDuck)event.getPlayer()).isFrozen() ) {
            event.setCanceled(true);
        }

        if (event instanceof PlayerInteractEvent.LeftClickBlock) {
            ItemStack stack = event.getItemStack();
            if (stack.func_77973_b() == ModItems.SPAWN_PAINTER.get()) {
                if (!event.getWorld().field_72995_K)
                    SpawnPainterItem.onLeftClickBlock(stack, event.getPlayer(), event.getWorld(), event.getPos());
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onDamageEntityByHand(AttackEntityEvent event) {
    }

    /**
     * Passes a fifth of each survival hurt on to other players near the hurt one, using the amount
     * after all scaling and shield reduction in livingDamaged. getNearbyPlayers narrows the search
     * to 50 blocks, then the squared-distance test below 400 keeps only players within 20.
     * Example: 10 damage gives each such player 2 damage from the same source. Already cancelled
     * events do nothing.
     */
    private static void handleSympathyDamage(LivingHurtEvent event, LivingEntity attackedEntity) {
        if (event.isCanceled()) {
            return;
        }

        if (attackedEntity instanceof ServerPlayerEntity) {
            ServerPlayerEntity attackedPlayer = (ServerPlayerEntity) attackedEntity;
            Vector3d pos = attackedPlayer.func_213303_ch();
            for (ServerPlayerEntity player : getNearbyPlayers(attackedPlayer.func_71121_q(), pos, 50d)) {
                if (player != attackedPlayer && player.func_195048_a(pos) < 400d) {
                    player.func_70097_a(event.getSource(), event.getAmount() * 0.2f);
                }
            }
        }
    }

    /**
     * Scans every entity in the world and compares squared distances, so no square root is needed;
     * the bound is inclusive. Example: distance 50 gives distanceSq 2500.
     */
    public static Set<ServerPlayerEntity> getNearbyPlayers(ServerWorld world, Vector3d pos, double distance) {
        double distanceSq = distance * distance;
        return world.getEntities()
                .filter(ServerPlayerEntity.class::isInstance)
                .filter(entity -> entity.func_195048_a(pos) <= distanceSq)
                .map(ServerPlayerEntity.class::cast)
                .collect(Collectors.toSet());
    }

    /**
     * Order: missions see the raw event. Damage from a source whose func_184812_l_() is true
     * returns before anything else. Damage between an entity and its own vehicle or passenger is
     * dropped. Arrow scaling and DAMAGE enchantment scaling follow, then the holy shield absorbs
     * from the scaled amount, and the map-type switch runs last.
     */
    @SubscribeEvent
    public static void livingDamaged(LivingHurtEvent event) {
        MissionsController.processEvent(event);
        DamageSource source = event.getSource();
        float damageAmount = event.getAmount();
        LivingEntity attackedEntity = event.getEntityLiving();
        Entity attacker = event.getSource().func_76346_g();

        if (attacker instanceof PlayerEntity && ((PlayerEntity) attacker).func_184812_l_()) {
            return;
        }

        if ((attackedEntity.func_184187_bx() != null && attackedEntity.func_184187_bx() == attacker) || (attackedEntity.func_184188_bt().stream().anyMatch(e -> e == attacker))) {
            event.setAmount(0.0f);
            event.setCanceled(true);
            return;
        }

        // Arrows scale damage by 1 + multiplier/2. Example: multiplier 2 on 5 damage gives 5 × 2 =
        // 10; multiplier 0 leaves the damage unchanged.
        if (source.func_76364_f() instanceof AbstractArrowEntity) {
            double damageMultiplier = ((AbstractArrowEntityDuck)source.func_76364_f()).getDamageMultiplier();
            event.setAmount((float) (damageAmount * (1.0d + (damageMultiplier / 2d))));
        }

        // Only affects TieredItem main-hand items carrying the DAMAGE enchantment. If the
        // enchantment still applies to the stack, DamageEnchantment.getDamageForItemTier replaces
        // the amount. Otherwise the enchantment is stripped and this hit keeps its amount.
        if (attacker instanceof PlayerEntity && EnchantmentHelper.func_82781_a(((PlayerEntity) attacker).func_184614_ca()).containsKey(ModEnchants.DAMAGE.get()) && (((PlayerEntity) attacker).func_184614_ca().func_77973_b() instanceof TieredItem)) {
            if (ModEnchants.DAMAGE.get().func_92089_a(((PlayerEntity) attacker).func_184614_ca())) {
                event.setAmount(DamageEnchantment.getDamageForItemTier(((PlayerEntity) attacker).func_184614_ca(), event.getAmount()));
            } else {
                DamageEnchantment.removeEnchantIfInvalid(((PlayerEntity) attacker).func_184614_ca());
            }
        }

        // Applies to server players only. The early return below also skips the map-type switch at
        // the end, so those hits reach neither Deathmatch.livingDamaged nor the sympathy spread.
        if (attackedEntity instanceof ServerPlayerEntity) {
            // Players on drugs, or hit by a beeswax attacker, get no holy shield protection
            if (attackedEntity.func_70644_a(ModEffects.DRUGS.get()) || (source.func_76346_g() != null && source.func_76346_g().getPersistentData().func_74767_n("nc:beeswax"))) {
                return;
            }

            // Example: a shield of 30 and damage of 20 cancel the hit and leave 10 in the shield;
            // a shield of 30 and damage of 50 let 20 through and empty the shield. In deathmatch
            // the damage dealer is credited with the absorbed part: the full amount in the first
            // case, 30 in the second. The credit also carries the DIVINE_DISH flag and
            // DD_amplifier from func_76458_c. In both cases the hit time is stored for shield
            // regeneration.
            attackedEntity.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> {
                float amount = cap.getAmount();
                if (amount > 0) {
                    if (amount >= event.getAmount()) {
                        if (attacker instanceof ServerPlayerEntity && Helpers.getMapType(((ServerPlayerEntity) attacker).field_70170_p) == MapType.DEATHMATCH) {
                            boolean has_DD = false;
                            int DD_amplifier = 0;

                            if (attackedEntity.func_70644_a(ModEffects.DIVINE_DISH.get())) {
                                has_DD = true;
                            }

                            if (has_DD) {
                                DD_amplifier = attackedEntity.func_70660_b(ModEffects.DIVINE_DISH.get()).func_76458_c();
                            }

                            Deathmatch.playerCausedDamaged((ServerPlayerEntity) attacker, event.getAmount(), true, has_DD, DD_amplifier);
                        }
                        event.setCanceled(true);
                        cap.removeAmount(event.getAmount());
                    } else {
                        if (attacker instanceof ServerPlayerEntity && Helpers.getMapType(((ServerPlayerEntity) attacker).field_70170_p) == MapType.DEATHMATCH) {
                            boolean has_DD = false;
                            int DD_amplifier = 0;

                            if (attackedEntity.func_70644_a(ModEffects.DIVINE_DISH.get())) {
                                has_DD = true;
                            }

                            if (has_DD) {
                                DD_amplifier = attackedEntity.func_70660_b(ModEffects.DIVINE_DISH.get()).func_76458_c();
                            }

                            Deathmatch.playerCausedDamaged((ServerPlayerEntity) attacker, amount, true, has_DD, DD_amplifier);
                        }
                        // The amount that passes through is worked out from the current event
                        // amount, after the arrow and enchantment scaling above.
                        event.setAmount(event.getAmount() - amount);
                        cap.setAmount(0, false);
                    }
                    ((PlayerEntityDuck) attackedEntity).setLastHitTime(attackedEntity.field_70170_p.func_82737_E());
                }
            });
        }

        // SURVIVAL falls into an empty default, so only the sympathy spread runs there.
        switch (Helpers.getMapType(event.getEntityLiving().func_130014_f_())) {
            case DEATHMATCH:
                Deathmatch.livingDamaged(event);
                break;
            case SURVIVAL:
                handleSympathyDamage(event, attackedEntity);
            default:
        }
    }

    /**
     * Looks up the region that contains the entity being hit. DamageSource.field_76380_i is never
     * blocked, DamageSource.field_76379_h follows FALL_DMG, and every other source follows
     * canAttack. The early return for cancelled events keeps setCanceled(false) from clearing
     * another listener's cancellation.
     */
    private static void handleAntiGriefRegions(LivingAttackEvent event, LivingEntity attackedEntity) {
        if (event.isCanceled()) {
            return;
        }

        AGRegion region = AntiGriefSavedData.get(attackedEntity.func_130014_f_()).getRegion(attackedEntity);
        if (region != null && event.getSource() != DamageSource.field_76380_i) {
            if (event.getSource() == DamageSource.field_76379_h) {
                event.setCanceled(!region.getProperty(Property.FALL_DMG));
            }
            else {
                event.setCanceled(!canAttack(event.getEntity(), region));
            }
        }
    }

    /**
     * LOWEST priority, so this sees the amount left after every other hurt listener and skips
     * events they cancelled. On SURVIVAL maps with Difficulty.EASY, players take 1% of that
     * amount. Sources that are a MinotaurEntity or are flagged ignore_easy_mode_protection are
     * exempt. Example: 20 becomes 0.2.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void handleLivingHurtEasyMode(LivingHurtEvent event) {
        if (event.isCanceled()) {
            return;
        }

        if (Helpers.getMapType(event.getEntityLiving().field_70170_p) == MapType.SURVIVAL) {
            Entity attacker = event.getSource().func_76346_g();
            if (attacker instanceof MinotaurEntity) {
                return;
            }
            if (attacker != null && attacker.getPersistentData().func_74767_n("ignore_easy_mode_protection")) {
                return;
            }

            LivingEntity entity = event.getEntityLiving();
            if (entity instanceof PlayerEntity && entity.field_70170_p.func_175659_aa() == Difficulty.EASY) {
                event.setAmount(event.getAmount() * 0.01f);
            }
        }
    }

    /**
     * Every region must allow damage to the entity; an empty set allows it.
     */
    public static boolean canAttack(Entity entity, Set<AGRegion> regions) {
        for (AGRegion region : regions) {
            if (!canAttack(entity, region)) {
                return false;
            }
        }

        return true;
    }

    /**
     * A null region allows damage. ENTITY_DMG is read first, then the type-specific property, all
     * at the entity's position. In the game's class tree AnimalEntity extends MobEntity, so an
     * animal needs both MOB_DMG and ANIMAL_DMG to be damageable.
     */
    public static boolean canAttack(Entity entity, AGRegion region) {
        World world = entity.func_130014_f_();

        if (region != null) {
            if (!region.getProperty(Property.ENTITY_DMG, entity.func_213303_ch())) {
                return false;
            } else if (entity instanceof MobEntity && !region.getProperty(Property.MOB_DMG, entity.func_213303_ch())) {
                return false;
            } else if (entity instanceof AnimalEntity && !region.getProperty(Property.ANIMAL_DMG, entity.func_213303_ch())) {
                return false;
            } else if (entity instanceof PlayerEntity && !region.getProperty(Property.PLAYER_DMG, entity.func_213303_ch())) {
                return false;
            }
        }

       return true;
    }

    /**
     * Melee hits by players whose func_184812_l_() is false follow canAttack for the region around
     * the target.
     */
    @SubscribeEvent
    public static void playerAttackEntity(AttackEntityEvent event) {
        if (event.getPlayer().func_184812_l_()) {
            return;
        }
        event.setCanceled(!canAttack(event.getTarget(), AntiGriefSavedData.get(event.getEntity().func_130014_f_()).getRegion(event.getTarget())));
    }

    /**
     * Subscribed to the base EntityEvent, so it runs for every entity event subtype; only
     * fireballs pass the filter. A DragonBaseEntity fireball whose absolute velocity components
     * sum to less than 0.1, such as (0.03, -0.02, 0.04) summing to 0.09, explodes in place. So
     * does any fireball for which func_70090_H() is true. Either explosion uses power
     * field_92057_e and Explosion.Mode.NONE, and the fireball is then removed.
     */
    @SubscribeEvent
    public static void removeFireBallInWater(EntityEvent e) {
        if(e.getEntity() instanceof FireballEntity) {
            FireballEntity ball = (FireballEntity) e.getEntity();
            double vx = Math.abs(ball.func_213322_ci().field_72450_a), vy = Math.abs(ball.func_213322_ci().field_72448_b), vz = Math.abs(ball.func_213322_ci().field_72449_c);
            if (ball.func_234616_v_() instanceof DragonBaseEntity && vx + vy + vz < 0.1f) {
                ball.field_70170_p.func_217385_a(ball, ball.func_226277_ct_(), ball.func_226278_cu_(), ball.func_226281_cx_(), (float) ball.field_92057_e, Explosion.Mode.NONE);
                ball.func_70106_y();
            }

            if (ball.func_70090_H()) {
                ball.field_70170_p.func_217385_a(ball, ball.func_226277_ct_(), ball.func_226278_cu_(), ball.func_226281_cx_(), (float) ball.field_92057_e, Explosion.Mode.NONE);
                ball.func_70106_y();
            }
        }
    }

    /**
     * Second EntityJoinWorldEvent listener. Item entities of IIndestructibleItemBlock blocks get
     * func_184224_h(true). Lightning spawned on the server inside a region whose FIRE_TICKS is
     * false gets func_233623_a_(true). The lightning also damages, at once, entities that pass
     * Entity::func_70089_S in a box reaching 3 blocks out sideways and from 3 below to 9 above the
     * bolt.
     */
    @SubscribeEvent
    public static void indestructibeItemBlock(EntityJoinWorldEvent e) {
        MissionsController.processEvent(e);
        Entity entity = e.getEntity();

        if(entity instanceof ItemEntity) {
            ItemEntity item = (ItemEntity) entity;
            if(Block.func_149634_a(item.func_92059_d().func_77973_b()) instanceof IIndestructibleItemBlock) {
                item.func_184224_h(true);
            }
        }

        if (entity instanceof LightningBoltEntity && !e.getWorld().func_201670_d()) {
            AGRegion antiGriefRegion = AntiGriefSavedData.get(e.getWorld()).getRegion(entity);
            LightningBoltEntity lightning = (LightningBoltEntity) entity;
            if (antiGriefRegion != null && (!antiGriefRegion.getProperty(Property.FIRE_TICKS))) {
                lightning.func_233623_a_(true);
            }

            List<Entity> list = e.getWorld().func_175674_a(lightning, new AxisAlignedBB(lightning.func_226277_ct_() - 3.0D, lightning.func_226278_cu_() - 3.0D, lightning.func_226281_cx_() - 3.0D, lightning.func_226277_ct_() + 3.0D, lightning.func_226278_cu_() + 6.0D + 3.0D, lightning.func_226281_cx_() + 3.0D), Entity::func_70089_S);
            for(Entity struckEntity : list) {
                // Forge's hook returns true when a listener cancels the strike, so only entities
                // whose strike wasn't cancelled take lightning.getDamage() from
                // DamageSource.field_180137_b.
                if(!ForgeEventFactory.onEntityStruckByLightning(struckEntity, lightning)) {
                    struckEntity.func_70097_a(DamageSource.field_180137_b, lightning.getDamage());
                }
            }
        }

        EntityPatcher.patch(entity);
    }

    /**
     * Fluid spreading that would create Blocks.field_150480_ab inside a region with FIRE_TICKS
     * false makes no change, because the state the event started with is put back.
     */
    @SubscribeEvent
    public static void lavaFireStart(BlockEvent.FluidPlaceBlockEvent e) {
        if (e.getState().func_177230_c().equals(Blocks.field_150480_ab)) {
            AGRegion agr = AntiGriefSavedData.get(e.getWorld()).getRegion(e.getPos());
            if (agr != null && agr.getProperty(Property.FIRE_TICKS) == false) {
                e.setNewState(e.getOriginalState());
            }
        }
    }

    /**
     * HIGHEST priority, and despite its name it runs for every living death. Missions receive each
     * death exactly once. On most maps that happens in the default branch here; on DEATHMATCH and
     * ZOMBIE_APOCALYPSE it happens in the later check, after the mode's own handler has run.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerDeath(LivingDeathEvent e) {
        switch (Helpers.getMapType(e.getEntityLiving().field_70170_p)) {
            case DEATHMATCH:
                Deathmatch.onPlayerDeath(e);
                break;
            case ZOMBIE_APOCALYPSE:
                NMCZAEventHandler.onLivingDeath(e);
                break;
            default:
                MissionsController.processEvent(e);
        }

        // Player deaths first save the death teleport on the server, then run cleanups for active
        // effects. SteroidsShroomEffect and FamousEffect have their own cleanups. MAGIC_SHROOM
        // gets a remove-effect packet, SLIGHTLY_ANNOYING gets a shader unload packet, and
        // ROT_OF_MOLD turns the shield back on.
        LivingEntity entity = e.getEntityLiving();
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            if (!player.field_70170_p.func_201670_d()) {
                TeleportHandler.saveDeathTeleport((ServerPlayerEntity) player);
            }

            NightmareCraft.LOGGER.debug(player.func_145748_c_().getString() + " died at " + player.func_233580_cy_() + " in " + Helpers.getWorldKey(player.field_70170_p));
            if (player.func_70644_a(ModEffects.STEROIDS.get())) {
                SteroidsShroomEffect.finished(player);
            }

            if (player.func_70644_a(ModEffects.ACTUALLY_FAMOUS.get())) {
                FamousEffect.removeFans(player);
            }

            if (player.func_70644_a(ModEffects.MAGIC_SHROOM.get())) {
                ((ServerPlayerEntity) player).field_71135_a.func_147359_a(new SRemoveEntityEffectPacket(player.func_145782_y(), ModEffects.MAGIC_SHROOM.get()));
            }

            if (player.func_70644_a(ModEffects.SLIGHTLY_ANNOYING.get())) {
                PacketHandler.INSTANCE.sendTo(new S2CUnloadShaderPacket(), ((ServerPlayerEntity)player).field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
            }

            if (player.func_70644_a(ModEffects.ROT_OF_MOLD.get())) {
                RotOfMoldEffect.turnShieldBackOn(player);
            }
        }

        // Creeper deaths on the server cause an explosion of power 3 in 15% of cases; the mob
        // griefing check picks DESTROY or NONE.
        if (entity instanceof CreeperEntity && !entity.field_70170_p.field_72995_K && entity.field_70170_p.field_73012_v.nextFloat() < 0.15f) {
            Explosion.Mode explosionMode = ForgeEventFactory.getMobGriefingEvent(entity.field_70170_p, entity) ? Explosion.Mode.DESTROY : Explosion.Mode.NONE;
            entity.field_70170_p.func_217385_a(entity, entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), 3.0F, explosionMode);
        }

        if (Helpers.getMapType(entity.field_70170_p) == MapType.DEATHMATCH || Helpers.getMapType(entity.field_70170_p) == MapType.ZOMBIE_APOCALYPSE) {
            MissionsController.processEvent(e);
        }
        // Server players also get mission cleanup, whatever the map type.
        if (entity instanceof ServerPlayerEntity) {
            MissionsController.onPlayerDeath((ServerPlayerEntity) entity);
        }
    }

    /**
     * Helpers.getCurrentLifeIdentifier is called only for its effect. On SURVIVAL, respawns
     * restore rented-room state and refill the holy shield to its maximum with flag true. On
     * DEATHMATCH, after Deathmatch's own handling, the shield is set to a flat 100 with flag
     * false.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
        Helpers.getCurrentLifeIdentifier(player);
        if (Helpers.getMapType(player.field_70170_p) == MapType.SURVIVAL) {
            RentedRoomsController.onPlayerRespawn(player);
            player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> {
                cap.setAmount(cap.getMaxAmount(), true);
            });
        } else if (Helpers.getMapType(player.field_70170_p) == MapType.DEATHMATCH) {
            Deathmatch.onPlayerRespawn(event);
            DeathmatchUtil.setPlayerData(player);
            player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> {
                cap.setAmount(100, false);
            });
        }

        MissionsController.onPlayerRespawn(player);
        MissionsController.processEvent(event);
    }

    @SubscribeEvent
    public static void setSpawn(PlayerSetSpawnEvent event) {
        if (Helpers.getMapType(event.getPlayer().field_70170_p) == MapType.SURVIVAL) {
            RentedRoomsController.onSetSpawn(event);
        }
    }

    /**
     * Items of blocks exempt from region build and interaction rules. The break, place,
     * left-click, right-click and break-speed checks all consult it. It is a mutable set because
     * start() adds deathmatch and lobby entries, and those stay for the life of the JVM since
     * nothing here removes them.
     */
    private static final Set<Item> antiGriefBlockWhitelist = Sets.newHashSet(
            Blocks.field_204409_il.func_199767_j(),
            Blocks.field_190977_dl.func_199767_j(),
            Blocks.field_190978_dm.func_199767_j(),
            Blocks.field_190979_dn.func_199767_j(),
            Blocks.field_190980_do.func_199767_j(),
            Blocks.field_190981_dp.func_199767_j(),
            Blocks.field_190982_dq.func_199767_j(),
            Blocks.field_190983_dr.func_199767_j(),
            Blocks.field_190984_ds.func_199767_j(),
            Blocks.field_196875_ie.func_199767_j(),
            Blocks.field_190986_du.func_199767_j(),
            Blocks.field_190987_dv.func_199767_j(),
            Blocks.field_190988_dw.func_199767_j(),
            Blocks.field_190989_dx.func_199767_j(),
            Blocks.field_190990_dy.func_199767_j(),
            Blocks.field_190991_dz.func_199767_j(),
            Blocks.field_190975_dA.func_199767_j()
    );

    /**
     * HIGH priority. The region and block-interaction gates come first, then DRUGS or STEROIDS,
     * then supremacy protection. A break that passes these gets the cake bonus. The rest is
     * decided by hand, tool tags and tool level, and AOE tools replace the speed last.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void setMiningSpeed(PlayerEvent.BreakSpeed event) {
        final float speed = event.getOriginalSpeed();
        final PlayerEntity player = event.getPlayer();
        final World world = player.field_70170_p;
        final ItemStack tool = player.func_184614_ca();
        final BlockState state = event.getState();
        BlockPos blockPos = event.getPos();

        AGRegion region = AntiGriefSavedData.get(world).getRegion(blockPos);
        // Inside a region, a block that isn't whitelisted needs both BLOCK_BREAK and
        // BLOCK_INTERACT_M1 at the position. The block interaction requirement is checked whenever
        // that test doesn't cancel, including for players whose func_184812_l_() is true and for
        // positions outside regions.
        if (!player.func_184812_l_() && region != null
                && !antiGriefBlockWhitelist.contains(state.func_177230_c().func_199767_j())
                && (
                        !region.getProperty(Property.BLOCK_BREAK, blockPos) ||
                        !region.getProperty(Property.BLOCK_INTERACT_M1, blockPos))
                )
        {
            event.setCanceled(true);
            return;
        } else {
            if (!BlockInteractionController.checkBlockInteractionRequirement(Helpers.getWorldKey(world), blockPos, player)) {
                event.setCanceled(true);
                return;
            }
        }

        if (checkPotions(player)) {
            event.setCanceled(true);
            return;
        }

        // Protected blocks can't be mined. The one exception is Blocks.field_196650_c, which stays
        // mineable with any tool that isn't a PickaxeItem.
        if (isProtectedBySupremacy(state, player)) {
            if (!Blocks.field_196650_c.equals(state.func_177230_c()) || tool.func_77973_b() instanceof PickaxeItem) {
                event.setCanceled(true);
                return;
            }
        }

        int supremacy = PlayerCakeHelper.getSupremacySideSafe(player);
        int fortitude = PlayerCakeHelper.getFortitudeSideSafe(player);

        // The bonus multiplier is 1 + 0.1 per supremacy level + 0.175 per fortitude level, applied
        // to the current new speed. Example: supremacy 2 and fortitude 4 give 1 + 0.2 + 0.7 = 1.9.
        // The protected case that passed above gets no bonus.
        if (!isProtectedBySupremacy(state, player)) {
            event.setNewSpeed(event.getNewSpeed() * (1.0f + supremacy * 0.1f + fortitude * 0.175f));
        }

        // Once MAGICAL_TREE_PUNCHING is earned, Material.field_151575_d blocks skip the hand and
        // tool rules below.
        if (Material.field_151575_d == state.func_185904_a()) {
            if (Helpers.hasAdvancement(player, ModAdvancements.MAGICAL_TREE_PUNCHING)) {
                return;
            }
        }

        // Empty hands can only break blocks tagged breakable_by_hand.
        if (tool.func_190926_b()) {
            if (!canBreakWithHands(state)) {
                event.setCanceled(true);
                return;
            }
        } else {
            if (breakableWithSwordOrHoe(state, tool)) {
                return;
            }

            if (breakableWithShovelOrHoe(state, tool)) {
                return;
            }

            // An almost broken unbreakable tool can't mine blocks it would speed up. Here speed is
            // the event's unmodified speed, not the bonus value.
            if (speed > 1.0f && Helpers.isToolUnbreakable(tool, player) && Helpers.isAlmostBroken(tool)) {
                event.setCanceled(true);
                return;
            }

            // Blocks that can be broken by hand pass with any tool; all others need
            // isToolEffectiveOn.
            if (!canBreakWithHands(state) && !isToolEffectiveOn(tool, state, player)) {
                event.setCanceled(true);
                return;
            }

            // AOE tools replace the speed, bonus included, with getAOESlowDown's result; a result
            // of -1 keeps the current speed.
            if (tool.func_77973_b() instanceof AOETool) {
                final float newSpeed = getAOESlowDown(tool, player, world, speed, state);
                if (newSpeed > -1f) {
                    event.setNewSpeed(newSpeed);
                }
            }
        }
    }

    /**
     * For HOLY_PICKAXE, returns the targeted block's hardness divided by the hardest block in the
     * area, and the caller uses this as the speed outright. Example: hardness 1.5 with an area
     * maximum of 50 gives 0.03. If every hardness is 0 the result is NaN, which fails the caller's
     * > -1f test and leaves the speed unchanged. For HOLY_AXE, the speed is divided by a tenth of
     * the tree's block count. Other tools return -1.
     */
    private static float getAOESlowDown(ItemStack tool, PlayerEntity player, World world, float speed, BlockState state) {
        BlockRayTraceResult rayTraceResult = AOEToolUtil.rayTracePlayer(player);
        if (tool.func_77973_b().equals(ModItems.HOLY_PICKAXE.get())) {
            // The area maximum starts at the targeted block's own hardness, so the ratio is at
            // most 1 while hardnesses are non-negative.
            float maxHardness = state.func_185887_b(world, rayTraceResult.func_216350_a());
            final List<BlockPos> aoeBlocks = AOEToolUtil.locateAOEBlocks(player);
            for (final BlockPos pos : aoeBlocks) {
                final float externalHardness = world.func_180495_p(pos).func_185887_b(world, pos);
                if (maxHardness < externalHardness)
                    maxHardness = externalHardness;
            }

            return state.func_185887_b(world, rayTraceResult.func_216350_a()) / maxHardness;
        } else if (tool.func_77973_b() == ModItems.HOLY_AXE.get()) {
            final List<BlockPos> aoeBlocks = AOETreeUtil.getBlocks(player, rayTraceResult.func_216350_a());
            // Example: 25 blocks give divisor 2.5, so a speed of 10 becomes 4; 5 blocks give 0.5,
            // which doubles the speed. 0 blocks keep the speed, which avoids dividing by zero.
            float divisor = aoeBlocks.size() / 10.0f;
            return divisor == 0 ? speed : (speed / divisor);
        }

        return -1f;
    }

    /**
     * DRUGS or STEROIDS stop mining entirely.
     */
    private static boolean checkPotions(PlayerEntity player) {
        return (
                player.func_70644_a(ModEffects.DRUGS.get()) ||
                        player.func_70644_a(ModEffects.STEROIDS.get())
        );
    }

    /**
     * Tag check for blocks that need no tool; in setMiningSpeed it also lets any tool break them.
     */
    private static boolean canBreakWithHands(BlockState state) {
        return state.func_177230_c().func_203417_a(ModTags.breakable_by_hand);
    }

    /**
     * Blocks tagged breakable_by_sword_or_hoe pass with a SwordItem or with any stack whose tool
     * types include HOE; setMiningSpeed then keeps the speed it already has.
     */
    private static boolean breakableWithSwordOrHoe(BlockState state, ItemStack tool) {
        if (state.func_235714_a_(ModTags.breakable_by_sword_or_hoe)) {
            return (
                    tool.func_77973_b() instanceof SwordItem ||
                    tool.getToolTypes().contains(ToolType.HOE)
            );
        }
        return false;
    }

    /**
     * Same pattern for blocks tagged breakable_by_shovel_or_hoe, passing with SHOVEL or HOE tool
     * types.
     */
    private static boolean breakableWithShovelOrHoe(BlockState state, ItemStack tool) {
        return (
                state.func_235714_a_(ModTags.breakable_by_shovel_or_hoe) &&
                (
                        tool.getToolTypes().contains(ToolType.SHOVEL) ||
                        tool.getToolTypes().contains(ToolType.HOE)
                )
        );
    }

    /**
     * WebBlock blocks need a SwordItem. For other blocks, at least one of the stack's tool types
     * must reach the block's harvest level. After that, the stack's func_150997_a must exceed 1,
     * and the block must not be supremacy-protected. Example: a block at level 2 with only a level
     * 1 pickaxe type returns false. A stack with no tool types always fails.
     */
    public static boolean isToolEffectiveOn(final ItemStack tool, final BlockState state, final PlayerEntity player) {
        if (state.func_177230_c() instanceof WebBlock) {
            return tool.func_77973_b() instanceof SwordItem;
        }

        boolean isValidTool = false;
        int blockLevel = state.getHarvestLevel();
        for (ToolType toolType : tool.getToolTypes()) {
            int toolLevel = tool.func_77973_b().getHarvestLevel(tool, toolType, player, state);

            if (toolLevel >= blockLevel) {
                isValidTool = true;
                break;
            }
        }

        if (!isValidTool) {
            return false;
        }

        return tool.func_150997_a(state) > 1f && !isProtectedBySupremacy(state, player);
    }

    /**
     * Only blocks in the supremacy_tier_4 tag can be protected. The player's level picks
     * supremacy_tiers entry level − 1, and the block is protected unless that tier contains it. A
     * level of 0 or below protects every tier-4 block. Example: level 2 checks
     * supremacy_tiers.get(1). A level above the list's size would make get throw.
     */
    private static boolean isProtectedBySupremacy(BlockState state, final PlayerEntity player) {
        final Block block = state.func_177230_c();
        int reinforcementLevel = PlayerCakeHelper.getSupremacySideSafe(player);
        return (
                ModTags.supremacy_tier_4.func_230235_a_(block) &&
                (
                        reinforcementLevel <= 0 ||
                        !ModTags.supremacy_tiers.get(reinforcementLevel - 1).func_230235_a_(block)
                )
        );
    }

    /**
     * Server only, and only on game times where (time + 1) % 10 == 0, such as 9, 19 and 29. The
     * stack from func_70448_g() is tried first, then every slot from last to first. That stack is
     * visited again in its own slot, but it only gives more if the pool still has room. The
     * working map is written back entry by entry through setAmmo.
     */
    private static void doPlayerConsumeAmmoItems(PlayerEntity player) {
        final World world = player.field_70170_p;
        if (world.field_72995_K)
            return;
        if ((world.func_82737_E() + 1) % 10 != 0) {
            return;
        }
        player.getCapability(ModCapabilities.AMMO).ifPresent(cap -> {
            Map<AmmoType, Integer> ammo = cap.getAmmo();
            PlayerInventory inv = player.field_71071_by;
            tryConsumeAmmoStack(ammo, inv.func_70448_g());
            for (int i = inv.func_70302_i_() - 1; i >= 0; i--) {
                tryConsumeAmmoStack(ammo, inv.func_70301_a(i));
            }
            ammo.forEach(cap::setAmmo);
        });
    }

    /**
     * Last game time for which MovementController.tick ran on each logical side. claimMovementTick
     * lets only the first player tick of each game time through, so the controller runs once per
     * tick rather than once per player. The separate fields keep an integrated server and its
     * client from blocking each other at the same time value. Long.MIN_VALUE lets the first tick
     * pass.
     */
    private static long lastMovementTickServer = Long.MIN_VALUE;
    private static long lastMovementTickClient = Long.MIN_VALUE;

    /**
     * Returns true for the first call per game time on a side, and false for repeat calls within
     * that game time.
     */
    private static boolean claimMovementTick(World world) {
        long gameTime = world.func_82737_E();
        if (world.field_72995_K) {
            if (lastMovementTickClient == gameTime) return false;
            lastMovementTickClient = gameTime;
        } else {
            if (lastMovementTickServer == gameTime) return false;
            lastMovementTickServer = gameTime;
        }
        return true;
    }

    /**
     * Missions see both phases; all other work runs only in START. With no players online, the
     * movement controller isn't ticked.
     */
    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent e) {
        MissionsController.processEvent(e);
        PlayerEntity player = e.player;
        if (e.phase.equals(TickEvent.Phase.START)) {
            doPlayerHolyShield(e.player);
            doPlayerChinaStillCoolPotion(player);
            doPlayerNoDismountOnShift(player);
            doPlayerAttractFarItems(player);
            doPlayerConsumeAmmoItems(player);
            kickOutOfRestrictedRegions(player);
            if (claimMovementTick(player.field_70170_p)) {
                MovementController.tick();
            }
        }
    }

    /**
     * Types not yet in the map count as 0, and a full pool takes nothing. Example: max 100,
     * current 90, stack amount 25: 10 are added, the pool reaches 100, and 15 stay on the stack.
     * With a stack amount of 8, all 8 are added and the stack is shrunk by one.
     */
    private static void tryConsumeAmmoStack(Map<AmmoType, Integer> ammo, ItemStack stack) {
        final Item item = stack.func_77973_b();
        if (stack.func_190926_b() || !(item instanceof AmmoItem)) {
            return;
        }
        final AmmoType type = ((AmmoItem) item).type;
        final int current = ammo.getOrDefault(type, 0);
        final int max = type.normalMax;
        // don't consume more ammo if already at max
        if (current >= max) {
            return;
        }
        int itemAmount = AmmoItem.getAmount(stack);
        final int amountToAdd = Math.min(itemAmount, max - current);
        ammo.put(type, current + amountToAdd);
        itemAmount -= amountToAdd;
        if (itemAmount > 0) {
            AmmoItem.setAmount(stack, itemAmount);
        } else {
            stack.func_190918_g(1);
        }
    }

    /**
     * Entities whose offset from pos passes the func_189985_c() > 1 test get a motion built from
     * that offset and MAGNETOSPHERE_PULL_SPEED. Nearer entities keep only their func_82617_b()
     * motion component, and the other two are zeroed. Only pulled entities count toward
     * MAGNETOSPHERE_MAX_PULL_COUNT_PER_TICK, so the list order decides which ones are pulled.
     */
    private static <T extends Entity> void attractEntities(Vector3d pos, List<T> entities) {
        int count = 0;
        for (final T entity : entities) {
            final Vector3d diff = pos.func_178788_d(entity.func_174813_aQ().func_189972_c());
            if (diff.func_189985_c() > 1) {
                final Vector3d velocity = diff.func_72432_b().func_186678_a(MAGNETOSPHERE_PULL_SPEED);
                entity.func_213293_j(velocity.func_82615_a(), velocity.func_82617_b(), velocity.func_82616_c());
                count++;
                if (count >= MAGNETOSPHERE_MAX_PULL_COUNT_PER_TICK) {
                    break;
                }
            } else {
                entity.func_213293_j(0d, entity.func_213322_ci().func_82617_b(), 0d);
            }
        }
    }

    /**
     * Server only. While the mount's duck prevents dismounting, an empty ACTIONBAR title is sent
     * every tick, replacing whatever the action bar would show.
     */
    private static void doPlayerNoDismountOnShift(PlayerEntity player) {
        if (!player.field_70170_p.func_201670_d()) {
            final Entity mount = player.func_184187_bx();
            if (mount != null && Helpers.getDuck(mount).isDismountingPrevented()) {
                ((ServerPlayerEntity) player).field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.ACTIONBAR, new StringTextComponent("")));
            }
        }
    }

    /**
     * Players under STEROIDS can't place blocks. Players whose func_184812_l_() is false also need
     * BLOCK_PLACE at the position, unless the placed block's item is whitelisted. Other placing
     * entities aren't checked here.
     */
    @SubscribeEvent
    public static void placeBlock(BlockEvent.EntityPlaceEvent e) {
        if (e.getEntity() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) e.getEntity();

            if (player.func_70644_a(ModEffects.STEROIDS.get())) {
                e.setCanceled(true);
            }

            if (!player.func_184812_l_() && !antiGriefBlockWhitelist.contains(e.getPlacedBlock().func_177230_c().func_199767_j())) {
                AGRegion region = AntiGriefSavedData.get(e.getWorld()).getRegion(e.getPos());

                if (region != null && !region.getProperty(Property.BLOCK_PLACE, e.getPos())) {
                    e.setCanceled(true);
                }
            }
        }
    }

    /**
     * Trampling is treated as breaking. A region with BLOCK_BREAK false at the position protects
     * farmland from every entity, with no exemption for players whose func_184812_l_() is true.
     */
    @SubscribeEvent
    public static void farmlandTrample(BlockEvent.FarmlandTrampleEvent event) {
        AGRegion region = AntiGriefSavedData.get(event.getWorld()).getRegion(event.getPos());
        if(region != null && !region.getProperty(Property.BLOCK_BREAK, event.getPos())) {
            event.setCanceled(true);
        }
    }

    /**
     * ZERO_GRAVITY stops the pickup, but the shulker bot handler and the tracker update still run.
     * The event fires before the stack enters the inventory, so the story tracker update is
     * deferred through Scheduler.
     */
    @SubscribeEvent
    public static void onItemPickedUp(EntityItemPickupEvent event) {
        World world = event.getPlayer().field_70170_p;

        if (PlayerEnhancements.isActive(event.getPlayer(), Enhancement.ZERO_GRAVITY)) {
            event.setCanceled(true);
        }

        ShulkerBotEventHandler.handleEvent(event);

        if (!world.field_72995_K) {
            Scheduler.schedule(0, (schedule) -> StoryTrackerController.getMainTracker().update((ServerPlayerEntity) event.getPlayer()));
        }
    }

    /**
     * Updates the story tracker for the player recorded as the thrower, looked up by UUID. If
     * there is no UUID or that player isn't online, nothing is updated.
     */
    @SubscribeEvent
    public static void itemTossed(ItemTossEvent event) {
        final ItemEntity itemEntity = event.getEntityItem();
        final UUID throwerUUID = itemEntity.func_200214_m();
        if (throwerUUID != null) {
            final ServerPlayerEntity thrower = ServerHelper.getPlayer(throwerUUID);
            if (thrower != null) {
                StoryTrackerController.update(thrower);
            }
        }
    }

    /**
     * Server only, and skipped when field_71071_by.func_70447_i() is negative. Any of the three
     * enhancements turns it on. The box is centred on the player's block position, and entities
     * are pulled toward a point 0.5 above the player. Item entities for which func_174874_s() is
     * true are left out; experience orbs aren't filtered.
     */
    private static void doPlayerAttractFarItems(PlayerEntity player) {
        final World world = player.field_70170_p;
        if (world.func_201670_d()) {
            return;
        }
        if (player.field_71071_by.func_70447_i() < 0) {
            return;
        }
        boolean magneActive = PlayerEnhancements.isActive(player, Enhancement.MAGNETOSPHERE),
                blackHoleActive = PlayerEnhancements.isActive(player, Enhancement.BLACK_HOLE);
        if (magneActive ||
                PlayerEnhancements.isActive(player, Enhancement.MAGNETOSPHERE_2X) ||
                blackHoleActive) {
            final Vector3d playerPos = player.func_213303_ch().func_72441_c(0, 0.5d, 0);
            final AxisAlignedBB box = new AxisAlignedBB(player.func_233580_cy_()).func_186662_g(
                    magneActive ? MAGNETOSPHERE_RANGE : blackHoleActive ? BLACK_HOLE_RANGE : MAGNETOSPHERE_RANGE_2X);
            attractEntities(playerPos, world.func_175647_a(ItemEntity.class, box,
                    entity -> !entity.func_174874_s() // pickup delay
            ));
            attractEntities(playerPos, world.func_217357_a(ExperienceOrbEntity.class, box));
        }
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        MissionsController.processEvent(event);
    }

    /**
     * Explosions caused by a player spare blocks that are supremacy-protected against that player;
     * other explosions aren't changed here.
     */
    @SubscribeEvent
    public static void onUpdateExplosion(ExplosionEvent.Detonate event) {
        Entity exploder = event.getExplosion().getExploder();
        if (!(exploder instanceof PlayerEntity)) {
            return;
        }

        event.getExplosion().func_180343_e().removeIf((pos) -> {
            return isProtectedBySupremacy(event.getWorld().func_180495_p(pos), (PlayerEntity) exploder);
        });
    }

    /**
     * Reapplies per-map player state after a dimension change. SURVIVAL reruns the respawn hooks
     * and refills the shield to its maximum. DEATHMATCH reruns its own handling and sets the
     * shield to 100. LOBBY unfreezes the player.
     */
    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
        MapType mapType = Helpers.getMapType(player.field_70170_p);

        RegistryKey<World> to = event.getTo();
        Vector3d pos = player.func_213303_ch();

        if (mapType == MapType.SURVIVAL) {
            MissionsController.onPlayerRespawn(player);
            RentedRoomsController.onPlayerRespawn(player);
            player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> {
                cap.setAmount(cap.getMaxAmount(), true);
            });
        } else if (mapType == MapType.DEATHMATCH) {
            Deathmatch.onPlayerChangedDimension(event);
            DeathmatchUtil.setPlayerData(player);
            player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> {
                cap.setAmount(100, false);
            });
        } else if (mapType == MapType.LOBBY){
            MovementController.setPlayerFrozen(player, false, false);
        }
    }

    /**
     * A region with EXPLOSIONS false at the blast centre stops the whole explosion.
     * explosionDetonate handles the per-block BLOCK_EXPLODE rule instead.
     */
    @SubscribeEvent
    public static void explosionStart(ExplosionEvent.Start event) {
        MissionsController.processEvent(event);
        World world = event.getWorld();
        AGRegion explosionRegion = AntiGriefSavedData.get(world).getRegion(event.getExplosion().getPosition());

        if (explosionRegion != null && !explosionRegion.getProperty(Property.EXPLOSIONS, event.getExplosion().getPosition())) {
            event.setCanceled(true);
        }
    }

    /**
     * Iterates over a copy, because removing from the list being iterated would throw
     * ConcurrentModificationException. Positions in regions with BLOCK_EXPLODE false are removed
     * unless GunCommonInteractions exempts them.
     */
    @SubscribeEvent
    public static void explosionDetonate(ExplosionEvent.Detonate event) {
        if (event.getWorld() instanceof ServerWorld) {
            MissionsController.processEvent(event);
            ServerWorld world = (ServerWorld) event.getWorld();
            List<BlockPos> affectedBlocks = event.getExplosion().func_180343_e();

            for (BlockPos pos : new ArrayList<>(affectedBlocks)) {
                AGRegion region = AntiGriefSavedData.get(world).getRegion(pos);
                if (region != null && !region.getProperty(Property.BLOCK_EXPLODE, pos) && !GunCommonInteractions.ignoresAntiGriefing(world, pos)) {
                    affectedBlocks.remove(pos);
                }
            }
        }
    }

    /**
     * Size events can fire before an entity is in a world. isAddedToWorld skips those, so
     * SizeEffect only adjusts players already added.
     */
    @SubscribeEvent
    public static void grow(EntityEvent.Size e) {
        final Entity entity = e.getEntity();
        if (!entity.isAddedToWorld()) {
            return;
        }
        if (entity instanceof PlayerEntity) {
            SizeEffect.setSize(e, (LivingEntity) entity);
        }
    }

    /**
     * Placing Blocks.field_150480_ab against the FIREPROOF block is refused.
     */
    @SubscribeEvent
    public static void extinguishFireOnFireproofBlock(BlockEvent.EntityPlaceEvent event) {
        if (event.getPlacedBlock().func_177230_c() == Blocks.field_150480_ab) {
            if (event.getPlacedAgainst().func_177230_c() == ModBlocks.FIREPROOF.get()) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * The can-bash flag is stored on the player object, which is replaced after death. Players
     * holding OBTAIN_SHIELD_VOUCHER get the flag set again on the new object; advancement() sets
     * it when the voucher is first earned.
     */
    @SubscribeEvent
    public static void onPlayerClone(final PlayerEvent.Clone e) {
        MapType mapType = Helpers.getMapType(e.getPlayer().field_70170_p);
        if (mapType == MapType.DEATHMATCH) {
            Deathmatch.onPlayerClone(e);
        } else if (mapType == MapType.ZOMBIE_APOCALYPSE) {
            NMCZAEventHandler.onPlayerClone(e);
        }

        if(e.isWasDeath()) {
            ServerPlayerEntity player = (ServerPlayerEntity) e.getPlayer();
            if(Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_SHIELD_VOUCHER)) {
                ((PlayerEntityDuck) e.getPlayer()).setCanBash(true);
            }
        }
    }

    /**
     * LOWEST priority, so it runs after jumpEvent has given missions the jump.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        if (Helpers.getMapType(event.getEntity().field_70170_p) == MapType.ZOMBIE_APOCALYPSE) {
            NMCZAEventHandler.onJump(event);
        }
    }

    /**
     * Shield absorption for any PlayerEntity, using the amount as it stood when this listener ran.
     * Example: a shield of 8 and damage of 12 let 4 through and empty the shield; a shield of 12
     * absorbs all 12 and is left at 0. Drug and beeswax cases bypass the shield, as they do in
     * livingDamaged.
     */
    @SubscribeEvent
    public static void handleHolyShieldBlock(LivingHurtEvent e) {
        DamageSource source = e.getSource();
        float damageAmount = e.getAmount();

        LivingEntity entity = e.getEntityLiving();
        if (entity instanceof PlayerEntity) {
            // Players on drugs, or hit by a beeswax attacker, get no holy shield protection
            if (entity.func_70644_a(ModEffects.DRUGS.get()) || (source.func_76346_g() != null && source.func_76346_g().getPersistentData().func_74767_n("nc:beeswax"))) {
                return;
            }

            entity.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> {
                float amount = cap.getAmount();
                if (amount > 0) {
                    if (amount >= damageAmount) {
                        e.setCanceled(true);
                        cap.removeAmount(damageAmount);
                    } else {
                        e.setAmount(damageAmount - amount);
                        cap.setAmount(0, false);
                    }
                    ((PlayerEntityDuck) entity).setLastHitTime(entity.field_70170_p.func_82737_E());
                }
            });
        }
    }

    /**
     * Setting PotionApplicableEvent's result to DENY keeps the effect from being applied. Only
     * entities with ROT_OF_MOLD are filtered, by func_188408_i() of the incoming effect.
     */
    @SubscribeEvent
    public static void potionAdd(final PotionEvent.PotionApplicableEvent e) {
        final LivingEntity livingEntity = e.getEntityLiving();
        final EffectInstance effectInstance = e.getPotionEffect();

        if (livingEntity.func_70644_a(ModEffects.ROT_OF_MOLD.get())) {
            // Only allow harmful potions on entities with HP rot
            if (effectInstance.func_188419_a().func_188408_i()) {
                e.setResult(Event.Result.DENY);
            }
        }
    }

    /**
     * Runs on every player tick, iterating over a copy of all regions. A region pushes the player
     * out only when ALLOW_ENTRY is false both at the player's position and for the region as a
     * whole, and the player is inside it.
     */
    public static void kickOutOfRestrictedRegions(PlayerEntity player) {
        ResourceLocation worldResLoc = Helpers.getWorldKey(player.func_130014_f_());
        Set<AGRegion> regions = new HashSet<>(AntiGriefSavedData.get(player.func_130014_f_()).getRegions());
        for (AGRegion region : regions) {
            if ((!region.getProperty(Property.ALLOW_ENTRY, player.func_213303_ch()) && !region.getProperty(Property.ALLOW_ENTRY))) {
                Vector3d playerPos = player.func_213303_ch();
                if (region.isInside(playerPos)) {
                    Helpers.pushEntityOut(player, region);
                }
            }
        }
    }

    /**
     * On every START tick while CHINA_STILL_COOL is active, launches a firework from 1.8 above the
     * player's position. Type is a random value from 0 to 4, Flicker and Trail are random, and 0
     * to 4 colours are drawn from the 16 DyeColor values. A count of 0 leaves Colors empty.
     */
    private static void doPlayerChinaStillCoolPotion(PlayerEntity player) {
        if (player.func_70644_a(ModEffects.CHINA_STILL_COOL.get())) {
            ItemStack rocketStack = new ItemStack(Items.field_196152_dE);
            CompoundNBT compound = rocketStack.func_190925_c("Explosion");
            compound.func_74774_a("Type", (byte) RANDOM.nextInt(5));
            compound.func_74757_a("Flicker", RANDOM.nextBoolean());
            compound.func_74757_a("Trail", RANDOM.nextBoolean());

            List<Integer> list = new ArrayList<>();

            int colourBlendCount = RANDOM.nextInt(5);
            for(int i = 0; i < colourBlendCount; ++i) {
                list.add(DyeColor.func_196056_a(RANDOM.nextInt(16)).func_196060_f());
            }

            compound.func_197646_b("Colors", list);
            CompoundNBT compoundnbt = rocketStack.func_190925_c("Fireworks");
            ListNBT listnbt = new ListNBT();
            listnbt.add(compound);
            compoundnbt.func_218657_a("Explosions", listnbt);
            FireworkRocketEntity rocket = new FireworkRocketEntity(player.field_70170_p, player, player.func_226277_ct_(), player.func_226278_cu_() + 1.8D, player.func_226281_cx_(), rocketStack);
            player.field_70170_p.func_217376_c(rocket);
        }
    }

    /**
     * Server only. Regeneration needs the shield enabled and below its maximum, a game time
     * divisible by 5, and more than 100 ticks since the last stored hit. Each step adds max/384,
     * so an empty shield needs 384 steps, or 1920 ticks, to refill. Example: a max of 96 adds 0.25
     * per step.
     */
    private static void doPlayerHolyShield(PlayerEntity player) {
        if (!player.field_70170_p.field_72995_K) {
            if (player instanceof PlayerEntityDuck) {
                PlayerEntityDuck duck = (PlayerEntityDuck) player;
                player.getCapability(ModCapabilities.HOLY_SHIELD).filter(cap -> {
                    return !cap.isDisabled() && cap.getAmount() < cap.getMaxAmount() && player.field_70170_p.func_82737_E() % 5 == 0 && (player.field_70170_p.func_82737_E() - duck.getLastHitTime() > 100L);
                }).ifPresent(cap -> {
                    float max = cap.getMaxAmount();
                    float current = cap.getAmount();
                    cap.setAmount(current + max / 384, false);
                });
            }
        }
    }

    /**
     * Finishing an item whose func_222117_E() is true ends BLEEDING.
     */
    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        LivingEntity entity = event.getEntityLiving();
        if (entity.func_70644_a(ModEffects.BLEEDING.get())) {
            if (event.getItem().func_222117_E()) {
                entity.func_184596_c(ModEffects.BLEEDING.get());
            }
        }
    }

    /**
     * Frozen entities tick their freeze and have this update cancelled, but the rest of this
     * method still runs for them. It then handles beeswax bees, pot-of-gold leprechauns and
     * daylight burning, and last updates effects for every living entity.
     */
    @SubscribeEvent
    public static void livingTick(LivingEvent.LivingUpdateEvent event) {
        LivingEntityDuck duck = (LivingEntityDuck) event.getEntityLiving();
        if (duck.isFrozen()) {
            duck.tickFreeze();
            event.setCanceled(true);
        }

        LivingEntity living = event.getEntityLiving();

        // Bee Wax
        if (living instanceof BeeEntity && !living.field_70170_p.func_201670_d() && living.getPersistentData().func_74767_n("nc:beeswax")) {
            // Bees tagged nc:beeswax chase the player whose UUID is stored under nc:target. Each
            // tick they are angered with 99999 and retargeted, and their horizontal motion grows
            // by 10%, capped at 2 for positive values: 1.9 becomes 2.0, 1.5 becomes 1.65.
            // SET_HAS_STUNG is invoked with false; a failure is logged and ticking goes on.
            PlayerEntity player = living.field_70170_p.func_217371_b(living.getPersistentData().func_186857_a("nc:target"));
            if (player != null && player.func_70089_S()) {
                ((BeeEntity)living).func_230260_a__(99999);
                ((BeeEntity)living).func_230259_a_(player.func_110124_au());
                ((BeeEntity)living).func_70624_b(player);
                Vector3d vec3d = living.func_213322_ci();
                living.func_213293_j(Math.min(2D, vec3d.field_72450_a * 1.1f), vec3d.field_72448_b, Math.min(2D, vec3d.field_72449_c * 1.1f));
                try {
                    SET_HAS_STUNG.setAccessible(true);
                    SET_HAS_STUNG.invoke(living, false);
                } catch (Exception e) {
                    NightmareCraft.LOGGER.fatal(e.getMessage());
                }
            }

            // The bee is killed with field_76380_i and Float.MAX_VALUE once field_70173_aa reaches
            // 1200, or once its target is dead. If the target can't be found, only the 1200 limit
            // applies.
            if (living.field_70173_aa >= 1200 || (player != null && !player.func_70089_S())) {
                event.getEntityLiving().func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
            }
        }

        // Leprechaun
        if (living instanceof LeprechaunEntity && !living.field_70170_p.func_201670_d() && living.getPersistentData().func_74767_n("nc:leprechaun")) {
            // A leprechaun tagged nc:leprechaun dies once its target lacks POT_OF_GOLD_SHROOM or
            // is dead. While the target can't be found, it stays.
            PlayerEntity player = living.field_70170_p.func_217371_b(living.getPersistentData().func_186857_a("nc:target"));
            if ((player != null && player.func_70660_b(ModEffects.POT_OF_GOLD_SHROOM.get()) == null) || (player != null && !player.func_70089_S())) {
                event.getEntityLiving().func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
            }
        }

        // Mobs burning in the daylight
        if (living instanceof IMob && !(living instanceof IDontBurn) && !(living instanceof NCWaterEntity) && !Helpers.getDuck(living).isProtectedFromNMCDaylightBurn()) {
            // The stage is read from persistent data, so it survives saving. Every 20 game ticks,
            // on the server and in daylight, a mob with func_110143_aJ() above 2 moves one stage.
            // Stage 0 deals half of func_110138_aP(), stage 1 a quarter, and stage 2 starts the
            // death pose. The stage is then raised by one and func_70015_d(5) is applied. Example:
            // a func_110138_aP() of 20 gives 10 and then 5 burn damage. At 2 or below, the stage
            // jumps to 3 and death starts at once.
            CompoundNBT nbt = living.getPersistentData();
            int despawningStage = nbt.func_74762_e(DESPAWN_STAGE);

            if (!living.field_70170_p.func_201670_d() && living.field_70170_p.func_82737_E() % 20 == 0 && isInDaylight(living)) {
                if (living.func_110143_aJ() > 2) {
                    switch (despawningStage) {
                        case 0:
                            living.func_70097_a(DamageSource.field_76370_b, living.func_110138_aP() / 2);
                            break;
                        case 1:
                            living.func_70097_a(DamageSource.field_76370_b, living.func_110138_aP() / 4);
                            break;
                        case 2:
                            startDeath(living);
                            break;
                    }
                    despawningStage++;
                    nbt.func_74768_a(DESPAWN_STAGE, despawningStage);
                    living.func_70015_d(5);
                } else {
                    nbt.func_74768_a(DESPAWN_STAGE, 3);
                    startDeath(living);
                }
            }
            // The DYING pose is the state here: once startDeath sets it, updateDeath runs every
            // tick until removal, in daylight or not.
            if (living.func_213283_Z().equals(Pose.DYING)) {
                updateDeath(living);
            }
        }

        // Runs for every living entity, frozen or not.
        EffectEvent.updatesEffects(living);
    }

    /**
     * Squared-reach formula: twice the source's func_213311_cf(), squared, plus the target's
     * value. Example: 0.6 and 0.6 give 1.2 × 1.2 + 0.6 = 2.04.
     */
    protected static double getAttackReachSqr(LivingEntity attacker, LivingEntity attackTarget) {
        return (attacker.func_213311_cf() * 2.0F * attacker.func_213311_cf() * 2.0F + attackTarget.func_213311_cf());
    }

    /**
     * Only sets the DYING pose; livingTick sees the pose and drives updateDeath from then on.
     */
    protected static void startDeath(LivingEntity living) {
        living.func_213301_b(Pose.DYING);
    }

    /**
     * Counts field_70725_aQ up each tick. When it reaches 20, or the ISpecialDeath time, the
     * entity is removed, passing true only for server players. Then 20 particles with small
     * Gaussian velocities (scale 0.02) are spawned at it.
     */
    protected static void updateDeath(LivingEntity living) {
        ++living.field_70725_aQ;
        int time = living instanceof ISpecialDeath ? ((ISpecialDeath) living).getDeathTime() : 20;
        if (living.field_70725_aQ == time) {
            living.remove(living instanceof ServerPlayerEntity);
            for (int i = 0; i < 20; ++i) {
                double dx = living.field_70170_p.field_73012_v.nextGaussian() * 0.02;
                double dy = living.field_70170_p.field_73012_v.nextGaussian() * 0.02;
                double dz = living.field_70170_p.field_73012_v.nextGaussian() * 0.02;
                living.field_70170_p.func_195594_a(ParticleTypes.field_197598_I, living.func_226282_d_(1.0D), living.func_226279_cv_(), living.func_226287_g_(1.0D), dx, dy, dz);
            }
        }
    }

    /**
     * True only on the server, while func_72935_r() holds and the sky light at the entity's block
     * position is above 9, meaning levels 10 to 15.
     */
    protected static boolean isInDaylight(LivingEntity living) {
        if (living.field_70170_p.func_72935_r() && !living.field_70170_p.field_72995_K) {
            int skyLight = living.field_70170_p.func_226658_a_(LightType.SKY, living.func_233580_cy_());
            if (skyLight > 9) {
                return true;
            }
        }
        return false;
    }

    /**
     * LOWEST priority, so it runs after other login listeners. Dialogues are cleared for every
     * player. On SURVIVAL, advancements, story state, missions, rented rooms, mob health and
     * home-cake data are brought in line, and then the ready step is scheduled. DEATHMATCH sets
     * deathmatch data and LOBBY resets it. On NOT_SET maps outside dev mode, the player becomes a
     * spectator and the client is told to show the download screen.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void login(PlayerEvent.PlayerLoggedInEvent e) {
        ServerPlayerEntity player = (ServerPlayerEntity) e.getPlayer();
        ServerWorld world = player.func_71121_q();

        DialogueController.clearDialogues(player);
        MapType mapType = Helpers.getMapType(player.field_70170_p);
        if (mapType == MapType.SURVIVAL) {
            final UUID playerUUID = player.func_110124_au();
            // Advancements follow stored progress. Finishing the ska_demon_goat4 solo mission
            // unlocks the dungeon. CRAFT_WOODEN_AXE grants MAGICAL_TREE_PUNCHING, which
            // setMiningSpeed checks for wood.
            if (MissionSavedData.isSoloMissionFinished(playerUUID, "ska_demon_goat4")) {
                Helpers.grantAdvancement(player, ModAdvancements.SKELETON_KING_DUNGEON_UNLOCKED);
            }
            if (Helpers.hasAdvancement(player, ModAdvancements.CRAFT_WOODEN_AXE)) {
                Helpers.grantAdvancement(player, ModAdvancements.MAGICAL_TREE_PUNCHING);
            }
            Helpers.awardGapAdvancements(player);
            StoryTrackerController.update(player);
            MissionsController.onPlayerLogin(player);
            RentedRoomsController.onPlayerRespawn(player);
            StoryItemManager.executeAdvancementEvents(player);
            // update mob hp to fit number of players.
            updateAllMobsHpToPlayerCount(player.field_71133_b.func_184103_al().func_72394_k());
            Helpers.returnPlayerFromSpectator(player);
            // If any player logging in has DEFEAT_ZOMBIE_LORD, the zombie_lord group mission is
            // marked finished, keeping the saved mission data in step with advancements.
            if (Helpers.hasAdvancement(player, ModAdvancements.DEFEAT_ZOMBIE_LORD) && !MissionSavedData.isGroupMissionFinished("zombie_lord")) {
                MissionSavedData.get().setGroupMissionFinished("zombie_lord", true);
            }

            Scheduler.schedule(0, schedule -> {
                onPlayerReadyToPlay(player);
            });

            // Home cake data and the EAT_HOME_CAKE advancement are kept in agreement. Having the
            // advancement without a stored teleport unlocks the cake again; having a stored
            // teleport without the advancement grants it.
            HomeCakeData data = HomeCakeData.getDefaultInstance(world);
            if (Helpers.hasAdvancement(player, ModAdvancements.EAT_HOME_CAKE)) {
                if (!data.isTp(player)) {
                    HomeCakeItem.unlockHomeCake(player);
                }
            } else {
                if (data.isTp(player)) {
                    Helpers.grantAdvancement(player, ModAdvancements.EAT_HOME_CAKE);
                }
            }
            StoryItemManager.syncWithPlayer(player);
        } else if (mapType == MapType.DEATHMATCH) {
            Deathmatch.onPlayerLoggedIn(e);
            DeathmatchUtil.setPlayerData(player);
        } else if (mapType == MapType.LOBBY) {
            DeathmatchUtil.resetPlayerData(player);
        }

        if (mapType == MapType.NOT_SET && !Helpers.isDevMode()) {
            Helpers.setGameMode(player, GameType.SPECTATOR, true);
            PacketUtil.sendToClient(player, new S2CGenericPacket(S2CGenericPacket.Type.SHOW_DOWNLOAD_WORLD_TO_CONTINUE_SCREEN));
        }
    }

    /**
     * Queues one more Scheduler step, so when called from login the work runs two scheduler passes
     * later. It unfreezes the player in survival, repeats the mission login hook, and starts the
     * intro solo mission unless THE_PEOPLES_KINGDOM is earned. If the intro builder isn't
     * registered yet, MissionsProvider.preinit runs and the lookup is repeated.
     */
    public static void onPlayerReadyToPlay(ServerPlayerEntity player) {
        Scheduler.schedule(0, schedule -> {
            ServerHelper.setUnfrozenSurvival(player);
            MissionsController.onPlayerLogin(player);
            if (!Helpers.hasAdvancement(player, ModAdvancements.THE_PEOPLES_KINGDOM)) {
                SoloMissionBuilder introBuilder = MissionsProvider.getSoloMissionBuilder("intro");
                if (introBuilder != null) {
                    MissionsController.startMission(player, introBuilder);
                } else {
                    MissionsProvider.preinit();
                    introBuilder = MissionsProvider.getSoloMissionBuilder("intro");
                    MissionsController.startMission(player, introBuilder);
                }
            }
        });
    }

    /**
     * Logging out of SURVIVAL runs the same mission cleanup as dying.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void logout(PlayerEvent.PlayerLoggedOutEvent e) {
        ServerPlayerEntity player = (ServerPlayerEntity) e.getPlayer();

        if (Helpers.getMapType(player.field_70170_p) == MapType.SURVIVAL) {
            MissionsController.onPlayerDeath((ServerPlayerEntity)e.getPlayer());
        }
    }

    /**
     * Each earned advancement is passed to the story item manager and the milestones, and the
     * no-argument tracker update runs for everyone. The shield voucher also enables bashing right
     * away.
     */
    @SubscribeEvent
    public static void advancement(AdvancementEvent e) {
        ResourceLocation id = e.getAdvancement().func_192067_g();
        if (id.equals(ModAdvancements.OBTAIN_SHIELD_VOUCHER)) {
            ((PlayerEntityDuck)e.getPlayer()).setCanBash(true);
        }
        StoryItemManager.executeAdvancementEvent(e.getPlayer(), e.getAdvancement().func_192067_g());
        StoryItemManager.addMilestone(id);
        StoryTrackerController.update();
    }

    /**
     * Server players receive their field_70739_aP value in an UpdateAttackYawPacket before
     * IMMOBILITY can cancel the knockback, so the packet is sent even when the knockback is
     * cancelled.
     */
    @SubscribeEvent
    public static void onKnockBack(LivingKnockBackEvent event) {
        MissionsController.processEvent(event);
        LivingEntity entity = event.getEntityLiving();
        if (Helpers.getMapType(entity.field_70170_p) == MapType.ZOMBIE_APOCALYPSE) {
            NMCZAEventHandler.onKnockback(event);
        }

        if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
            PacketHandler.INSTANCE.sendTo(new UpdateAttackYawPacket(entity.field_70739_aP), ((ServerPlayerEntity)entity).field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
        }

        if (event.getEntityLiving().func_70644_a(ModEffects.IMMOBILITY.get())) {
            event.setCanceled(true);
        }
    }

    /**
     * Runs before start(), so the buy-station config is loaded and ServerHelper has the server
     * before the started-phase setup uses them.
     */
    @SubscribeEvent
    public static void serverStarting(FMLServerStartingEvent event) {
        BuyStationConfig.readConfigFile();
        ServerHelper.initStarting(event.getServer());
    }

    /**
     * Order matters: ServerHelper.initStarted must run before ServerHelper.overworld is read, and
     * TriggersController.init must run before the docks trigger is registered. SURVIVAL then
     * initialises missions and rented rooms and queues block edits, paints and a trigger.
     * DEATHMATCH and LOBBY widen the whitelist and start the deathmatch.
     */
    @SubscribeEvent
    public static void start(FMLServerStartedEvent e) {
        MinecraftServer server = e.getServer();
        PersistentData persistentData = PersistentData.getDefaultInstance();

        // The persistent data records that this step is done, so it runs once per save.
        if (!persistentData.isFixed()) {
            persistentData.fix(server);
        }

        WorldPatcher.init();
        MobBreedery.init();
        WorldStateData.init();
        AntiGriefSavedData.init();
        BlockInteractionController.init();
        StoryItemManager.init();
        TeleportHandler.init();
        EntityInteractionHandler.init();
        PlayerCakeHelper.init();
        ServerHelper.initStarted();
        ServerWorld overworld = ServerHelper.overworld;
        MapType mapType = Helpers.getMapType(overworld);
        TriggersController.init();
        if(mapType == MapType.SURVIVAL) {
            MissionsController.init();
            MissionSavedData.init();
            RentedRoomsController.init();
            MissionsProvider.init();

            // One-time world fixes, applied on the next scheduler tick
            Scheduler.schedule(0, () -> {
                // The plain fill and replace calls here run again on every server start. Only the
                // patchIfAbsent blocks are recorded by name in WorldPatcherData, so only they run
                // once per world.
                Helpers.fillBlocks(overworld, Blocks.field_150350_a, false, new BlockPos(-158, 255, 555), new BlockPos(-202, 255, 500));
                Helpers.fillBlocks(overworld, Blocks.field_196658_i, true, new BlockPos(-50, 64, 604), new BlockPos(-45, 66, 605));
                overworld.func_175656_a(new BlockPos(-118, 93, 613), Blocks.field_180401_cv.func_176223_P());
                Helpers.fillBlocks(overworld, Blocks.field_180401_cv, true, new BlockPos(-91, 93, 614), new BlockPos(-91, 94, 614));
                Helpers.fillBlocks(overworld, Blocks.field_180401_cv, true, new BlockPos(-88, 93, 611), new BlockPos(-88, 94, 611));
                Helpers.replaceBlocks(overworld, Blocks.field_150443_bT, Blocks.field_150350_a, new BlockPos(-64, 74, 617), new BlockPos(-54, 102, 594));

                Helpers.fillBlocks(overworld, Blocks.field_150350_a, false, new BlockPos(-55, 67, 541), new BlockPos(-55, 67, 541));

                Helpers.fillBlocks(overworld, Blocks.field_150443_bT, true, new BlockPos(-61, 67, 541), new BlockPos(-61, 67, 541));
                Helpers.fillBlocks(overworld, Blocks.field_150443_bT, true, new BlockPos(-65, 67, 538), new BlockPos(-65, 67, 538));
                Helpers.fillBlocks(overworld, Blocks.field_150443_bT, true, new BlockPos(-63, 67, 538), new BlockPos(-63, 67, 538));
                Helpers.fillBlocks(overworld, Blocks.field_150443_bT, true, new BlockPos(-61, 67, 539), new BlockPos(-61, 67, 539));

                Helpers.fillBlocks(overworld, Blocks.field_180401_cv, true, new BlockPos(-85, 100, 508), new BlockPos(-73, 98, 508));

                Helpers.fillBlocks(overworld, Blocks.field_180401_cv, true, new BlockPos(-87, 105, 499), new BlockPos(-86, 96, 489));

                Helpers.fillBlocks(overworld, Blocks.field_150488_af, true, new BlockPos(2044, 66, -2302), new BlockPos(2044, 66, -2300));

                Helpers.fillBlocks(overworld, Blocks.field_150350_a, false, new BlockPos(-94, 78, 1788), new BlockPos(-94, 78, 1788));
                Helpers.fillBlocks(overworld, Blocks.field_150371_ca, false, new BlockPos(-80, 68, 503), new BlockPos(-80, 68, 503));

                // patchIfAbsent records the name, so this pair of fills is applied once per world.
                // A SUNRISE_ISLAND state with ShopBannersBlock.FACING set to WEST is placed, and
                // the two blocks above it are set to Blocks.field_150350_a.
                WorldPatcherData.get(overworld).patchIfAbsent("sunrise_island_sign", patchName -> {
                    Helpers.fillBlocks(overworld, ModBlocks.SUNRISE_ISLAND.get().func_176223_P().func_206870_a(ShopBannersBlock.FACING, Direction.WEST), false, new BlockPos(-1184, 58, 1720), new BlockPos(-1184, 58, 1720));
                    Helpers.fillBlocks(overworld, Blocks.field_150350_a, false, new BlockPos(-1184, 59, 1720), new BlockPos(-1184, 60, 1720));
                });

                // The Castle region's ENTITY_DMG and MOB_DMG are set to true and its
                // FIREARM_PERMIT to false on every start, overriding edits made in game. A missing
                // region is skipped.
                AGRegion castleRegion = AntiGriefSavedData.get(overworld).getRegion("Castle");
                if(castleRegion != null) {
                    castleRegion.setProperty(Property.ENTITY_DMG, true);
                    castleRegion.setProperty(Property.MOB_DMG, true);
                    castleRegion.setProperty(Property.FIREARM_PERMIT, false);
                }

                Helpers.fillBlocks(overworld, Blocks.field_235406_np_, false, new BlockPos(2253, 136, -778), new BlockPos(2253, 136, -778));

                Helpers.fillBlocks(overworld, Blocks.field_235406_np_, false, new BlockPos(2207, 134, -715), new BlockPos(2207, 134, -715));

                Helpers.fillBlocks(overworld, Blocks.field_235406_np_, false, new BlockPos(2192, 135, -731), new BlockPos(2192, 135, -731));
                Helpers.fillBlocks(overworld, Blocks.field_235406_np_, false, new BlockPos(2192, 134, -732), new BlockPos(2192, 134, -732));
                Helpers.fillBlocks(overworld, Blocks.field_235406_np_, false, new BlockPos(2192, 133, -733), new BlockPos(2192, 133, -733));

                Helpers.fillBlocks(overworld, Blocks.field_235406_np_, false, new BlockPos(2204, 135, -710), new BlockPos(2204, 135, -710));

                Helpers.fillBlocks(overworld, Blocks.field_150350_a, false, new BlockPos(2064, 86, -2297), new BlockPos(2064, 86, -2297));

                Helpers.replaceBlocks(overworld, ModBlocks.ZONE_MARKER_START.get(), Blocks.field_150350_a, new BlockPos(2170, 140, -710), new BlockPos(2160, 135, -718));

                // rain fixes
                FixRainCommand.update(overworld, -78, 1751, -109, 1798);

                FixRainCommand.update(overworld, -288, 704, 83, 393);

                // notherite ruins patch
                WorldPatcherData.get(overworld).patchIfAbsent("notherite_ruins", key -> {
                    Helpers.replaceBlocks(overworld, Blocks.field_235397_ng_, ModBlocks.NOTHERITE_BLOCK.get(), new BlockPos(-752, 76, 1869), new BlockPos(-788, 103, 1819));
                });

                WorldPatcherData.get(overworld).patchIfAbsent("notherite_safehouse", key -> {
                    Helpers.replaceBlocks(overworld, Blocks.field_235397_ng_, ModBlocks.NOTHERITE_BLOCK.get(), new BlockPos(-115, 32, 1752), new BlockPos(-80, 128, 1797));
                });

                // Every region with BLOCK_FIRE set has its fire cleared in the overworld on each
                // start.
                for (final AGRegion agr : AntiGriefSavedData.get(overworld).getRegions()) {
                    if (agr.getProperty(Property.BLOCK_FIRE)) {
                        agr.clearFire(overworld);
                    }
                }
            });

            // ZONE 1
            WorldPainter.schedulePaint(overworld, new Vector2i(-210, 1476), new Vector2i(-61, 1645), "Zone 1 SpiderCaves");
            // Each schedulePaint call queues a rectangle between two x/z corners under a label,
            // and several rectangles share one label. WorldPainter also receives chunk-load calls
            // from onChunkLoaded.
            WorldPainter.schedulePaint(overworld, new Vector2i(-1022, 1913), new Vector2i(-885, 2008), "Zone 1 Centaur Garden");
            WorldPainter.schedulePaint(overworld, new Vector2i(271, 2265), new Vector2i(18, 2556), "Zone 1 MermaidOcean");
            WorldPainter.schedulePaint(overworld, new Vector2i(272, 2403), new Vector2i(952, 2560), "Zone 1 MermaidOcean");

            // ZONE 2
            WorldPainter.schedulePaint(overworld, new Vector2i(156, 242), new Vector2i(-291, -604), "Zone 2 Mountain");
            WorldPainter.schedulePaint(overworld, new Vector2i(417, -655), new Vector2i(157, -447), "Zone 2 Mountain");
            WorldPainter.schedulePaint(overworld, new Vector2i(157, -446), new Vector2i(292, -318), "Zone 2 Mountain");

            // ZONE 5
            WorldPainter.schedulePaint(overworld, new Vector2i(-292, -655), new Vector2i(-363, -509), "Zone 5");
            WorldPainter.schedulePaint(overworld, new Vector2i(-292, -510), new Vector2i(-905, -408), "Zone 5");
            WorldPainter.schedulePaint(overworld, new Vector2i(-905, -509), new Vector2i(-364, -655), "Zone 5");
            WorldPainter.schedulePaint(overworld, new Vector2i(-292, -407), new Vector2i(-1872, -89), "Zone 5");
            WorldPainter.schedulePaint(overworld, new Vector2i(-1855, -88), new Vector2i(-715, 387), "Zone 5");
            WorldPainter.schedulePaint(overworld, new Vector2i(-905, -656), new Vector2i(-426, -981), "Zone 5");
            WorldPainter.schedulePaint(overworld, new Vector2i(-906, -408), new Vector2i(-1931, -1644), "Zone 5");
            WorldPainter.schedulePaint(overworld, new Vector2i(-972, -1645), new Vector2i(-1383, -1750), "Zone 5");
            WorldPainter.schedulePaint(overworld, new Vector2i(-1384, -1683), new Vector2i(-1616, -1645), "Zone 5");
            WorldPainter.schedulePaint(overworld, new Vector2i(-621, -982), new Vector2i(-905, -1644), "Zone 5");

            // ZONE 7
            WorldPainter.schedulePaint(overworld, new Vector2i(-1931, -1645), new Vector2i(-1617, -2370), "Zone 7");
            WorldPainter.schedulePaint(overworld, new Vector2i(-1616, -1684), new Vector2i(-1384, -2370), "Zone 7");
            WorldPainter.schedulePaint(overworld, new Vector2i(-1383, -1751), new Vector2i(-980, -2370), "Zone 7");
            WorldPainter.schedulePaint(overworld, new Vector2i(-979, -1868), new Vector2i(-621, -2370), "Zone 7");
            WorldPainter.schedulePaint(overworld, new Vector2i(-621, -2100), new Vector2i(-426, -2370), "Zone 7");
            WorldPainter.schedulePaint(overworld, new Vector2i(-2311, -2305), new Vector2i(-1932, -2048), "Zone 7");

            // ZONE 8
            WorldPainter.schedulePaint(overworld, new Vector2i(-426, -2099), new Vector2i(-620, -982), "Zone 8");
            WorldPainter.schedulePaint(overworld, new Vector2i(-621, -1867), new Vector2i(-971, -1645), "Zone 8");
            WorldPainter.schedulePaint(overworld, new Vector2i(-425, -2370), new Vector2i(1173, -656), "Zone 8");
            WorldPainter.schedulePaint(overworld, new Vector2i(1162, -2380), new Vector2i(1825, -1710), "Zone 8");
            WorldPainter.schedulePaint(overworld, new Vector2i(1999, -1902), new Vector2i(1852, -1971), "Zone 8");
            WorldPainter.schedulePaint(overworld, new Vector2i(2029, -2062), new Vector2i(1920, -1880), "Zone 3 River");
            WorldPainter.schedulePaint(overworld, new Vector2i(1800, -1638), new Vector2i(1174, -1709), "Zone 8");
            WorldPainter.schedulePaint(overworld, new Vector2i(1669, -1393), new Vector2i(1174, -1526), "Zone 8");
            WorldPainter.schedulePaint(overworld, new Vector2i(1627, -1126), new Vector2i(1174, -1392), "Zone 8");
            WorldPainter.schedulePaint(overworld, new Vector2i(1450, -989), new Vector2i(1174, -1125), "Zone 8");
            WorldPainter.schedulePaint(overworld, new Vector2i(1319, -791), new Vector2i(1174, -988), "Zone 8");
            WorldPainter.schedulePaint(overworld, new Vector2i(1732, -2062), new Vector2i(1698, -1589), "Zone 3 River");

            // ZONE 9
            WorldPainter.schedulePaint(overworld, new Vector2i(2513, 865), new Vector2i(1071, 2258), "Zone 9");

            // ZONE 10
            WorldPainter.schedulePaint(overworld, new Vector2i(-1932, -2047), new Vector2i(-2500, 930), "Zone 10");
            WorldPainter.schedulePaint(overworld, new Vector2i(2560, 2500), new Vector2i(2490, -2500), "Zone 10ND");
            WorldPainter.schedulePaint(overworld, new Vector2i(2500, -2500), new Vector2i(-2500, -2400), "Zone 10ND");

            // ZONE 11
            WorldPainter.schedulePaint(overworld, new Vector2i(-715, 388), new Vector2i(-1108, 897), "Zone 11");
            WorldPainter.schedulePaint(overworld, new Vector2i(-712, 898), new Vector2i(-906, 1070), "Zone 11");
            WorldPainter.schedulePaint(overworld, new Vector2i(-805, 1071), new Vector2i(-670, 1275), "Zone 11");
            WorldPainter.schedulePaint(overworld, new Vector2i(-907, 898), new Vector2i(-1027, 1030), "Zone 11");
            WorldPainter.schedulePaint(overworld, new Vector2i(-1109, 761), new Vector2i(-1280, 388), "Zone 11");
            WorldPainter.schedulePaint(overworld, new Vector2i(-1281, 388), new Vector2i(-1877, 1066), "Zone 11");

            // ZONE 12
            WorldPainter.schedulePaint(overworld, new Vector2i(677, -428), new Vector2i(787, 1606), "Zone 12");
            WorldPainter.schedulePaint(overworld, new Vector2i(787, 1606), new Vector2i(1050, -110), "Zone 12");
            WorldPainter.schedulePaint(overworld, new Vector2i(843, -396), new Vector2i(788, -111), "Zone 12");
            WorldPainter.schedulePaint(overworld, new Vector2i(844, -111), new Vector2i(898, -222), "Zone 12");
            WorldPainter.schedulePaint(overworld, new Vector2i(969, -159), new Vector2i(899, -111), "Zone 12");
            WorldPainter.schedulePaint(overworld, new Vector2i(1107, 236), new Vector2i(1051, 780), "Zone 12");
            WorldPainter.schedulePaint(overworld, new Vector2i(1167, 430), new Vector2i(1108, 743), "Zone 12");
            WorldPainter.schedulePaint(overworld, new Vector2i(793, 2302), new Vector2i(1050, 1607), "Zone 12");
            WorldPainter.schedulePaint(overworld, new Vector2i(705, 1607), new Vector2i(792, 1678), "Zone 12");

            // The docks trigger runs at frequency 100. It removes entities in the region's box
            // that carry a non-empty mission_entity tag, pass func_190530_aW(), and aren't tracked
            // by any mission. The lambda ignores its player and region arguments and scans the
            // whole box in the overworld each time.
            final Region3d docksRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-1184, 82, 1724), 128);
            TriggersController.regTrigger(new Trigger(docksRegion, (player, region) -> {
                for (Entity entity : overworld.func_217357_a(Entity.class, Helpers.region3dToAxisAligned(docksRegion))) {
                    final String partOfMissionUUIDString = MissionHelper.getEntityTag(entity, "mission_entity");
                    if (partOfMissionUUIDString.length() != 0 && entity.func_190530_aW() && !MissionsController.isTrackedByMissions(entity)) {
                        entity.func_70106_y();
                    }
                }
            }).setFrequency(100));

            // Registers the ska cloud render area on the overworld's capability; the area is added
            // again on every start.
            overworld.getCapability(CloudRenderingCapability.CLOUD_RENDER_CAPABILITY).ifPresent(cap -> {
                cap.addArea("ska", 2429, 1855, -2042, -1897);
            });

            WorldPatcherData.get(overworld).patchIfAbsent("fortress_end_angel_ender_chest", patchName -> {
                overworld.func_175656_a(new BlockPos(2249, 98, -1137), Blocks.field_150477_bB.func_176223_P().func_206870_a(RotatableBlock.FACING, Direction.WEST));
            });

            // The skeleton king chest bypass is added only when a position was stored under
            // sk_chest_pos.
            final BlockPos skChestPos = PersistentData.getDefaultInstance().getSpecialPos("sk_chest_pos");
            if (skChestPos != null) {
                SKA_SkeletonKingMission.addChestBypassIfExists(skChestPos);
            }

            // Blocks set on every start, keyed first by world and then by position; other
            // dimensions could be added as further top-level entries. Each position gets its
            // block's func_176223_P() state.
            final Map<ResourceLocation, Map<BlockPos, Block>> blocks = Helpers.make(new HashMap<>(), topMap -> {
                topMap.put(Helpers.OVERWORLD_DIM, Helpers.make(new HashMap<>(), map -> {
                    map.put(new BlockPos(-189, 130, 549), Blocks.field_150456_au);
                    map.put(new BlockPos(-190, 130, 549), Blocks.field_150456_au);
                    map.put(new BlockPos(-190, 130, 551), Blocks.field_150456_au);
                    map.put(new BlockPos(-189, 130, 551), Blocks.field_150456_au);
                    map.put(new BlockPos(-171, 130, 551), Blocks.field_150456_au);
                    map.put(new BlockPos(-170, 130, 551), Blocks.field_150456_au);
                    map.put(new BlockPos(-171, 130, 549), Blocks.field_150456_au);
                    map.put(new BlockPos(-170, 130, 549), Blocks.field_150456_au);
                }));
            });
            for (Map.Entry<ResourceLocation, Map<BlockPos, Block>> topEntry : blocks.entrySet()) {
                ServerWorld world = ServerHelper.getWorld(topEntry.getKey());
                for (Map.Entry<BlockPos, Block> blockEntry : topEntry.getValue().entrySet()) {
                    world.func_175656_a(blockEntry.getKey(), blockEntry.getValue().func_176223_P());
                }
            }
        }

        // Deathmatch and lobby maps exempt from region rules the trap blocks, PROXY_MINE,
        // Blocks.field_150346_d, and every registered block whose key string contains glass. The
        // entries persist for the life of the JVM, and Deathmatch.start runs only after the set is
        // complete.
        if (mapType == MapType.DEATHMATCH || mapType == MapType.LOBBY) {
            antiGriefBlockWhitelist.add(ModBlocks.SMALLTRAPBLOCKITEM.get().func_199767_j());
            antiGriefBlockWhitelist.add(ModBlocks.MEDIUMTRAPBLOCKITEM.get().func_199767_j());
            antiGriefBlockWhitelist.add(ModBlocks.LARGETRAPBLOCKITEM.get().func_199767_j());
            antiGriefBlockWhitelist.add(ModBlocks.PROXY_MINE.get().func_199767_j());
            antiGriefBlockWhitelist.add(Blocks.field_150346_d.func_199767_j());
            ForgeRegistries.BLOCKS.getEntries().forEach(entry -> {
                if (entry.getKey().func_240901_a_().toString().contains("glass"))
                    antiGriefBlockWhitelist.add(entry.getValue().func_199767_j());
            });
            Deathmatch.start(e);
        }
    }

    /**
     * increaseMaxEntityRadius(20) runs for every world on both sides. Server worlds then set game
     * rules by map type. DEATHMATCH also gets a random func_241114_a_ value below 24000 and
     * registers the game and exclusion areas for its mode on each load. LOBBY gets
     * func_241114_a_(6000), and ZOMBIE_APOCALYPSE defers to its own handler.
     */
    @SubscribeEvent
    public static void worldLoad(WorldEvent.Load event) {
        ((World) event.getWorld()).increaseMaxEntityRadius(20D);
        if (event.getWorld() instanceof ServerWorld) {
            ServerWorld world = (ServerWorld) event.getWorld();
            MinecraftServer server = world.func_73046_m();
            WorldData data = WorldData.getForWorld(world);
            switch (data.getMapType()) {
                case DEATHMATCH:
                    world.func_82736_K().func_223585_a(GameRules.field_223607_j).func_223570_a(true, server);
                    world.func_82736_K().func_223585_a(GameRules.field_223617_t).func_223570_a(true, server);
                    world.func_82736_K().func_223585_a(GameRules.field_223618_u).func_223570_a(true, server);
                    world.func_82736_K().func_223585_a(GameRules.field_223598_a).func_223570_a(false, server);
                    world.func_82736_K().func_223585_a(GameRules.field_223606_i).func_223570_a(false, server);
                    world.func_241114_a_(world.field_73012_v.nextInt(24000));
                    for (Region3i region : DeathmatchMapPrepCommand.getGameAreas(data.getDeathMatchMode())) {
                        data.addGameArea(region);
                    }
                    for (Region3i region : DeathmatchMapPrepCommand.getExcludedAreas(data.getDeathMatchMode())) {
                        data.addExclusionArea(region);
                    }
                    break;
                case SURVIVAL:
                    world.func_82736_K().func_223585_a(GameRules.field_223617_t).func_223570_a(true, server);
                    world.func_82736_K().func_223585_a(GameRules.field_223618_u).func_223570_a(true, server);
                    world.func_82736_K().func_223585_a(GameRules.field_223606_i).func_223570_a(true, server);
                    break;
                case ZOMBIE_APOCALYPSE:
                    NMCZAEventHandler.worldLoad(event);
                    break;
                case LOBBY:
                    world.func_82736_K().func_223585_a(GameRules.field_223607_j).func_223570_a(false, server);
                    world.func_82736_K().func_223585_a(GameRules.field_223617_t).func_223570_a(false, server);
                    world.func_241114_a_(6000);
                    break;
                default:
            }
        }
    }

    /**
     * START phase only. Anti-grief data syncs for each world. The global controllers are ticked
     * only from the overworld's tick, so they advance once per server tick; SURVIVAL adds
     * missions, rented rooms, unique NPC spawning and attachments. Deathmatch ticks for each
     * deathmatch world.
     */
    @SubscribeEvent
    public static void worldTick(TickEvent.WorldTickEvent event) {
        if (event.phase.equals(TickEvent.Phase.START)) {
            AntiGriefSavedData.get(event.world).syncIfNeeded();
            if (event.world.func_234923_W_() == World.field_234918_g_) {
                ServerHelper.tick(event);
                TeleportHandler.tick();
                Scheduler.tick();
                TriggersController.tick();
                TimeTrackerController.tick();

                if (Helpers.getMapType(event.world) == MapType.SURVIVAL) {
                    MissionsController.processEvent(event);
                    RentedRoomsController.tick();
                    MissionsController.tick();
                    UniqueNPCsSpawner.tick((ServerWorld) event.world);
                    AttachController.tick();

                    // Update the story tracker once every 20 ticks
                    if (ServerHelper.getGameTime() % 20 == 0) {
                        StoryTrackerController.update();
                    }
                }
            }

            if (Helpers.getMapType(event.world) == MapType.DEATHMATCH) {
                Deathmatch.worldTick(event);
            }
        }
    }

    /**
     * Entities whose duck denies drops drop nothing, while players keep their drops. Monsters drop
     * nothing unless a player killed them, a tameable owned by a player killed them, or they are
     * an EyeEvilTotemEntity. Zombies lose diamond-tier tools and diamond armour, and DrownedEntity
     * also loses Items.field_203184_eO; these removals run even when the drops are cancelled.
     */
    @SubscribeEvent
    public static void drops(LivingDropsEvent e) {
        MissionsController.processEvent(e);
        final LivingEntity entity = e.getEntityLiving();
        if (!Helpers.getDuck(entity).hasDrops()) {
            e.setCanceled(true);
            return;
        }

        if (entity instanceof PlayerEntity) {
            return;
        }

        if (entity.getClassification(false) == EntityClassification.MONSTER) {
            final DamageSource source = e.getSource();
            final Entity entitySource = source.func_76346_g();
            if (!(entity instanceof EyeEvilTotemEntity) && !(entitySource instanceof PlayerEntity) && !(entitySource instanceof TameableEntity && ((TameableEntity)entitySource).func_70902_q() instanceof PlayerEntity)) {
                e.setCanceled(true);
            }

            if (entity instanceof ZombieEntity) {
                e.getDrops().removeIf(itemEntity -> {
                    final Item item = itemEntity.func_92059_d().func_77973_b();
                    return (item instanceof TieredItem && ((TieredItem)item).func_200891_e() == ItemTier.DIAMOND) || (item instanceof ArmorItem && ((ArmorItem)item).func_200880_d() == ArmorMaterial.DIAMOND);
                });
                if (entity instanceof DrownedEntity) {
                    e.getDrops().removeIf(itemEntity -> {
                        final Item item = itemEntity.func_92059_d().func_77973_b();
                        return item == Items.field_203184_eO;
                    });
                }
            }
        }
    }

    /**
     * Server-side, non-player entities only. Entities tagged rise_spawned that weren't spawned in
     * this session get three flags cleared and are moved to free space. In SURVIVAL, entities
     * tagged with a mission UUID whose mission is no longer active are removed, and mobs are
     * rescaled to the current player count each time they cross into a chunk.
     */
    @SubscribeEvent
    public static void livingEnterChunk(EntityEvent.EnteringChunk event) {
        Entity entity = event.getEntity();
        if (entity.field_70170_p.field_72995_K || entity instanceof PlayerEntity) {
            return;
        }

        if (!RiseSpawnSchedule.spawnedThisSession(entity.func_110124_au())) {
            String spawnType = MissionHelper.getEntityTag(entity, "spawn_type");
            if (spawnType.equals("rise_spawned")) {
                entity.func_184224_h(false);
                entity.func_189654_d(false);
                entity.field_70145_X = false;
                Helpers.getFirstNearbySpaceForEntity(entity);
            }
        }

        if (Helpers.getMapType(entity.field_70170_p) == MapType.SURVIVAL) {
            CompoundNBT data = MissionHelper.getEntityTags(entity);
            if (data.func_74764_b("mission_entity")) {
                String partOfMissionUUIDString = data.func_74779_i("mission_entity");

                if (partOfMissionUUIDString.length() > 0) {
                    // UUID.fromString throws if a non-empty tag is malformed.
                    final Mission mission = MissionsController.getActiveMissionByMissionUUID(UUID.fromString(partOfMissionUUIDString));

                    if (mission == null) {
                        entity.func_70106_y();
                        return;
                    }
                }
            }

            if (entity instanceof MobEntity) {
                if (!entity.field_70170_p.field_72995_K) {
                    // Rescaling keeps the health ratio, so repeating it with an unchanged player
                    // count leaves health the same.
                    updateHpToPlayerCount((MobEntity) entity, entity.func_184102_h().func_184103_al().func_72394_k());
                }
            }
        }
    }

    /**
     * Walks every server world that ServerHelper provides.
     */
    public static void updateAllMobsHpToPlayerCount(int playerCount) {
        for (final ServerWorld world : ServerHelper.getWorlds()) {
            updateWorldMobsHpToPlayerCount(world, playerCount);
        }
    }

    public static void updateWorldMobsHpToPlayerCount(ServerWorld world, int playerCount) {
        world.getEntities()
                .filter(MobEntity.class::isInstance)
                .forEach(entity -> updateHpToPlayerCount((LivingEntity) entity, playerCount));
    }

    /**
     * Removes the previous modifier by its fixed UUID, then adds func_110138_aP() × (players − 1),
     * so the total becomes players × the unscaled value; 0 or 1 players add 0. Health keeps its
     * ratio. Example: max 20, health 10, 3 players: the ratio is 0.5, +40 gives a max of 60, and
     * health becomes 30.
     */
    public static void updateHpToPlayerCount(LivingEntity entity, int playerCount) {
        final float hpRatio = entity.func_110143_aJ() / entity.func_110138_aP();

        entity.func_110148_a(Attributes.field_233818_a_).func_188479_b(PLAYER_COUNT_MOB_HP_SCALE);
        entity.func_110148_a(Attributes.field_233818_a_).func_233769_c_(
                new AttributeModifier(
                        PLAYER_COUNT_MOB_HP_SCALE,
                        "player count mob hp scale",
                        entity.func_110138_aP() * Math.max(0, (playerCount - 1)),
                        AttributeModifier.Operation.ADDITION
                )
        );
        entity.func_70606_j(hpRatio * entity.func_110138_aP());
    }

    /**
     * ROT_OF_MOLD blocks every heal.
     */
    @SubscribeEvent
    public static void onLivingHealEvent(LivingHealEvent event) {
        if (event.getEntityLiving().func_70660_b(ModEffects.ROT_OF_MOLD.get()) != null) {
            event.setCanceled(true);
        }
    }

    /**
     * Arrows from a GuardEntity that hit a player have their impact event cancelled, so those hits
     * don't land on players. Other hits aren't changed.
     */
    @SubscribeEvent
    public static void onArrowImpact(final ProjectileImpactEvent.Arrow event) {
        final AbstractArrowEntity arrow = event.getArrow();
        final Entity shooter = arrow.func_234616_v_();
        if (shooter instanceof GuardEntity) {
            if (event.getRayTraceResult() instanceof EntityRayTraceResult) {
                final EntityRayTraceResult ray = (EntityRayTraceResult) event.getRayTraceResult();
                if (ray.func_216346_c() == RayTraceResult.Type.ENTITY) {
                    final Entity target = ray.func_216348_a();
                    if (target instanceof PlayerEntity) {
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onContainerClose(PlayerContainerEvent.Close event) {
    }

    /**
     * SURVIVAL server worlds only. Cave regeneration and the patcher and painter hooks are queued
     * on Scheduler. UndergroundRegenData records each regenerated chunk, so each chunk's column is
     * regenerated once, over y 0 to 255. DynamicLootPlacer runs immediately.
     */
    @SubscribeEvent
    public static void onChunkLoaded(final ChunkEvent.Load event) {
        if (event.getWorld() instanceof ServerWorld) {
            final ServerWorld world = (ServerWorld) event.getWorld();
            if (Helpers.getMapType(world) == MapType.SURVIVAL) {
                Scheduler.schedule(0, schedule -> {
                    UndergroundRegenData data = UndergroundRegenData.getForWorld(world);
                    ChunkPos pos = event.getChunk().func_76632_l();
                    if (!data.hasChunkPos(pos)) {
                        UndergroundRegenerator.regenerateCaves(world, new BlockPos(pos.func_180334_c(), 0, pos.func_180333_d()), new BlockPos(pos.func_180332_e(), 255, pos.func_180330_f()));
                        data.addChunkPos(pos);
                    }

                    WorldPatcher.onChunkLoad(event);
                    WorldPainter.onChunkLoad(event);
                });

                DynamicLootPlacer.onChunkLoad(event);
            }
        }
    }

    /**
     * Second WorldTickEvent listener, for the server's START phase. The overworld drains
     * dirtyChunks; every world calls WorldPatcher.onTick and runs the extra crop ticks.
     */
    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.START) {
            if (event.world.func_234923_W_().equals(World.field_234918_g_)) {
                for (final ChunkPos pos : dirtyChunks) {
                    UndergroundRegenerator.regenerateCaves((ServerWorld) event.world, new BlockPos(pos.func_180334_c(), 0, pos.func_180333_d()), new BlockPos(pos.func_180332_e(), 255, pos.func_180330_f()));
                    System.out.println("Regenerated " + pos);
                    dirtyChunks.remove(pos);
                }
            }

            WorldPatcher.onTick();

            // Extra random ticks for crops standing on fertilized farmland
            ServerWorld world = (ServerWorld) event.world;
            // Chunk holders are copied and shuffled. A chunk is used only when both of its futures
            // have completed with a loaded chunk (getNow returns the placeholder otherwise), and
            // only when the manager's check or a forced ticket allows ticking.
            ChunkManager manager = world.func_72863_F().field_217237_a;
            Iterable<ChunkHolder> values = Iterables.unmodifiableIterable(manager.field_219252_f.values());
            List<ChunkHolder> list = Lists.newArrayList(values);
            Collections.shuffle(list);
            list.forEach(chunkHolder -> {
                Optional<Chunk> optional = ((Either)chunkHolder.func_219296_a().getNow(ChunkHolder.field_219308_c)).left();
                if (optional.isPresent()) {
                    Optional<Chunk> optional1 = ((Either)chunkHolder.func_219297_b().getNow(ChunkHolder.field_219308_c)).left();
                    if (optional1.isPresent()) {
                        Chunk chunk = optional1.get();
                        ChunkPos chunkpos = chunkHolder.func_219277_h();
                        if (!manager.func_219243_d(chunkpos) || ((TicketManager)manager.func_219246_e()).shouldForceTicks(chunkpos.func_201841_a())) {
                            int randomTickSpeed = world.func_82736_K().func_223592_c(GameRules.field_223610_m);
                            // For each non-empty section, randomTickSpeed positions are sampled;
                            // example: 3 gives 3 samples per section per tick, and 0 turns this
                            // off. Only CropsBlock states that pass func_204519_t() and sit on
                            // FertilizedFarmlandBlock get func_227034_b_, on top of the world's
                            // own ticking.
                            if (randomTickSpeed > 0) {
                                ChunkSection[] aChunkSection = chunk.func_76587_i();
                                for (ChunkSection chunksection : aChunkSection) {
                                    if (chunksection != Chunk.field_186036_a && chunksection.func_206915_b()) {
                                        int sectionY = chunksection.func_222632_g();
                                        int chunkStartX = chunkpos.func_180334_c();
                                        int chunkStartZ = chunkpos.func_180333_d();
                                        for(int tickIndex = 0; tickIndex < randomTickSpeed; ++tickIndex) {
                                            BlockPos blockpos1 = world.func_217383_a(chunkStartX, sectionY, chunkStartZ, 15);
                                            BlockState blockstate = chunksection.func_177485_a(blockpos1.func_177958_n() - chunkStartX, blockpos1.func_177956_o() - sectionY, blockpos1.func_177952_p() - chunkStartZ);
                                            if (blockstate.func_204519_t() && blockstate.func_177230_c() instanceof CropsBlock && world.func_180495_p(blockpos1.func_177977_b()).func_177230_c() instanceof FertilizedFarmlandBlock) {
                                                blockstate.func_227034_b_(world, blockpos1, world.field_73012_v);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Server only. When CAT_LOVER runs out, every CatEntity within 20 of the entity's box gets the
     * four setters below, called with null or false. Thirty scheduler units later, unless
     * CAT_LOVER has been applied again, the cat_lady vendor is respawned at a fixed pose in the
     * overworld.
     */
    @SubscribeEvent
    public static void onPotionExpiry(PotionEvent.PotionExpiryEvent event) {
        if (!event.getEntity().field_70170_p.field_72995_K) {
            if (event.getPotionEffect().func_188419_a() == ModEffects.CAT_LOVER.get()) {
                final AxisAlignedBB aabb = event.getEntity().func_174813_aQ().func_186662_g(20.0);
                event.getEntity().field_70170_p.func_217357_a(CatEntity.class, aabb).forEach(cat -> {
                    cat.func_184754_b(null);
                    cat.func_70903_f(false);
                    cat.func_233686_v_(false);
                    cat.func_233687_w_(false);
                });
                Scheduler.schedule(30, (schedule) -> {
                    if (!event.getEntityLiving().func_70644_a(ModEffects.CAT_LOVER.get())) {
                        Helpers.reSpawnPersistentCreature("cat_lady", ServerHelper.overworld, ModEntityTypes.LUCKY_CAT_CAFE_VENDOR.get(), new PosAndRotation(-81.5, 67.0, 561.5, -79f, 0f));
                    }
                });
            }
        }
    }

    /**
     * Second pickup listener. An Items.field_151043_k stack tagged pegasus_bait loses the tag, so
     * later pickups don't repeat this, and spawns a leprechaun. Its x and z are each the player's
     * coordinate plus nextInt(65) − 32, giving −32 to 32, and it stands on the
     * MOTION_BLOCKING_NO_LEAVES height. Picking up DIAMOND_SHIELD grants its advancement on the
     * server.
     */
    @SubscribeEvent
    public static void itemPickup(EntityItemPickupEvent e) {
        MissionsController.processEvent(e);
        ItemEntity itemEntity = e.getItem();
        ItemStack stack = itemEntity.func_92059_d();
        PlayerEntity player = e.getPlayer();

        if (stack.func_77973_b() == Items.field_151043_k && stack.func_77942_o() && stack.func_77978_p().func_74764_b("pegasus_bait")) {
            stack.func_196083_e("pegasus_bait");
            LeprechaunEntity leprechaun = ModEntityTypes.LEPRECHAUN.get().func_200721_a(e.getPlayer().field_70170_p);
            int distance = 32;
            Random rand = player.func_70681_au();
            int x = (int) (player.func_226277_ct_() + (rand.nextInt((2 * distance) + 1) - distance));
            int z = (int) (player.func_226281_cx_() + (rand.nextInt((2 * distance) + 1) - distance));
            int y = player.field_70170_p.func_201676_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, x, z);
            leprechaun.func_70107_b(x, y, z);
            player.field_70170_p.func_217376_c(leprechaun);
        } else if (stack.func_77973_b() == ModItems.DIAMOND_SHIELD.get() && player instanceof ServerPlayerEntity) {
            Helpers.grantAdvancement((ServerPlayerEntity) player, ModAdvancements.OBTAIN_DIAMOND_SHIELD);
        }
    }

    /**
     * The region is found at the entity's position; if its region-wide DIMENSIONAL_TRAVEL is
     * false, leaving the dimension is blocked.
     */
    @SubscribeEvent
    public static void entityTravelDimension(final EntityTravelToDimensionEvent event) {
        MissionsController.processEvent(event);
        final Entity entity = event.getEntity();
        final AGRegion region = AntiGriefSavedData.get(entity.field_70170_p).getRegion(entity.func_213303_ch());
        if (region != null) {
            if (!region.getProperty(Property.DIMENSIONAL_TRAVEL)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Sounds with no entity skip the map-type lookup.
     */
    @SubscribeEvent
    public static void onSoundEvent(PlaySoundAtEntityEvent event) {
        if (event.getEntity() != null && Helpers.getMapType(event.getEntity().field_70170_p) == MapType.DEATHMATCH) {
            Deathmatch.onSoundEvent(event);
        }
    }

    /**
     * When the combat tracker's best source is null or a GuardEntity, func_230246_e_ is given
     * null.
     */
    @SubscribeEvent
    public static void onGuardKill(final LivingDeathEvent event) {
        final LivingEntity bestAttacker = event.getEntityLiving().func_110142_aN().func_94550_c();
        if (bestAttacker == null || bestAttacker instanceof GuardEntity) {
            event.getEntityLiving().func_230246_e_((LivingEntity)null);
        }
    }

    /**
     * Overload for experience drops: any death where getAttackingPlayer() is null drops 0
     * experience, whatever the cause.
     */
    @SubscribeEvent
    public static void onGuardKill(final LivingExperienceDropEvent event) {
        if (event.getAttackingPlayer() == null) {
            event.setDroppedExperience(0);
        }
    }
}
