// Stand-in for Minecraft 1.16.5: ServerPlayerEntity (server, connection, game mode, respawn point, teleport, opening menus; keeps the messages it is sent).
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

public class ServerPlayerEntity extends PlayerEntity {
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

	public void func_242111_a(RegistryKey<World> dimension, @Nullable BlockPos pos, float angle, boolean forced, boolean sendMessage) {
		if (pos != null) {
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
		}
		this.func_70012_b(x, y, z, yaw, pitch);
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

	public void func_71049_a(ServerPlayerEntity that, boolean keepEverything) {
		this.field_71071_by.func_70455_b(that.field_71071_by);
		// A player respawned after death starts at full health.
		if (keepEverything) this.func_70606_j(that.func_110143_aJ());
		this.field_71068_ca = that.field_71068_ca;
		this.field_71067_cb = that.field_71067_cb;
		this.field_71106_cc = that.field_71106_cc;
		this.getPersistentData().func_197643_a(that.getPersistentData());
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

	/** openContainer: the provider's menu becomes the player's open container (as Forge's NetworkHooks.openGui does it); its window id, or empty when there is none. */
	@Override
	public java.util.OptionalInt func_213829_a(@Nullable net.minecraft.inventory.container.INamedContainerProvider provider) {
		if (provider == null) return java.util.OptionalInt.empty();
		if (this.field_71070_bA != this.field_71069_bz) this.func_71053_j();
		net.minecraftforge.fml.network.NetworkHooks.openGui(this, provider);
		return this.field_71070_bA != this.field_71069_bz ? java.util.OptionalInt.of(this.field_71070_bA.field_75152_c) : java.util.OptionalInt.empty();
	}
}
