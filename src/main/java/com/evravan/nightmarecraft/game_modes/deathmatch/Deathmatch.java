/*
 * Server and client event handlers for a deathmatch game mode. Players joining, respawning or
 * changing dimension get a loaded starter Glock; damage and kills by players are tallied into the
 * world's WorldData scoreboards. Kill counts, the time limit and an empty-world timer all lead to
 * endGame, which ranks players, announces the top three, strips them and later sends everyone to
 * the lobby. A world tick also returns players who leave the game area to the lobby. Client
 * handlers trim buttons from the death and inventory screens and make footsteps louder.
 */
package com.evravan.nightmarecraft.game_modes.deathmatch;

import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.AmmoItem;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.UpdateDeathmatchStartPacket;
import com.evravan.nightmarecraft.util.DeathmatchUtil;
import com.evravan.nightmarecraft.util.DynamicDimensionHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.world.data.Scoreboard;
import com.evravan.nightmarecraft.world.data.WorldData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screen.DeathScreen;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.ImageButton;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShootableItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.Util;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

public class Deathmatch {

	/**
	 * Overworld block position that sendPlayerToLobby teleports to, passed as whole coordinates
	 * with no 0.5 centering.
	 */
	public static final BlockPos LOBBY_SPAWN = new BlockPos(-4, 8, -12);

	/**
	 * A supplier, so each call builds a new Glock stack with the red dot scope attached and fully
	 * loaded, and no two players share one stack.
	 */
	private static final Supplier<ItemStack> GLOCK_LOADED = () -> {
		final ItemStack glock =
				ModItems.GLOCK.get()
				.createWithAttachments(
						null,
						ModItems.GLOCK_SCOPE_RED_DOT.get(),
						null,
						null);
		FirearmItem.setFullyLoaded(glock);
		return glock;
	};
	
	/**
	 * A player reaching this many kills ends the game in checkKillCountsForGameEnd.
	 */
	private static final int KILL_COUNT_GOAL = 15;
	
	/**
	 * Also read by ClientScoreboards for its countdown: 50 minutes is 60000 ticks.
	 */
	public static final long GAME_DURATION_MINUTES = 50;
	
	/**
	 * Gives the Glock only when the inventory holds none, so the repeated calls on join, respawn
	 * and dimension change never stack extra pistols.
	 */
	private static void giveStarterGlockToPlayer(ServerPlayerEntity player) {
		if (!Helpers.hasItem(player, (stack) -> stack.func_77973_b() == ModItems.GLOCK.get())) {
			Helpers.giveItem(player, GLOCK_LOADED.get());
		}
	}
	
	public static void start(FMLServerStartedEvent event) {
	}

	/**
	 * Cancels any attack on a player whose source is the shared DamageSource.field_76379_h
	 * instance; the check is by identity, so only that exact constant is blocked.
	 */
	public static void livingAttacked(final LivingAttackEvent event) {
		final LivingEntity attackedEntity = event.getEntityLiving();
		if (!event.isCanceled() && attackedEntity instanceof PlayerEntity) {
			final DamageSource source = event.getSource();
			if (source == DamageSource.field_76379_h) {
				event.setCanceled(true);
				return;
			}
		}
	}

	/**
	 * Only hurt events on players caused by a server player are scored. The DIVINE_DISH level is
	 * read, but toShield is passed as false, so the message colour stays the default.
	 */
	public static void livingDamaged(final LivingHurtEvent event) {
		final LivingEntity attackedEntity = event.getEntityLiving();
		if (!event.isCanceled() && attackedEntity instanceof PlayerEntity) {
			final DamageSource source = event.getSource();
			Entity sourceEntity = source.func_76346_g();
			
			if (sourceEntity instanceof ServerPlayerEntity) {
				boolean has_DD = false;
				int DD_amplifier = 0;
				
				if (attackedEntity.func_70644_a(ModEffects.DIVINE_DISH.get())) {
					has_DD = true;
				}
				if (has_DD) {
					DD_amplifier = attackedEntity.func_70660_b(ModEffects.DIVINE_DISH.get()).func_76458_c();
				}
				
				playerCausedDamaged((ServerPlayerEntity)sourceEntity, event.getAmount(), false, has_DD, DD_amplifier);
			}
		}
	}
	
