// Stand-in for Minecraft Forge 1.16.5: ForgeHooks, the host's calls that fire Forge events for living entities, a player's toss, blocks and spawning, and return what listeners decided.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

import com.google.common.collect.Lists;

import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.loot.LootContext;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.spawner.AbstractSpawner;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeHooks {
	/** False if a listener canceled the attack; a player posts his own (onPlayerAttack). */
	public static boolean onLivingAttack(LivingEntity entity, DamageSource src, float amount) {
		return entity instanceof net.minecraft.entity.player.PlayerEntity || onPlayerAttack(entity, src, amount);
	}

	/** A player posts its LivingAttackEvent itself, before its difficulty scales the hit; false if a listener canceled it. */
	public static boolean onPlayerAttack(LivingEntity entity, DamageSource src, float amount) {
		return !MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(entity, src, amount));
	}

	/** A player's use of an entity at a point of it: Forge's EntityInteractSpecific; the result a listener gave when it canceled the use, else null. */
	@Nullable
	public static ActionResultType onInteractEntityAt(PlayerEntity player, Entity entity, Vector3d vec, Hand hand) {
		PlayerInteractEvent.EntityInteractSpecific event = new PlayerInteractEvent.EntityInteractSpecific(player, player.field_70170_p, hand, player.func_184586_b(hand), entity.func_233580_cy_(), entity, vec);
		return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : null;
	}

	/** A player's right-click with the item in a hand: Forge's RightClickItem; the result a listener gave when it canceled the use, else null. */
	@Nullable
	public static ActionResultType onItemRightClick(PlayerEntity player, Hand hand) {
		PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, player.field_70170_p, hand, player.func_184586_b(hand), player.func_233580_cy_());
		return MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : null;
	}

	/** The damage after listeners, or 0 if one canceled it. */
	public static float onLivingHurt(LivingEntity entity, DamageSource src, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(entity, src, amount);
		return MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
	}

	/** The damage after listeners, or 0 if one canceled it. */
	public static float onLivingDamage(LivingEntity entity, DamageSource src, float amount) {
		LivingDamageEvent event = new LivingDamageEvent(entity, src, amount);
		return MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
	}

	/** True if a listener canceled the death. */
	public static boolean onLivingDeath(LivingEntity entity, DamageSource src) {
		return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, src));
	}

	/** True if a listener canceled the drops. */
	public static boolean onLivingDrops(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit) {
		return MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(entity, source, drops, lootingLevel, recentlyHit));
	}

	/**
	 * onPlayerTossEvent: the player drops the stack with its drops captured (so the item entity is not in the world yet),
	 * then Forge's ItemTossEvent; a cancel keeps the item out of the world (it has left the inventory) and gives null;
	 * otherwise, on the server, the item entity joins the world. The item entity, or null.
	 */
	@Nullable
	public static ItemEntity onPlayerTossEvent(PlayerEntity player, ItemStack item, boolean includeName) {
		player.captureDrops(Lists.newArrayList());
		ItemEntity ret = player.func_146097_a(item, false, includeName);
		player.captureDrops(null);
		if (ret == null) return null;
		net.minecraftforge.event.entity.item.ItemTossEvent event = new net.minecraftforge.event.entity.item.ItemTossEvent(ret, player);
		if (MinecraftForge.EVENT_BUS.post(event)) return null;
		if (!player.field_70170_p.field_72995_K) player.func_130014_f_().func_217376_c(event.getEntityItem());
		return event.getEntityItem();
	}

	/** The looting level of a kill: the killer's looting enchantment (the stand-in has no LootingLevelEvent, which the mod does not use). */
	public static int getLootingLevel(LivingEntity target, @Nullable Entity killer, DamageSource cause) {
		return killer instanceof LivingEntity ? EnchantmentHelper.func_185284_a(Enchantments.field_185304_p, (LivingEntity) killer) : 0;
	}

	/** {distance, damageMultiplier} after listeners, or null if one canceled the fall. */
	public static float[] onLivingFall(LivingEntity entity, float distance, float damageMultiplier) {
		LivingFallEvent event = new LivingFallEvent(entity, distance, damageMultiplier);
		return MinecraftForge.EVENT_BUS.post(event) ? null : new float[] { event.getDistance(), event.getDamageMultiplier() };
	}

	/** True if a listener canceled this tick's update. */
	public static boolean onLivingUpdate(LivingEntity entity) {
		return MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(entity));
	}

	public static void onLivingJump(LivingEntity entity) {
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
	}

	/** The healing after listeners, or 0 if one canceled it. */
	public static float onLivingHeal(LivingEntity entity, float amount) {
		LivingHealEvent event = new LivingHealEvent(entity, amount);
		return MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
	}

	/** The event after listeners (check isCanceled, then its strength and ratios). */
	public static LivingKnockBackEvent onLivingKnockBack(LivingEntity target, float strength, double ratioX, double ratioZ) {
		LivingKnockBackEvent event = new LivingKnockBackEvent(target, strength, ratioX, ratioZ);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/** Whether entity may destroy the block at pos (mob griefing and LivingDestroyBlockEvent). */
	public static boolean canEntityDestroy(World world, BlockPos pos, LivingEntity entity) {
		BlockState state = world.func_180495_p(pos);
		return ForgeEventFactory.getMobGriefingEvent(world, entity) && ForgeEventFactory.onEntityDestroyBlock(entity, pos, state);
	}

	/** 1 if a listener allowed the spawn, -1 if one denied it, 0 to use the normal checks. */
	public static int canEntitySpawn(MobEntity entity, IWorld world, double x, double y, double z, AbstractSpawner spawner, SpawnReason spawnReason) {
		LivingSpawnEvent.CheckSpawn event = new LivingSpawnEvent.CheckSpawn(entity, world, x, y, z, spawnReason);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult() == Event.Result.ALLOW ? 1 : event.getResult() == Event.Result.DENY ? -1 : 0;
	}

	/** Fires BreakEvent; the experience to drop, or -1 if a listener canceled the break. */
	public static int onBlockBreakEvent(World world, GameType gameType, ServerPlayerEntity entityPlayer, BlockPos pos) {
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(world, pos, world.func_180495_p(pos), entityPlayer);
		MinecraftForge.EVENT_BUS.post(event);
		return event.isCanceled() ? -1 : event.getExpToDrop();
	}

	/**
	 * Whether the player's break of the block gives its drops: a block that needs no tool always does; else the held item's
	 * harvest level for the block's harvest tool must reach the block's level (an item without one: its canHarvestBlock).
	 */
	public static boolean canHarvestBlock(BlockState state, PlayerEntity player, IBlockReader world, BlockPos pos) {
		if (!state.func_235783_q_()) return true;
		ItemStack stack = player.func_184614_ca();
		ToolType tool = state.getHarvestTool();
		int toolLevel = stack.func_190926_b() || tool == null ? -1 : stack.getHarvestLevel(tool, player, state);
		return toolLevel < 0 ? stack.func_150998_b(state) : toolLevel >= state.getHarvestLevel();
	}

	/** A right-click on a block: Forge's RightClickBlock, posted, for the caller to read (cancelled, useBlock, useItem). */
	public static PlayerInteractEvent.RightClickBlock onRightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, BlockRayTraceResult hitVec) {
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, player.field_70170_p, hand, player.func_184586_b(hand), pos, hitVec.func_216354_b(), hitVec);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/**
	 * A player's item used on a block: the item's onItemUse with the world capturing the blocks it sets, then, if it set any,
	 * Forge's EntityPlaceEvent (EntityMultiPlaceEvent for more than one) with the item as it was; a cancelled placement puts the
	 * blocks back and leaves the stack as it was.
	 */
	public static ActionResultType onPlaceItemIntoWorld(ItemUseContext context) {
		ItemStack stack = context.func_195996_i();
		World world = context.func_195991_k();
		PlayerEntity player = context.func_195999_j();
		int size = stack.func_190916_E();
		CompoundNBT nbt = stack.func_77978_p() == null ? null : stack.func_77978_p().func_74737_b();
		world.captureBlockSnapshots = true;
		ActionResultType ret = stack.func_77973_b().func_195939_a(context);
		world.captureBlockSnapshots = false;
		List<BlockSnapshot> snapshots = new ArrayList<BlockSnapshot>(world.capturedBlockSnapshots);
		world.capturedBlockSnapshots.clear();
		if (!ret.func_226246_a_() || snapshots.isEmpty()) return ret;
		int newSize = stack.func_190916_E();
		CompoundNBT newNbt = stack.func_77978_p() == null ? null : stack.func_77978_p().func_74737_b();
		stack.func_190920_e(size);
		stack.func_77982_d(nbt);
		Direction side = context.func_196000_l();
		BlockState placedAgainst = world.func_180495_p(snapshots.get(0).getPos().func_177972_a(side.func_176734_d()));
		boolean cancelled = MinecraftForge.EVENT_BUS.post(snapshots.size() > 1 ? new BlockEvent.EntityMultiPlaceEvent(snapshots, placedAgainst, player) : new BlockEvent.EntityPlaceEvent(snapshots.get(0), placedAgainst, player));
		if (cancelled) {
			for (BlockSnapshot snapshot : Lists.reverse(snapshots)) world.func_180501_a(snapshot.getPos(), snapshot.getReplacedBlock(), 3);
			return ActionResultType.FAIL;
		}
		stack.func_190920_e(newSize);
		stack.func_77982_d(newNbt);
		if (player != null) player.func_71029_a(Stats.field_75929_E.func_199076_b(stack.func_77973_b()));
		return ret;
	}

	/** Whether the crop grows: the Pre event's ALLOW/DENY, else def. */
	public static boolean onCropsGrowPre(World world, BlockPos pos, BlockState state, boolean def) {
		BlockEvent.CropGrowEvent.Pre event = new BlockEvent.CropGrowEvent.Pre(world, pos, state);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult() == Event.Result.ALLOW || event.getResult() == Event.Result.DEFAULT && def;
	}

	public static void onCropsGrowPost(World world, BlockPos pos, BlockState state) {
		MinecraftForge.EVENT_BUS.post(new BlockEvent.CropGrowEvent.Post(world, pos, state, world.func_180495_p(pos)));
	}

	/** Middle-click pick of the block or entity under the cursor; the stand-in has no client inventory to fill, so nothing is picked. */
	public static boolean onPickBlock(RayTraceResult target, PlayerEntity player, World world) {
		return false;
	}

	/** Runs the global loot modifiers over the loot a table just generated (LootTable calls this). */
	public static List<ItemStack> modifyLoot(List<ItemStack> generatedLoot, LootContext context) {
		return LootModifierManager.modifyLoot(generatedLoot, context);
	}
}
