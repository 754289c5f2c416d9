// Stand-in for Minecraft Forge 1.16.5: ArrowLooseEvent, fired when a player releases a drawn bow; listeners may change the charge or cancel the shot.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ArrowLooseEvent extends PlayerEvent {
	private final ItemStack bow;
	private final World world;
	private final boolean hasAmmo;
	private int charge;

	public ArrowLooseEvent(PlayerEntity player, ItemStack bow, World world, int charge, boolean hasAmmo) {
		super(player);
		this.bow = bow;
		this.world = world;
		this.charge = charge;
		this.hasAmmo = hasAmmo;
	}

	public ItemStack getBow() {
		return bow;
	}

	public World getWorld() {
		return world;
	}

	public boolean hasAmmo() {
		return hasAmmo;
	}

	public int getCharge() {
		return charge;
	}

	public void setCharge(int charge) {
		this.charge = charge;
	}
}
