/*
 * Adds price lines to the chest screen's item tooltips so a hovered stack shows what it costs or
 * sells for at the station. The tooltip render override passes the mouse Y into
 * getTooltipFromItem. That Y value picks the branch: stacks above a fixed line get a buy price,
 * stacks below get a sell price. A golden ticket below the line always gets a token sell line
 * instead.
 */
package com.evravan.nightmarecraft.client.gui.screen.inventory;

import com.evravan.nightmarecraft.capabilities.coins.CoinsCap;
import com.evravan.nightmarecraft.config.BuyStationConfig;
import com.evravan.nightmarecraft.init.ModItems;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.client.gui.GuiUtils;

public class BuyStationScreen extends ChestScreen {

    public BuyStationScreen(ChestContainer menu, PlayerInventory playerInventory, ITextComponent title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void func_230457_a_(MatrixStack matrixStack, ItemStack itemStack, int pMouseX, int pMouseY) {

        FontRenderer font = itemStack.func_77973_b().getFontRenderer(itemStack);
        GuiUtils.preItemToolTip(itemStack);
        // The mouse Y is forwarded so the tooltip builder can tell which half of the screen the
        // stack is in; the screen's own font is used when the item supplies none.
        renderWrappedToolTip(matrixStack, getTooltipFromItem(itemStack, pMouseY), pMouseX, pMouseY, font == null ? this.field_230712_o_ : font);
        GuiUtils.postItemToolTip();
    }

    /**
     * Both lines are inserted at index 0, price first, so the final order is the message key, then
     * the price, then the item's normal tooltip. For example, a buy price of 50 with 30 coins
     * gives the cannot_afford message above a bold dark red "50" line.
     */
    public List<ITextComponent> getTooltipFromItem(ItemStack pItemStack, int pMouseY) {
        List<ITextComponent> result = pItemStack.func_82840_a(this.field_230706_i_.field_71439_g, ITooltipFlag.TooltipFlags.NORMAL);
        String messageKey = "message.nightmarecraft.buy_station.instruction";

        // Upper area holds the station's goods, so show buy prices there.
        if (pMouseY < (this.field_147009_r + 130)) {
            int buyPrice = BuyStationConfig.getBuyPrice(pItemStack);
            String priceKey = "message.nightmarecraft.buy_station.buy_price";
            TextFormatting colour = TextFormatting.GOLD; // Gold coins.

            // A negative price is a boss token price.
            if (buyPrice < 0) {
                colour = TextFormatting.DARK_PURPLE;
                messageKey = "message.nightmarecraft.buy_station.need_n_more_tokens";
                priceKey = "message.nightmarecraft.buy_station.boss_token_price";
                // The sign is flipped so the token count is shown as a positive number, e.g. -3 is
                // shown as 3; this branch skips the coin affordability check.
                buyPrice *= -1;
            }
            // Player can't afford the item.
            else if (CoinsCap.getCoins(field_230706_i_.field_71439_g) < buyPrice) {
                colour = TextFormatting.DARK_RED;
                messageKey = "message.nightmarecraft.buy_station.cannot_afford";
            }

            // A price of zero adds nothing, so the stack keeps its plain tooltip.
            if (buyPrice > 0) {
                result.add(0, new TranslationTextComponent(priceKey, buyPrice).func_240699_a_(colour).func_240699_a_(TextFormatting.BOLD));
                result.add(0, new TranslationTextComponent(messageKey));
            }
        }
        // Sell price for token.
        else if (pItemStack.func_77973_b().equals(ModItems.GOLDEN_TICKET.get())) {
            result.add(0, new TranslationTextComponent("message.nightmarecraft.buy_station.boss_token_sell").func_240699_a_(TextFormatting.DARK_PURPLE).func_240699_a_(TextFormatting.BOLD));
            result.add(0, new TranslationTextComponent(messageKey));
        }
        // Otherwise show the sell price.
        else {
            int sellPrice = BuyStationConfig.getSellPrice(pItemStack);
            // As with buying, a sell price of zero or less adds no lines.
            if (sellPrice > 0) {
                result.add(0, new TranslationTextComponent("message.nightmarecraft.buy_station.sell_price", sellPrice).func_240699_a_(TextFormatting.GOLD).func_240699_a_(TextFormatting.BOLD));
                result.add(0, new TranslationTextComponent(messageKey));
            }
        }

        return result;
    }
}
