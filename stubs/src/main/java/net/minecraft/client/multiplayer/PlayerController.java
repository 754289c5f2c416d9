// Stand-in for Minecraft 1.16.5: PlayerController, the client's interaction state (game type, block hitting), its entity attacks and interactions (at a hit too), its item uses and its right-clicks on blocks.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

public class PlayerController {
	/** mc */
	private final Minecraft field_78776_a;
	/** connection */
	private final ClientPlayNetHandler field_78774_b;
	/** curBlockDamageMP */
	public float field_78770_f;
	/** isHittingBlock */
	private boolean field_78778_j;
	private GameType currentGameType = GameType.SURVIVAL;
	private int attacks;

	public PlayerController(Minecraft mcIn, ClientPlayNetHandler netHandler) {
		this.field_78776_a = mcIn;
		this.field_78774_b = netHandler;
	}

	/** getIsHittingBlock */
	public boolean func_181040_m() {
		return this.field_78778_j;
	}

	public void setHittingBlock(boolean hitting, float damage) {
		this.field_78778_j = hitting;
		this.field_78770_f = damage;
	}

	/** attackEntity: the use-entity packet (attack) goes to the server, and the player attacks the target here too (not as a spectator) */
	public void func_78764_a(PlayerEntity playerIn, Entity targetEntity) {
		this.attacks++;
		this.field_78774_b.useEntity(targetEntity.func_145782_y(), true, Hand.MAIN_HAND);
		if (this.currentGameType != GameType.SPECTATOR) {
			playerIn.func_71059_n(targetEntity);
			playerIn.func_184821_cY();
		}
	}

	/** interactWithEntity: the use-entity packet (interact) goes to the server, and the player interacts here too */
	public ActionResultType func_187097_a(PlayerEntity player, Entity target, Hand hand) {
		this.field_78774_b.useEntity(target.func_145782_y(), false, hand);
		return this.currentGameType == GameType.SPECTATOR ? ActionResultType.PASS : player.func_190775_a(target, hand);
	}

