/*
 * Drives the exchange machine screen, which has three groups of buttons. A column of category
 * buttons, one per Acceptables value, picks the active trade. A row of collect buttons shows and
 * claims the count the container's int array keeps for each category. Three trade buttons ask to
 * convert the input in slot 0 in batches of 1, 10 or 64. Each action goes to the server as a
 * C2SDivineDishATMActionPacket whose first argument picks it: 0 to trade a count, 1 to collect by
 * index, 2 to select a category. The chosen index lives only in tradeCategoryIndex, which drawing
 * and button enabling read each frame.
 */
package com.evravan.nightmarecraft.client.gui.screen.inventory;

import com.evravan.nightmarecraft.containers.DivineDishATMContainer;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.C2SDivineDishATMActionPacket;
import com.evravan.nightmarecraft.tileentities.DivineDishATMTileEntity;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class DivineDishATMScreen extends ContainerScreen<DivineDishATMContainer> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("nightmarecraft", "textures/gui/container/divine_dish_atm.png");
    /**
     * Starts at 0 and changes only through setTradeCategoryIndex. If fromIndex does not resolve
     * the index, the preview stays empty and the trade buttons stay disabled.
     */
    private int tradeCategoryIndex = 0;

    public DivineDishATMScreen(DivineDishATMContainer screenContainer, PlayerInventory inv, ITextComponent titleIn) {
        super(screenContainer, inv, titleIn);
        // The 276 width is also the width of the background region, so the category icon read from
        // u=276 lies just to the right of it in the texture.
        this.field_146999_f = 276;
        this.field_238744_r_ = 107;
        this.field_238745_s_ = field_238745_s_ + 2;
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int x, int y, float partialTicks) {
        // The background is dimmed before super draws the slots, and tooltips are drawn last so
        // they sit on top.
        this.func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, x, y, partialTicks);

        this.func_230459_a_(matrixStack, x, y);
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
        // Each category steps collect buttons 30 pixels right along a row at y 20, and category
        // buttons 20 pixels down a column at x 5. For example, the third category gets its collect
        // button at x 175 and its category button at y 58.
        int x = 115;
        int y = 18;
        for (DivineDishATMTileEntity.Acceptables value : DivineDishATMTileEntity.Acceptables.values()) {
            func_230480_a_(new TradeCategory(this.field_147003_i + 5, this.field_147009_r + y, this, value));
            func_230480_a_(new CollectButton(this.field_147003_i + x, this.field_147009_r + 20, this, value));
            x += 30;
            y += 20;
        }

        func_230480_a_(createTradeButton(this.field_147003_i + 208, this.field_147009_r + 12, 1));
        func_230480_a_(createTradeButton(this.field_147003_i + 208, this.field_147009_r + 34, 10));
        func_230480_a_(createTradeButton(this.field_147003_i + 208, this.field_147009_r + 56, 64));
    }

    /**
     * A click sends action 0 only when slot 0 holds the selected category's input item. Each
     * render re-enables or disables the button through canTrade(count). Because this happens after
     * super has drawn, the new state shows from the next frame.
     */
    private Button createTradeButton(int x, int y, int count) {
        return new Button(x, y, 60, 20, new StringTextComponent("Trade x" + count), (button) -> {
            DivineDishATMTileEntity.Acceptables.fromIndex(tradeCategoryIndex).ifPresent(acceptable -> {
                if(this.field_147002_h.handler.getStackInSlot(0).func_77973_b() == acceptable.getInput()) {
                    PacketHandler.INSTANCE.sendToServer(new C2SDivineDishATMActionPacket(0, count));
                }
            });
        }){
            @Override
            public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
                super.func_230431_b_(matrixStack, mouseX, mouseY, partialTicks);
                this.field_230693_o_ = canTrade(count);
            }
        };
    }

    @Override
    protected void func_230451_b_(MatrixStack matrixStack, int mouseX, int mouseY) {
        super.func_230451_b_(matrixStack, mouseX, mouseY);

        // Only the first hovered widget gets a tooltip. The mouse is shifted by the screen offsets
        // because this pass draws in screen-relative coordinates.
        for (Widget button : this.field_230710_m_) {
            if (button.func_230449_g_()) {
                button.func_230443_a_(matrixStack, mouseX - this.field_147003_i, mouseY - this.field_147009_r);
                break;
            }
        }
    }

    protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int mouseX, int mouseY) {
        if (this.field_230706_i_ == null) {
            return;
        }

        RenderSystem.color4f(1f, 1f, 1f, 1f);
        this.field_230706_i_.func_110434_K().func_110577_a(TEXTURE);
        func_238464_a_(matrixStack, this.field_147003_i, this.field_147009_r, this.func_230927_p_(), 0.0F, 0.0F, field_146999_f, field_147000_g, 256, 512);

        // Shows the selected trade: the output item with its count overlay at (180, 57) and the
        // input item, without a count, at (105, 57).
        int x = 180 + field_147003_i;
        int y = 57 + field_147009_r;
        DivineDishATMTileEntity.Acceptables.fromIndex(tradeCategoryIndex).ifPresent(acceptable -> {
            ItemStack stack = acceptable.getOutputStack();
            this.field_230707_j_.func_175042_a(stack, x, y);
            this.field_230707_j_.func_180453_a(this.field_230712_o_, stack, x, y, null);

            stack = acceptable.getInputStack();
            this.field_230707_j_.func_175042_a(stack, this.field_147003_i + 105, this.field_147009_r + 57);
        });
    }

    /**
     * Updates the local selection and sends action 2 so the server gets the same index; it returns
     * this so calls can chain.
     */
    public DivineDishATMScreen setTradeCategoryIndex(int tradeOptionIndex) {
        this.tradeCategoryIndex = tradeOptionIndex;
        PacketHandler.INSTANCE.sendToServer(new C2SDivineDishATMActionPacket(2, tradeOptionIndex));
        return this;
    }

    /**
     * True only when the selection resolves, slot 0 holds that category's input, and the stack has
     * at least count items. With 12 items in the slot, x1 and x10 are enabled and x64 is not.
     */
    protected boolean canTrade(int count) {
        final Optional<DivineDishATMTileEntity.Acceptables> OPTIONAL = DivineDishATMTileEntity.Acceptables.fromIndex(tradeCategoryIndex);
        final ItemStack STACK = this.field_147002_h.handler.getStackInSlot(0);
        return OPTIONAL.isPresent()
                && STACK.func_77973_b() == OPTIONAL.get().getInput()
                && STACK.func_190916_E() >= count;
    }

    /**
     * True when the category at index exists and doesItemExist finds its input item in any slot of
     * the given inventory.
     */
    protected boolean canTrade(PlayerInventory inventory, int index) {
        Optional<DivineDishATMTileEntity.Acceptables> optional = DivineDishATMTileEntity.Acceptables.fromIndex(index);
        return optional.isPresent() && doesItemExist(inventory, optional.get().getInput());
    }

    /**
     * This is a linear scan over every slot up to the inventory's size that stops at the first
     * slot holding the item.
     */
    protected boolean doesItemExist(PlayerInventory inventory, Item item) {

        for(int i = 0; i < inventory.func_70302_i_(); ++i) {
            if(inventory.func_70301_a(i).func_77973_b() == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives each subclass its category and the owning screen, so it can draw that category's items
     * and read the container state.
     */
    static class AcceptableButton extends Button {
        protected final DivineDishATMTileEntity.Acceptables acceptable;
        protected final DivineDishATMScreen screen;
        public AcceptableButton(int x, int y, int width, int height, ITextComponent title, IPressable pressedAction, DivineDishATMTileEntity.Acceptables acceptable, DivineDishATMScreen screen) {
            super(x, y, width, height, title, pressedAction);
            this.acceptable = acceptable;
            this.screen = screen;
        }
        public AcceptableButton(int x, int y, int width, int height, ITextComponent title, IPressable pressedAction, ITooltip onTooltip, DivineDishATMTileEntity.Acceptables acceptable, DivineDishATMScreen screen) {
            super(x, y, width, height, title, pressedAction, onTooltip);
            this.acceptable = acceptable;
            this.screen = screen;
        }

        public DivineDishATMTileEntity.Acceptables getAcceptable() {
            return this.acceptable;
        }
    }

    /**
     * Clicking selects this category on the screen and on the server. The render draws the input
     * item at +10 and the output at +60, with a small icon from the texture between them.
     */
    static class TradeCategory extends AcceptableButton {
        private final int index;

        public TradeCategory(int x, int y, DivineDishATMScreen screen, DivineDishATMTileEntity.Acceptables acceptable) {
            super(x, y, 89, 20, new StringTextComponent(""), button -> {
                screen.setTradeCategoryIndex(acceptable.getIndex());
            }, acceptable, screen);
            this.index = acceptable.getIndex();
        }

        @Override
        public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
            super.func_230431_b_(matrixStack, mouseX, mouseY, partialTicks);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(DivineDishATMScreen.TEXTURE);
            func_238464_a_(matrixStack, this.field_230690_l_ + 6 + 33, this.field_230691_m_ + 6, func_230927_p_(), 276, 0, 10, 9, 256, 512);
            screen.field_230707_j_.func_175042_a(acceptable.getInputStack(), this.field_230690_l_ + 10, this.field_230691_m_ + 2);
            screen.field_230707_j_.func_175042_a(acceptable.getOutputStack(), this.field_230690_l_ + 60, this.field_230691_m_ + 2);
            screen.field_230707_j_.func_180453_a(screen.field_230712_o_, acceptable.getOutputStack(), this.field_230690_l_ + 60, this.field_230691_m_ + 2, null);
            // The button is enabled only when the player's supremacy is at least the category's
            // requirement. Since this runs after super has drawn, the change shows from the next
            // frame.
            this.field_230693_o_ = PlayerCakeHelper.getSupremacySideSafe(screen.field_213127_e.field_70458_d) >= acceptable.getSupremacy();
        }
    }

    /**
     * Claims a category's stored output through action 1 and shows the waiting amount over the
     * output item.
     */
    public static class CollectButton extends AcceptableButton {

        public CollectButton(int x, int y, DivineDishATMScreen screen, DivineDishATMTileEntity.Acceptables acceptable) {
            super(x, y, 20, 20, new StringTextComponent(""), t -> {PacketHandler.INSTANCE.sendToServer(new C2SDivineDishATMActionPacket(1, acceptable.getIndex()));}, acceptable, screen);
        }

        @Override
        public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
            super.func_230431_b_(matrixStack, mouseX, mouseY, partialTicks);
            screen.field_230707_j_.func_175042_a(acceptable.getOutputStack(), this.field_230690_l_ + 2, this.field_230691_m_ + 2);
            // A fresh MatrixStack is used, so only the z lift below applies to the text and not
            // the transform of the passed stack.
            MatrixStack textMatrixStack = new MatrixStack();
            // Draw the count above the item model.
            textMatrixStack.func_227861_a_(0.0D, 0.0D, screen.field_230707_j_.field_77023_b + 200.0F);
            IRenderTypeBuffer.Impl buffer = IRenderTypeBuffer.func_228455_a_(Tessellator.func_178181_a().func_178180_c());
            // The count comes from the container's int array at this category's index, the same
            // value the tooltip shows in full.
            String text = toDisplayCount((screen.field_147002_h).intArray.func_221476_a(this.acceptable.getIndex()));
            // The text is right-aligned to end 19 pixels into the button, and is drawn in white
            // with a shadow at full brightness (0xF000F0).
            this.screen.field_230712_o_.func_228079_a_(text, this.field_230690_l_ + 19 - this.screen.field_230712_o_.func_78256_a(text), this.field_230691_m_ + 11, 0xFF_FF_FF, true, textMatrixStack.func_227866_c_().func_227870_a_(), buffer, false, 0, 0xF000F0);
            // Text queued in the buffer only appears once the buffer is finished here.
            buffer.func_228461_a_();
        }

        /**
         * The comparisons are strict and integer division truncates: 1000 gives "1000", 1500 gives
         * "1k", and 2,500,000 gives "2m". Negative counts are returned unchanged.
         */
        public static String toDisplayCount(int count) {
            if(count > 1_000_000) {
                return (count / 1_000_000) + "m";
            } else if(count > 1_000) {
                return (count / 1_000) + "k";
            } else {
                return String.valueOf(count);
            }
        }

        @Override
        public void func_230443_a_(MatrixStack matrixStack, int mouseX, int mouseY) {
            // The tooltip shows the count in full, without the k or m shortening.
            this.screen.func_238652_a_(matrixStack, new StringTextComponent("Collect: " + screen.field_147002_h.intArray.func_221476_a(this.acceptable.getIndex())), mouseX, mouseY);
        }
    }
}
