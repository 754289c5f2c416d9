// Stand-in for Minecraft 1.16.5: ServerPlayerEntity (server, connection, game mode, respawn point, teleport (into another world it sends its health again), travel in place, falls its client reports, a rider's moves its client sends, dropping the selected item, sleeping, finishing a use (its client is sent status 9), its experience (sent to its client), opening and closing menus, listening to its own menu (inventory_changed), kills it makes (player_killed_entity), its saved world, game mode and respawn point; its respawn invulnerability (most hits spared for its first 60 ticks); keeps the messages it is sent).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity implements net.minecraft.inventory.container.IContainerListener {
	public ServerPlayNetHandler field_71135_a;
	public final MinecraftServer field_71133_b;
	public final PlayerInteractionManager field_71134_c;
	public RegistryKey<World> field_241137_cq_ = World.field_234918_g_;
	@Nullable
	public BlockPos field_241138_cr_;
	public boolean field_241139_cs_;
	public float field_242108_cn;
	private final List<ITextComponent> receivedMessages = new ArrayList<ITextComponent>();
	private PlayerAdvancements advancements;

	public ServerPlayerEntity(MinecraftServer server, ServerWorld worldIn, GameProfile profile, PlayerInteractionManager interactionManagerIn) {
		super(worldIn, worldIn.func_241135_u_(), 0.0F, profile);
		interactionManagerIn.field_73090_b = this;
		this.field_71134_c = interactionManagerIn;
		this.field_71133_b = server;
	}

	/** lastHealth, lastFoodLevel, wasHungry: what the player's client was last sent */
	private float field_71149_ch = -1.0E8F;
	private int field_71146_ci = -99999999;
	private boolean field_71147_cj = true;
	/** lastExperience: the experience total its client was last sent (-1: send again) */
	private int field_71144_ck = -99999999;
	/** respawnInvulnerabilityTicks: a new player (joined or respawned) is spared most hits for its first 60 ticks */
	private int field_147101_bU = 60;

	/**
	 * tick, then the open container's changes go to its listeners (detectAndSendChanges), then playerTick's health update:
	 * a changed health, food level or hunger goes to the client; then its experience update: a changed total (or a level
	 * added since) sends the progress, total and level (the set-experience packet, handleSetExperience).
	 */
	@Override
	public void func_70071_h_() {
		--this.field_147101_bU;
		super.func_70071_h_();
		this.field_71070_bA.func_75142_b();
		if (this.func_110143_aJ() != this.field_71149_ch || this.field_71146_ci != this.field_71100_bB.func_75116_a() || this.field_71100_bB.func_75115_e() == 0.0F != this.field_71147_cj) {
			if (this.field_71135_a != null) this.field_71135_a.func_147359_a(new net.minecraft.network.play.server.SUpdateHealthPacket(this.func_110143_aJ(), this.field_71100_bB.func_75116_a(), this.field_71100_bB.func_75115_e()));
			this.field_71149_ch = this.func_110143_aJ();
			this.field_71146_ci = this.field_71100_bB.func_75116_a();
			this.field_71147_cj = this.field_71100_bB.func_75115_e() == 0.0F;
		}
		if (this.field_71067_cb != this.field_71144_ck) {
			this.field_71144_ck = this.field_71067_cb;
			float progress = this.field_71106_cc;
			int total = this.field_71067_cb, level = this.field_71068_ca;
			this.sendToClient(client -> client.handleSetExperience(progress, total, level));
		}
	}

	/**
	 * attackEntityFrom: none when invulnerable to the source; while its respawn invulnerability lasts, none but the void's
	 * (and a fall's on a dedicated server with PvP on: the stand-in's server has no PvP setting, so it is on, the host's
	 * default); then the player's own (its attack event first).
	 */
	@Override
	public boolean attackEntityFrom(net.minecraft.util.DamageSource source, float amount) {
		if (this.func_180431_b(source)) return false;
		boolean fall = this.field_71133_b.func_71262_S() && "fall".equals(source.field_76373_n);
		if (!fall && this.field_147101_bU > 0 && source != net.minecraft.util.DamageSource.field_76380_i) return false;
		return super.attackEntityFrom(source, amount);
	}

	/**
	 * A packet to this player's client: the in-process client of this player handles it on its next tick, in order with
	 * the other messages and the mods' packets.
	 */
	private void sendToClient(java.util.function.Consumer<net.minecraft.client.network.play.ClientPlayNetHandler> packet) {
		if (net.minecraftforge.fml.loading.FMLEnvironment.dist.isClient()) {
			net.minecraft.client.network.play.ClientPlayNetHandler client = net.minecraft.client.Minecraft.func_71410_x().func_147114_u();
			if (client != null && client.serverPlayer() == this) {
				new net.minecraftforge.fml.network.NetworkEvent.Context(net.minecraftforge.fml.network.NetworkDirection.PLAY_TO_CLIENT, null, null).enqueueWork(() -> packet.accept(client));
			}
		}
	}

	/** addExperienceLevel: as the player's, and the client is sent the experience again */
	@Override
	public void func_82242_a(int levels) {
		super.func_82242_a(levels);
		this.field_71144_ck = -1;
	}

	/** onItemUseFinish: the player's own client is sent its entity status 9 (its player finishes the use there too), then the use finishes here */
	@Override
	protected void func_71036_o() {
		if (!this.func_184607_cu().func_190926_b() && this.func_184587_cr()) {
			if (this.field_71135_a != null) this.field_71135_a.func_147359_a(new net.minecraft.network.play.server.SEntityStatusPacket(this, (byte) 9));
			super.func_71036_o();
		}
	}

	/**
	 * drop: one item, or the whole stack, taken from the selected slot (decrStackSize) and dropped with this player as its
	 * thrower through Forge's onPlayerTossEvent; whether an item entity went into the world.
	 */
	public boolean func_225609_n_(boolean dropAll) {
		PlayerInventory inventory = this.field_71071_by;
		net.minecraft.item.ItemStack selected = inventory.func_70448_g();
		if (selected.func_190926_b()) return false;
		return net.minecraftforge.common.ForgeHooks.onPlayerTossEvent(this, inventory.func_70298_a(inventory.field_70461_c, dropAll ? selected.func_190916_E() : 1), true) != null;
	}

	/** setEntityActionState: a rider takes the moves (each within -1 to 1), jump and sneaking its client sends */
	public void func_110430_a(float strafe, float forward, boolean jumping, boolean sneaking) {
		if (!this.func_184218_aH()) return;
		if (strafe >= -1.0F && strafe <= 1.0F) this.field_70702_br = strafe;
		if (forward >= -1.0F && forward <= 1.0F) this.field_191988_bg = forward;
		this.field_70703_bu = jumping;
		this.func_226284_e_(sneaking);
	}

	public ServerWorld func_71121_q() {
		return (ServerWorld) this.field_70170_p;
	}

	public ServerWorld getServerWorld() {
		return func_71121_q();
	}

	@Override
	public MinecraftServer func_184102_h() {
		return this.field_71133_b;
	}

	@Override
	public boolean func_175149_v() {
		return this.field_71134_c.func_73081_b() == GameType.SPECTATOR;
	}

	@Override
	public boolean func_184812_l_() {
		return this.field_71134_c.func_73081_b() == GameType.CREATIVE;
	}

	public void func_71033_a(GameType gameType) {
		this.field_71134_c.func_73076_a(gameType);
	}

	public void setGameType(GameType gameType) {
		func_71033_a(gameType);
	}

	@Override
	public boolean func_211513_k(int level) {
		return this.field_71133_b != null && this.field_71133_b.func_211833_a(this.func_146103_bH()) >= level;
	}

	@Override
	public int func_184840_I() {
		return this.field_71133_b == null ? 0 : this.field_71133_b.func_211833_a(this.func_146103_bH());
	}

	// ---- messages: kept so the host side can read what the player was told ----
	@Override
	public void func_145747_a(ITextComponent component, UUID senderUUID) {
		this.receivedMessages.add(component);
	}

	@Override
	public void func_146105_b(ITextComponent chatComponent, boolean actionBar) {
		this.receivedMessages.add(chatComponent);
	}

	public List<ITextComponent> receivedMessages() {
		return this.receivedMessages;
	}

	// ---- saving: the world the player is in (read back by the player list at login) and its respawn point ----
	@Override
	public void writeAdditional(net.minecraft.nbt.CompoundNBT compound) {
		super.writeAdditional(compound);
		compound.func_74768_a("playerGameType", this.field_71134_c.func_73081_b().func_77148_a());
		compound.func_74768_a("previousPlayerGameType", this.field_71134_c.func_241815_c_().func_77148_a());
		compound.func_74778_a("Dimension", this.field_70170_p.func_234923_W_().func_240901_a_().toString());
		if (this.field_241138_cr_ != null) {
			compound.func_74768_a("SpawnX", this.field_241138_cr_.func_177958_n());
			compound.func_74768_a("SpawnY", this.field_241138_cr_.func_177956_o());
			compound.func_74768_a("SpawnZ", this.field_241138_cr_.func_177952_p());
			compound.func_74757_a("SpawnForced", this.field_241139_cs_);
			compound.func_74776_a("SpawnAngle", this.field_242108_cn);
			compound.func_74778_a("SpawnDimension", this.field_241137_cq_.func_240901_a_().toString());
		}
	}

	@Override
	public void readAdditional(net.minecraft.nbt.CompoundNBT compound) {
		super.readAdditional(compound);
		if (compound.func_150297_b("playerGameType", 99)) this.field_71134_c.func_241820_a(GameType.func_77146_a(compound.func_74762_e("playerGameType")), compound.func_150297_b("previousPlayerGameType", 3) ? GameType.func_77146_a(compound.func_74762_e("previousPlayerGameType")) : GameType.NOT_SET);
		if (compound.func_150297_b("SpawnX", 99) && compound.func_150297_b("SpawnY", 99) && compound.func_150297_b("SpawnZ", 99)) {
			this.field_241138_cr_ = new BlockPos(compound.func_74762_e("SpawnX"), compound.func_74762_e("SpawnY"), compound.func_74762_e("SpawnZ"));
			this.field_241139_cs_ = compound.func_74767_n("SpawnForced");
			this.field_242108_cn = compound.func_74760_g("SpawnAngle");
			if (compound.func_74764_b("SpawnDimension")) this.field_241137_cq_ = RegistryKey.func_240903_a_(net.minecraft.util.registry.Registry.field_239699_ae_, new net.minecraft.util.ResourceLocation(compound.func_74779_i("SpawnDimension")));
		}
	}

	// ---- respawn ----
	public RegistryKey<World> func_241141_L_() {
		return this.field_241137_cq_;
	}

	@Nullable
	public BlockPos func_241140_K_() {
		return this.field_241138_cr_;
	}

	public boolean func_241142_M_() {
		return this.field_241139_cs_;
	}

	public float func_242109_L() {
		return this.field_242108_cn;
	}

	/** setRespawnPosition: Forge's PlayerSetSpawnEvent first (cancelled: the old point stays); a new point set with sendMessage tells the player. */
	public void func_242111_a(RegistryKey<World> dimension, @Nullable BlockPos pos, float angle, boolean forced, boolean sendMessage) {
		if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerSetSpawnEvent(this, pos == null ? World.field_234918_g_ : dimension, pos, forced))) return;
		if (pos != null) {
			if (sendMessage && !(pos.equals(this.field_241138_cr_) && dimension.equals(this.field_241137_cq_))) this.func_145747_a(new net.minecraft.util.text.TranslationTextComponent("block.minecraft.set_spawn"), net.minecraft.util.Util.field_240973_b_);
			this.field_241138_cr_ = pos;
			this.field_241137_cq_ = dimension;
			this.field_242108_cn = angle;
			this.field_241139_cs_ = forced;
		} else {
			this.field_241138_cr_ = null;
			this.field_241137_cq_ = World.field_234918_g_;
			this.field_242108_cn = 0.0F;
			this.field_241139_cs_ = false;
		}
	}

	/** trySleep: Forge's sleep event, then the host's checks; the bed becomes the respawn point (set before the time check), and at night the player lies down. */
	@Override
	public com.mojang.datafixers.util.Either<PlayerEntity.SleepResult, net.minecraft.util.Unit> func_213819_a(BlockPos at) {
		PlayerEntity.SleepResult ret = net.minecraftforge.event.ForgeEventFactory.onPlayerSleepInBed(this, java.util.Optional.of(at));
		if (ret != null) return com.mojang.datafixers.util.Either.left(ret);
		if (this.func_70608_bn() || !this.func_70089_S()) return com.mojang.datafixers.util.Either.left(PlayerEntity.SleepResult.OTHER_PROBLEM);
		if (!this.field_70170_p.func_230315_m_().func_236043_f_()) return com.mojang.datafixers.util.Either.left(PlayerEntity.SleepResult.NOT_POSSIBLE_HERE);
		net.minecraft.block.BlockState bed = this.field_70170_p.func_180495_p(at);
		net.minecraft.util.Direction facing = bed.func_235901_b_(net.minecraft.block.HorizontalBlock.field_185512_D) ? bed.func_177229_b(net.minecraft.block.HorizontalBlock.field_185512_D) : net.minecraft.util.Direction.NORTH;
		if (!this.inBedReach(at) && !this.inBedReach(at.func_177972_a(facing.func_176734_d()))) return com.mojang.datafixers.util.Either.left(PlayerEntity.SleepResult.TOO_FAR_AWAY);
		this.func_242111_a(this.field_70170_p.func_234923_W_(), at, this.field_70177_z, false, true);
		if (this.field_70170_p.func_72935_r()) return com.mojang.datafixers.util.Either.left(PlayerEntity.SleepResult.NOT_POSSIBLE_NOW);
		com.mojang.datafixers.util.Either<PlayerEntity.SleepResult, net.minecraft.util.Unit> either = super.func_213819_a(at);
		this.func_71121_q().func_72854_c();
		return either;
	}

	private boolean inBedReach(BlockPos pos) {
		net.minecraft.util.math.vector.Vector3d c = net.minecraft.util.math.vector.Vector3d.func_237489_a_(pos);
		return Math.abs(this.func_226277_ct_() - c.field_72450_a) <= 3.0D && Math.abs(this.func_226278_cu_() - c.field_72448_b) <= 2.0D && Math.abs(this.func_226281_cx_() - c.field_72449_c) <= 3.0D;
	}

	// ---- teleport ----
	public void func_200619_a(ServerWorld newWorld, double x, double y, double z, float yaw, float pitch) {
		if (newWorld != this.field_70170_p) {
			ServerWorld old = this.func_71121_q();
			old.removePlayer(this, true);
			// As in the host, the player is placed before it joins the new world.
			this.func_70012_b(x, y, z, yaw, pitch);
			this.func_70029_a(newWorld);
			this.field_71134_c.func_73080_a(newWorld);
			newWorld.func_217446_a(this);
			if (this.field_71135_a != null) this.field_71135_a.func_147364_a(x, y, z, yaw, pitch);
			// sendInventory: the client's new player gets every slot again (its menu's listener, as at the join) and its health (setPlayerHealthUpdated).
			this.field_71149_ch = -1.0E8F;
			net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent(this, old.func_234923_W_(), newWorld.func_234923_W_()));
			return;
		}
		if (this.field_71135_a != null) this.field_71135_a.func_147364_a(x, y, z, yaw, pitch);
		else this.func_70012_b(x, y, z, yaw, pitch);
	}

	/**
	 * travel: the server's player travels as any living entity (so a motion given to it dies down and a landing stops its
	 * fall), but stays where its client is: the host's network tick puts it back there after its travel.
	 */
	@Override
	public void func_213352_e(net.minecraft.util.math.vector.Vector3d travelVector) {
		double x = this.func_226277_ct_(), y = this.func_226278_cu_(), z = this.func_226281_cx_();
		super.func_213352_e(travelVector);
		this.func_70107_b(x, y, z);
	}

	/** updateFallState: the server's player falls only as its client reports (handleFalling) */
	@Override
	protected void func_184231_a(double y, boolean onGroundIn, net.minecraft.block.BlockState state, BlockPos pos) {
	}

	/** handleFalling: a move its client reported, fallen (y below 0) or landed, with the block below */
	public void func_71122_b(double y, boolean onGroundIn) {
		BlockPos pos = this.func_233580_cy_().func_177977_b();
		super.func_184231_a(y, onGroundIn, this.field_70170_p.func_180495_p(pos), pos);
	}

	public void teleport(ServerWorld newWorld, double x, double y, double z, float yaw, float pitch) {
		func_200619_a(newWorld, x, y, z, yaw, pitch);
	}

	@Override
	public net.minecraft.entity.Entity func_241206_a_(ServerWorld server) {
		this.func_200619_a(server, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.field_70177_z, this.field_70125_A);
		return this;
	}

	public PlayerAdvancements func_192039_O() {
		if (this.advancements == null && this.field_71133_b != null) this.advancements = this.field_71133_b.func_184103_al().func_192054_h(this);
		return this.advancements;
	}

	public PlayerAdvancements getAdvancements() {
		return func_192039_O();
	}

	/**
	 * copyFrom: the new player (of a respawn, or of the return from the End with keepEverything) takes over the old one's
	 * inventory, its health only with keepEverything, and its experience only with keepEverything, with keepInventory or
	 * from a spectator (a death's experience is lost); Forge's persisted data, the respawn point and the Clone event.
	 */
	public void func_71049_a(ServerPlayerEntity that, boolean keepEverything) {
		this.field_71071_by.func_70455_b(that.field_71071_by);
		// A player respawned after death starts at full health.
		if (keepEverything) this.func_70606_j(that.func_110143_aJ());
		if (keepEverything || this.field_70170_p.func_82736_K().func_223586_b(net.minecraft.world.GameRules.field_223600_c) || that.func_175149_v()) {
			this.field_71068_ca = that.field_71068_ca;
			this.field_71067_cb = that.field_71067_cb;
			this.field_71106_cc = that.field_71106_cc;
		}
		// Forge: of the persistent data, only its PlayerPersisted part goes on to the new player.
		if (that.getPersistentData().func_74764_b("PlayerPersisted")) this.getPersistentData().func_218657_a("PlayerPersisted", that.getPersistentData().func_74781_a("PlayerPersisted"));
		this.field_241137_cq_ = that.field_241137_cq_;
		this.field_241138_cr_ = that.field_241138_cr_;
		this.field_241139_cs_ = that.field_241139_cs_;
		// Forge: mods copy their data to the new player; a respawn after death is not "keepEverything".
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.Clone(this, that, !keepEverything));
	}

	public void func_71016_p() {
	}

	private boolean disconnected;

	public boolean func_193105_t() {
		return this.disconnected;
	}

	public void markDisconnected() {
		this.disconnected = true;
	}

	public boolean func_223729_a(World worldIn, BlockPos pos, GameType gameMode) {
		if (!gameMode.func_82752_c()) return false;
		if (gameMode == GameType.SPECTATOR) return true;
		return !this.func_175142_cm();
	}

	public void func_71120_a(net.minecraft.inventory.container.Container container) {
	}

	/** addSelfToInternalCraftingInventory: the player listens to its own container */
	public void func_71116_b() {
		this.field_71069_bz.func_75132_a(this);
	}

	/** sendSlotContents: a changed slot of the player's own container (not its crafting result) tests inventory_changed */
	@Override
	public void func_71111_a(net.minecraft.inventory.container.Container containerToSend, int slotInd, net.minecraft.item.ItemStack stack) {
		if (containerToSend == this.field_71069_bz && !(containerToSend.func_75139_a(slotInd).field_75224_c instanceof net.minecraft.inventory.CraftResultInventory)) {
			net.minecraft.advancements.CriteriaTriggers.field_192125_e.func_234803_a_(this, this.field_71071_by, stack);
		}
	}

	/** sendWindowProperty */
	@Override
	public void func_71112_a(net.minecraft.inventory.container.Container containerIn, int varToUpdate, int newValue) {
	}

	/** awardKillScore: a kill fires player_killed_entity */
	@Override
	public void func_191956_a(net.minecraft.entity.Entity killed, int scoreValue, net.minecraft.util.DamageSource damageSource) {
		if (killed != this) net.minecraft.advancements.CriteriaTriggers.field_192122_b.func_192211_a(this, killed, damageSource);
	}

	/**
	 * closeScreen: the player's client is sent the close-window packet, then the open container closes (closeContainer),
	 * as the host's server player does. The in-process client of this player handles it on its next tick, in order with
	 * the open-container message and the mods' packets: it closes its screen (closeScreenAndDropStack).
	 */
	@Override
	public void func_71053_j() {
		this.sendToClient(net.minecraft.client.network.play.ClientPlayNetHandler::handleCloseWindow);
		this.func_71128_l();
	}

	/** closeContainer: the open container's onContainerClosed, then the player's own container is the open one again. */
	public void func_71128_l() {
		this.field_71070_bA.func_75134_a(this);
		this.field_71070_bA = this.field_71069_bz;
	}

	/** openContainer: the provider's menu becomes the player's open container (as Forge's NetworkHooks.openGui does it); its window id, or empty when there is none. */
	@Override
	public java.util.OptionalInt func_213829_a(@Nullable net.minecraft.inventory.container.INamedContainerProvider provider) {
		if (provider == null) return java.util.OptionalInt.empty();
		if (this.field_71070_bA != this.field_71069_bz) this.func_71053_j();
		net.minecraftforge.fml.network.NetworkHooks.openGui(this, provider);
		return this.field_71070_bA != this.field_71069_bz ? java.util.OptionalInt.of(this.field_71070_bA.field_75152_c) : java.util.OptionalInt.empty();
	}
}
