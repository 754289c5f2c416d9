/*
 * Declares the mod's menu types in a deferred register under the nightmarecraft namespace. Each
 * entry is a RegistryObject whose supplier builds the type only when the register's registry event
 * fires. Two factory styles are used: plain ContainerType factories receive only a window id and
 * the player inventory, while IForgeContainerType factories also receive a packet buffer of extra
 * data sent with the open request.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.containers.CookerContainer;
import com.evravan.nightmarecraft.containers.CrafterContainer;
import com.evravan.nightmarecraft.containers.DepositBoxContainer;
import com.evravan.nightmarecraft.containers.DivineDishATMContainer;
import com.evravan.nightmarecraft.containers.EnchanterContainer;
import com.evravan.nightmarecraft.containers.MudOvenContainer;
import com.evravan.nightmarecraft.containers.TrollChestContainer;
import com.evravan.nightmarecraft.containers.VendorContainer;
import com.evravan.nightmarecraft.deathmatch.container.DMChestContainer;
import com.evravan.nightmarecraft.game_maker.containers.ZoneKeyContainer;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModContainerTypes {
	/**
	 * Nothing is registered until this register is attached to the mod event bus, and the
	 * RegistryObject fields below stay unresolved until then.
	 */
	public static final DeferredRegister<ContainerType<?>> CONTAINER_TYPES = DeferredRegister.create(ForgeRegistries.CONTAINERS, "nightmarecraft");

	public static final RegistryObject<ContainerType<MudOvenContainer>> MUD_OVEN_CONTAINER = CONTAINER_TYPES.register("mud_oven_container", () -> new ContainerType<>(MudOvenContainer::new));
	/**
	 * The id is namespaced, so this becomes nightmarecraft:enchanting_table and does not collide
	 * with a vanilla entry of the same path.
	 */
	public static final RegistryObject<ContainerType<EnchanterContainer>> ENCHANTING_TABLE = CONTAINER_TYPES.register("enchanting_table", () -> new ContainerType<>(EnchanterContainer::new));
	public static final RegistryObject<ContainerType<TrollChestContainer>> TROLL_CHEST = CONTAINER_TYPES.register("troll_chest", () -> new ContainerType<>(TrollChestContainer::new));
	public static final RegistryObject<ContainerType<DepositBoxContainer>> DEPOSIT_BOX = CONTAINER_TYPES.register("deposit_box", () -> new ContainerType<>(DepositBoxContainer::new));

	/**
	 * From here on each constructor receives the buffer as its third argument, so what the opening
	 * side writes must match what these constructors read.
	 */
	public static final RegistryObject<ContainerType<VendorContainer>> VENDOR_CONTAINER = CONTAINER_TYPES.register("vendor_container", () -> IForgeContainerType.create(VendorContainer::new));
	public static final RegistryObject<ContainerType<CrafterContainer>> CRAFTER_CONTAINER = CONTAINER_TYPES.register("crafter_container", () -> IForgeContainerType.create(CrafterContainer::new));
    public static final RegistryObject<ContainerType<CookerContainer>> COOKER_CONTAINER = CONTAINER_TYPES.register("cooker_container", () -> IForgeContainerType.create(CookerContainer::new));
	public static final RegistryObject<ContainerType<DivineDishATMContainer>> DIVINE_DISH_ATM_CONTAINER = CONTAINER_TYPES.register("divine_dish_atm_container", () -> IForgeContainerType.create(DivineDishATMContainer::new));
	public static final RegistryObject<ContainerType<DMChestContainer>> DM_CHEST_CONTAINER = CONTAINER_TYPES.register("dm_chest_container", () -> IForgeContainerType.create(DMChestContainer::new));
	/**
	 * Adapts the buffer to this constructor's order: one value is read from the buffer and passed
	 * second, and the inventory moves to last.
	 */
	public static final RegistryObject<ContainerType<ZoneKeyContainer>> ZONE_KEY_CONTAINER = CONTAINER_TYPES.register("zone_key_container", () -> IForgeContainerType.create((windowId, inv, data) -> new ZoneKeyContainer(windowId, data.func_150791_c(), inv)));
}
