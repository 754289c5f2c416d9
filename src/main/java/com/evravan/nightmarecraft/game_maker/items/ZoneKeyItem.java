/*
 * Item that opens the ZoneKeyContainer menu. A right-click on the server by a player with editing
 * rights asks Forge's NetworkHooks to open the menu, with this item itself named as the provider.
 * The server side then builds the container through createMenu, from the key in whichever hand
 * holds it. The same stack is written into the open-menu packet so the client can build its side
 * of the menu.
 */
package com.evravan.nightmarecraft.game_maker.items;

import com.evravan.nightmarecraft.game_maker.containers.ZoneKeyContainer;

import java.util.function.Consumer;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class ZoneKeyItem extends Item implements INamedContainerProvider {

    public ZoneKeyItem(Properties properties) {
        // Settings are chained onto the caller's properties before the superclass constructor
        // reads them, so they apply to every key whatever the caller passed in.
        super(properties.func_200917_a(1).func_234689_a_().setNoRepair());
    }

    @Override
    public Container createMenu(final int id, final PlayerInventory inventory, final PlayerEntity player) {
        // The stack is looked up again from the player each time a menu is created, so the
        // container always wraps the key in the hand that currently holds it.
        final Hand hand = player.func_184586_b(Hand.MAIN_HAND).func_77973_b() == this ? Hand.MAIN_HAND : Hand.OFF_HAND;
        return new ZoneKeyContainer(id, player.func_184586_b(hand), inventory);
    }

    @Override
    public ITextComponent func_145748_c_() {
        // Title of the opened menu, given as a translation key rather than fixed text.
        return new TranslationTextComponent("item.nightmarecraft.zone_key");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(final World world, final PlayerEntity player, final Hand hand) {
        final ItemStack stack = player.func_184586_b(hand);

        // Only the server opens the menu; on the client, or for a player without editing rights,
        // the stack is returned in the second result kind and no menu opens.
        if (!world.field_72995_K && player.func_195070_dx()) {
            NetworkHooks.openGui((ServerPlayerEntity) player, (INamedContainerProvider) stack.func_77973_b(),
                    (Consumer<PacketBuffer>) (buffer -> {
                        // Writes the held stack into the open-menu packet so the client-side
                        // container is built from the same key.
                        buffer.func_150788_a(stack);
                    }));
            return ActionResult.func_226248_a_(stack);
        }

        return ActionResult.func_226250_c_(stack);
    }
}
