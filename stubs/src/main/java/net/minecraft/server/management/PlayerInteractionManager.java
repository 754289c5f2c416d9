// Stand-in for Minecraft 1.16.5: PlayerInteractionManager (a server player's game mode, its block breaking, its item uses, on blocks too).
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractionManager {
	public ServerWorld field_73092_a;
	public ServerPlayerEntity field_73090_b;
	private GameType gameType = GameType.SURVIVAL;
	private GameType prevGameType = GameType.NOT_SET;

	public PlayerInteractionManager(ServerWorld world) {
		this.field_73092_a = world;
	}

	public void func_73076_a(GameType type) {
		this.func_241820_a(type, type != this.gameType ? this.gameType : this.prevGameType);
	}

	public void func_241820_a(GameType type, GameType previous) {
		this.prevGameType = previous;
		this.gameType = type;
		type.func_77147_a(this.field_73090_b.field_71075_bZ);
	}

	public GameType func_73081_b() {
		return this.gameType;
	}

	public GameType getGameType() {
		return func_73081_b();
	}

	public GameType func_241815_c_() {
		return this.prevGameType;
	}

	public boolean func_73083_d() {
		return this.gameType.func_77145_d();
	}

	public boolean func_73091_c() {
		return this.gameType.func_77145_d();
	}

	public void func_73080_a(ServerWorld world) {
		this.field_73092_a = world;
	}

	/**
	 * tryHarvestBlock: the player breaks the block at pos. Forge's BreakEvent first (cancelled: nothing), then the held
	 * item's onBlockStartBreak (true: nothing more), and a player who may not act there breaks nothing. In creative the
	 * block is only removed; in survival the tool is used on it, the block removed and, if the player can harvest it,
	 * harvested with a copy of the tool as it was (its drops), with its experience.
	 */
	public boolean func_180237_b(BlockPos pos) {
		BlockState state = this.field_73092_a.func_180495_p(pos);
		int exp = ForgeHooks.onBlockBreakEvent(this.field_73092_a, this.gameType, this.field_73090_b, pos);
		if (exp == -1) return false;
		TileEntity te = this.field_73092_a.func_175625_s(pos);
		Block block = state.func_177230_c();
		ItemStack held = this.field_73090_b.func_184614_ca();
		if (held.func_77973_b().onBlockStartBreak(held, pos, this.field_73090_b)) return false;
		if (this.field_73090_b.func_223729_a(this.field_73092_a, pos, this.gameType)) return false;
		if (this.func_73083_d()) {
			this.removeBlock(pos, false);
			return true;
		}
		ItemStack tool = held.func_77946_l();
		boolean canHarvest = ForgeHooks.canHarvestBlock(state, this.field_73090_b, this.field_73092_a, pos);
		held.func_179548_a(this.field_73092_a, state, pos, this.field_73090_b);
		boolean removed = this.removeBlock(pos, canHarvest);
		if (removed && canHarvest) block.func_180657_a(this.field_73092_a, this.field_73090_b, pos, state, te, tool);
		if (removed && exp > 0) block.func_180637_b(this.field_73092_a, pos, exp);
		return true;
	}

	/**
	 * processRightClick: a held item used (not as a spectator, nor while it cools down): Forge's RightClickItem, whose cancel
	 * gives its result, then the item's use; a stack it changed goes into the hand (in creative with its count as it was).
	 */
	public ActionResultType func_187250_a(ServerPlayerEntity player, World worldIn, ItemStack stack, Hand hand) {
		if (this.gameType == GameType.SPECTATOR || player.func_184811_cZ().func_185141_a(stack.func_77973_b())) return ActionResultType.PASS;
		ActionResultType cancelled = ForgeHooks.onItemRightClick(player, hand);
		if (cancelled != null) return cancelled;
		int count = stack.func_190916_E();
		ActionResult<ItemStack> result = stack.func_77957_a(worldIn, player, hand);
		ItemStack after = result.getResult();
		if (after == stack && after.func_190916_E() == count) return result.func_188397_a();
		if (this.func_73083_d()) after.func_190920_e(count);
		player.func_184611_a(hand, after.func_190926_b() ? ItemStack.field_190927_a : after);
		return result.func_188397_a();
	}

	/**
	 * func_219441_a (processRightClickBlock): a held item used on the block hit. Forge's RightClickBlock (cancelled: its
	 * result); a spectator does nothing. Unless the event denies the item, the item's onItemUseFirst, which ends the use if it
	 * does not pass; then the block's use (onBlockActivated) unless the event denies it, or the player sneaks holding an item
	 * and not every hand bypasses the sneak (and the event does not allow it), which ends the use if it takes; then, unless
	 * the event denies the item, the item's onItemUse through Forge's placement hook (not while it cools down; in creative the
	 * stack keeps its count).
	 */
	public ActionResultType func_219441_a(ServerPlayerEntity player, World worldIn, ItemStack stack, Hand hand, BlockRayTraceResult hit) {
		BlockPos pos = hit.func_216350_a();
		PlayerInteractEvent.RightClickBlock event = ForgeHooks.onRightClickBlock(player, hand, pos, hit);
		if (event.isCanceled()) return event.getCancellationResult();
		if (this.gameType == GameType.SPECTATOR) return ActionResultType.PASS;
		ItemUseContext context = new ItemUseContext(player, hand, hit);
		if (event.getUseItem() != Event.Result.DENY) {
			ActionResultType first = stack.onItemUseFirst(context);
			if (first != ActionResultType.PASS) return first;
		}
		boolean skipBlock = player.func_226563_dT_() && !(player.func_184614_ca().doesSneakBypassUse(worldIn, pos, player) && player.func_184592_cb().doesSneakBypassUse(worldIn, pos, player));
		if (event.getUseBlock() == Event.Result.ALLOW || event.getUseBlock() != Event.Result.DENY && !skipBlock) {
			ActionResultType used = worldIn.func_180495_p(pos).func_227031_a_(worldIn, player, hand, hit);
			if (used.func_226246_a_()) return used;
		}
		if (event.getUseItem() == Event.Result.DENY) return ActionResultType.PASS;
		if (event.getUseItem() != Event.Result.ALLOW && (stack.func_190926_b() || player.func_184811_cZ().func_185141_a(stack.func_77973_b()))) return ActionResultType.PASS;
		int count = stack.func_190916_E();
		ActionResultType result = stack.func_196084_a(context);
		if (this.func_73083_d()) stack.func_190920_e(count);
		return result;
	}

	/** removeBlock: the block's removedByPlayer, then its onPlayerDestroy. */
	private boolean removeBlock(BlockPos pos, boolean canHarvest) {
		BlockState state = this.field_73092_a.func_180495_p(pos);
		boolean removed = state.removedByPlayer(this.field_73092_a, pos, this.field_73090_b, canHarvest, this.field_73092_a.func_204610_c(pos));
		if (removed) state.func_177230_c().func_176206_d(this.field_73092_a, pos, state);
		return removed;
	}
}
