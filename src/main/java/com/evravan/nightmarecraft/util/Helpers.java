/*
 * Collects static helpers used across the mod: tuning vanilla block, armor and weapon stats
 * through mixin accessors; granting, revoking and checking advancements; colour, random, distance
 * and angle arithmetic; player inventory, spawn point, game mode and written-book handling; world
 * edits over inclusive block boxes; and mob AI goal changes through the GoalSelectorAccess
 * accessor. Many methods are overload chains where short forms fill in defaults and delegate to
 * one full form, such as the getBlocks and fillBlocks families, which normalise corners so either
 * order works. Client effects such as camera shake, pulse overlay, music and thunder either act
 * locally when the world is remote or send a packet through PacketUtil. Timed work such as time
 * cycling, layered block drops and temporary equipment goes through Scheduler. Shared state is the
 * airBlocks set, the RAND generator and the ITEM_IMPL instance, while updateItems, updateArmorItem
 * and setDamage rewrite global item definitions in place.
 */
package com.evravan.nightmarecraft.util;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.client.hud.PulseOverlay;
import com.evravan.nightmarecraft.client.renderer.ShakeController;
import com.evravan.nightmarecraft.ducks.EntityDuck;
import com.evravan.nightmarecraft.ducks.LivingEntityDuck;
import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.entities.NCCreatureEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;
import com.evravan.nightmarecraft.init.FirearmPropertiesMap;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.ModTags;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.mixin.AbstractBlockAccessor;
import com.evravan.nightmarecraft.mixin.AbstractBlockStateAccessor;
import com.evravan.nightmarecraft.mixin.FallingBlockEntityMixin;
import com.evravan.nightmarecraft.mixin.GoalSelectorAccess;
import com.evravan.nightmarecraft.mixin.SwordItemAccess;
import com.evravan.nightmarecraft.network.client.S2CGenericBooleanPacket;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.network.client.S2CScreenPulseOverlayPacket;
import com.evravan.nightmarecraft.network.client.S2CSetEntityBooleanPacket;
import com.evravan.nightmarecraft.network.client.S2CShakePacket;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.WorldData;
import com.evravan.nightmarecraft.world.world_states.BlockInfo;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CakeBlock;
import net.minecraft.block.LeavesBlock;
import net.minecraft.block.ShulkerBoxBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.entity.projectile.FireworkRocketEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.IntArrayNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.nbt.StringNBT;
import net.minecraft.network.play.server.SUpdateBossInfoPacket;
import net.minecraft.network.play.server.SUpdateTimePacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.server.CustomServerBossInfo;
import net.minecraft.server.CustomServerBossInfoManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.util.text.Color;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.GameType;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class Helpers {

    /**
     * Dimension ids of the three vanilla worlds, read from World's registry keys when the class
     * loads; getWorldKey derives ids the same way, so its results can be compared with these
     * directly.
     */
    public static final ResourceLocation OVERWORLD_DIM = World.field_234918_g_.func_240901_a_();
    public static final ResourceLocation NETHER_DIM = World.field_234919_h_.func_240901_a_();
    public static final ResourceLocation END_DIM = World.field_234920_i_.func_240901_a_();
    /**
     * Keys in the player's persistent NBT: the first two are written by savePlayerSpawnPos and
     * read by loadPlayerSpawnPos, and the last holds the UUID that getCurrentLifeIdentifier
     * creates on first use.
     */
    public static final String SAVED_SPAWN_POS = "saved_spawn_pos";
    public static final String SAVED_SPAWN_DIM_LOC = "saved_spawn_dim_loc";
    /**
     * Set to true on an entity by setEntityIgnoresEasyModeProtection; this class only ever writes
     * it.
     */
    public static final String IGNORE_EASY_MODE_PROTECTION = "ignore_easy_mode_protection";
    public static final String CURRENT_LIFE_IDENTIFIER = "current_life_identifier";

    /**
     * Hardness is stored per block state, so the function is evaluated once for every valid state
     * of the block and narrowed to float before being written through the state accessor; a block
     * with several states can therefore get a different hardness for each state.
     */
    public static void setHardness(Block block, ToDoubleFunction<BlockState> stateDoubleFunction) {
        for (BlockState state : block.func_176194_O().func_177619_a()) { // getStateContainer().getValidStates()
            float newHardness = (float) stateDoubleFunction.applyAsDouble(state);
            ((AbstractBlockStateAccessor) state).setHardness(newHardness);
        }
    }

    /**
     * A tool counts as unbreakable only when it is damageable, enchanted and a performer is given.
     * The performer's UNBREAKABLE cake value then picks a tier tag at index value - 1, and the
     * tool's item must be in that tag. Example: a value of 2 tests
     * ModTags.unbreakable_tiers.get(1), and a value of 0 or below returns false without touching
     * the list.
     */
    public static boolean isToolUnbreakable(ItemStack tool, PlayerEntity performer) {
        if (tool.func_77984_f()) { // isDamageable
            if (performer != null && tool.func_77948_v()) { // isEnchanted
                int unbreakable = PlayerCakeHelper.getCakeValue(performer, PlayerCakeHelper.CAKE.UNBREAKABLE.name, 4);
                return unbreakable > 0 && ModTags.unbreakable_tiers.get(unbreakable - 1).func_230235_a_(tool.func_77973_b());
            }
        }
        return false;
    }

    /**
     * Blast resistance is a single value per block, unlike hardness, so one write through the
     * block accessor covers all of the block's states.
     */
    public static void setResistance(Block block, double resistance) {
        ((AbstractBlockAccessor) block).setBlastResistance((float) resistance);
    }

    /**
     * Hardness is written per state and resistance per block; the two writes are independent of
     * each other, so their order has no effect.
     */
    public static void setHardnessAndResistance(Block block, ToDoubleFunction<BlockState> hardnessFunction, float blastResistance) {
        setHardness(block, hardnessFunction);
        setResistance(block, blastResistance);
    }

    /**
     * Rebuilds the sword's attribute modifiers from scratch: one additive damage modifier of the
     * given amount and one additive speed modifier of 1.6. It then stores the raw damage value and
     * the new map through the sword accessor. The whole map is replaced, so any other modifiers
     * the sword carried are dropped.
     */
    public static void setDamage(SwordItem sword, float damage) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // ITEM_IMPL only exposes Item's protected modifier UUID constants; reusing them gives
        // these modifiers the same identities as the game's own weapon modifiers.
        builder.put(Attributes.field_233823_f_, new AttributeModifier(ITEM_IMPL.getAttackDamageModifierUUID(), "Weapon modifier", damage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.field_233825_h_, new AttributeModifier(ITEM_IMPL.getAttackSpeedModifierUUID(), "Weapon modifier", 1.6D, AttributeModifier.Operation.ADDITION));
        ((SwordItemAccess) sword).setAttackDamage(damage);
        ((SwordItemAccess) sword).setAttributeModifiers(builder.build());
    }

    /**
     * The three blocks that getLastAirBlockInDirection and getFirstAirBlockInDirection treat as
     * air. It is a mutable public HashSet, so anything added to it changes where those walkers
     * stop.
     */
    public static final Set<Block> airBlocks = make(new HashSet<>(), set -> {
        set.add(Blocks.field_150350_a);
        set.add(Blocks.field_201941_jj);
        set.add(Blocks.field_201940_ji);
    });

    /**
     * Packs the channels as 0xRRGGBB with no alpha byte. Nothing masks the inputs, so each one
     * must already be within 0..255. Example: (255, 128, 0) gives 0xFF8000.
     */
    public static int rgbToColor(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }

    /**
     * Each channel is drawn independently and inclusively from its own pair of bounds; for example
     * r1 = 200 and r2 = 255 yield a red value between 200 and 255.
     */
    public static int rgbToColorRandom(int r1, int r2, int g1, int g2, int b1, int b2) {
        return rgbToColor(getRandomInt(r1, r2), getRandomInt(g1, g2), getRandomInt(b1, b2));
    }

    /**
     * Covers the full range of every channel; the two-argument form forces the alpha byte to 0xFF.
     */
    public static int getRandomColor() {
        return getRandomColor(0x000000, 0xffffff);
    }

    /**
     * Each channel of the result is drawn inclusively between the matching channels of c1 and c2.
     * Either order works, because getRandomInt swaps reversed bounds, and the alpha byte is always
     * 0xFF. Example: c1 = 0x102030 and c2 = 0x401020 give red in 0x10..0x40, green in 0x10..0x20
     * and blue in 0x20..0x30.
     */
    public static int getRandomColor(int c1, int c2) {
        return 0xff000000 |
                (getRandomInt((c1 >> 16) & 0xff, (c2 >> 16) & 0xff) << 16) |
                (getRandomInt((c1 >> 8) & 0xff, (c2 >> 8) & 0xff) << 8) |
                getRandomInt(c1 & 0xff, c2 & 0xff);
    }


    /**
     * When the start block is air, it walks against the rise direction until it meets a block
     * outside airBlocks, so an entity rising UP from mid-air lands on the first non-air block
     * below. When the start is inside a block, it walks along the rise direction to the first
     * airBlocks block. The centre of the block found is returned, and both walks stop after 128
     * steps or at y <= 0.
     */
    public static Vector3d getRiseSpawnFinalPos(ServerWorld world, Vector3d pos, Direction riseDirection) {
        BlockPos blockPos = new BlockPos(pos);
        if (world.func_180495_p(blockPos).func_196958_f()) { // isAir
            blockPos = getLastAirBlockInDirection(world, blockPos, riseDirection.func_176734_d()); // getOpposite
        } else {
            blockPos = getFirstAirBlockInDirection(world, blockPos, riseDirection);
        }
        return new Vector3d((double) blockPos.func_177958_n() + 0.5D, (double) blockPos.func_177956_o() + 0.5D, (double) blockPos.func_177952_p() + 0.5D);
    }

    /**
     * Gives the offset from the final rise position to where the entity starts buried. It points
     * opposite the rise direction and is scaled by 1.523 times the entity's width, or its height
     * for UP and DOWN. On y it also sinks by half the combined height of the entity and its
     * passenger chain. Example: rising UP with height 2 and no passengers gives (0, -3.046 - 1, 0)
     * = (0, -4.046, 0).
     */
    public static Vector3d getRiseSpawnBuriedOffset(Entity entity, Direction riseDirection) {
        Vector3i offsetVector = riseDirection.func_176734_d().func_176730_m(); // getOpposite / getDirectionVec
        double height = entity.func_213302_cg(); // getHeight
        List<Entity> riderEntities = entity.func_184188_bt(); // getPassengers
        // Only the first passenger at each level is followed, so a vertical stack of riders adds
        // each rider's height, while riders sitting side by side add only one of them.
        while (riderEntities.size() > 0) {
            height += riderEntities.get(0).func_213302_cg(); // getHeight
            riderEntities = riderEntities.get(0).func_184188_bt(); // getPassengers
        }
        double offset = entity.func_213311_cf() * 1.523; // getWidth
        switch (riseDirection) {
            case UP:
            case DOWN:
                offset = entity.func_213302_cg() * 1.523; // getHeight
                break;
        }
        return new Vector3d((double) offsetVector.func_177958_n() * offset, (double) offsetVector.func_177956_o() * offset - height / 2.0, (double) offsetVector.func_177952_p() * offset);
    }

    /**
     * True when one more point of damage would reach the maximum, e.g. max damage 250 with damage
     * 249 or more; always false for stacks that cannot take damage.
     */
    public static boolean isAlmostBroken(ItemStack stack) {
        return stack.func_77984_f() && stack.func_77952_i() >= stack.func_77958_k() - 1; // isDamageable / getDamage / getMaxDamage
    }

    /**
     * True only when the tool qualifies under isToolUnbreakable and is also at its last point of
     * durability.
     */
    public static boolean isUnbreakableAndBroken(ItemStack stack, PlayerEntity player) {
        return isToolUnbreakable(stack, player) && isAlmostBroken(stack);
    }

    /**
     * Casts from the player's eyes toward the centre of the target block's top face (y + 1). The
     * ray always runs for rayTraceDistance regardless of how far away the block is, so the hit can
     * land before or beyond it. Outline mode tests block outline shapes, and fluids are only hit
     * when rayTraceFluids is set.
     */
    public static BlockRayTraceResult traceToPos(PlayerEntity player, BlockPos pos, double rayTraceDistance, boolean rayTraceFluids) {
        Vector3d vector3d = player.func_174824_e(0F); // getEyePosition
        Vector3d dir = new Vector3d((double) pos.func_177958_n() + 0.5, (double) pos.func_177956_o() + 1, (double) pos.func_177952_p() + 0.5).func_178788_d(vector3d).func_72432_b(); // subtract / normalize
        Vector3d vector3d2 = vector3d.func_72441_c(dir.field_72450_a * rayTraceDistance, dir.field_72448_b * rayTraceDistance, dir.field_72449_c * rayTraceDistance); // add
        return player.field_70170_p.func_217299_a(new RayTraceContext(vector3d, vector3d2, RayTraceContext.BlockMode.OUTLINE, rayTraceFluids ? RayTraceContext.FluidMode.ANY : RayTraceContext.FluidMode.NONE, player)); // world / rayTraceBlocks
    }

    /**
     * Starts half a block above the block's top face and points straight down: the direction from
     * y + 1.5 to y + 1 normalises to (0, -1, 0), so the ray covers rayTraceDistance blocks
     * downward from there.
     */
    public static BlockRayTraceResult traceDown(PlayerEntity player, BlockPos pos, double rayTraceDistance, boolean rayTraceFluids) {
        Vector3d vector3d = new Vector3d((double) pos.func_177958_n() + 0.5, (double) pos.func_177956_o() + 1.5, (double) pos.func_177952_p() + 0.5);
        Vector3d dir = new Vector3d((double) pos.func_177958_n() + 0.5, (double) pos.func_177956_o() + 1, (double) pos.func_177952_p() + 0.5).func_178788_d(vector3d).func_72432_b(); // subtract / normalize
        Vector3d vector3d2 = vector3d.func_72441_c(dir.field_72450_a * rayTraceDistance, dir.field_72448_b * rayTraceDistance, dir.field_72449_c * rayTraceDistance); // add
        return player.field_70170_p.func_217299_a(new RayTraceContext(vector3d, vector3d2, RayTraceContext.BlockMode.OUTLINE, rayTraceFluids ? RayTraceContext.FluidMode.ANY : RayTraceContext.FluidMode.NONE, player)); // world / rayTraceBlocks
    }

    /**
     * Resolves names in the mod's own namespace, so a name n is looked up as nightmarecraft:n.
     */
    public static boolean hasNMCAdvancement(PlayerEntity player, String advancementName) {
        return hasAdvancement(player, new ResourceLocation("nightmarecraft", advancementName));
    }

    public static boolean hasAdvancement(PlayerEntity player, Advancement adv) {
        return hasAdvancement(player, adv.func_192067_g()); // getId
    }

    /**
     * On the server it looks the advancement up by id and requires the player's progress to be
     * complete; an unknown id logs a message and returns false. Any other player object, such as
     * one on the client, is answered by ClientHelper.
     */
    public static boolean hasAdvancement(PlayerEntity player, ResourceLocation adv) {
        if (player instanceof ServerPlayerEntity) {
            Advancement advancement = player.func_184102_h().func_191949_aK().func_192778_a(adv); // getServer() / getAdvancementManager / getAdvancement
            if (advancement == null) {
                NightmareCraft.LOGGER.info("Advancement {} not found", adv);
            }
            return advancement != null && ((ServerPlayerEntity) player).func_192039_O().func_192747_a(advancement).func_192105_a(); // getAdvancements / getProgress / isDone
        }
        return ClientHelper.hasAdvancement(player, adv);
    }

    /**
     * Revokes every advancement the server knows for the player, one at a time. It uses the
     * Advancement overload, so StoryItemManager milestones are not touched.
     */
    public static void wipeAdvancements(ServerPlayerEntity player) {
        for (Advancement advancement : ServerHelper.getServer().func_191949_aK().func_195438_b()) // getAllAdvancements
            revokeAdvancement(player, advancement);
    }

    /**
     * Clears the StoryItemManager milestone for this id before revoking, and does so even when the
     * lookup finds no advancement.
     */
    public static boolean revokeAdvancement(ServerPlayerEntity player, ResourceLocation advId) {
        Advancement advancement = player.func_184102_h().func_191949_aK().func_192778_a(advId); // getServer() / getAdvancementManager / getAdvancement
        StoryItemManager.removeMilestone(advId);
        return revokeAdvancement(player, advancement);
    }

    /**
     * Returns false without changing anything when the progress check fails. Otherwise it revokes
     * each criterion listed by the progress and returns true.
     */
    public static boolean revokeAdvancement(ServerPlayerEntity player, Advancement advancementIn) {
        AdvancementProgress advancementprogress = player.func_192039_O().func_192747_a(advancementIn);
        if (!advancementprogress.func_192108_b()) {
            return false;
        } else {
            for (String s : advancementprogress.func_192102_e()) player.func_192039_O().func_192744_b(advancementIn, s); // getAdvancements / revokeCriterion
            return true;
        }
    }

    /**
     * Grants only when the id exists and its parent, if it has one, is already held; root
     * advancements have no parent and are granted directly. Returns false when either check fails
     * or when the advancement was already done.
     */
    public static boolean grantAdvancementIfHasParentAdvancement(ServerPlayerEntity player, ResourceLocation advId) {
        Advancement advancement = player.func_184102_h().func_191949_aK().func_192778_a(advId); // getServer() / getAdvancementManager / getAdvancement
        if (advancement == null)
            return false;
        Advancement parentAdvancement = advancement.func_192070_b(); // getParent
        if (parentAdvancement != null && !hasAdvancement(player, parentAdvancement))
            return false;
        return grantAdvancement(player, advancement);
    }

    /**
     * An unknown id returns false; otherwise the work is passed to the Advancement overload.
     */
    public static boolean grantAdvancement(ServerPlayerEntity player, ResourceLocation advId) {
        Advancement advancement = player.func_184102_h().func_191949_aK().func_192778_a(advId); // getServer() / getAdvancementManager / getAdvancement
        if (advancement != null)
            return grantAdvancement(player, advancement);
        return false;
    }

    /**
     * An advancement that is already complete returns false. Otherwise every criterion in the
     * progress's list is granted and true is returned.
     */
    public static boolean grantAdvancement(ServerPlayerEntity player, Advancement advancementIn) {
        AdvancementProgress advancementprogress = player.func_192039_O().func_192747_a(advancementIn);
        if (advancementprogress.func_192105_a()) { // isDone
            return false;
        } else {
            for (String s : advancementprogress.func_192107_d()) player.func_192039_O().func_192750_a(advancementIn, s); // getAdvancements / grantCriterion
            return true;
        }
    }

    /**
     * Gives a readable form, e.g. (1, 64, -3) becomes "x 1, y 64, z -3"; blockPosToNeatString
     * gives a more compact variant.
     */
    public static String blockPosToCodeString(BlockPos pos) {
        return "x " + pos.func_177958_n() + ", y " + pos.func_177956_o() + ", z " + pos.func_177952_p(); // getX / getY / getZ
    }

    /**
     * Returns the id of the world's dimension; for the overworld this equals OVERWORLD_DIM.
     */
    public static ResourceLocation getWorldKey(World world) {
        return world.func_234923_W_().func_240901_a_();
    }

    /**
     * Returns an empty style with only its colour set, taken here from a raw 0xRRGGBB int and in
     * the overload below from a formatting colour.
     */
    public static Style getColoredStyle(int color) {
        return Style.field_240709_b_.func_240718_a_(Color.func_240743_a_(color));
    }

    public static Style getColoredStyle(TextFormatting color) {
        return Style.field_240709_b_.func_240718_a_(Color.func_240744_a_(color));
    }

    /**
     * Horizontal distance from pos to the region's middle; y is ignored.
     */
    public static double getDistance(Vector3d pos, AGRegion region) {
        return getDistance(pos.field_72450_a, pos.field_72449_c, region.midX, region.midZ);
    }

    /**
     * Plain 2D Euclidean distance, where a and b stand for any two axes; (0, 0) to (3, 4) gives 5.
     */
    public static double getDistance(double a1, double b1, double a2, double b2) {
        return Math.sqrt(getDistanceSq(a1, b1, a2, b2));
    }

    public static double getSqDistance(double a1, double b1, double a2, double b2) {
        return getDistanceSq(a1, b1, a2, b2);
    }

    /**
     * Returns the larger of the two per-axis gaps; (0, 0) to (3, 7) gives 7.
     */
    public static double getLongestDistanceSingleDirection(double a1, double b1, double a2, double b2) {
        return Math.max(Math.abs(a2 - a1), Math.abs(b2 - b1));
    }

    public static double getDistanceSq(double a1, double b1, double a2, double b2) {
        return Math.pow(a1 - a2, 2) + Math.pow(b1 - b2, 2);
    }

    /**
     * Squared horizontal distance between two entities; the height difference is ignored.
     */
    public static double getDistanceSq(Entity e1, Entity e2) {
        return Math.pow(e1.func_226277_ct_() - e2.func_226277_ct_(), 2) + Math.pow(e1.func_226281_cx_() - e2.func_226281_cx_(), 2); // getPosX(), getPosZ()
    }

    /**
     * Clamps the input into the input range first, so the result never leaves the output range.
     * For example, mapCapped(15, 0, 10, 0, 100) gives 100 where map would give 150.
     */
    public static double mapCapped(double input, double inLow, double inHigh, double outLow, double outHigh) {
        return map(limitWithinRange(input, inLow, inHigh), inLow, inHigh, outLow, outHigh);
    }

    /**
     * Linear rescaling, e.g. map(5, 0, 10, 100, 200) = 150. Inputs outside the input range
     * extrapolate, and a reversed output range inverts the mapping.
     */
    public static double map(double input, double inLow, double inHigh, double outLow, double outHigh) {
        if (inLow == inHigh) return outHigh; // prevent 0/0
        return (input - inLow) / (inHigh - inLow) * (outHigh - outLow) + outLow;
    }

    public static boolean isHoldingItem(PlayerEntity player, Item item) {
        return isHoldingItem(player, item, 1);
    }

    public static boolean isHoldingItem(PlayerEntity player, Item item, int amount) {
        return isHoldingItem(player, stack -> stack.func_77973_b() == item, amount); // stack.getItem() == item
    }

    public static boolean isHoldingItem(PlayerEntity player, Predicate<ItemStack> predicate) {
        return isHoldingItem(player, predicate, 1);
    }

    /**
     * Counts are summed across both hands, so 10 arrows in the main hand and 5 in the off hand
     * satisfy an amount of 12.
     */
    public static boolean isHoldingItem(PlayerEntity player, Predicate<ItemStack> predicate, int amount) { // getHeldEquipment()
        return StreamSupport.stream(player.func_184214_aD().spliterator(), false).filter(predicate).mapToInt(ItemStack::func_190916_E).sum() >= amount; // getCount
    }

    public static boolean isHoldingFood(LivingEntity player) {
        return getFoodHand(player) != null;
    }

    /**
     * With food in both hands, a hand is picked at random, each about half the time. Returns null
     * for a null entity or when neither hand holds food, which is the case isHoldingFood tests
     * for.
     */
    public static Hand getFoodHand(LivingEntity player) {
        if (player != null) {
            boolean mainHandHasFood = player.func_184614_ca().func_222117_E(); // getHeldItemMainhand / isFood
            boolean offHandHasFood = player.func_184592_cb().func_222117_E(); // getHeldItemOffhand / isFood
            if (mainHandHasFood && offHandHasFood) {
                return Math.random() <= 0.5 ? Hand.MAIN_HAND : Hand.OFF_HAND;
            } else if (mainHandHasFood) {
                return Hand.MAIN_HAND;
            } else if (offHandHasFood) {
                return Hand.OFF_HAND;
            } else return null;
        }
        return null;
    }

    // null if no item matches predicate
    public static Pair<Hand, ItemStack> getHeldItemHand(PlayerEntity player, Predicate<ItemStack> predicate) {
        // Hands are tried in enum order, main hand first. Empty stacks are skipped before the
        // predicate sees them, so the predicate never receives an empty stack.
        for (Hand hand : Hand.values()) {
            ItemStack stack = player.func_184586_b(hand);
            if (stack.func_190926_b()) continue; // isEmpty
            if (predicate.test(stack))
                return Pair.of(hand, stack);
        }
        return null;
    }

    /**
     * Gives every player in the collection a forced spawn at the same dimension and position.
     */
    public static void setPlayerSpawnPos(Collection<ServerPlayerEntity> players, RegistryKey<World> worldKey, BlockPos pos) {
        players.forEach(player -> setPlayerSpawnPos(player, worldKey, pos, true));
    }

    public static void setPlayerSpawnPos(ServerPlayerEntity player, RegistryKey<World> worldKey, BlockPos pos) {
        setPlayerSpawnPos(player, worldKey, pos, true);
    }

    /**
     * Resets the spawn to the overworld key with no position and no forcing.
     */
    public static void clearPlayerSpawnPoint(ServerPlayerEntity player) {
        player.field_241137_cq_ = World.field_234918_g_; // spawnDimension
        player.field_241138_cr_ = null; // spawnPosition
        player.field_241139_cs_ = false; // spawnForced
    }

    /**
     * Writes the three spawn fields directly, with no check of the position and no message to the
     * player; the overloads that take no flag pass forcedSpawn = true.
     */
    public static void setPlayerSpawnPos(ServerPlayerEntity player, RegistryKey<World> worldKey, BlockPos pos, boolean forcedSpawn) {
        player.field_241137_cq_ = worldKey; // spawnDimension
        player.field_241138_cr_ = pos; // spawnPosition
        player.field_241139_cs_ = forcedSpawn; // spawnForced
    }

    /**
     * May return null when no spawn has been set; clearPlayerSpawnPoint leaves it null.
     */
    public static BlockPos getPlayerSpawnPos(ServerPlayerEntity player) {
        return player.field_241138_cr_; // spawnPosition
    }

    public static RegistryKey<World> getPlayerSpawnWorldKey(ServerPlayerEntity player) {
        return player.field_241137_cq_; // spawnDimension
    }

    /**
     * actionBar = true shows the message above the hotbar instead of in chat.
     */
    public static void sendMsg(Collection<ServerPlayerEntity> players, ITextComponent msg, boolean actionBar) {
        players.forEach(player -> player.func_146105_b(msg, actionBar)); // sendStatusMessage
    }

    /**
     * Uses the same value for minimum and maximum radius, so the point lies on a circle rather
     * than somewhere in a ring.
     */
    public static BlockPos getFirstSolidBlockFromAboveInRandomDirection(World world, BlockPos originPos, double radius) {
        return getFirstSolidBlockFromAboveInRandomDirection(world, originPos, radius, radius);
    }

    /**
     * The radius is uniform in [minRadius, maxRadius) and the angle is uniform over 0..360
     * degrees; y is kept.
     */
    public static Vector3d offsetVector3dInRadiusRandomly(Vector3d originPos, double minRadius, double maxRadius) {
        return offsetVector3dInRadius(originPos, Helpers.map(Math.random(), 0, 1, minRadius, maxRadius), Math.random() * 360D);
    }

    /**
     * The angle is in degrees, with 0 pointing along +x and 90 along +z. Example: radius 2 and
     * angle 90 from (0, 64, 0) give about (0, 64, 2).
     */
    public static Vector3d offsetVector3dInRadius(Vector3d originPos, double radius, double angle) {
        angle = Math.toRadians(angle);
        return new Vector3d(originPos.func_82615_a() + radius * Math.cos(angle), originPos.func_82617_b(), originPos.func_82616_c() + radius * Math.sin(angle)); // getX / getY / getZ
    }

    /**
     * Places a point every stepSize degrees from startDeg up to but not including endDeg; for
     * example 0, 360, 90 gives four points. stepSize must be positive, or the loop never ends.
     */
    public static List<Vector3d> generateCircularPath(Vector3d originPos, double radius, double startDeg, double endDeg, double stepSize) {
        List<Vector3d> circularPath = new ArrayList<>();
        for (double deg = startDeg; deg < endDeg; deg += stepSize) {
            circularPath.add(offsetVector3dInRadius(originPos, radius, deg));
        }
        return circularPath;
    }

    /**
     * Each vector becomes the block that contains it. Order and duplicates are kept, so points
     * that fall inside the same block repeat.
     */
    public static List<BlockPos> vector3dListToBlockPosList(List<Vector3d> vectorPath) {
        return new ArrayList<BlockPos>() {{
            for (Vector3d pos : vectorPath) {
                add(new BlockPos(pos));
            }
        }};
    }

    /**
     * Builds a navigation path through the positions in the given order. The first position is
     * also passed as the path's target block, with the boolean set to true. Empty input fails on
     * vectorPath[0].
     */
    public static Path blockPosListToPath(BlockPos... vectorPath) {
        return new Path(new ArrayList<PathPoint>() {{
            for (BlockPos pos : vectorPath) {
                add(new PathPoint(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())); // getX / getY / getZ
            }
        }}, new BlockPos(vectorPath[0]), true); // first
    }

    public static Path blockPosListToPath(List<BlockPos> vectorPath) {
        return new Path(new ArrayList<PathPoint>() {{
            for (BlockPos pos : vectorPath) {
                add(new PathPoint(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())); // getX / getY / getZ
            }
        }}, new BlockPos(vectorPath.get(0)), true); // first
    }

    /**
     * Vector coordinates are cast to int, which rounds toward zero, while the target block built
     * from the first vector floors. For x = -0.5, the point gets x 0 but the target gets x -1.
     */
    public static Path vector3dListToPath(Vector3d... vectorPath) {
        return new Path(new ArrayList<PathPoint>() {{
            for (Vector3d pos : vectorPath) {
                add(new PathPoint((int) pos.field_72450_a, (int) pos.field_72448_b, (int) pos.field_72449_c)); // x / y / z
            }
        }}, new BlockPos(vectorPath[0]), true); // first
    }

    public static Path vector3dListToPath(List<Vector3d> vectorPath) {
        return new Path(new ArrayList<PathPoint>() {{
            for (Vector3d pos : vectorPath) {
                add(new PathPoint((int) pos.field_72450_a, (int) pos.field_72448_b, (int) pos.field_72449_c)); // x / y / z
            }
        }}, new BlockPos(vectorPath.get(0)), true); // first
    }


    /**
     * Gives the angle at anglePos between the directions to pos1 and to pos2, measured in the x/z
     * plane only.
     */
    public static double getVerticalDegs(Vector3d pos1, Vector3d anglePos, Vector3d pos2) {
        return Math.toDegrees(getVerticalRads(pos1, anglePos, pos2));
    }

    public static double getVerticalDegs(Entity looking, Entity lookedAt) {
        return getVerticalDegs(looking.func_213303_ch(), lookedAt.func_213303_ch()); // getPositionVec
    }

    public static double getVerticalDegs(Vector3d looking, Entity lookedAt) {
        return getVerticalDegs(looking, lookedAt.func_213303_ch()); // getPositionVec
    }

    /**
     * Uses a reference point one block along +x from looking, so the result is the heading of
     * lookedAt around looking, subtracted from 360. Example: lookedAt straight along +z gives 360
     * - 90 = 270, and straight along -z gives 360 + 90 = 450. Results fall in [180, 540).
     */
    public static double getVerticalDegs(Vector3d looking, Vector3d lookedAt) {
        return 360 - getVerticalDegs(looking.func_72441_c(1, 0, 0), looking, lookedAt); // add
    }

    // positive in counter-clockwise direction
    public static double getVerticalRads(Vector3d pos1, Vector3d anglePos, Vector3d pos2) {
        Vector3d translatedP1 = pos1.func_178788_d(anglePos); // subtract
        Vector3d translatedP2 = pos2.func_178788_d(anglePos); // subtract
        return getAngleRads(translatedP1.field_72450_a, translatedP1.field_72449_c, translatedP2.field_72450_a, translatedP2.field_72449_c); // x / z
    }

    /**
     * Takes atan2 of the 2D cross product over the dot product, which gives the signed angle from
     * p1 to p2 in (-pi, pi]. Example: p1 = (1, 0) and p2 = (0, 1) give atan2(1, 0) = pi/2.
     */
    public static double getAngleRads(double p1x, double p1z, double p2x, double p2z) {
        return Math.atan2(p2z * p1x - p2x * p1z, p1x * p2x + p1z * p2z);
    }

    /**
     * Works from the block's minimum corner, not its centre, and floors the result back to a
     * block, so the offset is measured from that corner.
     */
    public static BlockPos offsetBlockPosInRadius(BlockPos originPos, double minRadius, double maxRadius) {
        return new BlockPos(offsetVector3dInRadiusRandomly(new Vector3d(originPos.func_177958_n(), originPos.func_177956_o(), originPos.func_177952_p()), minRadius, maxRadius)); // getX / getY / getZ
    }

    /**
     * Picks a random point at a radius between minRadius and maxRadius around originPos, with
     * coordinates cast to int toward zero. It returns the block at that x/z at the height
     * getFirstNonSolidY reports.
     */
    public static BlockPos getFirstSolidBlockFromAboveInRandomDirection(World world, BlockPos originPos, double minRadius, double maxRadius) {
        double angle = Math.random() * Math.PI * 2D;
        double radius = Helpers.map(Math.random(), 0, 1, minRadius, maxRadius);
        int x = (int) (originPos.func_177958_n() + radius * Math.cos(angle));
        int z = (int) (originPos.func_177952_p() + radius * Math.sin(angle));
        return new BlockPos(x, getFirstNonSolidY(world, x, z), z); // getX / getZ
    }

    /**
     * Scans downward from y = 256 for at most 256 steps and returns the y of the first block that
     * reports solid, i.e. the top solid block of the column. Example: ground at 64 under open air
     * is found at step i = 192 and returns 64. A column with nothing solid from 256 down to 1
     * returns 256.
     */
    public static int getFirstNonSolidY(World world, int x, int z) {
        BlockPos ceilingPos = new BlockPos(x, 256, z);
        for (int i = 0; i < 256; i++) {
            if (world.func_180495_p(ceilingPos.func_177979_c(i)).func_200132_m()) // down / isSolid
                return 256 - i;
        }
        return 256;
    }


    /**
     * Uniform in [0, a).
     */
    public static double getRandom(double a) {
        return Math.random() * a;
    }

    /**
     * Uniform in [a, b).
     */
    public static double getRandom(double a, double b) {
        return a + (Math.random() * (b - a));
    }

    public static int getRandomInt(int a) {
        return getRandomInt(0, a);
    }

    /**
     * Both bounds are inclusive and may come in either order. For (3, 5) it computes 3 + random *
     * 3, which truncates to 3, 4 or 5; (5, 3) is swapped first and behaves the same.
     */
    public static int getRandomInt(int a, int b) {
        if (a > b) {
            int temp = b;
            b = a;
            a = temp;
        }
        return (int) (a + (Math.random() * ((b - a) + 1)));
    }

    /**
     * Same inclusive draw, but using a caller-supplied Random, so a seeded generator gives
     * repeatable results.
     */
    public static int getRandomInt(int a, int b, Random random) {
        if (a > b) {
            int temp = b;
            b = a;
            a = temp;
        }
        return (int) (a + (random.nextDouble() * ((b - a) + 1)));
    }

    /**
     * Translation components give their translation key rather than translated text; any other
     * component gives its rendered string.
     */
    public static String getTextCompKey(ITextComponent textComponent) {
        if (textComponent instanceof TranslationTextComponent) return ((TranslationTextComponent) textComponent).func_150268_i(); // getKey
        return textComponent.getString();
    }

    /**
     * Climbs up to 999 blocks. At each height it tests the 5x5 grid of columns around pos and
     * stops at the first height where any of those columns has a fully non-solid 3x3x3 cube. The
     * returned position is always on the original column, even when the open space was found at an
     * offset. With no hit it returns the position 1000 blocks up.
     */
    @Deprecated
    public static BlockPos getFirstBigNonSolidSpace(World world, BlockPos pos) {
        for (int i = 0; i < 1000; i++) {
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    if (isPosSurroundedByNonSolids(world, pos.func_177965_g(dx).func_177970_e(dz).func_177981_b(i)))
                        return pos.func_177981_b(i);
                }
            }
        }
        return pos.func_177981_b(1000);
    }

    /**
     * Searches by actually moving the entity. Heights rise in 0.25 steps up to 1000 and horizontal
     * offsets in 0.1 steps up to 2; at each offset it tries +x+z and then -x-z, returning the
     * first spot where the world's collision check passes. The entity is left at the last spot
     * tried, so on success it is already in place. The worst case is about 4000 × 21 × 21 × 2 ≈
     * 3.5 million attempts. An entity not yet added to a world just gets its current position
     * back.
     */
    public static Vector3d getFirstNearbySpaceForEntity(Entity entity) {
        if (!entity.isAddedToWorld())
            return entity.func_213303_ch();
        World world = entity.func_130014_f_();
        Vector3d pos = entity.func_213303_ch();
        Vector3d newPos = pos;
        for (double dy = 0; dy < 1000; dy += 0.25D) {
            for (double dx = 0; dx <= 2; dx += 0.1D) {
                for (double dz = 0; dz <= 2; dz += 0.1D) {
                    newPos = new Vector3d(pos.field_72450_a + dx, pos.field_72448_b + dy, pos.field_72449_c + dz);
                    entity.func_70107_b(newPos.field_72450_a, newPos.field_72448_b, newPos.field_72449_c);
                    if (world.func_226669_j_(entity)) // checkNoEntityCollision
                        return newPos;

                    newPos = new Vector3d(pos.field_72450_a - dx, pos.field_72448_b + dy, pos.field_72449_c - dz);
                    entity.func_70107_b(newPos.field_72450_a, newPos.field_72448_b, newPos.field_72449_c);
                    if (world.func_226669_j_(entity)) // checkNoEntityCollision
                        return newPos;
                }
            }
        }

        return newPos;
    }

    /**
     * Checks every block state inside the entity's bounding box and returns true at the first one
     * whose material blocks movement; fluids on their own do not count.
     */
    public static boolean isEntityCollidingWithBlocks(Entity entity) {
        for (BlockState state : EntityHelper.getBlocksInAABB(entity.field_70170_p, entity.func_174813_aQ())) { // world / getBoundingBox
            if (state.func_185904_a().func_76230_c()) // getMaterial / blocksMovement
                return true;
        }
        return false;
    }

    /**
     * Same as isEntityCollidingWithBlocks, but also true for any block that holds a non-empty
     * fluid.
     */
    public static boolean isEntityCollidingWithBlocksOrFluid(Entity entity) {
        for (BlockState state : EntityHelper.getBlocksInAABB(entity.field_70170_p, entity.func_174813_aQ())) { // world / getBoundingBox
            if (!state.func_185904_a().func_76230_c() && state.func_204520_s().func_206888_e()) // getMaterial / blocksMovement / getFluidState / isEmpty()
                continue;
            return true;
        }
        return false;
    }

    /**
     * Sets the position only and leaves rotation untouched; returns the entity so calls can be
     * chained.
     */
    public static Entity setEntityPos(Entity entity, Vector3d pos) {
        entity.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
        return entity;
    }

    /**
     * Sets position, yaw and pitch together, and also passes the yaw to a second rotation setter
     * on the entity.
     */
    public static Entity setEntityPos(Entity entity, PosAndRotation pos) {
        entity.func_70080_a(pos.x, pos.y, pos.z, pos.yaw, pos.pitch);
        entity.func_70034_d(pos.yaw);
        return entity;
    }

    /**
     * True only when all 27 blocks of the 3x3x3 cube centred on pos, pos included, are non-solid.
     */
    public static boolean isPosSurroundedByNonSolids(World world, BlockPos pos) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (world.func_180495_p(pos.func_177964_d(dx).func_177981_b(dy).func_177965_g(dz)).func_200132_m()) // north / up / east / isSolid
                        return false;
                }
            }
        }
        return true;
    }

    public static void setGameMode(Collection<ServerPlayerEntity> players, GameType gameType, boolean silent) {
        for (ServerPlayerEntity player : players) {
            setGameMode(player, gameType, silent);
        }
    }

    /**
     * Does nothing when the player already has that mode. Otherwise it sets the mode and, unless
     * silent, sends the player the standard translated "mode changed" chat message.
     */
    public static void setGameMode(ServerPlayerEntity player, GameType gameType, boolean silent) {
        if (player.field_71134_c.func_73081_b() != gameType) {
            player.func_71033_a(gameType); // setGameType
            if (!silent) {
                ITextComponent gameTypeText = new TranslationTextComponent("gameMode." + gameType.func_77149_b()); // getName
                player.func_146105_b(new TranslationTextComponent("gameMode.changed", gameTypeText), false); // sendStatusMessage
            }
        }
    }

    /**
     * Shared, unseeded generator for pitch rolls, so pitches differ from run to run.
     */
    private static final Random RAND = new Random();

    /**
     * The difference of two uniform floats gives a triangular spread that peaks at 1.0 and stays
     * within 0.8..1.2.
     */
    public static float getRandomPitch() {
        return (RAND.nextFloat() - RAND.nextFloat()) * 0.2F + 1.0F;
    }


    /**
     * Returns the total item count across every matching slot, not the number of stacks.
     */
    public static int getItemStacksCount(ServerPlayerEntity player, Item item) {
        return getItemStacksCount(getItemStacks(player, item));
    }

    public static int getItemStacksCount(Collection<ItemStack> itemStacks) {
        return itemStacks.stream().mapToInt(ItemStack::func_190916_E).sum(); // getCount
    }

    /**
     * Walks every slot index the inventory reports and keeps the stacks whose item equals the
     * given one.
     */
    public static List<ItemStack> getItemStacks(ServerPlayerEntity player, Item item) {
        return make(new ArrayList<>(), list -> {
            PlayerInventory inv = player.field_71071_by; // inventory
            int invSize = inv.func_70302_i_(); // getSizeInventory
            for (int i = 0; i < invSize; ++i) {
                ItemStack stack = inv.func_70301_a(i); // getStackInSlot
                if (stack.func_77973_b().equals(item)) list.add(stack); // getItem
            }
        });
    }

    public static void giveItem(ServerPlayerEntity player, Item item) {
        giveItem(player, item, 1);
    }

    /**
     * Splits the amount into full stacks plus a remainder; 150 of an item that stacks to 64 gives
     * 64, 64 and 22. An amount exactly equal to the maximum goes out as a single stack, because
     * the loop only runs while the amount is strictly larger.
     */
    public static void giveItem(ServerPlayerEntity player, Item item, int amount) {
        while (amount > item.func_77639_j()) { // getMaxStackSize
            giveItem(player, new ItemStack(item, item.func_77639_j())); // getMaxStackSize
            amount -= item.func_77639_j(); // getMaxStackSize
        }
        giveItem(player, new ItemStack(item, amount));
    }

    /**
     * Drops the stack at the player rather than inserting it. Story items are first marked fake by
     * StoryItemManager. The dropped entity can be picked up at once, carries the player's UUID as
     * its owner and glows. A pickup sound plays with a pitch between 0.6 and 3.4, and the
     * container change is synced.
     */
    public static void giveItem(ServerPlayerEntity player, ItemStack itemstack) {
        if (StoryItemManager.isStoryItem(itemstack.func_77973_b())) StoryItemManager.setFake(itemstack);
        ItemEntity itemEntity = player.func_199701_a_(itemstack); // entityDropItem
        itemEntity.func_174868_q(); // setNoPickupDelay
        itemEntity.func_200217_b(player.func_110124_au()); // setOwnerId / getUniqueID
        itemEntity.func_184195_f(true); // setGlowing
        player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.2F,
                ((player.func_70681_au().nextFloat() - player.func_70681_au().nextFloat()) * 0.7F + 1.0F) * 2.0F);
        player.field_71069_bz.func_75142_b(); // detectAndSendChanges
    }

    public static boolean hasItem(PlayerEntity player, Item item) {
        return hasItem(player, item, 1);
    }

    /**
     * Counts the main inventory only and returns as soon as the running total reaches amount;
     * armor and off hand are ignored.
     */
    public static boolean hasItem(PlayerEntity player, Item item, int amount) {
        int count = 0;
        for (ItemStack itemStack : player.field_71071_by.field_70462_a) { // mainInventory
            if (itemStack.func_77973_b().equals(item)) { // getItem
                count += itemStack.func_190916_E(); // getCount
                if (count >= amount) return true;
            }
        }
        return count >= amount;
    }

    /**
     * Checks the off hand, then armor, then the main inventory. Empty stacks are passed to the
     * predicate as well, so it must handle them.
     */
    public static boolean hasItem(PlayerEntity player, Predicate<ItemStack> predicate) {
        PlayerInventory inv = player.field_71071_by;
        return inv.field_184439_c.stream().anyMatch(predicate) || inv.field_70460_b.stream().anyMatch(predicate) || inv.field_70462_a.stream().anyMatch(predicate); // offHandInventory / armorInventory / mainInventory
    }

    public static boolean removeItem(ServerPlayerEntity player, Item item) {
        return removeItem(player, item, 1);
    }

    /**
     * All or nothing: if the main inventory holds fewer than amount, nothing changes and false is
     * returned. An exact total clears every matching slot. A larger total removes slot by slot in
     * index order, emptying whole stacks and shrinking the first stack that is bigger than what is
     * left. Example: stacks of 10 and 20 with amount 15 empty the first and shrink the second to
     * 15.
     */
    public static boolean removeItem(ServerPlayerEntity player, Item item, int amount) {
        NonNullList<ItemStack> inv = player.field_71071_by.field_70462_a; // inventory.mainInventory
        List<Pair<Integer, ItemStack>> foundStacks = new LinkedList<>();
        for (int i = 0; i < inv.size(); i++) {
            ItemStack stack = inv.get(i);
            if (stack.func_77973_b() == item) // getItem()
                foundStacks.add(ImmutablePair.of(i, stack));
        }

        int totalCount = foundStacks.stream().mapToInt(pair -> pair.getValue().func_190916_E()).sum(); // getCount
        if (totalCount < amount) return false;

        else if (totalCount == amount) {
            foundStacks.forEach(pair -> inv.set(pair.getKey(), ItemStack.field_190927_a)); // EMPTY
            return true;
        } else {
            int amountRemaining = amount;
            for (Pair<Integer, ItemStack> pair : foundStacks) {
                ItemStack stack = pair.getValue();
                int count = stack.func_190916_E(); // getCount
                if (count > amountRemaining) {
                    stack.func_190918_g(amountRemaining); // shrink
                    break;
                } else {
                    inv.set(pair.getKey(), ItemStack.field_190927_a); // EMPTY
                    amountRemaining -= count;
                }
            }
            return true;
        }
    }

    /**
     * Clears matches in the main inventory and the off hand; armor slots are left alone.
     */
    public static void removeAllOfItem(ServerPlayerEntity player, Predicate<ItemStack> predicate) {
        removeAllOfItem(player.field_71071_by.field_70462_a, predicate);
        removeAllOfItem(player.field_71071_by.field_184439_c, predicate);
    }

    /**
     * Tests every slot, empty ones included, and sets each matching slot to the empty stack in
     * place.
     */
    public static void removeAllOfItem(NonNullList<ItemStack> list, Predicate<ItemStack> predicate) {
        for (int i = 0; i < list.size(); i++) {
            if (predicate.test(list.get(i)))
                list.set(i, ItemStack.field_190927_a); // EMPTY
        }
    }

    /**
     * Starts from amount and subtracts the room in each main-inventory slot: a full stack's worth
     * for an empty slot, the free part of a stack of the same item, and nothing for other items.
     * Returns true once what remains is zero or less. Example: amount 100, an item stacking to 64,
     * one empty slot and one stack of 40 leave 100 - 64 - 24 = 12, so false. The (a, b) -> a - b
     * combiner is only used by parallel streams, and this stream is sequential.
     */
    public static boolean hasInventorySpace(PlayerEntity player, int amount, Item item) {
        return 0 >= player.field_71071_by.field_70462_a.stream().reduce(amount, (acc, stack) -> // inventory.mainInventory
                stack.func_190926_b() ? acc - item.func_77639_j() : stack.func_77973_b() == item ? acc - item.func_77639_j() + stack.func_190916_E() : // isEmpty / getItem / getMaxStackSize / getCount
                        acc, (a, b) -> a - b);
    }

    /**
     * Builds a box centred on origin that reaches expand in every direction, so each edge is 2 *
     * expand long.
     */
    public static AxisAlignedBB getExpandedFromOriginAABB(Vector3d origin, double expand) {
        return getExpandedFromOriginAABB(origin, expand, expand, expand);
    }

    public static AxisAlignedBB getExpandedFromOriginAABB(Vector3d origin, double expandX, double expandY, double expandZ) {
        return new AxisAlignedBB(origin.field_72450_a - expandX, origin.field_72448_b - expandY, origin.field_72449_c - expandZ,
                origin.field_72450_a + expandX, origin.field_72448_b + expandY, origin.field_72449_c + expandZ);
    }

    public static void fillBlocks(ServerWorld world, Block block, boolean onlyPlaceOnAir, BlockPos pos1, BlockPos pos2) {
        fillBlocks(world, block.func_176223_P(), onlyPlaceOnAir, pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(), pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p()); // getDefaultState / getX / getY / getZ
    }

    public static void fillBlocks(ServerWorld world, BlockState state, boolean onlyPlaceOnAir, BlockPos pos1, BlockPos pos2) {
        fillBlocks(world, state, onlyPlaceOnAir, pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(), pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p()); // getX / getY / getZ
    }

    public static void fillBlocks(ServerWorld world, Block block, boolean onlyPlaceOnAir, int x1, int y1, int z1, int x2, int y2, int z2) {
        fillBlocks(world, block.func_176223_P(), onlyPlaceOnAir, x1, y1, z1, x2, y2, z2); // getDefaultState
    }

    /**
     * Both corners are inclusive and may come in any order, because getBlocks normalises them. Air
     * is requested from getBlocks so onlyPlaceOnAir still has air positions to fill; when that
     * flag is set, every non-air block is skipped.
     */
    public static void fillBlocks(ServerWorld world, BlockState state, boolean onlyPlaceOnAir, int x1, int y1, int z1, int x2, int y2, int z2) {
        for (BlockInfo blockInfo : getBlocks(world, x1, y1, z1, x2, y2, z2, true)) {
            BlockPos pos = blockInfo.pos;
            if (onlyPlaceOnAir && !blockInfo.state.func_196958_f()) continue; // isAir
            world.func_175656_a(pos, state); // setBlockState
        }
    }

    public static void replaceBlocks(ServerWorld world, Block originBlock, Block goalBlock, BlockPos pos1, BlockPos pos2) {
        replaceBlocks(world, Sets.newHashSet(originBlock), goalBlock, pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(), pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p()); // getX / getY / getZ
    }

    public static void replaceBlocks(ServerWorld world, Set<Block> originBlocks, Block goalBlock, BlockPos pos1, BlockPos pos2) {
        replaceBlocks(world, originBlocks, goalBlock, pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(), pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p()); // getX / getY / getZ
    }

    /**
     * Matches by block type only, so any state of an origin block is replaced, always with the
     * goal block's default state.
     */
    public static void replaceBlocks(ServerWorld world, Set<Block> originBlocks, Block goalBlock, int x1, int y1, int z1, int x2, int y2, int z2) {
        BlockState blockState = goalBlock.func_176223_P(); // getDefaultState
        for (BlockInfo blockInfo : getBlocks(world, x1, y1, z1, x2, y2, z2, true)) {
            BlockPos pos = blockInfo.pos;
            if (originBlocks.contains(blockInfo.state.func_177230_c())) // getBlock
                world.func_175656_a(pos, blockState); // setBlockState
        }
    }

    /**
     * Firearms match on the item alone, ignoring NBT, so two guns with different tags count as the
     * same stack; every other item also needs equal tags. Returns the first match, or null if
     * there is none.
     */
    public static ItemStack findStack(Collection<ItemStack> collection, ItemStack stack) {
        for (ItemStack collectionStack : collection) {
            if (ItemStack.func_179545_c(collectionStack, stack) && stack.func_77973_b() instanceof FirearmItem) return collectionStack;
            else if (ItemStack.func_179545_c(collectionStack, stack) && ItemStack.func_77970_a(collectionStack, stack)) return collectionStack; // areItemsEqual / areItemStackTagsEqual
        }
        return null;
    }

    /**
     * Merging grows the found stack's count, which can go past the normal stack size. Otherwise a
     * copy is added, so later changes to the argument do not reach the collection.
     */
    public static void addOrMerge(Collection<ItemStack> collection, ItemStack stack) {
        ItemStack existingStack = findStack(collection, stack);
        if (existingStack != null) {
            existingStack.func_190917_f(stack.func_190916_E()); // grow / getCount
        } else {
            collection.add(stack.func_77946_l()); // copy
        }
    }

    /**
     * Advances the day time by speed on each scheduled step until the time of day falls within
     * 18000..22000; it then sets the GameRules flag to false and runs endAction. Each step sends
     * an SUpdateTimePacket to every player so clients follow, then schedules the next step.
     * Example: starting at 6000 with speed 100, the window is reached after 120 steps.
     */
    public static void graduallyCycleToMidnightAndStop(ServerWorld world, int speed, Runnable endAction) {
        if (world == null) return;
        // Day time keeps counting past 24000, so the modulo gives the time within the current day.
        long timeOfDay = world.func_72820_D() % 24000; // getDayTime
        if (timeOfDay >= 1000 * 18 && timeOfDay <= 1000 * 22) {
            world.func_82736_K().func_223585_a(GameRules.field_223607_j).func_223570_a(false, null); // get / set
            endAction.run();
        } else {
            Scheduler.schedule(0.02F, () -> {
                world.func_241114_a_(world.func_72820_D() + speed); // setDayTime / getDayTime
                world.func_217369_A().forEach(player -> player.field_71135_a.func_147359_a(new SUpdateTimePacket(world.func_82737_E(), world.func_72820_D(), // getPlayers / connection / sendPacket / getGameTime / getDayTime
                        world.func_82736_K().func_223586_b(GameRules.field_223607_j)))); // getGameRules / getBoolean
                graduallyCycleToMidnightAndStop(world, speed, endAction);
            });
        }
    }

    /**
     * Sets the same GameRules flag back to true; a null world is ignored.
     */
    public static void restartTimeProgression(ServerWorld world) {
        if (world == null) return;
        world.func_82736_K().func_223585_a(GameRules.field_223607_j).func_223570_a(true, (MinecraftServer) null); // get / set
    }

    /**
     * True for any block item whose block is a ShulkerBoxBlock, whatever its variant.
     */
    public static boolean isShulkerBox(ItemStack stack) {
        if (stack.func_190926_b()) return false; // isEmpty
        Item item = stack.func_77973_b(); // getItem
        return item instanceof BlockItem && ((BlockItem) item).func_179223_d() instanceof ShulkerBoxBlock; // getBlock
    }

    /**
     * Each string becomes one plain-text page.
     */
    public static ItemStack createWrittenBook(String title, String author, String... pages) {
        return createWrittenBook(title, author, Arrays.stream(pages).map(StringTextComponent::new).toArray(ITextComponent[]::new));
    }

    public static ItemStack createWrittenBook(String title, String author, ITextComponent... pages) {
        return createWrittenBook(title, author, Arrays.asList(pages));
    }

    /**
     * Packs lines onto pages, estimating 19 characters per printed line and allowing at most 14
     * printed lines per page; a line that would push the count past 14 starts a new page. Example:
     * with 12 lines used, a 50-character line counts as ceil(50 / 19) = 3 and opens a new page
     * with a count of 3. A line estimated above 14 pushes even an empty current page first. Lines
     * are appended with no separator added, and a final page is always added, so empty input gives
     * one empty page.
     */
    public static Collection<StringTextComponent> linesToPages(Collection<ITextComponent> lines) {
        return make(new ArrayList<>(), pages -> {
            StringTextComponent page = new StringTextComponent("");
            int lineCount = 0;
            for (ITextComponent line : lines) {
                int lineLength = line.getString().length();
                int estimatedLines = (int) Math.ceil(lineLength / 19D);
                if (14 < lineCount + estimatedLines) {
                    pages.add(page);
                    page = new StringTextComponent("");
                    lineCount = 0;
                }
                lineCount += estimatedLines;
                page.func_230529_a_(line);
            }
            pages.add(page);
        });
    }

    /**
     * Each inner collection is paginated on its own, so every group starts on a new page. Pages
     * are stored as JSON strings under "pages", with title and author stored alongside.
     */
    public static ItemStack createWrittenBookByLine(String title, String author, Collection<Collection<ITextComponent>> lineSets) {
        ItemStack stack = new ItemStack(Items.field_151164_bB); // WRITTEN_BOOK
        CompoundNBT nbt = stack.func_196082_o(); // getOrCreateTag
        nbt.func_74778_a("title", title); // putString
        nbt.func_74778_a("author", author); // putString
        ListNBT pagesNbt = new ListNBT(); // pages
        for (Collection<ITextComponent> lines : lineSets) {
            for (ITextComponent page : linesToPages(lines)) {
                String jsonString = ITextComponent.Serializer.func_150696_a(page); // toJson
                StringNBT stringNBT = StringNBT.func_229705_a_(jsonString);
                pagesNbt.add(stringNBT);
            }
        }
        nbt.func_218657_a("pages", pagesNbt);
        return stack;
    }

    /**
     * Each component is stored as exactly one page, serialised to JSON, with no splitting or
     * length checks.
     */
    public static ItemStack createWrittenBook(String title, String author, Collection<ITextComponent> pages) {
        ItemStack stack = new ItemStack(Items.field_151164_bB); // WRITTEN_BOOK
        CompoundNBT nbt = stack.func_196082_o(); // getOrCreateTag
        nbt.func_74778_a("title", title); // putString
        nbt.func_74778_a("author", author); // putString
        ListNBT pagesNbt = new ListNBT(); // pages
        for (ITextComponent page : pages) {
            int pageLength = page.getString().length();
            String jsonString = ITextComponent.Serializer.func_150696_a(page); // toJson
            StringNBT stringNBT = StringNBT.func_229705_a_(jsonString);
            pagesNbt.add(stringNBT);
        }
        nbt.func_218657_a("pages", pagesNbt);
        return stack;
    }

    /**
     * Calling getOrCreateTag on a written book that has no tag attaches an empty one, so this
     * check can change the stack.
     */
    public static boolean isWrittenBookWithTitle(ItemStack stack, String title) {
        return !stack.func_190926_b() && stack.func_77973_b() == Items.field_151164_bB && title.equals(stack.func_196082_o().func_74779_i("title")); // WRITTEN_BOOK / getOrCreateTag / getString
    }

    public static boolean isWrittenBookWithTitleAndAuthor(ItemStack stack, String title, String author) {
        return !stack.func_190926_b() && stack.func_77973_b() == Items.field_151164_bB && title.equals(stack.func_196082_o().func_74779_i("title")) && author.equals(stack.func_196082_o().func_74779_i("author")); // WRITTEN_BOOK / getOrCreateTag / getString
    }

    /**
     * Styles a new plain-text component through textCompWithStyle.
     */
    public static StringTextComponent stringCompWithStyle(String text, UnaryOperator<Style> styler) {
        return textCompWithStyle(new StringTextComponent(text), styler);
    }

    /**
     * Applies styler to the component's current style and stores the result on the same component,
     * which is returned for chaining.
     */
    public static <T extends IFormattableTextComponent> T textCompWithStyle(T text, UnaryOperator<Style> styler) {
        text.func_230530_a_(styler.apply(text.func_150256_b())); // setStyle / getStyle
        return text;
    }

    /**
     * Reuses the entity that already carries this unique_npc tag, cast to T without a check, and
     * only spawns a new one when none is found. Unlike reSpawnPersistentCreature, it records no
     * default position.
     */
    public static <T extends MobEntity> T softSpawnPersistentCreature(String uniqueNPCTag, ServerWorld world, EntityType<T> type, PosAndRotation posAndRotation) {
        T creature = (T) MissionHelper.getTaggedEntity(world, "unique_npc", uniqueNPCTag);
        if (creature == null) {
            creature = spawnPersistentCreature(world, type, posAndRotation, uniqueNPCTag);
        }
        return creature;
    }

    /**
     * Writes the position through NBTHelper.writeVector3d and both angles as doubles into the
     * entity's mission tag compound.
     */
    public static void tagPosAndRot(Entity entity, PosAndRotation posAndRot) {
        CompoundNBT data = MissionHelper.getEntityTags(entity);
        data.func_218657_a("default_pos", NBTHelper.writeVector3d(posAndRot.pos)); // put
        data.func_74780_a("default_pitch", posAndRot.getPitch()); // putDouble
        data.func_74780_a("default_yaw", posAndRot.getYaw()); // putDouble
    }

    /**
     * Removes every existing entity with this tag before spawning, so the new entity does not sit
     * alongside older copies, and records its default position and rotation.
     */
    public static <T extends MobEntity> T reSpawnPersistentCreature(String uniqueNPCTag, ServerWorld world, EntityType<T> type, PosAndRotation posAndRotation) {
        MissionHelper.removeUniqueNPCs(world, uniqueNPCTag);
        T taggedEntity = spawnPersistentCreature(world, type, posAndRotation, uniqueNPCTag);
        tagPosAndRot(taggedEntity, posAndRotation);
        return taggedEntity;
    }

    /**
     * Order matters here. The entity is tagged and positioned before its initial-spawn setup runs
     * with reason NATURAL, and is only added to the world after that. It is made persistent and
     * invulnerable, and NCCreatureEntity instances get random scaling switched off. A null
     * uniqueNPCTag skips the tag.
     */
    public static <T extends MobEntity> T spawnPersistentCreature(ServerWorld world, EntityType<T> type, PosAndRotation posAndRotation, @Nullable String uniqueNPCTag) {
        T creature = type.func_200721_a(world); // create
        if (creature instanceof NCCreatureEntity) {
            ((NCCreatureEntity) creature).setRandomScale(false);
        }
        if (uniqueNPCTag != null) MissionHelper.setEntityTag(creature, "unique_npc", uniqueNPCTag);
        setEntityPos(creature, posAndRotation);
        creature.func_110163_bv(); // enablePersistence
        creature.func_184224_h(true); // setInvulnerable
        creature.func_213386_a((IServerWorld) creature.field_70170_p, creature.field_70170_p.func_175649_E(creature.func_233580_cy_()), SpawnReason.NATURAL, null, null); // world / getDifficultyForLocation / getPosition / onInitialSpawn
        world.func_217376_c(creature); // addEntity
        return creature;
    }

    /**
     * Saves only when a spawn position exists; otherwise any previously saved data is left as it
     * was.
     */
    public static void savePlayerSpawnPos(ServerPlayerEntity player) {
        if (player.field_241138_cr_ != null) { // spawnPosition
            player.getPersistentData().func_218657_a(SAVED_SPAWN_POS, NBTUtil.func_186859_a(player.field_241138_cr_)); // put / writeBlockPos / spawnPosition
            player.getPersistentData().func_74778_a(SAVED_SPAWN_DIM_LOC, player.field_241137_cq_.func_240901_a_().toString()); // putString / spawnDimension / getLocation
        }
    }

    /**
     * Restores the saved dimension and position through the player's own respawn setter, using the
     * fixed arguments shown. The saved keys stay in place, so repeated loads restore the same
     * spawn.
     */
    public static void loadPlayerSpawnPos(ServerPlayerEntity player) {
        CompoundNBT nbt = player.getPersistentData();
        if (nbt.func_74764_b(SAVED_SPAWN_POS)) { // contains
            player.func_242111_a(ServerHelper.getWorld(new ResourceLocation(nbt.func_74779_i(SAVED_SPAWN_DIM_LOC))).func_234923_W_(), NBTUtil.func_186861_c(nbt.func_74775_l(SAVED_SPAWN_POS)), -87.0F, true, false); // getString / getDimensionKey / readBlockPos / getCompound
        }
    }

    /**
     * Sets the flag on the current side. On the server it also sends it to every client in that
     * world so their copy of the entity matches. A null entity is ignored.
     */
    public static void setDismountingPrevented(LivingEntity livingEntity, boolean state) {
        if (livingEntity != null) {
            getDuck(livingEntity).setDismountingPrevented(state);
            if (!livingEntity.field_70170_p.func_201670_d()) // world / isRemote
                PacketUtil.playToAll((ServerWorld) livingEntity.field_70170_p, new S2CSetEntityBooleanPacket(S2CSetEntityBooleanPacket.Type.DISMOUNTING_PREVENTED, livingEntity.func_145782_y(), state)); // world / getEntityId
        }
    }

    /**
     * Converts seconds to ticks at 20 per second with truncation, so 1.5 s gives 30 ticks. One
     * packet object is built and sent to every player.
     */
    public static void shakePlayerCamera(Collection<ServerPlayerEntity> players, float shakeForS, float strength) {
        int shakeForT = (int) (shakeForS * 20);
        S2CShakePacket shakePacket = new S2CShakePacket(shakeForT, strength);
        for (ServerPlayerEntity player : players) {
            PacketUtil.sendToClient(player, shakePacket);
        }
    }

    /**
     * On the client the shake starts locally; on the server a packet carries it to that player.
     */
    public static void shakePlayerCamera(PlayerEntity player, float shakeForS, float strength) {
        int shakeForT = (int) (shakeForS * 20);
        if (player.field_70170_p.func_201670_d()) ShakeController.shake(shakeForT, strength); // world / isRemote
        else PacketUtil.sendToClient((ServerPlayerEntity) player, new S2CShakePacket(shakeForT, strength));
    }

    /**
     * Picks count random block positions in the player's bounding box grown by 10 in every
     * direction. For each one it schedules, under the player's UUID and after a random delay up to
     * durationSeconds, a stoppable thunder sound at that spot with volume 10 and a pitch from
     * getRandomPitch. All of these sounds share soundUUID.
     */
    public static void playRandomThunder(ServerPlayerEntity player, UUID soundUUID, float durationSeconds, int count) {
        AxisAlignedBB box = player.func_174813_aQ().func_186662_g(10); // getBoundingBox() / grow
        BlockPos.func_239585_a_(player.func_70681_au(), count, (int) box.field_72340_a, (int) box.field_72338_b, (int) box.field_72339_c, (int) box.field_72336_d, (int) box.field_72337_e, (int) box.field_72334_f) // getRNG
                .forEach(blockPos -> Scheduler.schedule(player.func_110124_au(), durationSeconds * player.func_70681_au().nextFloat(), () -> PacketUtil.sendToClient(player,
                        new S2CPlayStoppableSound(soundUUID, blockPos, SoundEvents.field_187754_de.getRegistryName(), // LIGHTNING_BOLT_THUNDER
                                SoundCategory.AMBIENT.toString(), 10f, getRandomPitch()))));
    }

    /**
     * Scans every entity in the world one by one; returns null when none matches.
     */
    public static Entity getWorldEntityByUUID(ServerWorld world, UUID uuid) {
        return world.getEntities().filter(e -> e.func_110124_au().equals(uuid)).findFirst() // getUniqueID()
                .orElse(null);
    }

    /**
     * Running goals are reset before the sets are cleared, so each one gets its reset call instead
     * of being dropped mid-task. Both the goal selector and the target selector are emptied,
     * leaving the mob with no AI until goals are added again.
     */
    public static void clearMobAI(MobEntity mob) {
        Set<PrioritizedGoal> goalSet = ((GoalSelectorAccess) mob.field_70714_bg).getGoals(); // goalSelector
        goalSet.stream().filter(PrioritizedGoal::func_220773_g).forEach(PrioritizedGoal::func_75251_c); // isRunning() / resetTask
        goalSet.clear();

        Set<PrioritizedGoal> targetSet = ((GoalSelectorAccess) mob.field_70715_bh).getGoals(); // targetSelector
        targetSet.stream().filter(PrioritizedGoal::func_220773_g).forEach(PrioritizedGoal::func_75251_c);
        targetSet.clear();
    }

    /**
     * Each overload only narrows the static type by casting; the casts depend on the entity
     * classes implementing these interfaces at runtime.
     */
    public static MobEntityDuck getDuck(MobEntity mob) {
        return (MobEntityDuck) mob;
    }

    public static LivingEntityDuck getDuck(LivingEntity mob) {
        return (LivingEntityDuck) mob;
    }

    public static EntityDuck getDuck(Entity mob) {
        return (EntityDuck) mob;
    }

    public static FallingBlockEntityMixin getDuck(FallingBlockEntity fallingBlock) {
        return (FallingBlockEntityMixin) fallingBlock;
    }

    public static void resetMobAI(MobEntity mob) {
        getDuck(mob).resetDefaultAI();
    }

    public static void resetMobDefaultAI(MobEntity entity) {
        getDuck(entity).resetDefaultAI();
    }

    /**
     * Matches by class hierarchy, so passing Goal.class would select every goal. Matched goals
     * that are running are reset first, then all matched goals are removed. Returns true when at
     * least one goal was removed.
     */
    public static boolean clearSpecificGoal(GoalSelector goalSelector, Class<? extends Goal>... goalTypes) {
        List<Class<? extends Goal>> goalTypesList = new ArrayList<>(Arrays.asList(goalTypes));
        GoalSelectorAccess goalSelectorAccess = (GoalSelectorAccess) goalSelector;
        Set<PrioritizedGoal> targetSet = goalSelectorAccess.getGoals().stream().filter(goal -> {
            for (Class<? extends Goal> clazz : goalTypesList) {
                if (clazz.isAssignableFrom(goal.func_220772_j().getClass()))
                    return true;
            }
            return false;
        }).collect(Collectors.toSet());
        targetSet.stream().filter(PrioritizedGoal::func_220773_g).forEach(PrioritizedGoal::func_75251_c); // isRunning() / resetTask
        int targetGoalsSize = targetSet.size();
        goalSelectorAccess.getGoals().removeAll(targetSet);
        return targetGoalsSize > 0;
    }

    /**
     * Compares exact classes, so a subclass of an existing goal's class is still added. When the
     * same class is already present, the new goal and its priority are dropped.
     */
    public static void addGoalIfAbsent(GoalSelector goalSelector, int priority, Goal goal) {
        GoalSelectorAccess goalSelectorAccess = (GoalSelectorAccess) goalSelector;
        if (goalSelectorAccess.getGoals().stream().anyMatch(otherGoal -> otherGoal.func_220772_j().getClass() == goal.getClass()))
            return;
        goalSelector.func_75776_a(priority, goal);
    }

    /**
     * Clears both selectors first, so the default goals are not added on top of existing ones.
     */
    public static void resetToDefaultAI(MobEntity entity) {
        clearMobAI(entity);
        getDuck(entity).addDefaultAI();
    }

    public static PosAndRotation getEntityPosAndRotation(Entity entity) {
        return new PosAndRotation(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A); // getPosX / getPosY / getPosZ / rotationYaw / rotationPitch
    }

    /**
     * Returns the block's centre; (1, 2, 3) gives (1.5, 2.5, 3.5).
     */
    public static Vector3d vector3dFromBlockPos(BlockPos pos) {
        return new Vector3d((double) pos.func_177958_n() + 0.5, (double) pos.func_177956_o() + 0.5, (double) pos.func_177952_p() + 0.5);
    }

    /**
     * Returns true when a bite was taken and false otherwise. A non-cake block is left alone, and
     * a cake already at 6 bites is destroyed without drops. Each bite plays the eating sound and
     * raises the bite count by one, using flag 3 so clients get the change and neighbours are
     * notified.
     */
    public static boolean eatWorldCake(ServerWorld world, BlockPos pos) {
        BlockState cakeState = world.func_180495_p(pos);
        if (cakeState.func_235901_b_(CakeBlock.field_176589_a)) {
            int i = cakeState.func_177229_b(CakeBlock.field_176589_a);
            if (i < 6) { // 6 bites is the last one
                world.func_184133_a(null, pos, SoundEvents.field_187537_bA, SoundCategory.AMBIENT, 1.523f, getRandomPitch()); // ENTITY_GENERIC_EAT
                world.func_180501_a(pos, cakeState.func_206870_a(CakeBlock.field_176589_a, i + 1), 3); // setBlockState
                return true;
            } else {
                world.func_217377_a(pos, false); // destroyBlock
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Looks each key up again and again until the manager returns null, removing the event from
     * the manager each time, so every event the manager returns for that key is taken out.
     */
    public static void removeAllBossEventsOfType(ResourceLocation... keys) {
        for (ResourceLocation key : keys) {
            CustomServerBossInfoManager bossEventsManager = ServerHelper.getServer().func_201300_aS(); // getCustomBossEvents
            CustomServerBossInfo bossInfo = bossEventsManager.func_201384_a(key);
            while (bossInfo != null) {
                bossInfo.func_201360_b(); // removeAllPlayers
                bossEventsManager.func_201385_a(bossInfo); // remove

                for (ServerPlayerEntity player : bossInfo.func_186757_c()) { // getPlayers()
                    player.field_71135_a.func_147359_a(new SUpdateBossInfoPacket(SUpdateBossInfoPacket.Operation.REMOVE, bossInfo)); // connection / sendPacket
                }

                bossInfo = bossEventsManager.func_201384_a(key);
            }
        }
    }

    /**
     * Uses the region's two positions as corners; AxisAlignedBB sorts min and max per axis, so
     * corner order does not matter.
     */
    public static AxisAlignedBB region3dToAxisAligned(Region3d region) {
        return new AxisAlignedBB(region.getPos1(), region.getPos2());
    }

    /**
     * Gives minutes and zero-padded seconds, e.g. 125 becomes "2:05". Minutes are not rolled into
     * hours, so 3725 becomes "62:05".
     */
    public static String secondsToMinutesTimestamp(int seconds) {
        return (seconds / 60) + ":" + (seconds % 60 < 10 ? "0" : "") + (seconds % 60);
    }

    /**
     * Casts to int before formatting; toTimestamp handles long values and shows hours.
     */
    public static String secondsToMinutesTimestamp(long seconds) {
        return secondsToMinutesTimestamp((int) seconds);
    }

    public static void setEntityIgnoresEasyModeProtection(Entity entity) {
        entity.getPersistentData().func_74757_a(IGNORE_EASY_MODE_PROTECTION, true); // putBoolean
    }

    public static double limitWithinRange(double input, double bound1, double bound2) {
        return bound2 > bound1 ? Math.min(bound2, Math.max(bound1, input)) : Math.min(bound1, Math.max(bound2, input));
    }

    public static int limitWithinRange(int input, int bound1, int bound2) {
        return bound2 > bound1 ? Math.min(bound2, Math.max(bound1, input)) : Math.min(bound1, Math.max(bound2, input));
    }

    /**
     * Returns one of two event ids depending on the material: iron gets the first id of each pair
     * and any other material the second.
     */
    public static int getOpenSound(Material material) {
        return material == Material.field_151573_f /* IRON */ ? 1005 : 1006;
    }

    public static int getCloseSound(Material material) {
        return material == Material.field_151573_f /* IRON */ ? 1011 : 1012;
    }

    public static int getDoorSound(Material material, boolean open) {
        return open ? getOpenSound(material) : getCloseSound(material);
    }

    /**
     * The only Impl instance, used by setDamage to read Item's protected modifier UUIDs.
     */
    private static final Impl ITEM_IMPL = new Impl(new Item.Properties());


    /**
     * A map counts as approved when its MapType is anything other than NOT_SET.
     */
    public static boolean isAnApprovedMap(World world) {
        return getMapType(world) != MapType.NOT_SET;
    }

    /**
     * The client reads the type from ClientHelper; the server reads it from the world's WorldData,
     * which requires a ServerWorld.
     */
    public static MapType getMapType(World world) {
        return world.func_201670_d() /* isRemote */ ? ClientHelper.getMapType() : WorldData.getForWorld((ServerWorld) world).getMapType();
    }

    /**
     * True whenever FML is not running in production mode, such as in a development run.
     */
    public static boolean isDevMode() {
        return !FMLEnvironment.production;
    }

    /**
     * The far corner is pushed out by one on each axis before it becomes a block, so a pos2 of
     * (10.0, 64.0, 10.0) makes the inclusive scan reach block (11, 65, 11).
     */
    public static List<BlockInfo> getAreaState(Region3d region) {
        return getAreaState(region.getWorld(), new BlockPos(region.getPos1()), new BlockPos(region.getPos2().func_72441_c(1, 1, 1))); // add
    }

    /**
     * Normalises the corners and walks y, then z, then x, all inclusive, so the list goes layer by
     * layer from the bottom. Each entry holds the dimension id, the state, the position and the
     * tile entity there, if any.
     */
    public static List<BlockInfo> getAreaState(World world, BlockPos pos1, BlockPos pos2) {
        int x1 = Math.min(pos1.func_177958_n(), pos2.func_177958_n()); // getX
        int y1 = Math.min(pos1.func_177956_o(), pos2.func_177956_o()); // getY
        int z1 = Math.min(pos1.func_177952_p(), pos2.func_177952_p()); // getZ
        int x2 = Math.max(pos1.func_177958_n(), pos2.func_177958_n()); // getX
        int y2 = Math.max(pos1.func_177956_o(), pos2.func_177956_o()); // getY
        int z2 = Math.max(pos1.func_177952_p(), pos2.func_177952_p()); // getZ
        ResourceLocation dimResLoc = getWorldKey(world);
        List<BlockInfo> blockInfoList = new ArrayList<>();
        for (int y = y1; y <= y2; y++) {
            for (int z = z1; z <= z2; z++) {
                for (int x = x1; x <= x2; x++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = world.func_180495_p(pos); // getBlockState
                    blockInfoList.add(new BlockInfo(dimResLoc, state, pos, world.func_175625_s(pos))); // getTileEntity
                }
            }
        }
        return blockInfoList;
    }

    // Find nearest
    public static BlockPos findNearbyBlockPos(World world, BlockPos origin, Block blockToMatch) {
        return findNearbyBlockPos(world, origin, Collections.singleton(blockToMatch));
    }

    /**
     * Scans shells of growing size up to radius 14. For each radius and each sign it checks the
     * faces x = ±r, y = ±r and z = ±r, with the other two coordinates running from -r to r - 1.
     * The first match is returned, so a block on a smaller shell always wins, but within one shell
     * the order goes by face rather than by true distance. The origin itself is never tested, and
     * the result is null when nothing matches.
     */
    public static BlockPos findNearbyBlockPos(World world, BlockPos origin, Collection<Block> blocksToMatch) {
        for (int radius = 1; radius < 15; radius++) {
            for (int mult = -1; mult <= 1; mult += 2) {
                for (int y = -radius; y < radius; y++) {
                    for (int z = -radius; z < radius; z++) {
                        BlockPos pos = origin.func_177982_a(radius * mult, y, z); // add
                        if (blockMatches(world, pos, blocksToMatch))
                            return pos;
                    }
                }

                for (int x = -radius; x < radius; x++) {
                    for (int z = -radius; z < radius; z++) {
                        BlockPos pos = origin.func_177982_a(x, radius * mult, z); // add
                        if (blockMatches(world, pos, blocksToMatch))
                            return pos;
                    }
                }

                for (int x = -radius; x < radius; x++) {
                    for (int y = -radius; y < radius; y++) {
                        BlockPos pos = origin.func_177982_a(x, y, radius * mult); // add
                        if (blockMatches(world, pos, blocksToMatch))
                            return pos;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the rocket's NBT by hand: one explosion in the given colour, flicker on, no trail and
     * flight 0. The rocket is then spawned half a block in from pos on each axis.
     */
    public static void spawnRocket(World world, Vector3d pos, int color) {
        CompoundNBT nbt = new CompoundNBT();
        CompoundNBT fw = new CompoundNBT();
        ListNBT explosion = new ListNBT(); // explosion
        CompoundNBT l = new CompoundNBT();
        final int[] colors = new int[]{color};
        l.func_74768_a("Flicker", 1); // putInt
        l.func_74768_a("Trail", 0); // putInt
        l.func_74768_a("Type", 1); // putInt
        l.func_218657_a("Colors", new IntArrayNBT(colors)); // put
        explosion.add(l);
        fw.func_218657_a("Explosions", explosion);
        fw.func_74768_a("Flight", 0); // putInt
        nbt.func_218657_a("Fireworks", fw); // put
        ItemStack itemStack = new ItemStack(Items.field_196152_dE); // FIREWORK_ROCKET
        itemStack.func_77982_d(nbt);
        FireworkRocketEntity fireworkRocketEntity = new FireworkRocketEntity(world, pos.func_82615_a() + 0.5, pos.func_82617_b() + 0.5, pos.func_82616_c() + 0.5, itemStack);
        world.func_217376_c(fireworkRocketEntity); // addEntity
    }

    /**
     * Compares block types only, so properties such as facing or age are ignored.
     */
    public static boolean blocksMatch(World world, BlockPos pos1, BlockPos pos2) {
        return Helpers.blockMatches(world, pos1, world.func_180495_p(pos2).func_177230_c()); // getBlockState / getBlock
    }

    public static boolean blockMatches(World world, BlockPos pos, Block block) {
        return world.func_180495_p(pos).func_177230_c().equals(block); // getBlockState / getBlock
    }

    public static boolean blockMatches(World world, BlockPos pos, Collection<Block> blocks) {
        return blocks.contains(world.func_180495_p(pos).func_177230_c()); // getBlockState / getBlock
    }

    /**
     * Runs init on item and returns it, which lets a collection be built and filled in a single
     * expression.
     */
    public static <T> T make(T item, Consumer<T> init) {
        init.accept(item);
        return item;
    }

    /**
     * The +1 on the far corners puts the edge past the last block of the region rather than at
     * that block's start.
     */
    public static void pushEntityOut(Entity entity, Region3d region) {
        pushEntityOut(entity, region.getPos1().func_82615_a(), region.getPos1().func_82616_c(), region.getPos2().func_82615_a() + 1, region.getPos2().func_82616_c() + 1); // getX / getZ
    }

    public static void pushEntityOut(Entity entity, AGRegion region) {
        pushEntityOut(entity, region.getX1(), region.getZ1(), region.getX2() + 1.0, region.getZ2() + 1.0);
    }

    /**
     * Moves the entity to the nearest of the four vertical edges, changing only x or only z and
     * keeping y. Example: edges x 0..10 and z 0..10 with the entity at (2, 7) give distances 2, 8,
     * 7 and 3, so x becomes 0. Ties go to x1 first, then x2, z1 and z2.
     */
    public static void pushEntityOut(Entity entity, double x1, double z1, double x2, double z2) {
        double entityPosX = entity.func_226277_ct_();
        double entityPosZ = entity.func_226281_cx_();
        double newX = entityPosX;
        double newZ = entityPosZ;
        double x1Dist = entityPosX - x1;
        double x2Dist = x2 - entityPosX;
        double z1Dist = entityPosZ - z1;
        double z2Dist = z2 - entityPosZ;
        double minDist = Math.min(Math.min(x1Dist, x2Dist), Math.min(z1Dist, z2Dist));
        if (x1Dist == minDist) newX = x1;
        else if (x2Dist == minDist) newX = x2;
        else if (z1Dist == minDist) newZ = z1;
        else if (z2Dist == minDist) newZ = z2;
        entity.func_70107_b(newX, entity.func_226278_cu_(), newZ); // setPosition / getPosY
    }

    /**
     * Uses a chroma construction with the hue mirrored: the sector is (360 - hue) / 60, so hue 300
     * falls in sector 1. Chroma is brightness times saturation, x is the secondary component
     * within the sector, and m lifts all three channels by brightness - chroma before they are
     * scaled to 0..255.
     */
    public static int hueToRGB(float hue, float saturation, float brightness) {
        float r = 0, g = 0, b = 0;
        float chroma = brightness * saturation;
        float hue1 = (360 - hue) / 60F;
        float x = chroma * (1 - Math.abs(hue1 % 2 - 1));
        switch ((int) hue1) {
            case 0:
                r = chroma;
                g = x;
                b = 0;
                break;
            case 1:
                r = x;
                g = chroma;
                b = 0;
                break;
            case 2:
                r = 0;
                g = chroma;
                b = x;
                break;
            case 3:
                r = 0;
                g = x;
                b = chroma;
                break;
            case 4:
                r = x;
                g = 0;
                b = chroma;
                break;
            case 5:
                r = chroma;
                g = 0;
                b = x;
                break;
        }
        float m = brightness - chroma;
        int r1 = (int) ((r + m) * 255);
        int g1 = (int) ((g + m) * 255);
        int b1 = (int) ((b + m) * 255);
        return (r1 << 16) | (b1 << 8) | g1;
    }

    public static FallingBlockEntity turnBlockToFallingBlockEntity(ServerWorld world, BlockPos pos) {
        return turnBlockToFallingBlockEntity(world, pos, Vector3d.field_186680_a); // ZERO
    }

    /**
     * Only air's default state is skipped, returning null. Any other block is removed without
     * drops, and a falling block of the same state is spawned at its centre with force as its
     * velocity.
     */
    public static FallingBlockEntity turnBlockToFallingBlockEntity(ServerWorld world, BlockPos pos, Vector3d force) {
        BlockState block = world.func_180495_p(pos);
        if (block != Blocks.field_150350_a.func_176223_P()) { // getDefaultState
            world.func_217377_a(pos, false); // destroyBlock
            FallingBlockEntity entity = spawnFallingBlock(world, pos, block);
            entity.func_70016_h(force.field_72450_a, force.field_72448_b, force.field_72449_c); // setVelocity
            return entity;
        }
        return null;
    }

    public static Set<BlockInfo> getBlocks(ServerWorld world, Region3d region, boolean includeAir) {
        return getBlocks(world, region.getPos1(), region.getPos2(), includeAir);
    }

    /**
     * Each maximum coordinate is cast to int and pushed out by one, so a region whose far corner
     * is (10.0, 64.0, 10.0) includes blocks with x, y and z up to 11, 65 and 11.
     */
    public static Set<BlockInfo> getBlocks(ServerWorld world, Vector3d pos1, Vector3d pos2, boolean includeAir) {
        return getBlocks(world, (int) pos1.field_72450_a, (int) pos1.field_72448_b, (int) pos1.field_72449_c, (int) pos2.field_72450_a + 1, (int) pos2.field_72448_b + 1, (int) pos2.field_72449_c + 1, includeAir);
    }

    public static Set<BlockInfo> getBlocks(ServerWorld world, BlockPos pos1, BlockPos pos2, boolean includeAir) {
        return getBlocks(world, pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(), pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p(), includeAir);
    }

    /**
     * Normalises the corners and visits every position in the inclusive box. The position is
     * copied before it is stored, so each BlockInfo keeps its own coordinates. A failure while
     * reading one position is printed and that position is skipped. The result is a HashSet, so
     * iteration order has nothing to do with position.
     */
    public static Set<BlockInfo> getBlocks(ServerWorld world, int x1, int y1, int z1, int x2, int y2, int z2, boolean includeAir) {
        int minX = Math.min(x1, x2);
        int minY = Math.min(y1, y2);
        int minZ = Math.min(z1, z2);
        int maxX = Math.max(x1, x2);
        int maxY = Math.max(y1, y2);
        int maxZ = Math.max(z1, z2);
        Iterator<BlockPos> posIterator = BlockPos.func_218287_a(minX, minY, minZ, maxX, maxY, maxZ).iterator();
        ResourceLocation dimResLoc = getWorldKey(world);
        Set<BlockInfo> blocks = new HashSet<>();
        while (posIterator.hasNext()) {
            BlockPos pos = posIterator.next();
            try {
                BlockState state = world.func_180495_p(pos); // getBlockState
                if (!includeAir && state.func_196958_f()) continue; // isAir
                blocks.add(new BlockInfo(dimResLoc, state, new BlockPos(pos), world.func_175625_s(pos))); // getTileEntity
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return blocks;
    }

    /**
     * Corners are inclusive and may come in any order. The walk goes x outermost and z innermost
     * and hands each callback a new BlockPos.
     */
    public static void forEachPos(BlockPos pos1, BlockPos pos2, Consumer<BlockPos> action) {
        int x1 = Math.min(pos1.func_177958_n(), pos2.func_177958_n()); // getX
        int y1 = Math.min(pos1.func_177956_o(), pos2.func_177956_o()); // getY
        int z1 = Math.min(pos1.func_177952_p(), pos2.func_177952_p()); // getZ
        int x2 = Math.max(pos1.func_177958_n(), pos2.func_177958_n()); // getX
        int y2 = Math.max(pos1.func_177956_o(), pos2.func_177956_o()); // getY
        int z2 = Math.max(pos1.func_177952_p(), pos2.func_177952_p()); // getZ
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    action.accept(new BlockPos(x, y, z));
                }
            }
        }
    }

    public static Vector3d getRandomPos(Region3d spawnArea) {
        return spawnArea.getRandomPos();
    }

    public static void setTotemsToIdle(Collection<EyeEvilTotemEntity> totems) {
        for (EyeEvilTotemEntity totem : totems) {
            setTotemToIdle(totem);
        }
    }

    /**
     * Puts a totem back to rest: it becomes dormant, is shielded from the mod's daylight burn,
     * loses every NearestAttackableTargetGoal from its target selector, has its attack target
     * cleared, and has both awake flags turned off.
     */
    public static void setTotemToIdle(EyeEvilTotemEntity totem) {
        totem.setDormant(true);
        getDuck(totem).setProtectedFromNMCDaylightBurn(true);
        Helpers.clearSpecificGoal(totem.field_70715_bh, NearestAttackableTargetGoal.class);
        totem.func_70624_b(null);
        totem.setAwaking(false);
        totem.setAwake(false);
    }

    public static void awakenTotemsInAABBAndAttackPlayer(ServerPlayerEntity player, Collection<EyeEvilTotemEntity> totems) {
        for (EyeEvilTotemEntity totem : totems) {
            awakenTotemInAABBAndAttackPlayer(player, totem);
        }
    }

    /**
     * Clears the dormant state, targets the player straight away and adds a player-targeting goal
     * at priority 1; each call adds another such goal.
     */
    public static void awakenTotemInAABBAndAttackPlayer(ServerPlayerEntity player, EyeEvilTotemEntity totem) {
        totem.setDormant(false);
        totem.func_70624_b(player);
        totem.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(totem, PlayerEntity.class, false));
    }

    public static <T extends IParticleData> void addParticles(T type, ServerWorld world, Vector3d pos, int count, double offsetMax) {
        addParticles(type, world, pos, count, offsetMax, 0.1);
    }

    /**
     * Places each particle at a random point in a cube of side offsetMax centred on pos, with
     * small random deltas below 0.02 and one particle per send.
     */
    public static <T extends IParticleData> void addParticles(T type, ServerWorld world, Vector3d pos, int count, double offsetMax, double speed) {
        for (int i = 0; i < count; i++) {
            world.func_195598_a(type, pos.func_82615_a() - offsetMax / 2 + Math.random() * offsetMax, pos.func_82617_b() - offsetMax / 2 + Math.random() * offsetMax, pos.func_82616_c() - offsetMax / 2 + Math.random() * offsetMax,
                    1, Math.random() * 0.02, Math.random() * 0.02, Math.random() * 0.02, speed);
        }
    }

    /**
     * Client-side version with the same spread, spawned locally with no speed argument.
     */
    public static <T extends IParticleData> void addParticles(T type, ClientWorld world, Vector3d pos, int count, double offsetMax) {
        for (int i = 0; i < count; i++) {
            world.func_195594_a(type, pos.func_82615_a() - offsetMax / 2 + Math.random() * offsetMax, pos.func_82617_b() - offsetMax / 2 + Math.random() * offsetMax, pos.func_82616_c() - offsetMax / 2 + Math.random() * offsetMax,
                    Math.random() * 0.02, Math.random() * 0.02, Math.random() * 0.02);
        }
    }


    public static Set<BlockPos> getBlocksPositions(Region3d region) {
        return getBlocksPositions(region.getPos1(), region.getPos2());
    }

    /**
     * Each far coordinate is cast to int and pushed out by one, as in getBlocks.
     */
    public static Set<BlockPos> getBlocksPositions(Vector3d pos1, Vector3d pos2) {
        return getBlocksPositions((int) pos1.field_72450_a, (int) pos1.field_72448_b, (int) pos1.field_72449_c, (int) pos2.field_72450_a + 1, (int) pos2.field_72448_b + 1, (int) pos2.field_72449_c + 1);
    }

    public static Set<BlockPos> getBlocksPositions(BlockPos pos1, BlockPos pos2) {
        return getBlocksPositions(pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p(), pos2.func_177958_n(), pos2.func_177956_o(), pos2.func_177952_p());
    }

    /**
     * Collects every position in the inclusive box into a HashSet; a 10x10x10 box gives 1000
     * positions.
     */
    public static Set<BlockPos> getBlocksPositions(int x1, int y1, int z1, int x2, int y2, int z2) {
        int minX = Math.min(x1, x2);
        int minY = Math.min(y1, y2);
        int minZ = Math.min(z1, z2);
        int maxX = Math.max(x1, x2);
        int maxY = Math.max(y1, y2);
        int maxZ = Math.max(z1, z2);
        return make(new HashSet<>(), set -> {
            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        set.add(new BlockPos(x, y, z));
                    }
                }
            }
        });
    }


    public static Set<Vector2i> getBlocksPositions2D(ServerWorld world, Region3d region) {
        return getBlocksPositions2D(world, region.getPos1(), region.getPos2());
    }

    public static Set<Vector2i> getBlocksPositions2D(ServerWorld world, Vector3d pos1, Vector3d pos2) {
        return getBlocksPositions2D(world, (int) pos1.field_72450_a, (int) pos1.field_72449_c, (int) pos2.field_72450_a + 1, (int) pos2.field_72449_c + 1);
    }

    public static Set<Vector2i> getBlocksPositions2D(ServerWorld world, BlockPos pos1, BlockPos pos2) {
        return getBlocksPositions2D(world, pos1.func_177958_n(), pos1.func_177952_p(), pos2.func_177958_n(), pos2.func_177952_p());
    }

    /**
     * Walks a one-block-high box at y = 1 only to list the x/z pairs; the world is never read.
     */
    public static Set<Vector2i> getBlocksPositions2D(ServerWorld world, int x1, int z1, int x2, int z2) {
        int minX = Math.min(x1, x2);
        int minZ = Math.min(z1, z2);
        int maxX = Math.max(x1, x2);
        int maxZ = Math.max(z1, z2);
        return make(new HashSet<>(), (set) -> BlockPos.func_218287_a(minX, 1, minZ, maxX, 1, maxZ).forEach(pos -> set.add(new Vector2i(pos.func_177958_n(), pos.func_177952_p()))));
    }

    /**
     * Groups the rectangle's x/z positions by chunk using an arithmetic shift, so negative
     * coordinates floor (x = -1 lies in chunk -1). Each chunk is then fetched once, and its
     * positions are handed to the SPAWN_LISTS capability under zone_name if the chunk has that
     * capability.
     */
    public static void paintAreaWithZone(ServerWorld overworld, BlockPos startpos, BlockPos endpos, String zone_name) {
        Map<ChunkPos, Set<Vector2i>> rectPosByChunk = new HashMap<>();
        Vector2i.getAllInRectangleIterator(new Vector2i(startpos.func_177958_n(), startpos.func_177952_p()), new Vector2i(endpos.func_177958_n(), endpos.func_177952_p()))
                .forEach((rectPos) ->
                        rectPosByChunk.computeIfAbsent(new ChunkPos(rectPos.getX() >> 4, rectPos.getZ() >> 4), (chunkPos) -> new HashSet<>())
                                .add(new Vector2i(rectPos))
                );

        rectPosByChunk.forEach((chunkPos, posSet) -> {
            Chunk chunk = overworld.func_212866_a_(chunkPos.field_77276_a, chunkPos.field_77275_b); // getChunk
            chunk.getCapability(ModCapabilities.SPAWN_LISTS).ifPresent((capability) ->
                    capability.setSpawnListAtAllPos(chunk, posSet, zone_name)
            );
        });
    }

    /**
     * Builds the same cube as getExpandedFromOriginAABB; the high corner is passed first, and
     * AxisAlignedBB reorders the corners.
     */
    public static AxisAlignedBB AABBExpandFromOrigin(Vector3d origin, double expandAmount) {
        return new AxisAlignedBB(origin.func_72441_c(expandAmount, expandAmount, expandAmount), origin.func_178786_a(expandAmount, expandAmount, expandAmount));
    }

    /**
     * Uses the same chunk grouping as paintAreaWithZone but returns the map instead of applying
     * it.
     */
    public static Map<ChunkPos, Set<Vector2i>> getSortedZoneOfVector2iByChunk(Vector2i p1, Vector2i p2) {
        return make(new HashMap<>(),
                rectPosByChunk -> Vector2i.getAllInRectangleIterator(new Vector2i(p1.getX(), p1.getZ()), new Vector2i(p2.getX(), p2.getZ()))
                        .forEach(rectPos ->
                                rectPosByChunk.computeIfAbsent(new ChunkPos(rectPos.getX() >> 4, rectPos.getZ() >> 4), chunkPos -> new HashSet<>())
                                        .add(new Vector2i(rectPos))
                        )
        );
    }

    /**
     * Clamps the rectangle to the chunk's inclusive block bounds and lists the overlapping x/z
     * pairs; with no overlap the set is empty. Example: chunk (1, 0) covers x 16..31 and z 0..15,
     * so a rectangle from (20, 5) to (40, 8) yields x 20..31 by z 5..8, which is 48 positions.
     */
    public static Set<Vector2i> getIntersectingChunkPositions(ChunkPos chunkPos, Vector2i p1In, Vector2i p2In) {
        int chunkX1 = chunkPos.func_180334_c(); // getXStart
        int chunkX2 = chunkPos.func_180332_e(); // getXEnd
        int chunkZ1 = chunkPos.func_180333_d(); // getZStart
        int chunkZ2 = chunkPos.func_180330_f(); // getZEnd
        Vector2i p1 = new Vector2i(Math.min(p1In.getX(), p2In.getX()), Math.min(p1In.getZ(), p2In.getZ()));
        Vector2i p2 = new Vector2i(Math.max(p1In.getX(), p2In.getX()), Math.max(p1In.getZ(), p2In.getZ()));

        return make(new HashSet<>(), positions -> {
            if (p1.getX() <= chunkX2 && p2.getX() >= chunkX1 && p1.getZ() <= chunkZ2 && p2.getZ() >= chunkZ1) {
                int maxX = Math.min(chunkX2, p2.getX());
                int maxZ = Math.min(chunkZ2, p2.getZ());
                for (int x = Math.max(chunkX1, p1.getX()); x <= maxX; x++) {
                    for (int z = Math.max(chunkZ1, p1.getZ()); z <= maxZ; z++) {
                        positions.add(new Vector2i(x, z));
                    }
                }
                return;
            }
        });
    }

    /**
     * Lists every chunk from the minimum corner's chunk to the maximum corner's chunk, both
     * inclusive; x from 10 to 40 covers chunks 0, 1 and 2.
     */
    public static Set<ChunkPos> getAllTouchingChunkPos(Vector3d p1In, Vector3d p2In) {
        Set<ChunkPos> chunkPos = new HashSet<>();
        Vector2i p1 = new Vector2i(Math.min(p1In.func_82615_a(), p2In.func_82615_a()), Math.min(p1In.func_82616_c(), p2In.func_82616_c()));
        Vector2i p2 = new Vector2i(Math.max(p1In.func_82615_a(), p2In.func_82615_a()), Math.max(p1In.func_82616_c(), p2In.func_82616_c()));
        int x2 = (p2.x >> 4) + 1;
        int z2 = (p2.z >> 4) + 1;
        for (int x = p1.x >> 4; x < x2; x++) {
            for (int z = p1.z >> 4; z < z2; z++) {
                chunkPos.add(new ChunkPos(x, z));
            }
        }
        return chunkPos;
    }


    /**
     * Uses an exact class match, so entities of subclasses are kept.
     */
    public static void removeAllEntitiesOfType(ServerWorld world, Class<Entity> entityClass) {
        world.getEntities()
                .filter(e -> e.getClass() == entityClass)
                .forEach(Entity::func_70106_y); // remove
    }

    /**
     * Matches by EntityType, so every entity of that type is removed.
     */
    public static void removeAllEntitiesOfType(ServerWorld world, EntityType<Entity> entityType) {
        world.getEntities()
                .filter(e -> e.func_200600_R() == entityType) // getType
                .forEach(Entity::func_70106_y); // remove
    }

    /**
     * Compares squared distances to each region's middle. The first region wins a tie, and an
     * empty collection returns null.
     */
    public static Region3d getClosestRegionMidPosFromCollection(Vector3d pos, Collection<Region3d> regions) {
        Region3d closestRegion = null;
        double closestDistance = Double.MAX_VALUE;
        for (Region3d region : regions) {
            double distance = pos.func_72436_e(region.getMidPos());
            if (closestRegion == null || distance < closestDistance) {
                closestRegion = region;
                closestDistance = distance;
            }
        }
        return closestRegion;
    }

    /**
     * Creates the fireball from the shooter with the direction from origin to target, then
     * overwrites its position with origin so it starts there. Explosion power is set to 1.
     */
    public static FireballEntity shootFireball(ServerWorld world, LivingEntity shooter, Vector3d origin, Vector3d target) {
        world.func_217378_a(null, 1016, new BlockPos(origin), 0); // playEvent: ghast shoot
        FireballEntity fireballEntity = new FireballEntity(world, shooter, target.func_82615_a() - origin.func_82615_a(), target.func_82617_b() - origin.func_82617_b(), target.func_82616_c() - origin.func_82616_c());
        fireballEntity.field_92057_e = 1; // explosionPower
        fireballEntity.func_70107_b(origin.func_82615_a(), origin.func_82617_b(), origin.func_82616_c()); // setPosition
        world.func_217376_c(fireballEntity); // addEntity
        return fireballEntity;
    }

    /**
     * Places the default state of each block, following the map's iteration order.
     */
    public static void placeBlocks(World world, Map<BlockPos, Block> blocks) {
        for (Map.Entry<BlockPos, Block> entry : blocks.entrySet()) {
            world.func_175656_a(entry.getKey(), entry.getValue().func_176223_P()); // setBlockState / getDefaultState
        }
    }

    /**
     * Sets each position to the default state of the same block that turnBlockToFallingBlockEntity
     * treats as air.
     */
    public static void removeBlocks(World world, Set<BlockPos> positions) {
        for (BlockPos pos : positions) {
            world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); // setBlockState / getDefaultState
        }
    }

    /**
     * Picks uniformly from indexes 0..size - 1, both inclusive; returns null for an empty list.
     */
    public static <T> T getRandomFromList(List<T> list) {
        return list.size() == 0 ? null : list.get(getRandomInt(0, list.size() - 1));
    }

    /**
     * Scans a box around the entity's block position: x and z run from the negated width cast to
     * int up to below the width, and y runs from 0 up to below height + 1. Example: width 0.6
     * covers only offset 0 on each horizontal axis, while width 1.4 covers -1, 0 and 1. Leaves and
     * the one other listed block are broken without drops.
     */
    public static void removeLeavesBlockAroundEntity(Entity entity) {
        for (int i = (int) -entity.func_213311_cf(); i < entity.func_213311_cf(); i++) {
            for (int j = (int) -entity.func_213311_cf(); j < entity.func_213311_cf(); j++) {
                for (int k = 0; k < entity.func_213302_cg() + 1; k++) {
                    BlockPos p = entity.func_233580_cy_().func_177982_a(i, k, j);
                    Block block = entity.field_70170_p.func_180495_p(p).func_177230_c();
                    if (block instanceof LeavesBlock || block == Blocks.field_222434_lW) {
                        entity.field_70170_p.func_175655_b(p, false);
                    }
                }
            }
        }
    }

    /**
     * The weights do not need to sum to 1; their total is computed here.
     */
    public static <T> T getRandomWeighedItem(Map<T, Double> map) {
        return getRandomWeighedItem(map, map.values().stream().mapToDouble(chance -> chance).sum());
    }

    /**
     * Draws a point in [0, total) and walks the entries in the map's iteration order, subtracting
     * each weight until the point falls inside one. Example: with {a: 1, b: 3}, total 4 and a draw
     * of 2.5, the draw is not under 1, so 1.5 remains, which is under 3, giving b. Returns null if
     * no entry is hit, e.g. when total is larger than the real sum.
     */
    public static <T> T getRandomWeighedItem(Map<T, Double> map, double total) {
        // Roll the weighted dice
        double rand = Math.random() * total;
        T item = null;
        for (Map.Entry<T, Double> entry : map.entrySet()) {
            if (rand < entry.getValue()) {
                item = entry.getKey();
                break;
            } else rand -= entry.getValue();
        }
        return item;
    }

    /**
     * Averages the regions' middle points; an empty collection divides 0 by 0 and gives NaN on
     * every axis.
     */
    public static Vector3d getMiddleOfRegions(Collection<Region3d> regions) {
        double x = 0;
        double y = 0;
        double z = 0;
        int count = regions.size();
        for (Region3d region : regions) {
            x += region.getMidX();
            y += region.getMidY();
            z += region.getMidZ();
        }
        return new Vector3d(x / count, y / count, z / count);
    }

    public static Region3d getRegionEncasingRegions(Region3d... regions) {
        return getRegionEncasingRegions(Arrays.asList(regions));
    }

    /**
     * Assumes each region's pos1 holds its minimum and pos2 its maximum. The result takes its
     * dimension from the first region only. An empty collection throws NoSuchElementException from
     * next().
     */
    public static Region3d getRegionEncasingRegions(Collection<Region3d> regions) {
        Region3d anyRegion = regions.iterator().next();
        double minX = anyRegion.getPos1().field_72450_a;
        double minY = anyRegion.getPos1().field_72448_b;
        double minZ = anyRegion.getPos1().field_72449_c;
        double maxX = anyRegion.getPos2().field_72450_a;
        double maxY = anyRegion.getPos2().field_72448_b;
        double maxZ = anyRegion.getPos2().field_72449_c;
        ResourceLocation dimResLoc = anyRegion.dimResLoc;
        for (Region3d region : regions) {
            Vector3d regionPos1 = region.getPos1();
            Vector3d regionPos2 = region.getPos2();
            if (minX > regionPos1.field_72450_a) minX = regionPos1.field_72450_a;
            if (maxX < regionPos2.field_72450_a) maxX = regionPos2.field_72450_a;

            if (minY > regionPos1.field_72448_b) minY = regionPos1.field_72448_b;
            if (maxY < regionPos2.field_72448_b) maxY = regionPos2.field_72448_b;

            if (minZ > regionPos1.field_72449_c) minZ = regionPos1.field_72449_c;
            if (maxZ < regionPos2.field_72449_c) maxZ = regionPos2.field_72449_c;
        }
        return new Region3d(dimResLoc, new Vector3d(minX, minY, minZ), new Vector3d(maxX, maxY, maxZ));
    }

    /**
     * Logs the three channels of a 0xRRGGBB value at debug level.
     */
    public static void printColor(int color) {
        NightmareCraft.LOGGER.debug("R:{}, G:{}, B:{}", (color >> 16) & 0xff, (color >> 8) & 0xff, (color) & 0xff);
    }

    /**
     * Tests the block's centre, so a block counts as inside only when its centre is within the
     * bounds.
     */
    public static boolean isInside(BlockPos pos, Vector3d bound1, Vector3d bound2) {
        return isInside(vector3dFromBlockPos(pos), bound1, bound2);
    }

    /**
     * Inclusive on every axis, with bounds accepted in either order; x = 5 is inside for bounds 10
     * and 5.
     */
    public static boolean isInside(Vector3d pos, Vector3d bound1, Vector3d bound2) {
        return (bound1.field_72450_a < bound2.field_72450_a ? (pos.func_82615_a() >= bound1.field_72450_a && pos.func_82615_a() <= bound2.field_72450_a) :
                (pos.func_82615_a() >= bound2.field_72450_a && pos.func_82615_a() <= bound1.field_72450_a)) &&
                (bound1.field_72448_b < bound2.field_72448_b ? (pos.func_82617_b() >= bound1.field_72448_b && pos.func_82617_b() <= bound2.field_72448_b) :
                        (pos.func_82617_b() >= bound2.field_72448_b && pos.func_82617_b() <= bound1.field_72448_b)) &&
                (bound1.field_72449_c < bound2.field_72449_c ? (pos.func_82616_c() >= bound1.field_72449_c && pos.func_82616_c() <= bound2.field_72449_c) :
                        (pos.func_82616_c() >= bound2.field_72449_c && pos.func_82616_c() <= bound1.field_72449_c));
    }

    /**
     * Steps from startPos in the given direction while the block is in airBlocks and returns the
     * first position that is not, i.e. the block just past the air. It stops early after 128 steps
     * or once y <= 0 and returns the position reached. A start that is not air is returned
     * unchanged.
     */
    public static BlockPos getLastAirBlockInDirection(ServerWorld world, BlockPos startPos, Direction direction) {
        BlockPos blockPos = startPos;
        BlockState blockState = world.func_180495_p(blockPos); // getBlockState
        for (int i = 0; i < 128; ++i) {
            if (blockPos.func_177956_o() <= 0) // getY
                break;
            if (!airBlocks.contains(blockState.func_177230_c())) // getBlock
                break;
            blockPos = blockPos.func_177972_a(direction); // offset
            blockState = world.func_180495_p(blockPos); // getBlockState
        }
        return blockPos;
    }

    /**
     * Mirror of getLastAirBlockInDirection: it steps while the block is not in airBlocks and
     * returns the first airBlocks position, under the same 128-step and y <= 0 limits.
     */
    public static BlockPos getFirstAirBlockInDirection(ServerWorld world, BlockPos startPos, Direction direction) {
        BlockPos blockPos = startPos;
        BlockState blockState = world.func_180495_p(blockPos); // getBlockState
        for (int i = 0; i < 128; ++i) {
            if (blockPos.func_177956_o() <= 0) // getY
                break;
            if (airBlocks.contains(blockState.func_177230_c())) // getBlock
                break;
            blockPos = blockPos.func_177972_a(direction); // offset
            blockState = world.func_180495_p(blockPos); // getBlockState
        }
        return blockPos;
    }

    /**
     * Centres the falling block in pos and starts its fall counter at -1000 instead of 0, so many
     * more ticks pass before the counter reaches positive values. It lets the block hurt entities
     * and adds it to the world. The block at pos is not removed here;
     * turnBlockToFallingBlockEntity does that first.
     */
    public static FallingBlockEntity spawnFallingBlock(ServerWorld world, BlockPos pos, BlockState state) {
        FallingBlockEntity fallingBlock = new FallingBlockEntity(world, (double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o() + 0.5D, (double) pos.func_177952_p() + 0.5D, state);
        fallingBlock.field_145812_b = -1000; // fallTime
        fallingBlock.func_145806_a(true); // setHurtEntities
        world.func_217376_c(fallingBlock); // addEntity
        return fallingBlock;
    }

    /**
     * Joins the results of each region, so an entity inside two overlapping regions appears twice.
     */
    public static List<Entity> getEntitiesInRegionsSpecific(Class<? extends Entity> clazz, Collection<Region3d> regions) {
        return make(new ArrayList<>(),
                list -> {
                    for (Region3d region : regions) {
                        list.addAll(getEntitiesInRegionSpecific(clazz, region));
                    }
                });
    }

    public static List<Entity> getEntitiesInRegionSpecific(Class<? extends Entity> clazz, Region3d region) {
        return region.getWorld().func_217357_a(clazz, region.getAABB()); // getEntitiesWithinAABB
    }

    /**
     * Returns the registry path only, lower-cased; the namespace is dropped.
     */
    public static String getEntityTypeNameString(EntityType<?> type) {
        return type.getRegistryName().func_110623_a().toLowerCase(); // getPath()
    }

    /**
     * Each axis moves independently and uniformly within ±offset, so the result lies in a cube,
     * not a sphere.
     */
    public static Vector3d offsetVector3dRandomly(Vector3d vec, double offset) {
        return vec.func_72441_c(getRandom(-offset, offset), getRandom(-offset, offset), getRandom(-offset, offset)); // add
    }

    public static Vector3d offsetVector3dRandomly(Vector3d vec, double offsetX, double offsetY, double offsetZ) {
        return vec.func_72441_c(getRandom(-offsetX, offsetX), getRandom(-offsetY, offsetY), getRandom(-offsetZ, offsetZ)); // add
    }

    /**
     * Visits depth first, each entity before its passengers, so a rider's own riders are handled
     * before that rider's siblings.
     */
    public static void processEntityAndPassengerRecursive(Entity entity, Consumer<Entity> action) {
        action.accept(entity);
        for (Entity passenger : entity.func_184188_bt())
            processEntityAndPassengerRecursive(passenger, action);
    }

    public static Vector3d getCenteredVector3d(int x, int y, int z) {
        return new Vector3d(x + 0.5D, y + 0.5D, z + 0.5D);
    }

    /**
     * Moves the player into the world named by the stored dimension id, applying the stored
     * position and rotation.
     */
    public static void teleport(ServerPlayerEntity player, PosAndRotation pos) {
        player.func_200619_a(ServerHelper.getWorld(pos.dimResLoc), pos.x, pos.y, pos.z, pos.yaw, pos.pitch);
    }

    /**
     * Steps input toward goal without passing it: (5, 10, 3) gives 8, and (9, 10, 3) gives 10.
     */
    public static double approachValue(double input, double goal, double step) {
        if (input == goal) return input;
        if (input < goal) return Math.min(input + step, goal);
        else return Math.max(input - step, goal);
    }

    public static int approachValue(int input, int goal, int step) {
        if (input == goal) return input;
        if (input < goal) return Math.min(input + step, goal);
        else return Math.max(input - step, goal);
    }

    /**
     * Fills in missing ancestors: for each completed advancement it climbs the parent chain and
     * grants any parent not yet done. Example: with C done under B under A, and neither A nor B
     * done, both B and A are granted. checkedAdvancements ends a climb when it reaches an
     * advancement already visited, so shared chains are walked only once.
     */
    public static void awardGapAdvancements(ServerPlayerEntity player) {
        UUID uuid = player.func_110124_au(); // getUniqueID
        Set<Advancement> checkedAdvancements = new HashSet<>();
        PlayerAdvancements playerAdvancements = player.func_192039_O();
        for (Advancement advancement : ServerHelper.getServer().func_191949_aK().func_195438_b()) { // getAdvancementManager / getAllAdvancements
            AdvancementProgress progress = playerAdvancements.func_192747_a(advancement); // getProgress
            if (!progress.func_192105_a()) continue; // isDone
            while (advancement.func_192070_b() != null && !checkedAdvancements.contains(advancement)) { // getParent
                checkedAdvancements.add(advancement);
                advancement = advancement.func_192070_b(); // getParent
                progress = playerAdvancements.func_192747_a(advancement); // getProgress
                if (!progress.func_192105_a()) { // isDone
                    NightmareCraft.LOGGER.debug("Awarding gap advancement {}", advancement.func_192067_g()); // getId
                    grantAdvancement(player, advancement);
                }
            }
        }
    }

    /**
     * Sends the flag to each listed player's client.
     */
    public static void setVoiceOverStopsMusic(Collection<ServerPlayerEntity> players, boolean voiceOverStopsMusic) {
        PacketUtil.sendToClient(players, new S2CGenericBooleanPacket(S2CGenericBooleanPacket.Type.NPC_VOICE_OVER_STOPS_MUSIC, voiceOverStopsMusic));
    }

    public static void setVoiceOverStopsMusic(ServerPlayerEntity player, boolean voiceOverStopsMusic) {
        PacketUtil.sendToClient(player, new S2CGenericBooleanPacket(S2CGenericBooleanPacket.Type.NPC_VOICE_OVER_STOPS_MUSIC, voiceOverStopsMusic));
    }

    public static void stopMusic(Collection<ServerPlayerEntity> players) {
        for (ServerPlayerEntity player : players)
            stopMusic(player);
    }

    /**
     * Sends the player a stoppable-sound packet in the MUSIC category, using the same UUID key and
     * the same two boolean flags as playMusic.
     */
    public static void stopMusic(ServerPlayerEntity player) {
        PacketUtil.sendToClient(player, new S2CPlayStoppableSound(player.func_110124_au(), player.func_233580_cy_(), new ResourceLocation(""), SoundCategory.MUSIC.toString(), 1f, 1f, true, false)); // getUniqueID / getPosition
    }

    public static void playMusic(Collection<ServerPlayerEntity> players, String musicName) {
        for (ServerPlayerEntity player : players) {
            playMusic(player, musicName);
        }
    }

    /**
     * musicName must be a key of SoundInit.soundMap; for an unknown name get returns null and the
     * call fails.
     */
    public static void playMusic(ServerPlayerEntity player, String musicName) {
        PacketUtil.sendToClient(player, new S2CPlayStoppableSound(
                player.func_110124_au(), // getUniqueID
                player.func_233580_cy_(), // getPosition
                SoundInit.soundMap.get(musicName).getRegistryName(),
                SoundCategory.MUSIC.toString(), 1f, 1f, true, false));
    }

    public static List<String> textCompListToStringList(List<ITextComponent> texts) {
        return texts.stream().map(ITextComponent::getString).collect(Collectors.toList());
    }

    /**
     * Finds the first section-sign code followed by a digit 0-9 and puts it in front of the whole
     * string, so text before the first code takes that colour as well; "ab§3cd" becomes
     * "§3ab§3cd". Letter codes are not matched, and the pattern is compiled on every call.
     */
    public static String appendFirstColorIfExists(String string) {
        final Pattern pattern = Pattern.compile("(\u00a7[0-9])", Pattern.CASE_INSENSITIVE);
        final Matcher matcher = pattern.matcher(string);
        if (matcher.find()) {
            return matcher.group(0) + string;
        } else {
            return string;
        }
    }

    public static void temporarilySetEntityItem(LivingEntity entity, EquipmentSlotType slot, Item item, float durationS) {
        temporarilySetEntityItem(entity, slot, new ItemStack(item), durationS);
    }

    /**
     * Remembers the current stack and has Scheduler put it back after durationS; whatever is in
     * the slot at that moment is overwritten.
     */
    public static void temporarilySetEntityItem(LivingEntity entity, EquipmentSlotType slot, ItemStack item, float durationS) {
        ItemStack oldItem = entity.func_184582_a(slot); // getItemStackFromSlot
        entity.func_184201_a(slot, item); // setItemStackToSlot
        Scheduler.schedule(durationS, (schedule) -> entity.func_184201_a(slot, oldItem));
    }

    public static <T extends Entity> List<T> getEntitiesInRadius(Class<T> type, Entity originEntity, double radius) {
        return getEntitiesInRadius(type, originEntity.field_70170_p, originEntity.func_213303_ch(), radius);
    }

    /**
     * Queries the cube with half-side radius around origin, then removes entities whose positions
     * EntityHelper.isPosInRadius rejects.
     */
    public static <T extends Entity> List<T> getEntitiesInRadius(Class<T> type, World world, Vector3d origin, double radius) {
        return Helpers.make(world.func_217357_a(type, new AxisAlignedBB(origin.field_72450_a - radius, origin.field_72448_b - radius, origin.field_72449_c - radius,
                origin.field_72450_a + radius, origin.field_72448_b + radius, origin.field_72449_c + radius)),
                (list) -> list.removeIf(entity -> !EntityHelper.isPosInRadius(origin, entity.func_213303_ch(), radius)));
    }

    /**
     * Compact form, e.g. [x:1|y:64|z:-3].
     */
    public static String blockPosToNeatString(BlockPos pos) {
        return "[x:" + pos.func_177958_n() + "|y:" + pos.func_177956_o() + "|z:" + pos.func_177952_p() + "]";
    }

    /**
     * All comparisons are strict, so regions that only share an edge or a corner do not count as
     * intersecting. Example: A from (0, 0) to (10, 10) and B from (5, 5) to (15, 15) intersect,
     * because A's corner (10, 10) lies strictly inside B. Each region's first corner is expected
     * to be its smaller one.
     */
    public static boolean doRegionsIntersect(int ax1, int az1, int ax2, int az2, int bx1, int bz1, int bx2, int bz2) {
        // Check if any corner of either region lies inside the other region
        return (bx1 < ax1 && ax1 < bx2 && bz1 < az1 && az1 < bz2) || // A1 A1
                (bx1 < ax1 && ax1 < bx2 && bz1 < az2 && az2 < bz2) || // A1 A2
                (bx1 < ax2 && ax2 < bx2 && bz1 < az1 && az1 < bz2) || // A2 A1
                (bx1 < ax2 && ax2 < bx2 && bz1 < az2 && az2 < bz2) || // A2 A2

                (ax1 < bx1 && bx1 < ax2 && az1 < bz1 && bz1 < az2) || // B1 B1
                (ax1 < bx1 && bx1 < ax2 && az1 < bz2 && bz2 < az2) || // B1 B2
                (ax1 < bx2 && bx2 < ax2 && az1 < bz1 && bz1 < az2) || // B2 B1
                (ax1 < bx2 && bx2 < ax2 && az1 < bz2 && bz2 < az2);   // B2 B2
    }

    /**
     * Doubles a 128-block size until it is larger than the bigger horizontal span, counting the
     * doublings, with the count capped at 5. Example: a span of 300 passes 128 and 256 and stops
     * at 512, giving 2.
     */
    public static byte getMapScale(BlockPos p1, BlockPos p2) {
        int biggestDimension = Math.max(Math.abs(p2.func_177958_n() - p1.func_177958_n()), Math.abs(p2.func_177952_p() - p1.func_177952_p()));
        byte scale = 0;
        int size = 128;
        while (scale <= 4 && biggestDimension >= size) {
            size *= 2;
            scale++;
        }
        return scale;
    }

    /**
     * Parses the text after the last '_', so "stage_12" gives 12. With no '_' the whole string is
     * parsed, and text that is not a number throws NumberFormatException.
     */
    public static int getLastNumberOfString(String text) {
        return Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
    }

    /**
     * Tolerant version: any parse failure is logged at debug level and -1 is returned.
     */
    public static int getLastNumberOfString(String text, char separator) {
        int number = -1;
        try {
            number = Integer.parseInt(text.substring(text.lastIndexOf(separator) + 1));
        } catch (Exception e) {
            NightmareCraft.LOGGER.debug("No number at end of string at getLastNumberOfString: \"{}\"", text);
        }
        return number;
    }

    /**
     * The supplier only runs when the key is missing, and the position is then read back from NBT,
     * so a stored value always takes priority over the supplier.
     */
    public static BlockPos getOrCreateNBTpos(CompoundNBT base, String key, Supplier<BlockPos> pos) {
        if (!base.func_74764_b(key)) base.func_218657_a(key, NBTUtil.func_186859_a(pos.get())); // put
        return NBTUtil.func_186861_c(base.func_74775_l(key));
    }

    public static CompoundNBT getOrCreateNBT(CompoundNBT base, String key, Supplier<CompoundNBT> builder) {
        if (!base.func_74764_b(key)) base.func_218657_a(key, builder.get()); // put
        return base.func_74775_l(key);
    }

    public static CompoundNBT getOrCreateNBTuuid(CompoundNBT base, String key, Supplier<UUID> builder) {
        if (!base.func_74764_b(key)) base.func_186854_a(key, builder.get()); // putUniqueId
        return base.func_74775_l(key);
    }

    /**
     * Creates a random UUID the first time and reads it back by key on every call; the helper's
     * return value is not used here.
     */
    public static UUID getCurrentLifeIdentifier(ServerPlayerEntity player) {
        getOrCreateNBTuuid(player.getPersistentData(), Helpers.CURRENT_LIFE_IDENTIFIER, UUID::randomUUID);
        return player.getPersistentData().func_186857_a(Helpers.CURRENT_LIFE_IDENTIFIER); // getUniqueId
    }

    public static boolean addItemsToInventory(ServerWorld world, BlockPos pos, Collection<ItemStack> items) {
        TileEntity te = world.func_175625_s(pos); // getTileEntity
        if (te instanceof LockableLootTileEntity) {
            return addItemsToInventory((LockableLootTileEntity) te, items);
        }
        return false;
    }

    /**
     * Fills empty slots in index order; once a slot is filled, the scan for the next item sees it
     * occupied and moves on. It stops when the inventory runs out of slots and returns whether
     * every item was placed. Example: a 27-slot chest with 3 free slots and 5 items places 3 and
     * returns false. The given stacks themselves are put into the slots.
     */
    public static boolean addItemsToInventory(LockableLootTileEntity te, Collection<ItemStack> items) {
        int invSize = te.func_70302_i_(); // getSizeInventory
        int itemsSize = items.size();
        int index = 0;
        int itemsPlaced = 0;
        for (ItemStack item : items) {
            ItemStack stack;
            while ((index < invSize) && !(stack = te.func_70301_a(index)).func_190926_b()) { // getStackInSlot / isEmpty
                index++;
            }
            if (index >= invSize) break;
            te.func_70299_a(index, item); // setInventorySlotContents
            itemsPlaced++;
        }
        return itemsPlaced == itemsSize;
    }

    /**
     * Groups the blocks by y, sorts the levels from the bottom up, and schedules layer i at i *
     * consecutiveDelayS under scheduleIdentifier, turning every block of that layer into a falling
     * block when it runs. Gaps in y add no extra delay: levels 60, 61 and 63 with a delay of 0.5
     * fall at 0, 0.5 and 1.0.
     */
    public static void dropBlocksDelayedByLayer(ServerWorld world, Collection<BlockInfo> blocks, double consecutiveDelayS, UUID scheduleIdentifier) {
        Map<Integer, Set<BlockInfo>> verticallySortedBlocks = make(new HashMap<>(), map -> {
            for (BlockInfo block : blocks) {
                map.computeIfAbsent(block.pos.func_177956_o(), key -> new HashSet<>()).add(block); // getY
            }
        });
        List<Integer> sortedYLevels = new ArrayList<>(verticallySortedBlocks.keySet());
        sortedYLevels.sort(Comparator.comparingInt(a -> a));
        int i = 0;
        for (int y : sortedYLevels) {
            Scheduler.schedule(scheduleIdentifier, i * consecutiveDelayS, schedule -> {
                for (BlockInfo block : verticallySortedBlocks.get(y))
                    Helpers.turnBlockToFallingBlockEntity(world, block.pos);
            });
            i++;
        }
    }

    /**
     * Creates a new Random on every call; an empty SHROOMS list makes nextInt throw
     * IllegalArgumentException.
     */
    public static Item randomShroom() {
        Random rng = new Random();
        List<Item> shrooms = ModItems.SHROOMS.get();
        return shrooms.get(rng.nextInt(shrooms.size()));
    }

    /**
     * Overwrites the item's durability field and rebuilds its attribute modifiers. The three
     * attributes being replaced are dropped, every other attribute keeps only its first modifier,
     * and new armor, toughness and knockback modifiers are added. The armor modifier reuses
     * ArmorItem's UUID for this item's slot, while the other two use constructors that take no
     * explicit UUID.
     */
    public static void updateArmorItem(ArmorItem item, int armor, int durability, float toughness, float knockbackResist) {
        // Update armor stats
        item.field_77699_b = durability; // maxDamage

        Map<Attribute, Collection<AttributeModifier>> newAttributesMap = item.field_234656_m_.asMap(); // attribute modifiers

        // Update attributes Multimap
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        for (Map.Entry<Attribute, Collection<AttributeModifier>> entry : newAttributesMap.entrySet()) {
            if (entry.getKey() != Attributes.field_233826_i_ && entry.getKey() != Attributes.field_233827_j_ && entry.getKey() != Attributes.field_233820_c_) {
                for (AttributeModifier modifier : entry.getValue()) {
                    builder.put(entry.getKey(), modifier);
                    break;
                }
            }
        }

        UUID uuid = ArmorItem.field_185084_n[item.func_185083_B_().func_188454_b()];
        builder.put(Attributes.field_233826_i_, new AttributeModifier(uuid, "NMC Armor modifier", armor, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.field_233827_j_, new AttributeModifier("NMC Armor Toughness modifier", toughness, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.field_233820_c_, new AttributeModifier("NMC Armor Knockback Resistance modifier", knockbackResist, AttributeModifier.Operation.ADDITION));

        item.field_234656_m_ = builder.build(); // attribute modifiers
    }

    /**
     * Writes fixed armor, durability, toughness and knockback values to the vanilla iron, diamond
     * and netherite pieces and to the mod's holy set, then sets the maximum damage of two more
     * items. These writes change global item definitions that every stack of those items uses, and
     * the ModItems get calls need the mod's items to be registered already.
     */
    public static void updateItems() {
        updateArmorItem((ArmorItem) Items.field_151028_Y, 2, 165, 0F, 0F); // IRON_HELMET
        updateArmorItem((ArmorItem) Items.field_151030_Z, 6, 240, 0F, 0F); // IRON_CHESTPLATE
        updateArmorItem((ArmorItem) Items.field_151165_aa, 5, 225, 0F, 0F); // IRON_LEGGINGS
        updateArmorItem((ArmorItem) Items.field_151167_ab, 2, 195, 0F, 0F); // IRON_BOOTS

        updateArmorItem((ArmorItem) Items.field_151161_ac, 30, 3630, 2F, 0.03F); // DIAMOND_HELMET
        updateArmorItem((ArmorItem) Items.field_151163_ad, 80, 5280, 2F, 0.03F); // DIAMOND_CHESTPLATE
        updateArmorItem((ArmorItem) Items.field_151173_ae, 60, 4950, 2F, 0.03F); // DIAMOND_LEGGINGS
        updateArmorItem((ArmorItem) Items.field_151175_af, 30, 4920, 2F, 0.03F); // DIAMOND_BOOTS

        updateArmorItem((ArmorItem) Items.field_234763_ls_, 325, 40700, 4F, 0.1F); // NETHERITE_HELMET
        updateArmorItem((ArmorItem) Items.field_234764_lt_, 875, 59200, 4F, 0.1F); // NETHERITE_CHESTPLATE
        updateArmorItem((ArmorItem) Items.field_234765_lu_, 620, 55500, 4F, 0.1F); // NETHERITE_LEGGINGS
        updateArmorItem((ArmorItem) Items.field_234766_lv_, 350, 48100, 4F, 0.1F); // NETHERITE_BOOTS

        updateArmorItem(ModItems.HOLY_HELMET.get(), 4300, 433000, 8F, 0.25F); // HOLY_HELMET
        updateArmorItem(ModItems.HOLY_CHESTPLATE.get(), 9500, 625000, 8F, 0.25F); // HOLY_CHESTPLATE
        updateArmorItem(ModItems.HOLY_GREAVES.get(), 7200, 583000, 8F, 0.25F); // HOLY_GREAVES
        updateArmorItem(ModItems.HOLY_BOOTS.get(), 4400, 500000, 8F, 0.25F); // HOLY_BOOTS

        Items.field_151048_u.field_77699_b = 1561; // maxDamage
        Items.field_234754_kI_.field_77699_b = 2331; // maxDamage
    }

    /**
     * Loads the variant's properties into every entry of FIREARMS; the raw cast assumes all of
     * them are FirearmItem.
     */
    public static void updateFirearmsProperties(FirearmPropertiesMap.Variant variant) {
        ((List<FirearmItem>) (List) ModItems.FIREARMS.get()).forEach(item -> item.loadProperties(variant));
    }


    /**
     * Shows hours only when they are non-zero, while minutes and seconds always have two digits.
     * Example: 3725 gives "1:02:05" and 65 gives "01:05".
     */
    public static String toTimestamp(long rawSeconds) {
        long seconds = rawSeconds % 60;
        long minutes = (rawSeconds / 60) % 60;
        long hours = rawSeconds / 3600;
        return (hours > 0 ? hours + ":" : "") +
                (minutes < 10 ? "0" : "") + minutes +
                ":" +
                (seconds < 10 ? "0" : "") + seconds;
    }

    /**
     * Saves the return spot before switching the player to spectator silently, so
     * returnPlayerFromSpectator can bring the player back there.
     */
    public static void givePlayerSpectatorWithReturnPos(ServerPlayerEntity player, PosAndRotation pos) {
        player.getPersistentData().func_218657_a("return_from_spectator_pos", NBTHelper.writePosAndRotation(pos)); // put
        setGameMode(player, GameType.SPECTATOR, true);
    }

    /**
     * Does nothing unless the player is a spectator. It sets survival, then teleports the player
     * to the saved spot if there is one and deletes it so it is used only once. Without a saved
     * spot the player stays where they are, now in survival.
     */
    public static void returnPlayerFromSpectator(ServerPlayerEntity player) {
        if (!player.func_175149_v()) return; // isSpectator
        CompoundNBT data = player.getPersistentData();
        setGameMode(player, GameType.SURVIVAL, true);
        if (data.func_74764_b("return_from_spectator_pos")) { // contains
            PosAndRotation pos = NBTHelper.readPosAndRotation(data.func_74775_l("return_from_spectator_pos")); // getCompound
            teleport(player, pos);
            data.func_82580_o("return_from_spectator_pos"); // remove
        }
    }

    /**
     * Keeps the elements that are instances of target and casts them, preserving their order.
     */
    public static <B, C extends B> List<C> filterCast(List<B> origin, Class<C> target) {
        return origin.stream().filter(target::isInstance).map(target::cast).collect(Collectors.toList());
    }

    /**
     * On the client the overlay is changed directly; on the server a packet is sent to the player.
     */
    public static void setPulseOverlay(PlayerEntity player, boolean pulsing) {
        if (player.field_70170_p.field_72995_K) PulseOverlay.setPulsing(pulsing);
        else PacketUtil.sendToClient((ServerPlayerEntity) player, new S2CScreenPulseOverlayPacket());
    }

    public static void setPulseOverlay(PlayerEntity player, int pulseColor, int pulseTimeT, double minPulse, double maxPulse) {
        if (player.field_70170_p.field_72995_K) PulseOverlay.setPulsing(pulseColor, pulseTimeT, minPulse, maxPulse);
        else PacketUtil.sendToClient((ServerPlayerEntity) player, new S2CScreenPulseOverlayPacket(pulseColor, pulseTimeT, minPulse, maxPulse));
    }

    /**
     * These two overloads call PulseOverlay directly, without checking which side they run on.
     */
    public static void setPulseOverlay(boolean pulsing) {
        PulseOverlay.setPulsing(pulsing);
    }

    public static void setPulseOverlay(int pulseColor, int pulseTimeT, double minPulse, double maxPulse) {
        PulseOverlay.setPulsing(pulseColor, pulseTimeT, minPulse, maxPulse);
    }

    /**
     * Subclass of Item used only to reach Item's protected attack modifier UUID constants, which a
     * subclass is allowed to read.
     */
    static class Impl extends Item {
        public Impl(Item.Properties properties) {
            super(properties);
        }

        public UUID getAttackDamageModifierUUID() {
            return field_111210_e; // ATTACK_DAMAGE_MODIFIER
        }

        public UUID getAttackSpeedModifierUUID() {
            return field_185050_h; // ATTACK_SPEED_MODIFIER
        }
    }
}
