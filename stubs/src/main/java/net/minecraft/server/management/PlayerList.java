// Stand-in for Minecraft 1.16.5: PlayerList (the server's players: join, log out (the event, their data written), respawn, look up by name and UUID, operators, messages, advancements from their files).
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SServerDifficultyPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayerEntity> players = new ArrayList<ServerPlayerEntity>();
	private final Map<UUID, ServerPlayerEntity> uuidToPlayerMap = new LinkedHashMap<UUID, ServerPlayerEntity>();
	private final Map<UUID, PlayerAdvancements> advancements = new LinkedHashMap<UUID, PlayerAdvancements>();
	private final Set<UUID> ops = new HashSet<UUID>();
	private final int maxPlayers;

	public PlayerList(MinecraftServer server, int maxPlayers) {
		this.server = server;
		this.maxPlayers = maxPlayers;
	}

	public MinecraftServer func_72365_p() {
		return this.server;
	}

	/** Adds a new player to the list and to its world; its connection is sent the server's difficulty; it listens to its own container. */
	public void func_72355_a(Object networkManager, ServerPlayerEntity player) {
		if (player.field_71135_a != null) player.field_71135_a.func_147359_a(new SServerDifficultyPacket(this.server.difficulty()));
		this.players.add(player);
		this.uuidToPlayerMap.put(player.func_110124_au(), player);
		player.func_71121_q().func_217446_a(player);
		player.func_71116_b();
	}

	public void addPlayer(ServerPlayerEntity player) {
		this.func_72355_a(null, player);
	}

	/** playerLoggedOut: Forge's PlayerLoggedOutEvent, then the player's data is written, then he leaves his world and the list. */
	public void func_72367_e(ServerPlayerEntity player) {
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent(player));
		this.func_72391_b(player);
		player.func_71121_q().removePlayer(player, true);
		this.players.remove(player);
		this.uuidToPlayerMap.remove(player.func_110124_au());
	}

	/** Where a player's entity data is kept: <save>/playerdata/<uuid>.dat. */
	private java.io.File playerDataFile(ServerPlayerEntity player) {
		return this.server.func_240776_a_(net.minecraft.world.storage.FolderName.field_237247_c_).resolve(player.func_110124_au() + ".dat").toFile();
	}

	/** readPlayerDataFromFile: a joining player reads his saved entity data, when there is a file; the data read, or null. */
	@Nullable
	public net.minecraft.nbt.CompoundNBT func_72380_a(ServerPlayerEntity player) {
		java.io.File file = this.playerDataFile(player);
		if (!file.exists()) return null;
		try {
			net.minecraft.nbt.CompoundNBT data = net.minecraft.nbt.CompressedStreamTools.func_244263_a(file);
			player.func_70020_e(data);
			return data;
		} catch (java.io.IOException e) {
			org.apache.logging.log4j.LogManager.getLogger().warn("Failed to load player data for {}", player.func_146103_bH().getName(), e);
			return null;
		}
	}

	/** writePlayerData: the player's entity data to its file, and his advancements to theirs. */
	protected void func_72391_b(ServerPlayerEntity player) {
		player.func_192039_O().func_192749_b();
		java.io.File file = this.playerDataFile(player);
		file.getParentFile().mkdirs();
		try {
			net.minecraft.nbt.CompressedStreamTools.func_244264_a(player.func_189511_e(new net.minecraft.nbt.CompoundNBT()), file);
		} catch (java.io.IOException e) {
			org.apache.logging.log4j.LogManager.getLogger().warn("Failed to save player data for {}", player.func_146103_bH().getName(), e);
		}
	}

	public List<ServerPlayerEntity> func_181057_v() {
		return this.players;
	}

	public List<ServerPlayerEntity> getPlayers() {
		return func_181057_v();
	}

	@Nullable
	public ServerPlayerEntity func_177451_a(UUID playerUUID) {
		return this.uuidToPlayerMap.get(playerUUID);
	}

	@Nullable
	public ServerPlayerEntity getPlayerByUUID(UUID playerUUID) {
		return func_177451_a(playerUUID);
	}

	@Nullable
	public ServerPlayerEntity func_152612_a(String username) {
		for (ServerPlayerEntity p : this.players) if (p.func_146103_bH().getName().equalsIgnoreCase(username)) return p;
		return null;
	}

	@Nullable
	public ServerPlayerEntity getPlayerByUsername(String username) {
		return func_152612_a(username);
	}

	public int func_72394_k() {
		return this.players.size();
	}

	public int getCurrentPlayerCount() {
		return func_72394_k();
	}

	public int func_72352_l() {
		return this.maxPlayers;
	}

	public String[] func_72369_d() {
		String[] names = new String[this.players.size()];
		for (int i = 0; i < names.length; ++i) names[i] = this.players.get(i).func_146103_bH().getName();
		return names;
	}

	public List<ServerPlayerEntity> func_72382_j(String address) {
		return new ArrayList<ServerPlayerEntity>();
	}

	public void func_152605_a(GameProfile profile) {
		this.ops.add(profile.getId());
	}

	public void func_152610_b(GameProfile profile) {
		this.ops.remove(profile.getId());
	}

	public boolean canSendCommands(GameProfile profile) {
		return this.ops.contains(profile.getId()) || this.server.func_71264_H();
	}

	public boolean func_152596_g(GameProfile profile) {
		return this.canSendCommands(profile);
	}

	public void func_148539_a(ITextComponent component) {
		for (ServerPlayerEntity p : this.players) p.func_145747_a(component, net.minecraft.util.Util.field_240973_b_);
	}

	public PlayerAdvancements func_192054_h(ServerPlayerEntity player) {
		PlayerAdvancements adv = this.advancements.get(player.func_110124_au());
		if (adv == null) {
			// The player's progress file is <save>/advancements/<uuid>.json (none when the server has no save folder).
			java.io.File file = this.server.worldFolder() == null ? null : this.server.func_240776_a_(net.minecraft.world.storage.FolderName.field_237245_a_).resolve(player.func_110124_au() + ".json").toFile();
			adv = new PlayerAdvancements(this.server.func_191949_aK(), file, player);
			this.advancements.put(player.func_110124_au(), adv);
		}
		adv.func_192739_a(player);
		return adv;
	}

	public ServerPlayerEntity func_232644_a_(ServerPlayerEntity player, boolean conqueredEnd) {
		ServerWorld world = this.server.func_71218_a(player.func_241141_L_());
		if (world == null) world = this.server.func_241755_D_();
		// The old player leaves his world and the list: no logout.
		this.players.remove(player);
		player.func_71121_q().removePlayer(player, true);
		ServerPlayerEntity fresh = new ServerPlayerEntity(this.server, world, player.func_146103_bH(), new PlayerInteractionManager(world));
		fresh.func_71049_a(player, conqueredEnd);
		fresh.func_145769_d(player.func_145782_y());
		fresh.func_71033_a(player.field_71134_c.func_73081_b());
		for (String tag : player.func_184216_O()) fresh.func_184211_a(tag);
		if (player.func_241140_K_() != null) {
			net.minecraft.util.math.BlockPos p = player.func_241140_K_();
			fresh.func_70012_b(p.func_177958_n() + 0.5D, p.func_177956_o() + 0.1D, p.func_177952_p() + 0.5D, player.func_242109_L(), 0.0F);
		}
		// The connection now serves the fresh player.
		fresh.field_71135_a = player.field_71135_a;
		if (fresh.field_71135_a != null) {
			fresh.field_71135_a.field_147369_b = fresh;
			// Its client's new player is sent where it is.
			fresh.field_71135_a.func_147364_a(fresh.func_226277_ct_(), fresh.func_226278_cu_(), fresh.func_226281_cx_(), fresh.field_70177_z, fresh.field_70125_A);
		}
		this.func_72355_a(null, fresh);
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerRespawnEvent(fresh, conqueredEnd));
		return fresh;
	}
}
