/*
 * Checks, inside a physical client started through GameStart.client(), that client setup has done
 * its registrations: a screen for each listed menu type, a renderer factory for every mod entity
 * but one, renderers for two tile entity types, and exactly eight key bindings. The test gives the
 * game the class name of Registered, which then runs its checks where the registries are filled.
 */
package com.evravan.nightmarecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.init.ModContainerTypes;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.items.firearms.event.GunCommonInteractions;
import com.evravan.nightmarecraft.machines.MachineRegistry;
import com.evravan.nightmarecraft.nmc_za.NMCZAContainerTypes;
import com.evravan.nightmarecraft.nmc_za.NMCZATileEntityTypes;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/** Client setup gives the mod's menus their screens, its entities their renderers and registers its key bindings once. */
class ClientSetupClientTest {

	@Test
	void screensRenderersAndKeyBindingsAreRegistered() {
		GameStart.client().run(Registered.class.getName());
	}

	public static class Registered implements Runnable {
		@Override
		public void run() {
			// Each menu type is checked on its own, and the message carries its registry name, so
			// a failure points at the menu that lacks a screen.
			for (ContainerType<?> menu : Arrays.<ContainerType<?>>asList(ModContainerTypes.VENDOR_CONTAINER.get(), ModContainerTypes.TROLL_CHEST.get(),
					ModContainerTypes.DEPOSIT_BOX.get(), ModContainerTypes.DM_CHEST_CONTAINER.get(), ModContainerTypes.DIVINE_DISH_ATM_CONTAINER.get(),
					ModContainerTypes.ENCHANTING_TABLE.get(), ModContainerTypes.ZONE_KEY_CONTAINER.get(), MachineRegistry.COMPACTOR_CONTAINER.get(),
					MachineRegistry.CRAFTER_CONTAINER.get(), MachineRegistry.COOKER_CONTAINER.get(), MachineRegistry.TIMER_CONTAINER.get(),
					GunCommonInteractions.ATTACHMENTS_CONTAINER_TYPE, NMCZAContainerTypes.BUY_STATION_CONTAINER_TYPE)) {
				assertNotNull(ScreenManager.func_216912_a(menu), "a screen for " + menu.getRegistryName());
			}

			List<String> withoutRenderer = new ArrayList<>();
			for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
				// Only types in the nightmarecraft namespace count; a new mod entity without a
				// renderer, or a renderer added for the test rocket, makes the list differ from
				// the expected one.
				if (type.getRegistryName().func_110624_b().equals("nightmarecraft") && RenderingRegistry.getFactory(type) == null) {
					withoutRenderer.add(type.getRegistryName().toString());
				}
			}
			assertEquals(Arrays.asList("nightmarecraft:test_rocket"), withoutRenderer, "every entity but the test rocket is drawn");

			assertTrue(ClientRegistry.getTileEntityRendererFactories().containsKey(NMCZATileEntityTypes.BUY_STATION));
			assertTrue(ClientRegistry.getTileEntityRendererFactories().containsKey(ModTileEntityTypes.ZONE_CHEST.get()));

			List<String> keys = new ArrayList<>();
			for (KeyBinding key : ClientRegistry.getKeyBindings()) keys.add(key.func_151464_g());
			assertEquals(new HashSet<>(Arrays.asList("keybind.reload", "keybind.melee_attack_with_gun", "keybind.open_attachments_screen", "keybind.flashlight",
					"keybind.skip_text", "keybind.home_tp", "keybind.enhancement", "keybind.mission_tracker")), new HashSet<>(keys));
			// The set comparison alone passes when a binding is registered twice; for example,
			// reload registered twice still gives the same eight names but nine entries, and this
			// size check catches that.
			assertEquals(8, keys.size(), "each binding once");
		}
	}
}
