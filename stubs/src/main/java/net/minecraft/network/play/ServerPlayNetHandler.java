// Stand-in for Minecraft 1.16.5: ServerPlayNetHandler (a server player connection: packets sent to the player are kept for its client, its client's moves, look and input, uses of entities and items (on blocks too), its sneaking, its drops of the selected item, teleport confirmations, teleports, disconnects).
package net.minecraft.network.play;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;

public class ServerPlayNetHandler implements IServerPlayNetHandler {
	public final NetworkManager field_147371_a;
	private final MinecraftServer server;
	public ServerPlayerEntity field_147369_b;
	/** The packets sent that the player's client has not read yet (a dedicated server's clients are other processes: none is kept). */
	private final Queue<IPacket<?>> unread = new ConcurrentLinkedQueue<IPacket<?>>();
	private boolean disconnected;
	/** targetPos: where the server put the player, until the client confirms the teleport (its moves don't count meanwhile) */
	private net.minecraft.util.math.vector.Vector3d field_184362_y;
	/** teleportId */
	private int field_184363_z;
	/** lastGoodX, lastGoodY, lastGoodZ: where the player was put by its client's last move or the last teleport */
	private double field_184352_o, field_184353_p, field_184354_q;

	public ServerPlayNetHandler(MinecraftServer server, NetworkManager networkManagerIn, ServerPlayerEntity playerIn) {
		this.server = server;
		this.field_147371_a = networkManagerIn;
		networkManagerIn.func_150719_a(this);
		this.field_147369_b = playerIn;
		playerIn.field_71135_a = this;
	}

	@Override
	public NetworkManager func_147298_b() {
		return this.field_147371_a;
	}

	public void func_147359_a(IPacket<?> packetIn) {
		if (net.minecraftforge.fml.loading.FMLEnvironment.dist.isClient()) this.unread.add(packetIn);
		this.field_147371_a.func_150725_a(packetIn);
	}

	/** The next packet sent that the player's client has not read, or null. */
	public IPacket<?> nextUnread() {
		return this.unread.poll();
	}

	public void sendPacket(IPacket<?> packetIn) {
		func_147359_a(packetIn);
	}