	/**
	 * interactWithEntity at the hit (the click tries it first): the use-entity packet (interact at, the hit relative to the
	 * target) goes to the server; here (not as a spectator) Forge's EntityInteractSpecific, whose cancel gives its result,
	 * then the target's applyPlayerInteraction.
	 */
	public ActionResultType func_187102_a(PlayerEntity player, Entity target, EntityRayTraceResult ray, Hand hand) {
		Vector3d vec = ray.func_216347_e().func_178786_a(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
		int id = target.func_145782_y();
		this.field_78774_b.toServer(connection -> connection.processUseEntity(connection.field_147369_b.func_71121_q().func_73045_a(id), false, hand, vec));
		if (this.currentGameType == GameType.SPECTATOR) return ActionResultType.PASS;
		ActionResultType cancelled = ForgeHooks.onInteractEntityAt(player, target, vec, hand);
		return cancelled != null ? cancelled : target.func_184199_a(player, vec, hand);
	}

	/**
	 * processRightClick: the try-use-item packet goes to the server; here (not as a spectator, nor while the item cools down)
	 * Forge's RightClickItem, whose cancel gives its result, then the held item's use, whose stack goes into the hand.
	 */
	public ActionResultType func_187101_a(PlayerEntity player, World worldIn, Hand hand) {
		if (this.currentGameType == GameType.SPECTATOR) return ActionResultType.PASS;
		this.field_78774_b.toServer(connection -> connection.processTryUseItem(hand));
		ItemStack stack = player.func_184586_b(hand);
		if (player.func_184811_cZ().func_185141_a(stack.func_77973_b())) return ActionResultType.PASS;
		ActionResultType cancelled = ForgeHooks.onItemRightClick(player, hand);
		if (cancelled != null) return cancelled;
		ActionResult<ItemStack> result = stack.func_77957_a(worldIn, player, hand);
		if (result.getResult() != stack) player.func_184611_a(hand, result.getResult());
		return result.func_188397_a();
	}

	/**
	 * processRightClickBlock: a right-click on the block hit. Forge's RightClickBlock (cancelled: its result); a spectator
	 * only sends the click. Unless the event denies the item, the held item's onItemUseFirst, which ends the click if it does
	 * not pass; then the block's use (onBlockActivated) unless the event denies it, or the player sneaks with an item in a
	 * hand that does not bypass the sneak (and the event does not allow it), which ends the click if it takes; the
	 * try-use-item-on-block packet goes to the server; then, unless the event denies the item, the held item's onItemUse
	 * (not while it cools down; in creative the stack keeps its count).
	 */
	public ActionResultType func_217292_a(ClientPlayerEntity player, ClientWorld worldIn, Hand hand, BlockRayTraceResult hit) {
		BlockPos pos = hit.func_216350_a();
		ItemStack stack = player.func_184586_b(hand);
		PlayerInteractEvent.RightClickBlock event = ForgeHooks.onRightClickBlock(player, hand, pos, hit);
		if (event.isCanceled()) {
			this.sendUseItemOn(hand, hit);
			return event.getCancellationResult();
		}
		if (this.currentGameType == GameType.SPECTATOR) {
			this.sendUseItemOn(hand, hit);
			return ActionResultType.SUCCESS;
		}
		ItemUseContext context = new ItemUseContext(player, hand, hit);
		if (event.getUseItem() != Event.Result.DENY) {
			ActionResultType first = stack.onItemUseFirst(context);
			if (first != ActionResultType.PASS) {
				this.sendUseItemOn(hand, hit);
				return first;
			}
		}
		boolean skipBlock = player.func_226563_dT_() && !(player.func_184614_ca().doesSneakBypassUse(worldIn, pos, player) && player.func_184592_cb().doesSneakBypassUse(worldIn, pos, player));
		if (event.getUseBlock() == Event.Result.ALLOW || event.getUseBlock() != Event.Result.DENY && !skipBlock) {
			ActionResultType used = worldIn.func_180495_p(pos).func_227031_a_(worldIn, player, hand, hit);
			if (used.func_226246_a_()) {
				this.sendUseItemOn(hand, hit);
				return used;
			}
		}
		this.sendUseItemOn(hand, hit);
		if (event.getUseItem() == Event.Result.DENY) return ActionResultType.PASS;
		if (event.getUseItem() != Event.Result.ALLOW && (stack.func_190926_b() || player.func_184811_cZ().func_185141_a(stack.func_77973_b()))) return ActionResultType.PASS;
		int count = stack.func_190916_E();
		ActionResultType result = stack.func_196084_a(context);
		if (this.currentGameType.func_77145_d()) stack.func_190920_e(count);
		return result;
	}

	/** The try-use-item-on-block packet: the server uses the item in that hand on the block hit (processTryUseItemOnBlock). */
	private void sendUseItemOn(Hand hand, BlockRayTraceResult hit) {
		this.field_78774_b.toServer(connection -> connection.processTryUseItemOnBlock(hand, hit));
	}

	/** onStoppedUsingItem: the release-use-item packet goes to the server, and the player lets go of its item here too (stopActiveHand). */
	public void func_78766_c(PlayerEntity playerIn) {
		this.field_78774_b.toServer(connection -> connection.processReleaseUseItem());
		playerIn.func_184597_cx();
	}

	public int getAttackCount() {
		return attacks;
	}

	/** shouldDrawHUD */
	public boolean func_78763_f() {
		return this.currentGameType != GameType.CREATIVE && this.currentGameType != GameType.SPECTATOR;
	}

	/** setGameType: the client player's abilities follow it */
	public void func_78746_a(GameType type) {
		this.currentGameType = type;
		if (this.field_78776_a.field_71439_g != null) type.func_77147_a(this.field_78776_a.field_71439_g.field_71075_bZ);
	}

	/** getCurrentGameType */
	public GameType func_178889_l() {
		return this.currentGameType;
	}
}
