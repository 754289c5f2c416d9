// Stand-in for Minecraft 1.16.5: ClientPlayerEntity, the local player (its connection, movement input read from the keys, its own moves and sneaking, told to the server, a rider's look and input, told to the server, a ridden mount's charged jump, the health the server sends, its status messages, shown on the HUD, the close of its screen, the experience the server sends, and its drop of the selected item, told to the server).
package net.minecraft.client.entity.player;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.IJumpingMount;
import net.minecraft.util.MovementInput;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
	/** connection */
	public final ClientPlayNetHandler field_71174_a;
	/** movementInput */
	public MovementInput field_71158_b;
	/** mc */
	protected final Minecraft field_71159_c;

	public ClientPlayerEntity(Minecraft mcIn, ClientWorld world, ClientPlayNetHandler connection) {
		this(mcIn, world, connection, new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(java.nio.charset.StandardCharsets.UTF_8)), "Player"));
	}

	public ClientPlayerEntity(Minecraft mcIn, ClientWorld world, ClientPlayNetHandler connection, GameProfile profile) {
		super(world, profile);
		this.field_71159_c = mcIn;
		this.field_71174_a = connection;
		this.field_71158_b = new MovementInput();
	}

	/** lastReportedPosX, lastReportedPosY, lastReportedPosZ */
	private double field_175172_bI, field_175166_bJ, field_175167_bK;
	/** lastReportedYaw, lastReportedPitch */
	private float field_175164_bL, field_175165_bM;
	/** prevOnGround */
	private boolean field_184841_cd;

	/**
	 * tick: the player reads its movement keys (aiStep's part: the movement input, Forge's InputUpdateEvent, its sneaking
	 * while the input's sneak is on, a rider's charged jump, then its moves and jump); a player that rides nothing moves
	 * itself (aiStep: its motion, gravity, collisions, landing), then tells the server; a rider tells the server its look
	 * (the rotation packet) and its movement input (the input packet).
	 */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		boolean jumped = this.field_71158_b.field_78901_c;
		this.tickMovement();
		MinecraftForge.EVENT_BUS.post(new InputUpdateEvent(this, this.field_71158_b));
		this.func_226284_e_(this.field_71158_b.field_228350_h_);
		this.ridingJump(jumped);
		this.func_70626_be();
		if (!this.func_184218_aH()) {
			this.func_70636_d();
			this.func_175161_p();
		} else if (this.field_71174_a != null) {
			this.field_71174_a.sendPlayerMove(this, this.field_70122_E);
			float strafe = this.field_70702_br, forward = this.field_191988_bg;
			boolean jump = this.field_71158_b.field_78901_c, sneak = this.field_71158_b.field_228350_h_;
			this.field_71174_a.toServer(connection -> connection.processInput(strafe, forward, jump, sneak));
		}
	}

	/** The movement input's tickMovement (MovementInputFromOptions): the movement keys held give the moves, jump and sneak. */
	private void tickMovement() {
		GameSettings keys = this.field_71159_c.field_71474_y;
		MovementInput in = this.field_71158_b;
		in.field_187255_c = keys.field_74351_w.func_151470_d();
		in.field_187256_d = keys.field_74368_y.func_151470_d();
		in.field_187257_e = keys.field_74370_x.func_151470_d();
		in.field_187258_f = keys.field_74366_z.func_151470_d();
		in.field_192832_b = in.field_187255_c == in.field_187256_d ? 0.0F : in.field_187255_c ? 1.0F : -1.0F;
		in.field_78902_a = in.field_187257_e == in.field_187258_f ? 0.0F : in.field_187257_e ? 1.0F : -1.0F;
		in.field_78901_c = keys.field_74314_A.func_151470_d();
		in.field_228350_h_ = keys.field_228046_af_.func_151470_d();
	}

	/** updateEntityActionState: the player's moves and jump are its movement input's */
	@Override
	protected void func_70626_be() {
		this.field_70702_br = this.field_71158_b.field_78902_a;
		this.field_191988_bg = this.field_71158_b.field_192832_b;
		this.field_70703_bu = this.field_71158_b.field_78901_c;
	}

	/** clientSneakState: the sneaking the server was last told */
	private boolean clientSneakState;

	/**
	 * onUpdateWalkingPlayer: a change of sneaking goes to the server (the entity action packet, PRESS_SHIFT_KEY or
	 * RELEASE_SHIFT_KEY); a move, a turn or a change of standing on the ground goes too (the player packet)
	 */
	private void func_175161_p() {
		boolean sneaking = this.func_225608_bj_();
		if (this.field_71174_a != null && sneaking != this.clientSneakState) {
			this.field_71174_a.toServer(connection -> connection.processShiftKey(sneaking));
			this.clientSneakState = sneaking;
		}
		if (this.field_71174_a == null || this.func_226277_ct_() == this.field_175172_bI && this.func_226278_cu_() == this.field_175166_bJ && this.func_226281_cx_() == this.field_175167_bK
				&& this.field_70177_z == this.field_175164_bL && this.field_70125_A == this.field_175165_bM && this.field_70122_E == this.field_184841_cd) return;
		this.field_71174_a.sendPlayerMove(this, this.field_70122_E);
		this.field_175172_bI = this.func_226277_ct_();
		this.field_175166_bJ = this.func_226278_cu_();
		this.field_175167_bK = this.func_226281_cx_();
		this.field_175164_bL = this.field_70177_z;
		this.field_175165_bM = this.field_70125_A;
		this.field_184841_cd = this.field_70122_E;
	}

	/** hasValidHealth: whether the server has sent the player's health */
	private boolean field_175169_bQ;

	/**
	 * setPlayerSPHealth: the health the server sent. A loss shows as a hurt (the hurt time and hurt resistance the host's
	 * client damage sets; the stand-in sets the health itself, so that it is the server's); a gain as a short resistance.
	 */
	public void func_71150_b(float health) {
		if (!this.field_175169_bQ) {
			this.func_70606_j(health);
			this.field_175169_bQ = true;
			return;
		}
		float f = this.func_110143_aJ() - health;
		if (f <= 0.0F) {
			this.func_70606_j(health);
			if (f < 0.0F) this.field_70172_ad = 10;
		} else {
			this.field_110153_bc = f;
			this.field_70172_ad = 20;
			this.func_70606_j(health);
			this.field_70738_aO = 10;
			this.field_70737_aN = this.field_70738_aO;
		}
	}

	/** setExperienceStats: the progress, total and level the server sent */
	public void func_71152_a(float currentXP, int maxXP, int level) {
		this.field_71106_cc = currentXP;
		this.field_71067_cb = maxXP;
		this.field_71068_ca = level;
	}

	/** attackEntityFrom: the client's player takes no damage itself (the server's player does) */
	@Override
	public boolean attackEntityFrom(net.minecraft.util.DamageSource source, float amount) {
		return false;
	}

	/** sendStatusMessage: shown on the HUD, in the chat or over the hotbar */
	@Override
	public void func_146105_b(net.minecraft.util.text.ITextComponent chatComponent, boolean actionBar) {
		if (actionBar) this.field_71159_c.field_71456_v.func_175188_a(chatComponent, false);
		else this.field_71159_c.field_71456_v.func_146158_b().func_146227_a(chatComponent);
	}

	/** sendChatMessage: goes to the server over the connection (a typed command runs there as the player) */
	public void func_71165_d(String message) {
		if (this.field_71174_a != null) {
			this.field_71174_a.sendChatMessage(message);
		}
	}

	/** respawnPlayer: asks the server for a respawn over the connection */
	public void func_71004_bE() {
		if (this.field_71174_a != null) {
			this.field_71174_a.respawn();
		}
	}

	/** getHorseJumpPower */
	public float func_110319_bJ() {
		return this.horseJumpPower;
	}

	private float horseJumpPower;

	/** horseJumpPowerCounter: the ticks jump has been held on a mount that can jump (below 0 just after a jump) */
	private int horseJumpPowerCounter;

	/**
	 * livingTick's riding jump: on a mount that can jump, jump held charges the jump power; let go, the mount takes the
	 * charge (setJumpPower) and the server is sent it (START_RIDING_JUMP).
	 */
	private void ridingJump(boolean jumped) {
		if (!(this.func_184187_bx() instanceof IJumpingMount) || !((IJumpingMount) this.func_184187_bx()).func_184776_b()) {
			this.horseJumpPower = 0.0F;
			return;
		}
		if (this.horseJumpPowerCounter < 0 && ++this.horseJumpPowerCounter == 0) this.horseJumpPower = 0.0F;
		if (jumped && !this.field_71158_b.field_78901_c) {
			this.horseJumpPowerCounter = -10;
			int boost = MathHelper.func_76141_d(this.func_110319_bJ() * 100.0F);
			((IJumpingMount) this.func_184187_bx()).func_110206_u(boost);
			this.field_71174_a.toServer(connection -> connection.processRidingJump(boost));
		} else if (!jumped && this.field_71158_b.field_78901_c) {
			this.horseJumpPowerCounter = 0;
			this.horseJumpPower = 0.0F;
		} else if (jumped) {
			++this.horseJumpPowerCounter;
			this.horseJumpPower = this.horseJumpPowerCounter < 10 ? this.horseJumpPowerCounter * 0.1F : 0.8F + 2.0F / (this.horseJumpPowerCounter - 9) * 0.1F;
		}
	}

	/**
	 * drop: the server is told (the player-digging packet, DROP_ITEM or DROP_ALL_ITEMS), and one item, or the whole stack,
	 * is taken from the selected stack here; whether the selected stack had anything.
	 */
	public boolean func_225609_n_(boolean dropAll) {
		if (this.field_71174_a != null) this.field_71174_a.toServer(connection -> connection.processDropItem(dropAll));
		return !this.field_71071_by.func_70298_a(this.field_71071_by.field_70461_c, dropAll ? this.field_71071_by.func_70448_g().func_190916_E() : 1).func_190926_b();
	}

	/** closeScreen: the server closes its menu too; then closeScreenAndDropStack */
	@Override
	public void func_71053_j() {
		if (this.field_71174_a != null) {
			this.field_71174_a.closeWindow();
		}
		this.func_175159_q();
	}

	/** closeScreenAndDropStack: the held stack is cleared, the player's own menu is open again and no screen is shown */
	public void func_175159_q() {
		this.field_71071_by.func_70437_b(net.minecraft.item.ItemStack.field_190927_a);
		super.func_71053_j();
		this.field_71159_c.func_147108_a(null);
	}
}
