// Stand-in for Minecraft 1.16.5: ClientPlayNetHandler, the client's connection: the join, what the server syncs (world, player list, menus, effects, advancements) and sends (time, teleports, motion, health, difficulty, menu slots, entity status, the close of a menu, experience), and the player's moves.
package net.minecraft.client.network.play;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.netty.buffer.Unpooled;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.entity.player.RemoteClientPlayerEntity;
import net.minecraft.client.gui.screen.DeathScreen;
import net.minecraft.client.multiplayer.ClientAdvancementManager;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.network.play.server.SAdvancementInfoPacket;
import net.minecraft.network.play.server.SEntityStatusPacket;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.network.play.server.SPlayEntityEffectPacket;
import net.minecraft.network.play.server.SRemoveEntityEffectPacket;
import net.minecraft.network.play.server.SServerDifficultyPacket;
import net.minecraft.network.play.server.SSetSlotPacket;
import net.minecraft.network.play.server.SUpdateHealthPacket;
import net.minecraft.network.play.server.SUpdateTimePacket;
import net.minecraft.network.play.server.SWindowPropertyPacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.GameRules;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class ClientPlayNetHandler implements IClientPlayNetHandler {
	/** client */
	private Minecraft field_147299_f;
	/** world */
	private ClientWorld field_147300_g;
	/** playerInfoMap */
	private final Map<UUID, NetworkPlayerInfo> field_147310_i = new LinkedHashMap<>();
	/** advancementManager */
	private final ClientAdvancementManager field_191983_k;

	/** The tile entities' update tags as last sent, by position. */
	private final Map<BlockPos, CompoundNBT> sentTiles = new HashMap<>();
	/** The server player's effects as last seen. */
	private final Map<Effect, EffectInstance> sentEffects = new HashMap<>();
	/** Each advancement's progress as last sent. */
	private final Map<ResourceLocation, String> sentProgress = new HashMap<>();
	/** The server's entities this client holds a copy of, by id (a respawned player is a new entity under the old id). */
	private final Map<Integer, Entity> trackedEntities = new HashMap<>();
	/** Whether the server's time was sent to the world of the last join. */
	private boolean timeSent;
	/** The server player whose menus send to this client. */
	private ServerPlayerEntity listenedTo;
	/** Whether the server player was dead at the last tick (or at the join). */
	private boolean dead;
	/** What the server player's menus send (as the server player, their listener, does): slot and tracked-int packets through its connection, by window id. */
	private final IContainerListener containerListener = new IContainerListener() {
		@Override
		public void func_71111_a(Container containerToSend, int slotInd, ItemStack stack) {
			ServerPlayerEntity remote = ClientPlayNetHandler.this.listenedTo;
			if (remote != null) remote.field_71135_a.func_147359_a(new SSetSlotPacket(containerToSend.field_75152_c, slotInd, stack));
		}

		@Override
		public void func_71112_a(Container containerIn, int varToUpdate, int newValue) {
			ServerPlayerEntity remote = ClientPlayNetHandler.this.listenedTo;
			if (remote != null) remote.field_71135_a.func_147359_a(new SWindowPropertyPacket(containerIn.field_75152_c, varToUpdate, newValue));
		}
	};

	public ClientPlayNetHandler(Minecraft mcIn) {
		this.field_147299_f = mcIn;
		this.field_191983_k = new ClientAdvancementManager(mcIn);
	}

	/** getPlayerInfoMap */
	public Collection<NetworkPlayerInfo> func_175106_d() {
		return this.field_147310_i.values();
	}

	/** getPlayerInfo by id */
	public NetworkPlayerInfo func_175102_a(UUID uniqueId) {
		return this.field_147310_i.get(uniqueId);
	}

	/** getPlayerInfo by name */
	public NetworkPlayerInfo func_175104_a(String name) {
		for (NetworkPlayerInfo info : this.field_147310_i.values()) {
			if (info.func_178845_a().getName().equals(name)) {
				return info;
			}
		}
		return null;
	}

	/** adds or replaces the entry of a player */
	public void addPlayerInfo(NetworkPlayerInfo info) {
		this.field_147310_i.put(info.func_178845_a().getId(), info);
	}

	/** getAdvancementManager */
	public ClientAdvancementManager func_191982_f() {
		return this.field_191983_k;
	}

	public void setWorld(ClientWorld world) {
		this.field_147300_g = world;
	}

	/** getWorld */
	public ClientWorld func_195514_j() {
		return this.field_147300_g;
	}

	/** handleEntityEffect (mixin target): puts the effect on the living entity the packet names */
	@Override
	public void handleEntityEffect(net.minecraft.network.play.server.SPlayEntityEffectPacket packetIn) {
		if (this.field_147300_g == null) {
			return;
		}
		net.minecraft.entity.Entity entity = this.field_147300_g.func_73045_a(packetIn.func_149426_d());
		net.minecraft.potion.Effect effect = net.minecraft.potion.Effect.func_188412_a(packetIn.func_149427_e() & 0xFF);
		if (entity instanceof net.minecraft.entity.LivingEntity && effect != null) {
			((net.minecraft.entity.LivingEntity) entity).func_195064_c(new net.minecraft.potion.EffectInstance(effect, packetIn.func_180755_e(), packetIn.func_149428_f()));
		}
	}

	/** handleRemoveEntityEffect (mixin target): takes the effect off the living entity the packet names */
	@Override
	public void handleRemoveEntityEffect(net.minecraft.network.play.server.SRemoveEntityEffectPacket packetIn) {
		if (this.field_147300_g == null) {
			return;
		}
		net.minecraft.entity.Entity entity = packetIn.func_186967_a(this.field_147300_g);
		if (entity instanceof net.minecraft.entity.LivingEntity && packetIn.func_186968_a() != null) {
			((net.minecraft.entity.LivingEntity) entity).func_195063_d(packetIn.func_186968_a());
		}
	}

	/**
	 * handleJoinGame: the client joins as the server's player: its controller, its player in a copy of the player's
	 * world; then Forge's LoggedInEvent. The player list and the world's entities come with the ticks after it. A player
	 * dead at his join gets no combat packet of his death.
	 */
	public void join(ServerPlayerEntity serverPlayer) {
		this.field_147299_f.setConnection(this);
		this.dead = serverPlayer.func_233643_dh_();
		this.field_147299_f.field_71442_b = new PlayerController(this.field_147299_f, this);
		this.joinWorld(serverPlayer);
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent(this.field_147299_f.field_71442_b, this.field_147299_f.field_71439_g, null));
	}

	/**
	 * handleRespawn: a world of the player's dimension, with the difficulty of the world before it, and the client's player
	 * in it, under the server player's entity id
	 */
	private void joinWorld(ServerPlayerEntity serverPlayer) {
		ServerWorld world = serverPlayer.func_71121_q();
		ClientWorld clientWorld = new ClientWorld(this, world.func_234923_W_(), world.func_230315_m_(), 0L);
		if (this.field_147300_g != null) clientWorld.setDifficulty(this.field_147300_g.func_175659_aa());
		this.setWorld(clientWorld);
		this.sentTiles.clear();
		this.sentEffects.clear();
		this.trackedEntities.clear();
		this.timeSent = false;
		if (this.listenedTo != null) {
			// The new client player's own menu gets every slot again.
			this.listenedTo.field_71069_bz.func_82847_b(this.containerListener);
			this.listenedTo = null;
		}
		this.field_147299_f.field_71441_e = clientWorld;
		this.field_147299_f.field_71439_g = new ClientPlayerEntity(this.field_147299_f, clientWorld, this, serverPlayer.func_146103_bH());
		clientWorld.func_217411_a(serverPlayer.func_145782_y(), this.field_147299_f.field_71439_g);
	}

	/** The server's player this client plays as (found by the client player's id), or null. */
	public ServerPlayerEntity serverPlayer() {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		ClientPlayerEntity player = this.field_147299_f.field_71439_g;
		return server == null || player == null ? null : server.func_184103_al().func_177451_a(player.func_110124_au());
	}

	/** What the server sends each tick, as its packets would: the world, the player list, the player, menus, effects, advancements. */
	@SuppressWarnings("unchecked")
	public void tick() {
		ServerPlayerEntity remote = this.serverPlayer();
		if (remote == null || this.field_147300_g != this.field_147299_f.field_71441_e || this.field_147299_f.field_71442_b == null) {
			return;
		}
		if (remote.func_71121_q().func_234923_W_() != this.field_147300_g.func_234923_W_()) {
			this.joinWorld(remote);
			// The respawn packet of a move into another world keeps the player's attributes (its maximum health before its health packet).
			this.receiveAttributes(remote);
		}
		this.receiveWorld(remote.func_71121_q());
		ServerWorld serverWorld = remote.func_71121_q();
		if (!this.timeSent || serverWorld.func_82737_E() % 20L == 0L) {
			// The server sends its time to a joining player, then every 20 ticks at the start of its tick, before its time
			// goes on by one (so the client's tick brings the client's level again).
			long sent = this.timeSent ? 1L : 0L;
			this.timeSent = true;
			boolean daylightCycle = serverWorld.func_82736_K().func_223586_b(GameRules.field_223607_j);
			this.func_147285_a(new SUpdateTimePacket(serverWorld.func_82737_E() - sent, serverWorld.func_72820_D() - (daylightCycle ? sent : 0L), daylightCycle));
		}
		for (ServerPlayerEntity player : remote.field_71133_b.func_184103_al().func_181057_v()) {
			NetworkPlayerInfo info = this.field_147310_i.get(player.func_110124_au());
			if (info == null) this.addPlayerInfo(info = new NetworkPlayerInfo(player.func_146103_bH(), player.field_71134_c.func_73081_b(), 0, null));
			info.func_178839_a(player.field_71134_c.func_73081_b());
		}
		this.field_147310_i.keySet().removeIf(id -> remote.field_71133_b.func_184103_al().func_177451_a(id) == null);
		ClientPlayerEntity player = this.field_147299_f.field_71439_g;
		this.field_147299_f.field_71442_b.func_78746_a(remote.field_71134_c.func_73081_b());
		// The server's network tick.
		remote.field_71135_a.func_73660_a();
		// The server player's tick sends what changed in its menus (detectAndSendChanges).
		if (this.listenedTo != remote) {
			this.listenedTo = remote;
			remote.field_71069_bz.func_75132_a(this.containerListener);
		}
		remote.field_71069_bz.func_75142_b();
		if (remote.field_71070_bA != remote.field_71069_bz) {
			remote.field_71070_bA.func_75132_a(this.containerListener);
			remote.field_71070_bA.func_75142_b();
		}
		// The packets the server sent the player, in order.
		for (IPacket<?> packet; (packet = remote.field_71135_a.nextUnread()) != null;) ((IPacket<IClientPlayNetHandler>) packet).func_148833_a(this);
		this.receiveEntities(remote);
		// The tracker's data packet for the player itself: the server player's data entries that changed.
		List<EntityDataManager.DataEntry<?>> changed = remote.func_184212_Q().func_187221_b();
		if (changed != null) player.func_184212_Q().func_187218_a(changed);
		this.receiveEffects(remote);
		this.receiveAttributes(remote);
		this.receiveAdvancements(remote);
		if (remote.func_233643_dh_() && !this.dead) {
			// The combat packet of the player's death opens the death screen.
			this.field_147299_f.func_147108_a(new DeathScreen(remote.func_110142_aN().func_151521_b(), false));
		}
		this.dead = remote.func_233643_dh_();
	}

	/** The chunk and tile-entity packets: the client world holds the server world's blocks, and its tile entities take their update tags. */
	private void receiveWorld(ServerWorld world) {
		Map<BlockPos, BlockState> blocks = world.storedBlocks();
		for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
			if (this.field_147300_g.func_180495_p(entry.getKey()) != entry.getValue()) {
				this.field_147300_g.func_180501_a(entry.getKey(), entry.getValue(), 2);
				this.sentTiles.remove(entry.getKey());
			}
		}
		for (BlockPos pos : new ArrayList<>(this.field_147300_g.storedBlocks().keySet())) {
			if (!blocks.containsKey(pos)) this.field_147300_g.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
		}
		for (TileEntity te : new ArrayList<>(world.field_147482_g)) {
			TileEntity mine = this.field_147300_g.func_175625_s(te.func_174877_v());
			CompoundNBT tag = te.func_189517_E_();
			if (mine != null && !tag.equals(this.sentTiles.get(te.func_174877_v()))) {
				this.sentTiles.put(te.func_174877_v(), tag);
				mine.handleUpdateTag(this.field_147300_g.func_180495_p(te.func_174877_v()), tag);
			}
		}
	}

	/** handleTimeUpdate: the client world takes the server's game and day time */
	@Override
	public void func_147285_a(SUpdateTimePacket packetIn) {
		this.field_147300_g.func_239134_a_(packetIn.func_149366_c());
		this.field_147300_g.setDayTime(packetIn.func_149365_d());
	}

	/** handleEntityVelocity: the entity of that id takes the motion */
	@Override
	public void func_147244_a(SEntityVelocityPacket packetIn) {
		Entity entity = this.field_147300_g.func_73045_a(packetIn.func_149412_c());
		if (entity != null) entity.func_70016_h(packetIn.func_149411_d() / 8000.0D, packetIn.func_149410_e() / 8000.0D, packetIn.func_149409_f() / 8000.0D);
	}

	/** handlePlayerPosLook: the client's player is put where the server says and stops; it confirms the teleport and tells where it is */
	@Override
	public void func_184330_a(SPlayerPositionLookPacket packetIn) {
		ClientPlayerEntity player = this.field_147299_f.field_71439_g;
		player.func_70080_a(packetIn.func_148932_c(), packetIn.func_148928_d(), packetIn.func_148933_e(), packetIn.func_148931_f(), packetIn.func_148930_g());
		player.func_213293_j(0.0D, 0.0D, 0.0D);
		this.toServer(connection -> connection.processConfirmTeleport(packetIn.func_186965_f()));
		this.sendPlayerMove(player, false);
	}

	/** handleUpdateHealth: the client's player takes its health, food level and saturation */
	@Override
	public void func_147249_a(SUpdateHealthPacket packetIn) {
		ClientPlayerEntity player = this.field_147299_f.field_71439_g;
		player.func_71150_b(packetIn.func_149332_c());
		player.func_71024_bL().func_75114_a(packetIn.func_149330_d());
		player.func_71024_bL().func_75119_b(packetIn.func_149331_e());
	}

	/** handleServerDifficulty: the client's world takes the server's difficulty */
	@Override
	public void func_175101_a(SServerDifficultyPacket packetIn) {
		this.field_147300_g.setDifficulty(packetIn.func_197687_a());
	}

	/** handleSetSlot: the slot of the client's menu of that window id takes the stack */
	@Override
	public void func_147266_a(SSetSlotPacket packetIn) {
		Container mine = this.clientContainer(packetIn.func_149175_c());
		if (mine != null && packetIn.func_149173_d() < mine.field_75151_b.size()) mine.func_75141_a(packetIn.func_149173_d(), packetIn.func_149174_e());
	}

	/** handleWindowProperty: the client's menu of that window id takes the tracked int */
	@Override
	public void func_147245_a(SWindowPropertyPacket packetIn) {
		Container mine = this.clientContainer(packetIn.func_149182_c());
		if (mine != null) mine.func_75137_b(packetIn.func_149181_d(), packetIn.func_149180_e());
	}

	/** handleEntityStatus: the client world's entity of that id handles the status */
	@Override
	public void func_147236_a(SEntityStatusPacket packetIn) {
		Entity entity = packetIn.func_149161_a(this.field_147300_g);
		if (entity != null) entity.func_70103_a(packetIn.func_149160_c());
	}

	/** The player packet: where the client's player is, its look and whether it stands on the ground. */
	public void sendPlayerMove(ClientPlayerEntity player, boolean onGround) {
		double x = player.func_226277_ct_(), y = player.func_226278_cu_(), z = player.func_226281_cx_();
		float yaw = player.field_70177_z, pitch = player.field_70125_A;
		this.toServer(connection -> connection.processPlayer(x, y, z, yaw, pitch, onGround));
	}

	/** A client packet: the server handles it through the player's connection at the start of its next tick. */
	public void toServer(java.util.function.Consumer<net.minecraft.network.play.ServerPlayNetHandler> packet) {
		ServerPlayerEntity remote = this.serverPlayer();
		if (remote != null) new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, remote, null).enqueueWork(() -> packet.accept(remote.field_71135_a));
	}

	/**
	 * The entity tracker's packets for each server entity in range of the player (another player too, unless he is a
	 * spectator and the player is not): a spawn packet and all its data for one the client has no copy of; its changed
	 * data, position and rotation (with whether it is on the ground), head and motion after that; a living one's changed
	 * equipment; the destroy packet when it is gone or out of range; the passengers packet when its riders change.
	 */
	private void receiveEntities(ServerPlayerEntity remote) {
		Set<Integer> inRange = new HashSet<>();
		List<Entity> seen = new ArrayList<>();
		for (Entity entity : remote.func_71121_q().allEntities()) {
			if (!tracks(remote, entity)) continue;
			int id = entity.func_145782_y();
			Entity copy = this.field_147300_g.func_73045_a(id);
			if (this.trackedEntities.get(id) != entity || copy == null) {
				copy = entity instanceof PlayerEntity ? this.spawnPlayer((PlayerEntity) entity) : this.spawnCopy(entity);
				if (copy == null) continue;
			} else {
				List<EntityDataManager.DataEntry<?>> changed = entity.func_184212_Q().func_187221_b();
				if (changed != null) copy.func_184212_Q().func_187218_a(changed);
				if (copy.func_226277_ct_() != entity.func_226277_ct_() || copy.func_226278_cu_() != entity.func_226278_cu_() || copy.func_226281_cx_() != entity.func_226281_cx_()
						|| copy.field_70177_z != entity.field_70177_z || copy.field_70125_A != entity.field_70125_A) {
					copy.func_70080_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
				}
				copy.func_230245_c_(entity.func_233570_aj_());
				if (copy.func_70079_am() != entity.func_70079_am()) copy.func_70034_d(entity.func_70079_am());
				if (!copy.func_213322_ci().equals(entity.func_213322_ci())) copy.func_213317_d(entity.func_213322_ci());
			}
			if (entity instanceof LivingEntity && copy instanceof LivingEntity) {
				for (EquipmentSlotType slot : EquipmentSlotType.values()) {
					ItemStack stack = ((LivingEntity) entity).func_184582_a(slot);
					if (!ItemStack.func_77989_b(stack, ((LivingEntity) copy).func_184582_a(slot))) copy.func_184201_a(slot, stack.func_77946_l());
				}
			}
			this.trackedEntities.put(id, entity);
			inRange.add(id);
			seen.add(entity);
		}
		for (Integer id : new ArrayList<>(this.trackedEntities.keySet())) {
			if (!inRange.contains(id)) {
				this.trackedEntities.remove(id);
				this.field_147300_g.func_217413_d(id);
			}
		}
		for (Entity entity : seen) {
			Entity copy = this.field_147300_g.func_73045_a(entity.func_145782_y());
			List<Entity> passengers = new ArrayList<>();
			for (Entity passenger : entity.func_184188_bt()) {
				Entity mine = this.field_147300_g.func_73045_a(passenger.func_145782_y());
				if (mine != null) passengers.add(mine);
			}
			if (!passengers.equals(copy.func_184188_bt())) {
				copy.func_184226_ay();
				for (Entity passenger : passengers) passenger.func_184205_a(copy, true);
			}
		}
	}

	/**
	 * The entity tracker's rule: the player is sent the entity while it is in his world, within its type's tracking
	 * range, and not himself (a spectating player only to a spectator).
	 */
	public static boolean tracks(ServerPlayerEntity player, Entity entity) {
		if (entity == player || player.func_71121_q().func_73045_a(entity.func_145782_y()) != entity || entity instanceof PlayerEntity && entity.func_175149_v() && !player.func_175149_v()) return false;
		int range = entity.func_200600_R().func_233602_m_() * 16;
		return Math.abs(entity.func_226277_ct_() - player.func_226277_ct_()) <= range && Math.abs(entity.func_226281_cx_() - player.func_226281_cx_()) <= range;
	}

	/** Forge's spawn packet of the entity, sent and handled, then its data manager's entries (all of them). */
	private Entity spawnCopy(Entity entity) {
		try {
			PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
			new FMLPlayMessages.SpawnEntity(entity).func_148840_b(buf);
			FMLPlayMessages.SpawnEntity packet = new FMLPlayMessages.SpawnEntity();
			packet.func_148837_a(buf);
			return this.receiveData(entity, packet.spawn(this.field_147300_g));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * handleSpawnPlayer: a copy of the other player, with the profile of his player-list entry (none without one), where he
	 * stands and looks, added to the world under his id; then the head look and data packets (all his entries).
	 */
	private Entity spawnPlayer(PlayerEntity entity) {
		NetworkPlayerInfo info = this.func_175102_a(entity.func_110124_au());
		if (info == null) return null;
		RemoteClientPlayerEntity copy = new RemoteClientPlayerEntity(this.field_147300_g, info.func_178845_a());
		copy.func_70080_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), entity.field_70177_z, entity.field_70125_A);
		this.field_147300_g.func_217411_a(entity.func_145782_y(), copy);
		copy.func_70034_d(entity.func_70079_am());
		return this.receiveData(entity, copy);
	}

	/** The data packet after a spawn: the copy takes all the entity's data entries. */
	private Entity receiveData(Entity entity, Entity copy) {
		entity.func_184212_Q().func_187221_b();
		if (copy != null) {
			List<EntityDataManager.DataEntry<?>> all = new ArrayList<>();
			for (EntityDataManager.DataEntry<?> entry : entity.func_184212_Q().func_187231_c()) all.add(entry.func_192735_d());
			copy.func_184212_Q().func_187218_a(all);
		}
		return copy;
	}

	/** The effect packets: an effect the player gained, whose level changed or that was renewed; one the player lost. */
	private void receiveEffects(ServerPlayerEntity remote) {
		for (EffectInstance effect : new ArrayList<>(remote.func_70651_bq())) {
			EffectInstance seen = this.sentEffects.put(effect.func_188419_a(), new EffectInstance(effect));
			if (seen == null || seen.func_76458_c() != effect.func_76458_c() || seen.func_76459_b() < effect.func_76459_b()) {
				this.handleEntityEffect(new SPlayEntityEffectPacket(remote.func_145782_y(), effect));
			}
		}
		for (Effect effect : new ArrayList<>(this.sentEffects.keySet())) {
			if (remote.func_70660_b(effect) == null) {
				this.sentEffects.remove(effect);
				this.handleRemoveEntityEffect(new SRemoveEntityEffectPacket(remote.func_145782_y(), effect));
			}
		}
	}

	/** The entity properties packet: the server player's watched attributes (movement speed among them), base and modifiers. */
	private void receiveAttributes(ServerPlayerEntity remote) {
		for (ModifiableAttributeInstance sent : remote.func_233645_dx_().func_233789_b_()) {
			ModifiableAttributeInstance mine = this.field_147299_f.field_71439_g.func_110148_a(sent.func_111123_a());
			if (!sent.func_111123_a().func_233756_b_() || mine == null || mine.func_111126_e() == sent.func_111126_e() && mine.func_220368_a().equals(sent.func_220368_a())) continue;
			mine.func_111128_a(sent.func_111125_b());
			mine.func_142049_d();
			for (AttributeModifier modifier : sent.func_220368_a()) mine.func_233767_b_(modifier);
		}
	}

	/** The advancement packets: every advancement and its progress at first, then the progress that changed. */
	private void receiveAdvancements(ServerPlayerEntity remote) {
		boolean first = this.sentProgress.isEmpty();
		Collection<Advancement> all = remote.field_71133_b.func_191949_aK().func_195438_b();
		if (first) this.field_191983_k.func_194229_a().add(all);
		PlayerAdvancements advancements = remote.func_192039_O();
		Map<ResourceLocation, AdvancementProgress> changed = new HashMap<>();
		for (Advancement advancement : all) {
			AdvancementProgress progress = advancements.func_192747_a(advancement);
			String now = progress.toString();
			if (now.equals(this.sentProgress.put(advancement.func_192067_g(), now))) continue;
			AdvancementProgress copy = new AdvancementProgress();
			copy.func_192099_a(advancement.func_192073_f(), advancement.func_192074_h());
			for (String criterion : progress.func_192102_e()) copy.func_192109_a(criterion);
			changed.put(advancement.func_192067_g(), copy);
		}
		if (first || !changed.isEmpty()) this.field_191983_k.func_192799_a(new SAdvancementInfoPacket(first, changed));
	}

	/** The client's copy of the server's menu: the player's own (window 0) or the open one of that window id. */
	private Container clientContainer(int windowId) {
		ClientPlayerEntity player = this.field_147299_f.field_71439_g;
		if (player == null) return null;
		if (windowId == 0) return player.field_71069_bz;
		return player.field_71070_bA.field_75152_c == windowId ? player.field_71070_bA : null;
	}

	/** The server's side of a chat message: a typed command runs as the player. */
	public void sendChatMessage(String message) {
		ServerPlayerEntity remote = this.serverPlayer();
		if (remote != null && message.startsWith("/")) remote.field_71133_b.getCommandManager().handleCommand(remote.func_195051_bN(), message);
	}

	/**
	 * The server's side of the client status packet asking for a respawn: the player list respawns a dead player. Then the
	 * client's side of the respawn packet the server sent first (before any packet of the respawn's events): handleRespawn.
	 */
	public void respawn() {
		ServerPlayerEntity remote = this.serverPlayer();
		if (remote != null && remote.func_233643_dh_()) this.handleRespawn(remote.field_71133_b.func_184103_al().func_232644_a_(remote, false));
	}

	/**
	 * handleRespawn in the same world: a new client player of the respawned server player takes its entity id (the old one,
	 * if still there, is removed) and is the client's player; Forge's RespawnEvent.
	 */
	private void handleRespawn(ServerPlayerEntity remote) {
		ClientPlayerEntity old = this.field_147299_f.field_71439_g;
		ClientPlayerEntity player = new ClientPlayerEntity(this.field_147299_f, this.field_147300_g, this, remote.func_146103_bH());
		this.field_147299_f.field_71439_g = player;
		this.sentEffects.clear();
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.RespawnEvent(this.field_147299_f.field_71442_b, old, player, null));
		this.field_147300_g.func_217411_a(remote.func_145782_y(), player);
	}

	/**
	 * The server's side of the use-entity packet: at the start of the server's next tick the server player attacks or
	 * interacts with the server's entity of that id, through its connection.
	 */
	public void useEntity(int entityId, boolean attack, net.minecraft.util.Hand hand) {
		this.toServer(connection -> {
			Entity target = connection.field_147369_b.func_71121_q().func_73045_a(entityId);
			if (target != null) connection.processUseEntity(target, attack, hand);
		});
	}

	/** handleCloseWindow: the server closed the player's menu; the client's player closes its screen (closeScreenAndDropStack). */
	public void handleCloseWindow() {
		ClientPlayerEntity player = this.field_147299_f.field_71439_g;
		if (player != null) {
			player.func_175159_q();
		}
	}

	/** handleSetExperience: the client's player takes the progress, total and level the server sent (setExperienceStats). */
	public void handleSetExperience(float progress, int total, int level) {
		ClientPlayerEntity player = this.field_147299_f.field_71439_g;
		if (player != null) {
			player.func_71152_a(progress, total, level);
		}
	}

	/** The server's side of closing a window: the player's open menu is closed and its own comes back. */
	public void closeWindow() {
		ServerPlayerEntity remote = this.serverPlayer();
		if (remote != null) {
			remote.func_71128_l();
		}
	}
}