	/** setPlayerLocation: the player is put there and its client told so, by a teleport it confirms before its moves count again */
	public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
		this.field_184362_y = new net.minecraft.util.math.vector.Vector3d(x, y, z);
		if (++this.field_184363_z == Integer.MAX_VALUE) this.field_184363_z = 0;
		this.field_147369_b.func_70080_a(x, y, z, yaw, pitch);
		this.captureCurrentPosition();
		this.func_147359_a(new SPlayerPositionLookPacket(x, y, z, yaw, pitch, this.field_184363_z));
	}

	public void setPlayerLocation(double x, double y, double z, float yaw, float pitch) {
		func_147364_a(x, y, z, yaw, pitch);
	}

	/** captureCurrentPosition: the player's position is the one its client knows */
	private void captureCurrentPosition() {
		this.field_184352_o = this.field_147369_b.func_226277_ct_();
		this.field_184353_p = this.field_147369_b.func_226278_cu_();
		this.field_184354_q = this.field_147369_b.func_226281_cx_();
	}

	/** A position the server gave the player itself, elsewhere than its client knows, goes to the client as a teleport (a rider goes with its mount); true if one went. */
	private boolean sendServerMove() {
		ServerPlayerEntity p = this.field_147369_b;
		if (p.func_184218_aH() || p.func_226277_ct_() == this.field_184352_o && p.func_226278_cu_() == this.field_184353_p && p.func_226281_cx_() == this.field_184354_q) return false;
		this.func_147364_a(p.func_226277_ct_(), p.func_226278_cu_(), p.func_226281_cx_(), p.field_70177_z, p.field_70125_A);
		return true;
	}

	/**
	 * tick, the server's network tick after its worlds': a position the server gave the player itself goes to the client
	 * as a teleport, and a motion the server gave it (velocityChanged) as the entity tracker's velocity packet.
	 */
	public void func_73660_a() {
		ServerPlayerEntity p = this.field_147369_b;
		this.sendServerMove();
		if (p.field_70133_I) {
			this.func_147359_a(new SEntityVelocityPacket(p));
			p.field_70133_I = false;
		}
	}

	/** processConfirmTeleport: the client is where the last teleport put it */
	public void processConfirmTeleport(int teleportId) {
		if (teleportId == this.field_184363_z) this.field_184362_y = null;
	}

	/**
	 * processPlayer: the client's move. A move from before a teleport the client has not confirmed is dropped, and so is
	 * one from before the server put the player elsewhere (which sends the client there); a rider takes only the look and
	 * goes with its mount. Else the player moves (move: its blocks touched, a landing stops its fall's motion) to where its client is, and
	 * falls or lands as it reports (handleFalling).
	 */
	public void processPlayer(double x, double y, double z, float yaw, float pitch, boolean onGround) {
		ServerPlayerEntity p = this.field_147369_b;
		if (this.field_184362_y != null) return;
		if (p.func_184218_aH()) {
			p.func_70080_a(p.func_226277_ct_(), p.func_226278_cu_(), p.func_226281_cx_(), yaw, pitch);
			return;
		}
		if (this.sendServerMove()) return;
		double y0 = p.func_226278_cu_();
		p.func_213315_a(net.minecraft.entity.MoverType.PLAYER, new net.minecraft.util.math.vector.Vector3d(x - p.func_226277_ct_(), y - y0, z - p.func_226281_cx_()));
		p.func_70080_a(x, y, z, yaw, pitch);
		p.func_230245_c_(onGround);
		this.captureCurrentPosition();
		p.func_71122_b(p.func_226278_cu_() - y0, onGround);
	}

	public void func_194028_b(ITextComponent textComponent) {
		this.disconnected = true;
		this.field_147371_a.func_150718_a(textComponent);
		this.func_147231_a(textComponent);
	}

	public void disconnect(ITextComponent textComponent) {
		func_194028_b(textComponent);
	}

	@Override
	public void func_147231_a(ITextComponent reason) {
		this.field_147369_b.markDisconnected();
		if (this.server != null) this.server.func_184103_al().func_72367_e(this.field_147369_b);
	}

	public boolean disconnected() {
		return this.disconnected;
	}

	/**
	 * processUseEntity: the use of an entity (attack, interact, or interact at the hit given relative to it), in reach of the
	 * player (getDistanceSq < 36): attackTargetEntityWithCurrentItem; interactOn; or Forge's EntityInteractSpecific (a cancel
	 * takes the click), then the entity's applyPlayerInteraction.
	 */
	public void processUseEntity(Entity target, boolean attack, Hand hand, Vector3d... hitVec) {
		ServerPlayerEntity p = this.field_147369_b;
		if (target == null || p.getDistanceSq(target) >= 36.0D) return;
		if (attack) p.func_71059_n(target);
		else if (hitVec.length == 0) p.func_190775_a(target, hand);
		else if (net.minecraftforge.common.ForgeHooks.onInteractEntityAt(p, target, hitVec[0], hand) == null) target.func_184199_a(p, hitVec[0], hand);
	}

	/** processTryUseItem: the item held in that hand is used (processRightClick). */
	public void processTryUseItem(Hand hand) {
		ServerPlayerEntity p = this.field_147369_b;
		ItemStack stack = p.func_184586_b(hand);
		if (!stack.func_190926_b()) p.field_71134_c.func_187250_a(p, p.func_71121_q(), stack, hand);
	}

	/**
	 * processTryUseItemOnBlock: the item held in that hand used on the block hit (func_219441_a), when the block's centre is
	 * within the player's reach (Forge's reach attribute plus 3) and no teleport waits for the client; a success swings the
	 * arm.
	 */
	public void processTryUseItemOnBlock(Hand hand, BlockRayTraceResult hit) {
		ServerPlayerEntity p = this.field_147369_b;
		BlockPos pos = hit.func_216350_a();
		double reach = p.func_233637_b_(net.minecraftforge.common.ForgeMod.REACH_DISTANCE.get()) + 3.0D;
		if (this.field_184362_y != null || p.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) >= reach * reach) return;
		ActionResultType result = p.field_71134_c.func_219441_a(p, p.func_71121_q(), p.func_184586_b(hand), hand, hit);
		if (result == ActionResultType.SUCCESS) p.func_226292_a_(hand, true);
	}

	/** processPlayerDigging, RELEASE_USE_ITEM: the player lets go of the item in use (stopActiveHand). */
	public void processReleaseUseItem() {
		this.field_147369_b.func_184597_cx();
	}

	/** processPlayerDigging, DROP_ITEM and DROP_ALL_ITEMS: a player who is not a spectator drops one selected item, or the whole stack (drop). */
	public void processDropItem(boolean dropAll) {
		if (!this.field_147369_b.func_175149_v()) this.field_147369_b.func_225609_n_(dropAll);
	}

	/** processInput: a rider's moves, jump and sneaking, as its client sends them (setEntityActionState) */
	public void processInput(float strafe, float forward, boolean jumping, boolean sneaking) {
		this.field_147369_b.func_110430_a(strafe, forward, jumping, sneaking);
	}

	/** processEntityAction, PRESS_SHIFT_KEY and RELEASE_SHIFT_KEY: the player sneaks, or stops (setSneaking). */
	public void processShiftKey(boolean pressed) {
		this.field_147369_b.func_226284_e_(pressed);
	}

	/**
	 * processEntityAction, START_RIDING_JUMP: a ridden mount that can jump takes its rider's charge (setJumpPower) and
	 * starts its jump (handleStartJump); the stand-in's server moves the mount, so the charge is set here.
	 */
	public void processRidingJump(int jumpBoost) {
		Entity mount = this.field_147369_b.func_184187_bx();
		if (mount instanceof net.minecraft.entity.IJumpingMount && ((net.minecraft.entity.IJumpingMount) mount).func_184776_b() && jumpBoost > 0) {
			((net.minecraft.entity.IJumpingMount) mount).func_110206_u(jumpBoost);
			((net.minecraft.entity.IJumpingMount) mount).func_184775_b(jumpBoost);
		}
	}
}
