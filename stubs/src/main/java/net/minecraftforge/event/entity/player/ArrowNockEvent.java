// Stand-in for Minecraft Forge 1.16.5: ArrowNockEvent, fired when a player starts drawing a bow; a listener may set the action result.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ArrowNockEvent extends PlayerEvent {
	private final ItemStack bow;
	private final Hand hand;
	private final World world;
	private final boolean hasAmmo;
	private ActionResult<ItemStack> action;

	public ArrowNockEvent(PlayerEntity player, ItemStack item, Hand hand, World world, boolean hasAmmo) {
		super(player);
		this.bow = item;
		this.hand = hand;
		this.world = world;
		this.hasAmmo = hasAmmo;
	}

	public ItemStack getBow() {
		return bow;
	}

	public World getWorld() {
		return world;
	}

	public Hand getHand() {
		return hand;
	}

	public boolean hasAmmo() {
		return hasAmmo;
	}

	public ActionResult<ItemStack> getAction() {
		return action;
	}

	public void setAction(ActionResult<ItemStack> action) {
		this.action = action;
	}
}
