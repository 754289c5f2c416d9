/*
 * Appends lore lines at the start of every item's addInformation. A translation key is built from
 * the item's func_77667_c name and looked up in the language map. When a translation exists,
 * leading § codes are collected and the text is word-wrapped at 40 characters, with \n forcing
 * breaks. Each wrapped line is added to the tooltip carrying all the collected formats.
 */
package com.evravan.nightmarecraft.mixin.client;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.LanguageMap;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Item.class)
abstract class ItemMixin 
{
    /**
     * Compile-time switch; when false the injection adds nothing.
     */
    private static final boolean DO_NIGHTMARECRAFT_TOOLTIPS = true;
    private static final int MAX_CHARACTERS_IN_TOOLTIP_LINE = 40;
    @Shadow public abstract String func_77667_c(ItemStack p_77667_1_);
    
    @Inject(method = "addInformation", at = @At(value = "HEAD"))
    public void addLore(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn, CallbackInfo ci)
    {
        if (DO_NIGHTMARECRAFT_TOOLTIPS)
        {
            // Drops the first four characters of the func_77667_c result and prefixes item_lore,
            // so item.mod.sword becomes item_lore.mod.sword.
            String loreEntry = "item_lore" + this.func_77667_c(stack).substring(4);
            String loreValue = LanguageMap.func_74808_a().func_230503_a_(loreEntry);
            // An unchanged key is treated as no lore defined, and nothing is added to the tooltip.
            if (!loreValue.equals(loreEntry))
            {
                List<TextFormatting> formattingAcc = new ArrayList<TextFormatting>();
                // Consumes leading two-character § codes. An unknown code letter is still removed
                // but not recorded, and codes later in the text stay in place.
                while (loreValue.length() > 1 && loreValue.charAt(0) == '§')
                {
                    TextFormatting thisFormatting = TextFormatting.func_211165_a(loreValue.charAt(1));
                    loreValue = loreValue.substring(2);
                    if (thisFormatting == null) continue;
                    formattingAcc.add(thisFormatting);
                }
                
                // Padding each newline with spaces makes it a standalone token after splitting, so
                // it can force a line break.
                loreValue = loreValue.replace("\n", " \n ");
                String[] splits = loreValue.split(" ");

                List<String> linesAcc = new ArrayList<String>();
                StringBuilder constructedLine = new StringBuilder();
                for(String addString : splits)
                {
                    // A line closes when its length plus the next word's length exceeds 40 (the
                    // joining space is not counted), or on a newline token. For example, a
                    // 36-character line plus a 5-character word gives 41 and starts a new line. A
                    // word over 40 characters goes on its own line, with an empty line emitted
                    // before it if the current line is empty.
                    int addLength = constructedLine.length() + addString.length();
                    if (addLength > MAX_CHARACTERS_IN_TOOLTIP_LINE || addString.equals("\n"))
                    {
                        linesAcc.add(constructedLine.toString());
                        constructedLine = new StringBuilder();
                    }
                    
                    if (addString.equals("\n")) continue;
                    // A space is inserted only between words, so lines never begin with one.
                    if (constructedLine.length() > 0) constructedLine.append(" ");
                    constructedLine.append(addString);
                }
                // Flushes the last partial line, which is empty when the text ends with a newline.
                linesAcc.add(constructedLine.toString());
                
                for (String out : linesAcc)
                {
                    StringTextComponent textOut = new StringTextComponent(out);
                    // Every wrapped line receives all leading formats in their original order, so
                    // styling carries across breaks.
                    for (TextFormatting formatting : formattingAcc)
                    {
                        textOut.func_240699_a_(formatting);
                    }
                    tooltip.add(textOut);
                }
            }
        }
    }
}
