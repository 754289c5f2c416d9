/*
 * Registers one arrow item on the mod event bus and gives it a renderer that is built lazily. The
 * static item field is created when the class loads, and the nested ModEvents subscriber registers
 * that same instance under "test:test_arrow" when the item registry event fires.
 */
package com.evravan.nightmarecraft.events;

import com.evravan.nightmarecraft.client.model.item.GeoItemModel;
import com.evravan.nightmarecraft.client.renderer.item.GeoBlockItemItemRenderer;
import com.evravan.nightmarecraft.items.GeoArrowItem;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class TestEventHandler {

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
    	@SubscribeEvent
    	public static void items(RegistryEvent.Register<Item> e) {
    		e.getRegistry().register(test_arrow.setRegistryName("test:test_arrow"));
    	}
    }
    
	/**
	 * setISTER receives a supplier of a method reference, so createArrowISTER runs only when that
	 * reference is called, not when the item is constructed.
	 */
	public static Item test_arrow = new GeoArrowItem(new Item.Properties().setISTER(() -> ClientOnly::createArrowISTER));
	
	private static class ClientOnly{
		/**
		 * Every call builds a new renderer around a new GeoItemModel and the
		 * RenderType::func_239263_a_ factory; nothing is cached.
		 */
		private static ItemStackTileEntityRenderer createArrowISTER() {
	        return new GeoBlockItemItemRenderer(new GeoItemModel(), RenderType::func_239263_a_);
	    }
	}
}