	/**
	 * Adds the amount to the attacker's damage total and shows it to them as a status message.
	 * Colour is §c for normal hits; shield hits use §e, or with DIVINE_DISH amplifier 0, 1 or 2
	 * use §a, §9 or §d, and higher amplifiers keep §e. An amount of 3.5 to a shield with amplifier
	 * 1 shows "§93.5".
	 */
	public static void playerCausedDamaged(ServerPlayerEntity attacker, float amount, boolean toShield, boolean has_DD, int DD_amplifier) {
		WorldData.getForWorld((ServerWorld)attacker.field_70170_p).addDamageToScoreboard(attacker, amount);
		
		String colorCode = "§c";
		if (toShield) {
			colorCode = "§e";
			if (has_DD) {
				switch (DD_amplifier) {
					case 0:
						colorCode = "§a";
						break;
					case 1:
						colorCode = "§9";
						break;
					case 2:
						colorCode = "§d";
						break;
				}
			}
		}
		attacker.func_146105_b(new StringTextComponent(colorCode + String.format("%.01f", amount)), true);
	}

	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
		giveStarterGlockToPlayer(player);
	}
	
	/**
	 * Moves the player to a free spawn point when one is found; otherwise they stay where the
	 * dimension change put them.
	 */
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
		Vector3d startPos = getRandomRespawnLocation(player);
		if (startPos != null) {
			player.func_70634_a(startPos.field_72450_a, startPos.field_72448_b, startPos.field_72449_c);
		}
		giveStarterGlockToPlayer(player);
	}
	
	/**
	 * Works on a copy of the world's spawn points and picks one at random, rejecting it when any
	 * server player other than this one is inside the block's box grown by 5 in each direction.
	 * With three points where the first two picked are occupied, both are removed and the third is
	 * returned as its block centre on x and z. Returns null in a non-server world, with no spawn
	 * points, or when every point is occupied.
	 */
	@Nullable
	public static Vector3d getRandomRespawnLocation(PlayerEntity player) {
		if (player.field_70170_p instanceof ServerWorld) {
			Set<BlockPos> spawnPoints = new HashSet<>(WorldData.getForWorld((ServerWorld)player.field_70170_p).getSpawnPoints());
			boolean success = false;
			int radius = 5;
			BlockPos pos = null;
			// Pick random spawn points until one has no other player nearby
			while (!success && spawnPoints.size() > 0) {
				pos = (BlockPos) spawnPoints.toArray()[player.func_70681_au().nextInt(spawnPoints.size())];
				if (player.field_70170_p.func_175674_a(player, (new AxisAlignedBB(pos)).func_186662_g(radius), ServerPlayerEntity.class::isInstance).isEmpty()) {
					success = true;
				} else {
					spawnPoints.remove(pos);
				}
			}
			if (success && pos != null) {
				return new Vector3d(pos.func_177958_n() + 0.5f, pos.func_177956_o(), pos.func_177952_p() + 0.5f);
			}
		}
		return null;
	}

	/**
	 * On the death screen the first widget is removed twice, dropping the first two widgets, so at
	 * least two must exist. On the inventory screen the first widget is removed only if it is an
	 * ImageButton.
	 */
	public static void onInitGui(final GuiScreenEvent.InitGuiEvent.Post e) {
		if (e.getGui() instanceof DeathScreen) {
			e.removeWidget(e.getWidgetList().get(0));
			e.removeWidget(e.getWidgetList().get(0));
		} else if (e.getGui() instanceof InventoryScreen) {
			List<Widget> widgets = e.getWidgetList();
			if (!widgets.isEmpty()) {
				Widget widget = widgets.get(0);
				if (widget instanceof ImageButton) {
					e.removeWidget(widget);
				}
			}
		}
	}
	
	/**
	 * Sounds whose registry path ends in ".step" play at four times their default volume.
	 */
	public static void onSoundEvent(PlaySoundAtEntityEvent event) {
		if (ForgeRegistries.SOUND_EVENTS.getKey(event.getSound()).func_110623_a().endsWith(".step")) {
			event.setVolume(event.getDefaultVolume()*4f);
		}
	}
	
	public static void onPlayerClone(PlayerEvent.Clone event) {
		if (event.isWasDeath()) {
		}
	}
	
	/**
	 * Each hand holding a firearm or shootable item is dropped and emptied. The MODEL95 check uses
	 * the local stack captured before the hand was cleared, and then drops an ammo item sized by
	 * removing all of the player's sniper ammo.
	 */
	public static void onPlayerDeath(LivingDeathEvent event) {
		if (event.getEntityLiving() instanceof ServerPlayerEntity) {
			ServerPlayerEntity player = (ServerPlayerEntity) event.getEntityLiving();
			
			for (Hand hand : Hand.values()) {
				ItemStack stack = player.func_184586_b(hand);
				if (stack.func_77973_b() instanceof FirearmItem || stack.func_77973_b() instanceof ShootableItem) {
					player.func_146097_a(stack, true, false);
					player.func_184611_a(hand, ItemStack.field_190927_a);
					player.getCapability(ModCapabilities.AMMO).ifPresent((cap) -> {
						if (stack.func_77973_b() == ModItems.MODEL95.get()) {
							player.func_146097_a(AmmoItem.setAmount(new ItemStack(ModItems.AMMO_SNIPER.get()), cap.removeAmmo(AmmoType.SNIPER, cap.getAmmo(AmmoType.SNIPER))), true, false);
						}
					});
				}
			}

			// Kills are credited only to a player killer, excluding self-kills and killers for
			// which func_184812_l_ is true, and each credited kill checks the kill goal.
			if (event.getSource() != null && event.getSource().func_76346_g() instanceof PlayerEntity) {
				if (player.field_70170_p instanceof ServerWorld) {
					PlayerEntity killer = (PlayerEntity) event.getSource().func_76346_g();
					if (!killer.func_184812_l_() && killer != player) {
						WorldData.getForWorld((ServerWorld) player.field_70170_p).addKillToScoreboard(killer, player);
						checkKillCountsForGameEnd((ServerWorld)player.field_70170_p);
					}
				}
			}
		}
	}

	/**
	 * Dropped items get a lifespan of at most 300 ticks. A joining player who finds the world's
	 * player list still empty announces a new game to themselves and starts it if needed; every
	 * joining player gets drops disabled, a Glock, full health, food level 20 and the game start
	 * time.
	 */
	public static void onJoinWorld(EntityJoinWorldEvent event) {
		if (event.getEntity() instanceof ItemEntity) {
			final ItemEntity item = (ItemEntity) event.getEntity();
			if (item.lifespan > 300) {
				item.lifespan = 300;
			}
		}
		if (event.getEntity() instanceof ServerPlayerEntity) {
			ServerPlayerEntity player = (ServerPlayerEntity) event.getEntity();
			ServerWorld world = player.func_71121_q();
			WorldData data = WorldData.getForWorld(world);
			
			if (world.func_217369_A().isEmpty()) {
				player.func_145747_a(new StringTextComponent(player.func_200200_C_().getString() + " started a new " + data.getDeathMatchMode().toString() + " game"), Util.field_240973_b_);
				if (!data.isStarted()) {
					data.startGame(world.func_82737_E());
				}
			}
			Helpers.getDuck((LivingEntity) event.getEntity()).setDropsEnabled(false);
			giveStarterGlockToPlayer(player);
			player.func_70606_j(player.func_110138_aP());
			player.func_71024_bL().func_75114_a(20);
			PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new UpdateDeathmatchStartPacket(data.getStartTime()));
			
			Helpers.getFirstNearbySpaceForEntity(player);
		}
	}
	
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
	}
	
	/**
	 * Iterates a copy of the player list and calls endGame once for the first player at or above
	 * the goal; players no longer in the world are not checked.
	 */
	public static void checkKillCountsForGameEnd(ServerWorld world) {
		WorldData data = WorldData.getForWorld(world);
		for (ServerPlayerEntity player : new ArrayList<>(world.func_217369_A())) {
			Scoreboard scoreboard = data.getScoreboard(player);
			if (scoreboard.getKills() >= KILL_COUNT_GOAL) {
				endGame(world);
				break;
			}
		}
	}
	
	/**
	 * The gameOver flag is set before any other step, so repeat calls from kills, time up or the
	 * empty timer return at once. Ranking example: A with 10 kills and 3 deaths and B with 10
	 * kills and 2 deaths gives B first. The damage difference is cast to int, so totals less than
	 * 1 apart tie.
	 */
	public static void endGame(ServerWorld world) {
		WorldData data = WorldData.getForWorld(world);
		if (data.gameOver()) {
			return;
		}
		data.setGameOver();
		
		// Rank by most kills, then fewest deaths, then most damage
		List<ServerPlayerEntity> result = world.func_217369_A().stream().sorted((a, b) -> {
			Scoreboard aScore = data.getScoreboard(a);
			Scoreboard bScore = data.getScoreboard(b);
			if (aScore.getKills() == bScore.getKills()) {
				if (aScore.getDeaths() == bScore.getDeaths()) {
					return (int) (bScore.getDamage() - aScore.getDamage());
				}
				return aScore.getDeaths() - bScore.getDeaths();
			}
			return bScore.getKills() - aScore.getKills();
		}).collect(Collectors.toList());
		
		StringTextComponent gameOver = new StringTextComponent("GAME OVER");
		// Only as many placement lines as there are players, up to three, are built and then sent
		// to every player.
		StringTextComponent first = null, second = null, third = null;
		if (result.size() > 0) {
			first = new StringTextComponent("Winner: " + result.get(0).func_200200_C_().getString() + " [" + data.getScoreboard(result.get(0)).getKills() + " kills]");
		}
		if (result.size() > 1) {
			second = new StringTextComponent("Second place: " + result.get(1).func_200200_C_().getString() + " [" + data.getScoreboard(result.get(1)).getKills() + " kills]");
		}
		if (result.size() > 2) {
			third = new StringTextComponent("Third place: " + result.get(2).func_200200_C_().getString() + " [" + data.getScoreboard(result.get(2)).getKills() + " kills]");
		}
		
		for (ServerPlayerEntity player : new ArrayList<>(world.func_217369_A())) {
			MovementController.setPlayerFrozen(player, true, false);
			stripPlayer(player);
			player.func_145747_a(gameOver, Util.field_240973_b_);
			if (first != null) {
				player.func_145747_a(first, Util.field_240973_b_);
			}
			if (second != null) {
				player.func_145747_a(second, Util.field_240973_b_);
			}
			if (third != null) {
				player.func_145747_a(third, Util.field_240973_b_);
			}
		}
		
		// After the scheduled delay the scoreboard is cleared and remaining players are sent to
		// the lobby; if the world is then empty, empty deathmatch worlds are stopped.
		Scheduler.schedule(4.0, () -> {
			data.clearScoreboard();
			for (ServerPlayerEntity player : new ArrayList<>(world.func_217369_A())) {
				sendPlayerToLobby(player);
			}
			if (world.func_217369_A().isEmpty()) {
				DynamicDimensionHelper.stopEmptyDeathmatchWorlds();
			}
		});
	}
	
	public static void worldTick(final TickEvent.WorldTickEvent event) {
		ServerWorld world = (ServerWorld) event.world;
		sendOutOfBoundPlayersToLobby(world);
		endGameIfEmptyForTooLong(world);
	}

	/**
	 * Skipped for the first 100 ticks after the start time. Players not matching func_184812_l_ or
	 * func_175149_v who are outside the game area are gathered first and teleported afterwards, so
	 * the world's player list is not changed while it is looped over.
	 */
	public static void sendOutOfBoundPlayersToLobby(ServerWorld world) {
		WorldData data = WorldData.getForWorld(world);
		if (world.func_82737_E() - data.getStartTime() < 100) {
			return;
		}
		Set<ServerPlayerEntity> outOfBoundPlayers = new HashSet<>();
		for (ServerPlayerEntity player : world.func_217369_A()) {
			if (!player.func_184812_l_() && !player.func_175149_v() && !data.isInsideGameArea(player.func_213303_ch())) {
				outOfBoundPlayers.add(player);
			}
		}
		for (ServerPlayerEntity player : outOfBoundPlayers) {
			sendPlayerToLobby(player);
		}
	}
	
	public static void sendPlayerToLobby(ServerPlayerEntity player) {
		stripPlayer(player);
		player.func_200619_a(ServerHelper.overworld, LOBBY_SPAWN.func_177958_n(), LOBBY_SPAWN.func_177956_o(), LOBBY_SPAWN.func_177952_p(), player.field_71109_bG, player.field_70125_A);
	}
	
	/**
	 * Clears the inventory and removes each effect through a copy of the active set, since
	 * removing while looping over the live set would change it. All five ammo types are then
	 * zeroed and player data reset, with full health and food level 20 restored.
	 */
	public static void stripPlayer(ServerPlayerEntity player) {
		player.field_71071_by.func_174888_l();
		new HashSet<>(player.func_70651_bq()).forEach((effect) -> player.func_195063_d(effect.func_188419_a()));
		player.getCapability(ModCapabilities.AMMO).ifPresent((cap) -> {
			cap.setAmmo(AmmoType.PISTOL, 0);
			cap.setAmmo(AmmoType.SHOTGUN, 0);
			cap.setAmmo(AmmoType.ASSAULT_RIFLE, 0);
			cap.setAmmo(AmmoType.SMG, 0);
			cap.setAmmo(AmmoType.SNIPER, 0);
		});
		DeathmatchUtil.resetPlayerData(player);
		player.func_70606_j(player.func_110138_aP());
		player.func_71024_bL().func_75114_a(20);
	}
	
	public static void endGameIfEmptyForTooLong(ServerWorld world) {
		// emptySince is recorded only on the tick the world turns empty, so it keeps the first
		// empty tick. Empty from tick 5000, the game ends once worldTime reaches 6201.
		WorldData data = WorldData.getForWorld(world);
		long worldTime = world.func_82737_E();
		boolean wasEmpty = data.isEmpty();
		boolean isEmpty = world.getEntities().noneMatch((e) -> e instanceof PlayerEntity);
		data.setEmpty(isEmpty);
		if (isEmpty && !wasEmpty) {
			data.setEmptySince(worldTime);
		}
		// The game ends when time is up or the world has been empty for over 1200 ticks. This path
		// ends it through endGame, which ignores repeat calls.
		if (data.isTimeUp(world.func_82737_E()) || (data.isEmpty() && worldTime - data.getEmptySince() > 1200)) {
			endGame(world);
		}
	}
}
