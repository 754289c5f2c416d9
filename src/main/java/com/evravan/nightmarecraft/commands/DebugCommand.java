/*
 * Debug subcommands that act on the sending player or their world. register() builds the command
 * tree, and each leaf points at one static handler here. Most handlers read the sender from the
 * CommandContext, call into other mod systems (dialogue, packets, capabilities, world-state
 * storage, spawning) and return 1. Three handlers take a ServerWorld instead of a context, so
 * spawnAll and the single-purpose commands can share them. The three static sets are built once
 * when the class initialises: armorEnchants feeds the Kennedy gear command, skaBossFightEnemyTypes
 * feeds killSKAWave, and goatPositions feeds the goat respawn.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoCapability;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.dialogue.DialogueBuilder;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.entity_interactions.Requirement;
import com.evravan.nightmarecraft.game_modes.deathmatch.Deathmatch;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.schedules.teleporter.TeleportHandler;
import com.evravan.nightmarecraft.network.client.S2CGenericPacket;
import com.evravan.nightmarecraft.network.client.S2CNMCMessagePacket;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.nmc_za.NMCZAEventHandler;
import com.evravan.nightmarecraft.rented_rooms.RentedRoomsController;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.evravan.nightmarecraft.world.world_patcher.WorldPainter;
import com.evravan.nightmarecraft.world.world_patcher.WorldPatcher;
import com.evravan.nightmarecraft.world.world_states.WorldStateData;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiPredicate;

import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.command.arguments.BlockPosArgument;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.passive.CatEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.FoodStats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;

public class DebugCommand {
	/**
	 * Enchantments added at level 1 to the four armor items in armPlayerKennedyGear; the
	 * double-brace initializer makes an anonymous HashSet subclass, so the order of iteration is
	 * not the order of the add calls.
	 */
	private static final Set<Enchantment> armorEnchants = new HashSet<Enchantment>() {{
		add(Enchantments.field_185296_A);
		add(Enchantments.field_185307_s);
		add(Enchantments.field_180310_c);
	}
	};
	/**
	 * Entity types that killSKAWave matches with contains on each entity's type; the get() calls
	 * run once, at class initialisation, and the set keeps whatever they returned then.
	 */
	private static final Set<EntityType<?>> skaBossFightEnemyTypes = Helpers.make(new HashSet<>(), set -> {
		set.add(ModEntityTypes.DOG_SKELETON_ENTITY.get());
		set.add(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get());
		set.add(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get());
		set.add(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get());
		set.add(ModEntityTypes.TALL_SKELETON_ENTITY.get());
		set.add(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get());
		set.add(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get());
		set.add(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get());
		set.add(ModEntityTypes.SMALL_PIRATE_SKELETON.get());
		set.add(ModEntityTypes.CAPE_PIRATE_SKELETON.get());
		set.add(ModEntityTypes.VAMPIRE_PIRATE.get());
		set.add(ModEntityTypes.SKELETON_CYCLOPS.get());
	});
	/**
	 * Fixed spots for the goats near the goat lady; reSpawnGoatLadyGoatsIfMissing spawns one goat
	 * per entry and compares the tagged goat count to this set's size, so adding an entry raises
	 * the expected count too.
	 */
	private static final Set<PosAndRotation> goatPositions = new HashSet<PosAndRotation>() {{
		add(new PosAndRotation(1618.137D, 81.0D, -62.23D, 77.4f, 11.55f));
		add(new PosAndRotation(1609.057D, 81.0625D, -63.125D, 116.85f, -3.5f));
		add(new PosAndRotation(1611.2D, 81.0D, -60.72D, -109.95f, 18.0f));
		add(new PosAndRotation(1605.05D, 82.0625D, -64.9D, -94.65f, 39.55f));
		add(new PosAndRotation(1599.6D, 84.0D, -69.54D, -217.8f, 12.85f));
		add(new PosAndRotation(1599.94D, 84.0D, -76.404D, -52.8f, 36.55f));
		add(new PosAndRotation(1609.58D, 87.0625D, -83.159D, -176.7f, 34.6f));
		add(new PosAndRotation(1608.91D, 87.0D, -89.88D, -67.35f, 33.25f));
		add(new PosAndRotation(1615.88D, 86.0D, -90.84D, 40.347f, 21.85f));
	}};

	/**
	 * Only builds the node tree and returns it, so the caller must attach it to a dispatcher or
	 * parent command. Argument names such as "area name" and "position 1" must match the getString
	 * and BlockPosArgument lookups in the handlers exactly, spaces included.
	 */
	public static ArgumentBuilder<CommandSource, ?> register() {
		// play_music has an executes at both levels, so its name argument is optional; export_area
		// runs only at its deepest node, so a name and both positions are required; import_area
		// suggests the state names saved for the sender's world under the same Helpers.getWorldKey
		// key that exportArea writes to.
		return Commands.func_197057_a("debug")
				.then(Commands.func_197057_a("print")
						.then(Commands.func_197057_a("block_pos")
								.executes(DebugCommand::printBlockPos))
						.then(Commands.func_197057_a("vector3d")
								.executes(DebugCommand::printVector3d))
						.then(Commands.func_197057_a("cats")
								.executes(DebugCommand::printCats))
						.then(Commands.func_197057_a("mobs")
								.executes(DebugCommand::printMobs)))
				.then(Commands.func_197057_a("play_music")
						.executes(DebugCommand::playMusic)
						.then(Commands.func_197056_a("music_name", StringArgumentType.string())
								.executes(DebugCommand::playMusic)))
				.then(Commands.func_197057_a("claim_hotel_room")
						.then(Commands.func_197056_a("hotel_name", StringArgumentType.string())
								.suggests((ctx, theBuilder) -> ISuggestionProvider.func_197013_a(
										RentedRoomsController.getRentedRoomNames(), theBuilder))
								.executes(DebugCommand::claimRentedRoom)))
				.then(Commands.func_197057_a("arm_player")
						.executes(DebugCommand::armPlayer))
				.then(Commands.func_197057_a("arm_player_kenedy_gear")
						.executes(DebugCommand::armPlayerKennedyGear))
				.then(Commands.func_197057_a("return_to_death_pos")
						.executes(DebugCommand::returnToDeathPos))
				.then(Commands.func_197057_a("give_maps")
						.executes(DebugCommand::giveMaps))
				.then(Commands.func_197057_a("finish_dialogues")
						.executes(DebugCommand::finishDialogues))
				.then(Commands.func_197057_a("show_credits")
						.executes(DebugCommand::showCredits))
				.then(Commands.func_197057_a("show_credits_screen")
						.executes(DebugCommand::showCreditsScreen))
				.then(Commands.func_197057_a("show_download_world_screen")
						.executes(DebugCommand::showDownloadWorldScreen))
				.then(Commands.func_197057_a("tp")
						.then(Commands.func_197057_a("zombie_lord")
								.executes(DebugCommand::tpToZombieLord))
						.then(Commands.func_197057_a("castle_guards")
								.executes(DebugCommand::tpToCastleGuards))
						.then(Commands.func_197057_a("cat_cafe")
								.executes(DebugCommand::tpToCatCafe)))
				.then(Commands.func_197057_a("spawn_all")
						.executes(DebugCommand::spawnAll))
				.then(Commands.func_197057_a("spawn_castle_guard_and_market_street_barriers")
						.executes(DebugCommand::spawnCastleGuardAndMarketStreetBarriers))
				.then(Commands.func_197057_a("spawn_military_guard_barriers")
						.executes(DebugCommand::spawnMilitaryGuardBarriers))
				.then(Commands.func_197057_a("spawn_goat_lady")
						.executes(DebugCommand::spawnGoatLady))
				.then(Commands.func_197057_a("paint_example")
						.executes(DebugCommand::paintExample))
				.then(Commands.func_197057_a("export_area")
						.then(Commands.func_197056_a("area name", StringArgumentType.string())
								.then(Commands.func_197056_a("position 1", BlockPosArgument.func_197276_a())
										.then(Commands.func_197056_a("position 2", BlockPosArgument.func_197276_a())
												.executes(DebugCommand::exportArea)))))
				.then(Commands.func_197057_a("import_area")
						.then(Commands.func_197056_a("area name", StringArgumentType.string())
								.suggests((ctx, theBuilder) -> ISuggestionProvider.func_197005_b(
										WorldStateData.get().getStates(Helpers.getWorldKey(ctx.getSource().func_197022_f().func_130014_f_())).keySet(),
										theBuilder))
								.executes(DebugCommand::importArea)))
				.then(Commands.func_197057_a("test")
						.executes(DebugCommand::test)
						.then((Commands.func_197056_a("arg1", StringArgumentType.string()))))
				.then(Commands.func_197057_a("kill_ska_wave")
						.executes(DebugCommand::killSKAWave))
				.then(Commands.func_197057_a("visualize_zone_paints")
						.executes(DebugCommand::visualizeScheduledPaintRegions))
				.then(Commands.func_197057_a("heal")
						.executes(DebugCommand::heal))
				.then(Commands.func_197057_a("start_za")
						.executes(DebugCommand::startZA))
				.then(Commands.func_197057_a("what_is_my_dim")
						.executes(DebugCommand::whatIsMyDim))
				.then(Commands.func_197057_a("go_to_lobby")
						.executes(DebugCommand::goToLobby))
				.then(Commands.func_197057_a("choice_gui")
						.then(Commands.func_197056_a("id", StringArgumentType.string())
								.suggests((ctx, theBuilder) -> ISuggestionProvider.func_197005_b(
										DialogueChoiceHandler.getGuiKeys(), theBuilder))
								.executes(DebugCommand::choiceGui)))
				.then(Commands.func_197057_a("load_patch_chunk")
						.executes(DebugCommand::loadPatchChunk));
	}

	/**
	 * Opens the choice GUI registered under the typed id; tab completion offers
	 * DialogueChoiceHandler.getGuiKeys(), but any string is passed through.
	 */
	public static int choiceGui(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
		DialogueChoiceHandler.openChoiceGui(player, StringArgumentType.getString(context, "id"));
		return 1;
	}

	/**
	 * Hands the sender to Deathmatch.sendPlayerToLobby, which does all the work.
	 */
	public static int goToLobby(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
		Deathmatch.sendPlayerToLobby(player);
		return 1;
	}

	public static int whatIsMyDim(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
		// Sends the player two chat lines: first the toString of the world's func_234923_W_ value,
		// then the mod's map type for that world from Helpers.getMapType.
		player.func_146105_b(new StringTextComponent(player.field_70170_p.func_234923_W_().toString()), false);
		player.func_146105_b(new StringTextComponent(Helpers.getMapType(player.field_70170_p).toString()), false);
		return 1;
	}

	public static int startZA(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
		// The sender is passed to startZA as the player that starts it.
		NMCZAEventHandler.startZA(player);
		return 1;
	}

	// visualizes the zone paints and resyncs the anti-grief regions to all players.
	public static int visualizeScheduledPaintRegions(CommandContext<CommandSource> context) throws CommandSyntaxException {
		// Takes nothing from the context, so the result does not depend on who runs the command.
		WorldPainter.visualizePaints();
		AntiGriefSavedData.syncAllToAllPlayers();
		return 1;
	}


	public static int heal(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
		// Passes the value of the player's own func_110138_aP to func_70606_j, so the result
		// tracks whatever that value is for this player rather than a constant.
		player.func_70606_j(player.func_110138_aP());
		FoodStats foodStats = player.func_71024_bL();
		// The food stats object is read from the player and changed in place with the literal 20.
		foodStats.func_75114_a(20);
		// Skipped silently when the player has no HOLY_SHIELD capability; otherwise the shield is
		// set to its own getMaxAmount.
		player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> {
			cap.setAmount(cap.getMaxAmount(), true);
		});

		return 1;
	}

	public static int printBlockPos(CommandContext<CommandSource> context) throws CommandSyntaxException {
		BlockPos pos = context.getSource().func_197022_f().func_233580_cy_();
		// Goes to the mod logger, not to chat, as three comma-separated integers.
		NightmareCraft.LOGGER.info("{}, {}, {}", pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return 1;
	}

	public static int printVector3d(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
		Vector3d pos = player.func_213303_ch();
		// The last two values get an f suffix so a logged line can be pasted as float literals, in
		// the same shape as the PosAndRotation entries in goatPositions and the teleport calls
		// below.
		NightmareCraft.LOGGER.info(pos.field_72450_a + ", "
				+ pos.field_72448_b + ", " + pos.field_72449_c + ", "
				+ player.field_70177_z + "f, " + player.field_70125_A
				+ "f");
		return 1;
	}

	public static int playMusic(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
		String musicName = null;
		// When the bare play_music node ran, the argument does not exist and Brigadier's getString
		// throws, leaving musicName null.
		try {
			musicName = StringArgumentType.getString(context, "music_name");
		} catch (Throwable e) {
			// no music name given; fall back to the default music message.
		}
		// With no name, the client is only told to play its default music through a message
		// packet.
		if (musicName == null) {
			PacketUtil.sendToClient(player, new S2CNMCMessagePacket(S2CNMCMessagePacket.MessageType.PLAY_MUSIC));
			return 1;
		}
		// The name is looked up in SoundInit.soundMap, and the client gets a stoppable sound at
		// the player's block position with volume and pitch 1 in the MUSIC category.
		PacketUtil.sendToClient(player, new S2CPlayStoppableSound(player.func_110124_au(), player.func_233580_cy_(),
				SoundInit.soundMap.get(musicName).getRegistryName(), SoundCategory.MUSIC.toString(), 1f, 1f, true, false));
		return 1;
	}

	public static int claimRentedRoom(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
		// The room name comes from the argument; tab completion lists
		// RentedRoomsController.getRentedRoomNames(), and the final 9001 is passed through as
		// given.
		RentedRoomsController.attemptToClaimRentedRoom(player, StringArgumentType.getString(context, "hotel_name"), 9001);
		return 1;
	}

	/**
	 * Changes the stack it is given and returns that same stack, so a call can wrap new
	 * ItemStack(...) inline; three enchantments go on at level 100 and four at level 10.
	 */
	public static ItemStack enchantInsaneArmor(ItemStack item) {
		item.func_77966_a(Enchantments.field_92091_k, 100);
		item.func_77966_a(Enchantments.field_185307_s, 100);
		item.func_77966_a(Enchantments.field_180310_c, 100);
		item.func_77966_a(Enchantments.field_180308_g, 10);
		item.func_77966_a(Enchantments.field_185297_d, 10);
		item.func_77966_a(Enchantments.field_77329_d, 10);
		item.func_77966_a(Enchantments.field_185296_A, 10);

		return item;
	}

	public static int armPlayer(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();

		// Each slot gets a fresh stack, so the four pieces never share enchantment data.
		player.func_184201_a(EquipmentSlotType.HEAD, enchantInsaneArmor(new ItemStack(ModItems.HOLY_HELMET.get())));
		player.func_184201_a(EquipmentSlotType.CHEST, enchantInsaneArmor(new ItemStack(ModItems.HOLY_CHESTPLATE.get())));
		player.func_184201_a(EquipmentSlotType.LEGS, enchantInsaneArmor(new ItemStack(ModItems.HOLY_GREAVES.get())));
		player.func_184201_a(EquipmentSlotType.FEET, enchantInsaneArmor(new ItemStack(ModItems.HOLY_BOOTS.get())));

		ItemStack sword = new ItemStack(ModItems.HOLY_SWORD.get(), 1);
		sword.func_77966_a(Enchantments.field_191530_r, 50);
		sword.func_77966_a(Enchantments.field_185302_k, 50);
		sword.func_77966_a(Enchantments.field_180312_n, 50);
		sword.func_77966_a(Enchantments.field_185307_s, 50);
		sword.func_77966_a(Enchantments.field_185296_A, 10);
		Helpers.giveItem(player, sword);

		// resolve().orElse(null) turns the capability into a plain reference; with no AMMO
		// capability the ammo refill is skipped and the rest still runs.
		AmmoCapability ammoCap = player.getCapability(ModCapabilities.AMMO).resolve().orElse(null);
		if (ammoCap != null) {
			// Every ammo type is set to its normalMax whether the current amount is above or below
			// it, unlike the Kennedy gear command, which only raises.
			for (AmmoType ammoType : AmmoType.values()) {
				ammoCap.setAmmo(ammoType, ammoType.normalMax);
			}
		}
		// One stack of nine, so all nine carry the same tag written below.
		ItemStack minigun = new ItemStack(ModItems.MINIGUN.get(), 9);
		CompoundNBT minigunData = minigun.func_196082_o();
		// The "ammo" tag starts at the minigun item's getMaxAmmo.
		minigunData.func_74768_a("ammo", ModItems.MINIGUN.get().getMaxAmmo());
		Helpers.giveItem(player, minigun);

		// Give the player regeneration 6
		player.func_195064_c(new EffectInstance(Effects.field_76428_l, 50000, 5, false, false));
		// Give the player Saturation 6.
		player.func_195064_c(new EffectInstance(Effects.field_76443_y, 50000, 5, false, false));

		return 1;
	}

	public static int armPlayerKennedyGear(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();
		// Returns 0, so Brigadier counts no success, when the source has no entity.
		if (player == null) {
			return 0;
		}

		Set<Requirement> reqs = EntityInteractionHandler.getKennedyGear();
		for (Requirement req : reqs) {
			// Requirements with no item are skipped by the null check below.
			ItemStack item = req.getItem() == null ? null : req.getItem().func_77946_l(); // a copy: the requirement keeps its sample
			if (item != null) {
				// A requirement that names a single item gets the count from func_77976_d instead;
				// larger counts are kept as given.
				if (item.func_190916_E() == 1) {
					item.func_190920_e(item.func_77976_d());
				}
				// Only these four Items get the armorEnchants set, each at level 1; other
				// requirement items are given unchanged.
				if (item.func_77973_b() == Items.field_151028_Y || item.func_77973_b() == Items.field_151030_Z ||
						item.func_77973_b() == Items.field_151165_aa || item.func_77973_b() == Items.field_151167_ab) {
					for (Enchantment enchant : armorEnchants) {
						item.func_77966_a(enchant, 1);
					}
				}
				Helpers.giveItem(player, item);
			}
		}
		// Grants each name from zombieLordAdvancements under the nightmarecraft namespace.
		for (String advancement : EntityInteractionHandler.zombieLordAdvancements) {
			Helpers.grantAdvancement(player, new ResourceLocation("nightmarecraft", advancement));
		}
		// Only raises pistol and shotgun ammo: at 3 with a normalMax of 12 it becomes 12, while an
		// amount already at or above normalMax is left alone; the true returned from map is not
		// used.
		player.getCapability(ModCapabilities.AMMO).map(cap -> {
			if (cap.getAmmo(AmmoType.PISTOL) < AmmoType.PISTOL.normalMax) {
				cap.setAmmo(AmmoType.PISTOL, AmmoType.PISTOL.normalMax);
			}
			if (cap.getAmmo(AmmoType.SHOTGUN) < AmmoType.SHOTGUN.normalMax) {
				cap.setAmmo(AmmoType.SHOTGUN, AmmoType.SHOTGUN.normalMax);
			}
			return true;
		});

		return 1;
	}

	public static int returnToDeathPos(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();

		// returnByDeath reports whether a saved death location existed; the chat message is sent
		// only when it returns false.
		if (!TeleportHandler.returnByDeath(player)) {
			player.func_146105_b(new StringTextComponent("No saved death location"), false);
		}

		return 1;
	}

	public static int giveMaps(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();

		// Each map is built for this player by EntityInteractionHandler and given separately,
		// oasis first.
		Helpers.giveItem(player, EntityInteractionHandler.makeOasisMap(player));
		Helpers.giveItem(player, EntityInteractionHandler.makeGoatPathMap(player));

		return 1;
	}

	public static int finishDialogues(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();

		// Ends every dialogue for this player through DialogueController in one call.
		DialogueController.skipAllDialogues(player);

		return 1;
	}

	public static int showCredits(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();

		// Plays the credits as scrolling dialogue text, unlike showCreditsScreen below, which asks
		// the client to open a screen.
		DialogueController.setScrollingText(player, DialogueBuilder.getCredits());

		return 1;
	}

	public static int showCreditsScreen(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();

		// Only a typed packet is sent; the client decides what the screen shows.
		PacketUtil.sendToClient(player, new S2CGenericPacket(S2CGenericPacket.Type.SHOW_CREDITS_SCREEN));

		return 1;
	}

	public static int showDownloadWorldScreen(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = (ServerPlayerEntity) context.getSource().func_197022_f();

		PacketUtil.sendToClient(player, new S2CGenericPacket(S2CGenericPacket.Type.SHOW_DOWNLOAD_WORLD_TO_CONTINUE_SCREEN));

		return 1;
	}


	public static int spawnCastleGuardAndMarketStreetBarriers(CommandContext<CommandSource> context) throws CommandSyntaxException {
		// Uses the world of the sending player, so it acts on whichever world that player is in.
		spawnCastleGuardAndMarketStreetBarriers((ServerWorld) context.getSource().func_197035_h().field_70170_p);
		return 1;
	}

	public static int spawnMilitaryGuardBarriers(CommandContext<CommandSource> context) throws CommandSyntaxException {
		spawnMilitaryGuardBarriers((ServerWorld) context.getSource().func_197035_h().field_70170_p);
		return 1;
	}

	public static int spawnGoatLady(CommandContext<CommandSource> context) throws CommandSyntaxException {
		spawnGoatLady((ServerWorld) context.getSource().func_197035_h().field_70170_p);
		return 1;
	}

	public static int exportArea(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = context.getSource().func_197035_h();
		ServerWorld world = player.func_71121_q();
		String name = StringArgumentType.getString(context, "area name");
		BlockPos pos1 = BlockPosArgument.func_197274_b(context, "position 1");
		BlockPos pos2 = BlockPosArgument.func_197274_b(context, "position 2");
		// Captures the block state between the two corners with Helpers.getAreaState and saves it
		// under the world's key and the given name; importArea reads it back by the same key and
		// name.
		WorldStateData.get().addState(Helpers.getWorldKey(world), name, Helpers.getAreaState(world, pos1, pos2));
		return 1;
	}

	public static int importArea(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = context.getSource().func_197035_h();
		// Loads the named state for the player's current world; a name exported in another world
		// is stored under a different key.
		WorldStateData.get().loadState(Helpers.getWorldKey(player.func_71121_q()),
				StringArgumentType.getString(context, "area name"));
		return 1;
	}

	public static int killSKAWave(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = context.getSource().func_197035_h();

		// Walks every entity in the player's world, not just those nearby, and passes 0f to
		// func_70606_j on each whose type is in skaBossFightEnemyTypes.
		player.func_71121_q().getEntities().filter(e -> skaBossFightEnemyTypes.contains(e.func_200600_R()))
				.forEach(e -> ((LivingEntity) e).func_70606_j(0f));

		return 1;
	}

	// for dev use
	public static int test(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = context.getSource().func_197035_h();
		ServerWorld world = player.func_71121_q();
		BlockPos pos = player.func_233580_cy_();

		// scan for loot containers.
		Helpers.forEachPos(new BlockPos(-198, 31, 1672), new BlockPos(-88, 125, 1501), pos1 -> {
			// Reads from ServerHelper.overworld rather than from the player's world, so the scan
			// always covers the same fixed box.
			TileEntity te = ServerHelper.overworld.func_175625_s(pos1);

			// Only containers that extend LockableLootTileEntity are reported, each position
			// logged at debug level in code form by blockPosToCodeString.
			if (te instanceof LockableLootTileEntity) {
				NightmareCraft.LOGGER.debug(Helpers.blockPosToCodeString(pos1));
			}
		});

		return 1;
	}

	public static int paintExample(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = context.getSource().func_197035_h();
		// The particle burst, 420 and 32d, marks where the command ran and does not affect the
		// spawn list change below.
		Helpers.addParticles(ParticleTypes.field_197612_e, player.func_71121_q(), player.func_213303_ch(), 420, 32d);
		Chunk chunk = player.field_70170_p.func_175726_f(player.func_233580_cy_());
		// Does nothing if the chunk has no SPAWN_LISTS capability; otherwise every 2D block
		// position from a Region3d built from the player's position and 10.0 is given the spawn
		// list "Zone 1".
		chunk.getCapability(ModCapabilities.SPAWN_LISTS).ifPresent(cap -> {
			cap.setSpawnListAtAllPos(chunk,
					Helpers.getBlocksPositions2D(player.func_71121_q(), new Region3d(
							Helpers.getWorldKey(player.func_71121_q()),
							player.func_213303_ch(), 10.0d)), "Zone 1");
		});

		return 1;
	}

	/**
	 * Runs the military barriers and the goat lady spawn on the sender's world.
	 */
	public static int spawnAll(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerWorld world = (ServerWorld) context.getSource().func_197035_h().field_70170_p;
		spawnMilitaryGuardBarriers(world);
		spawnGoatLady(world);
		return 1;
	}

	/**
	 * Both barriers are placed by EntityInteractionHandler in the world it is given.
	 */
	public static void spawnCastleGuardAndMarketStreetBarriers(ServerWorld world) {
		EntityInteractionHandler.addCastleGuardBarrier(world);
		EntityInteractionHandler.addMarketStreetGuardBarrier(world);
	}

	public static void spawnMilitaryGuardBarriers(ServerWorld world) {
		// Each call fills the box between two corners; in the first call the z values go from 567
		// down to 562.
		Helpers.fillBlocks(world, Blocks.field_180401_cv, true, new BlockPos(-286, 67, 567), new BlockPos(-286, 76, 562));
		Helpers.fillBlocks(world, Blocks.field_180401_cv, true, new BlockPos(-41, 67, 628), new BlockPos(-41, 70, 629));
		Helpers.fillBlocks(world, Blocks.field_180401_cv, true, new BlockPos(-63, 67, 466), new BlockPos(-60, 70, 466));
	}

	public static void spawnGoatLady(ServerWorld world) {
		// Respawns the goat lady as a persistent creature under the id "goat_lady" at
		// UniqueNPCsSpawner.GOAT_LADY_POS, then checks her goats.
		Helpers.reSpawnPersistentCreature("goat_lady", world, ModEntityTypes.GOAT_LADY.get(),
				UniqueNPCsSpawner.GOAT_LADY_POS);
		reSpawnGoatLadyGoatsIfMissing(world);
	}

	public static void reSpawnGoatLadyGoatsIfMissing(ServerWorld world) {
		// Counts entities tagged both "unique_npc" and "mountaingoat"; only a count below
		// goatPositions.size() triggers a respawn.
		if (MissionHelper.getTaggedEntities(world,
				"unique_npc", "mountaingoat"
		).size() < goatPositions.size()) {
			// Remove all existing tagged goats first so the respawn doesn't add to the ones left over.
			MissionHelper.removeTaggedEntities(world, "unique_npc",
					"mountaingoat");
			// After the removal above, one goat is spawned per position, so finding 7 of 9 goats
			// ends with exactly 9 new goats rather than 16.
			for (PosAndRotation posAndRotation : goatPositions) {
				Helpers.spawnPersistentCreature(world, ModEntityTypes.MOUNTAINGOAT.get(), posAndRotation,
						"mountaingoat");
			}
		}
	}

	public static int tpToZombieLord(CommandContext<CommandSource> context) {
		Entity player = context.getSource().func_197022_f();
		// Stays in the entity's current world and changes only its coordinates and rotation; the
		// .5 values put it at the middle of a block.
		ServerHelper.teleport(player, (ServerWorld) player.field_70170_p,
				1525.5d, 44.0d, 23.5d, 9.4F, 46.5f);
		return 1;
	}

	public static int tpToCastleGuards(CommandContext<CommandSource> context) {
		Entity player = context.getSource().func_197022_f();
		ServerHelper.teleport(player, (ServerWorld) player.field_70170_p,
				-116.5d, 67.0d, 707.5d, 179.7f, 13f);
		return 1;
	}

	public static int tpToCatCafe(CommandContext<CommandSource> context) {
		Entity player = context.getSource().func_197022_f();
		ServerHelper.teleport(player, (ServerWorld) player.field_70170_p,
				-78.5d, 67.0d, 562.5d, -253.9f, 11.8f);
		return 1;
	}

	/**
	 * Searches the box around the sender's bounding box grown by 20.0 and prints each cat to
	 * standard output, not to the mod logger.
	 */
	public static int printCats(CommandContext<CommandSource> context) {
		Entity player = context.getSource().func_197022_f();
		AxisAlignedBB aabb = player.func_174813_aQ().func_186662_g(20.0d);

		List<CatEntity> cats = player.field_70170_p.func_217357_a(CatEntity.class, aabb);
		// Each line holds the cat's toString and the integer from func_213413_ef.
		cats.forEach(cat -> System.out.format("%s %d%n", cat.toString(),
				cat.func_213413_ef()));

		return 1;
	}

	public static int printMobs(CommandContext<CommandSource> context) {
		Entity player = context.getSource().func_197022_f();
		// Same shape as printCats, with a 200.0 growth, covering every MobEntity in range.
		AxisAlignedBB aabb = player.func_174813_aQ().func_186662_g(200.0d);

		List<MobEntity> mobs = player.field_70170_p.func_217357_a(MobEntity.class, aabb);
		mobs.forEach(mob ->
				System.out.format("%s %s%n", mob.getClassification(false).func_220363_a(),
						mob.toString())
		);

		return 1;
	}

	public static int loadPatchChunk(CommandContext<CommandSource> context) throws CommandSyntaxException {
		ServerPlayerEntity player = context.getSource().func_197035_h();
		ServerWorld world = player.func_71121_q();
		// Only the chunk holding the player's block position is patched.
		Chunk chunk = world.func_175726_f(player.func_233580_cy_());

		// Runs every registered chunk patch against that chunk, in the map's value order; the
		// boolean each patch returns is ignored, so every patch runs whatever the others return.
		for (BiPredicate<ServerWorld, Chunk> patch : WorldPatcher.chunkPatches.values()) {
			patch.test(world, chunk);
		}

		return 1;
	}
}
