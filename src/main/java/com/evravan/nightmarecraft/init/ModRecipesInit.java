/*
 * Creates the tile entity blacklist recipe type and queues its serializer on a deferred register,
 * then attaches that register to the mod event bus. register runs init first, so the serializer
 * entry is already queued when the register is handed to the bus.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.recipes.nmcza.TileEntityBlackListRecipe;
import com.evravan.nightmarecraft.recipes.nmcza.TileEntityBlackListSerializer;

import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModRecipesInit {
	public static final DeferredRegister<IRecipeSerializer<?>> NC_SERIALIZER = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "nightmarecraft");
	
	/**
	 * This field and the recipe type below both stay null until init runs.
	 */
	public static RegistryObject<IRecipeSerializer<TileEntityBlackListRecipe>> TILEENTITY_BLACKLIST_SERIALIZER;
	
	public static IRecipeType<TileEntityBlackListRecipe> TILEENTITY_BLACKLIST_TYPE;
	
	public static void init() {
		TILEENTITY_BLACKLIST_TYPE = IRecipeType.func_222147_a(setRegistreName("tileentity_blacklist"));
		TILEENTITY_BLACKLIST_SERIALIZER = NC_SERIALIZER.register("tileentity_blacklist", TileEntityBlackListSerializer::new);
	}
	
	/**
	 * Prefixes the namespace, e.g. "tileentity_blacklist" becomes
	 * "nightmarecraft:tileentity_blacklist", the same path the serializer is queued under.
	 */
	private static String setRegistreName(String name) {
		return "nightmarecraft:" + name;
	}
	
	public static void register(IEventBus modEventBus) {
		init();
		NC_SERIALIZER.register(modEventBus);
	}
}
