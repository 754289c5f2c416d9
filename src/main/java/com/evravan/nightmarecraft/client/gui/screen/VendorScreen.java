/*
 * Draws a vendor trading screen over a VendorContainer whose tiers map holds one list of
 * VendorItem per tier number, showing seven rows of the current tier at a time, shifted by
 * scrollOffset. Clicking a row either selects a trade, enters another tier (saving the previous
 * one on tierStack) or goes back. The three execute buttons send an ExecuteVendorTradePacket for
 * the selected trade with 1, 10 or 64 repetitions. After a trade, tryRefreshVendorScreen calls
 * onTrade, which reloads the container's trades and repairs tier, selection and scroll state,
 * which every render, click and scroll handler reads.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.client.CoinRenderer;
import com.evravan.nightmarecraft.client.renderer.tooltip.TextTooltipRenderer;
import com.evravan.nightmarecraft.containers.VendorContainer;
import com.evravan.nightmarecraft.items.firearms.AmmoItem;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.ExecuteVendorTradePacket;
import com.evravan.nightmarecraft.trade_system.TradeItem;
import com.evravan.nightmarecraft.trade_system.trades.AbstractVendorTrade;
import com.evravan.nightmarecraft.trade_system.vendor_menu.VendorItem;
import com.evravan.nightmarecraft.trade_system.vendor_menu.VendorTierItem;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Stack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.network.PacketDistributor;

public class VendorScreen extends ContainerScreen<VendorContainer>
{

    /**
     * Single texture for background, scrollbar thumb and arrow sprites; every blit from it
     * declares a 256x512 texture size.
     */
    private static final ResourceLocation BG = new ResourceLocation("nightmarecraft", "textures/gui/vendor.png");

    /**
     * Static hook that does nothing unless field_71462_r currently holds a VendorScreen, in which
     * case it runs onTrade on that screen.
     */
    public static void tryRefreshVendorScreen() {
        Minecraft mc = Minecraft.func_71410_x();
        Screen screen = mc.field_71462_r;

        if(!(screen instanceof VendorScreen)) return;

        VendorScreen vendorScreen = (VendorScreen) screen;
        vendorScreen.onTrade();
    }

    /**
     * Entries are null until func_231160_c_ fills them, and resetSelectedTrade dereferences every
     * entry.
     */
    protected ExecuteTradeButton[] field_230710_m_ = new ExecuteTradeButton[3];

    /**
     * Tiers visited before the current one; pushTier pushes, popTier pops, and an empty stack
     * means there is no tier to return to.
     */
    protected final Stack<Integer> tierStack = new Stack<>();
    protected int tier = 0;

    /**
     * Absolute index into the current tier's list (row index plus scrollOffset); -1 means nothing
     * is selected.
     */
    protected int selectedTrade = -1;

    /**
     * One button per visible row; row i shows item i + scrollOffset.
     */
    private final VendorTradeButton[] displayedItems = new VendorTradeButton[7];

    /**
     * Index of the first visible item, kept within 0..size-7 by onTrade and the scroll handlers.
     */
    private int scrollOffset = 0;

    /**
     * Set on mouse press only when the press lands on the scrollbar track; the drag handler moves
     * the list only while it is true.
     */
    private boolean draggingScroller;

    public VendorScreen(VendorContainer screenContainer, PlayerInventory inv, ITextComponent titleIn) {
        super(screenContainer, inv, titleIn);
        // field_146999_f is the width getX0 centres and the background blit copies.
        this.field_146999_f = 276;
        this.field_238744_r_ = 107;
    }

    /**
     * Centres the panel, e.g. a field_230708_k_ of 480 gives (480 - 276) / 2 = 102.
     */
    protected int getX0() {
        return (this.field_230708_k_ - this.field_146999_f) / 2;
    }

    protected int getY0() {
        return (this.field_230709_l_ - this.field_147000_g) / 2;
    }

    /**
     * The cast relies on selectedTrade pointing at a TRADE entry; it is only set from a TRADE row
     * click.
     */
    protected AbstractVendorTrade getSelectedTrade() {
        return (AbstractVendorTrade)getItem(selectedTrade);
    }

    protected VendorItem getItem(int i) {
        return this.field_147002_h.tiers.get(tier).get(i);
    }

    /**
     * Clears the selection, scrolls to the top and sets each execute button's field_230693_o_ to
     * false until the next render recomputes it from canTrade.
     */
    protected void resetSelectedTrade() {
        this.selectedTrade = -1;
        scrollOffset = 0;

        for(ExecuteTradeButton button : this.field_230710_m_) {
            button.field_230693_o_ = false;
        }
    }

    /**
     * Logs a warning and leaves the tier unchanged when there is nothing to pop.
     */
    protected void popTier() {
        if(tierStack.size() == 0) {
            NightmareCraft.LOGGER.warn("Already at home tier!");
            return;
        }

        this.tier = this.tierStack.pop();
        resetSelectedTrade();
    }

    /**
     * Saves the current tier first so BACK or key 256 can return to it; selection and scroll are
     * reset because their indices refer to the old list.
     */
    protected void pushTier(int tier) {
        this.tierStack.push(this.tier);
        this.tier = tier;
        resetSelectedTrade();
    }

    public void onTrade() {
        // The id is captured before refreshTrades so the entry now at the same index can be
        // compared with it afterwards.
        int oldId = selectedTrade >= 0 ? getSelectedTrade().getId() : -1;
        this.field_147002_h.refreshTrades();

        // With no tiers or an empty tier 0 list, calls func_231175_as__ and stops.
        if(this.field_147002_h.tiers.size() == 0 || this.field_147002_h.tiers.get(0).size() == 0) {
            this.func_231175_as__();
            return;
        }
        
        // If the current tier disappeared or became empty, pops tiers until one exists with items;
        // each pop also resets the selection. Otherwise a selection survives only if its index is
        // still in range and holds the same id, e.g. index 3 held id 42 but now holds id 17, so it
        // is cleared.
        if(!this.field_147002_h.tiers.containsKey(this.tier) || this.field_147002_h.tiers.get(this.tier).size() == 0) {
            do {
                this.popTier();
            } while(!this.field_147002_h.tiers.containsKey(this.tier) 
                || this.field_147002_h.tiers.get(this.tier).size() == 0);
        } else if(selectedTrade >= 0 && (this.field_147002_h.tiers.get(this.tier).size() <= selectedTrade || oldId != getSelectedTrade().getId())) {
            this.resetSelectedTrade();
        }
        // Clamps the scroll to the refreshed list, e.g. 9 items with offset 4 becomes 2; lists of
        // seven or fewer force 0.
        this.scrollOffset = MathHelper.func_76125_a(this.scrollOffset, 0, Math.max(0, this.field_147002_h.tiers.get(this.tier).size() - 7));
    }

    @Override
    protected void func_231160_c_()
    {
        // Creates seven row buttons 20 pixels apart starting at y0 + 18, then three execute
        // buttons at y0 + 12, 34 and 56, each registered through func_230480_a_.
        super.func_231160_c_();

        int x0 = getX0();
        int y0 = getY0();

        int tradeYOffset = y0 + 16 + 2;

        for(int tradeIndex = 0; tradeIndex < 7; ++tradeIndex) {
            displayedItems[tradeIndex] = this.func_230480_a_(new VendorTradeButton(tradeIndex, x0 + 5, tradeYOffset, this));
            tradeYOffset += 20;
        }

        this.field_230710_m_[0] = new ExecuteTradeButton(y0 + 12, "Trade", 1, this);
        this.field_230710_m_[1] = new ExecuteTradeButton(y0 + 34, "Trade x10", 10, this);
        this.field_230710_m_[2] = new ExecuteTradeButton(y0 + 56, "Trade x64", 64, this);

        for(Button button: this.field_230710_m_) {
            this.func_230480_a_(button);
        }
    }

    /**
     * Draws the stack, then a quantity label only when the count exceeds 1; ammo items use
     * AmmoItem.getAmount on the stack instead of item.quantity. The label is right-aligned to end
     * at x + 17, drawn after translating z forward by field_77023_b + 200 so it sits in front of
     * the item, flushed, then translated back by the same amount so the matrix is left as it was.
     */
    protected void renderTradeItem(MatrixStack matrixStack, TradeItem item, int x, int y) {
        ItemStack stack = item.stack();
        this.renderItem(stack, x, y);

        int qu = item.quantity;
        if(item.item() instanceof AmmoItem) {
            qu = AmmoItem.getAmount(stack);
        }

        if(qu > 1) {
            String q = CoinRenderer.formatCoinText(qu);
            matrixStack.func_227861_a_(0.0D, 0.0D, this.field_230707_j_.field_77023_b + 200.0F);
            IRenderTypeBuffer.Impl rtb = IRenderTypeBuffer.func_228455_a_(Tessellator.func_178181_a().func_178180_c());
            this.field_230712_o_.func_228079_a_(q, (float) (x + 17 - this.field_230712_o_.func_78256_a(q)), (float) (y + 9), 16777215, true, matrixStack.func_227866_c_().func_227870_a_(), rtb, false, 0, 15728880);
            rtb.func_228461_a_();
            matrixStack.func_227861_a_(0.0D, 0.0D, -this.field_230707_j_.field_77023_b - 200.0F);
        }
    }

    protected void renderItem(ItemStack stack, int x, int y) {
        this.field_230707_j_.func_239390_c_(stack, x, y);
        this.field_230707_j_.func_175030_a(field_230712_o_, stack, x, y);
    }

    /**
     * Blits a 10x9 arrow from v 171; u 25 gives the reversed arrow used by BACK rows, u 15 the
     * forward one.
     */
    protected void renderTradeArrow(MatrixStack matrixStack, int x, int y, boolean reverse) {
        RenderSystem.enableBlend();
        field_230706_i_.field_71446_o.func_110577_a(BG);
        func_238464_a_(matrixStack, x, y, this.func_230927_p_(), reverse ? 25F : 15F, 171F, 10, 9, 256, 512);
    }

    /**
     * Thumb offset spreads scrollOffset over a 113 pixel range, e.g. 12 items give overflow 5 and
     * offset 5 gives 5 * 22.6 = 113. For seven or fewer items scrollOffset is 0, so the product is
     * 0 or NaN and the int cast yields 0, leaving the thumb at the top; u 6 instead of 0 is chosen
     * when overflow is 1 or less.
     */
    private void renderScrollbar(MatrixStack matrixStack, int x0, int y0, List<VendorItem> trades) {
        int tradeOverflow = trades.size() - 7;
        int offset = (int) (this.scrollOffset * (113f / tradeOverflow));
        
        func_238464_a_(matrixStack, x0 + 94, y0 + 18 + offset, this.func_230927_p_(), tradeOverflow > 1 ? 0 : 6, 199, 6, 27, 256, 512);
    }

    private void renderTradeList(MatrixStack matrixStack, int x0, int y0, List<VendorItem> items) {

        // Row i is shown only if i is below the list size; offset is not needed because scrolling
        // happens only with more than seven items, when all rows are shown.
        for (VendorTradeButton button : this.displayedItems) {
            button.field_230694_p_ = button.getIndex() < items.size();
        }

        if(items.size() <= 0) return;

        int listY = y0 + 16 + 1;

        RenderSystem.pushMatrix();
        RenderSystem.enableRescaleNormal();

        field_230706_i_.field_71446_o.func_110577_a(BG);
        renderScrollbar(matrixStack, x0, y0, items);

        int slot = 0;
        for (VendorItem item : items) {
            // slot counts absolute positions, so after skipping items outside the window, slot -
            // scrollOffset is always 0..6 for the drawn rows.
            if(items.size() > 7 && (slot < scrollOffset || slot >= 7 + scrollOffset)) {
                ++slot;
                continue;
            }

            // Raises item z for this row and resets it to 0 after, so later drawing is unaffected.
            this.field_230707_j_.field_77023_b = 100.0F;

            int rowY = listY + 2;

            // The row button's field_230693_o_ is the inverse of whether the item is blocked for
            // the container's customer.
            this.displayedItems[slot - scrollOffset].field_230693_o_ = !item.blocked(field_147002_h.customer);

            // TRADE rows show cost, arrow, selling; TIER rows show the icon, the name under
            // vendor_gui.tier.<tierName> and a forward arrow; BACK rows show the vendor_gui.return
            // text and a reversed arrow.
            switch (item.getType()) {
                case TRADE:
                    AbstractVendorTrade trade = (AbstractVendorTrade)item;
                    renderTradeItem(matrixStack, trade.getCost(), x0 + 18, rowY);
                    renderTradeArrow(matrixStack, x0 + 44, rowY + 4, false);
                    renderTradeItem(matrixStack, trade.getSelling(), x0 + 64, rowY);
                    break;

                case TIER:
                    VendorTierItem tier = (VendorTierItem) item;
                    renderItem(new ItemStack(tier.icon), x0 + 8, rowY);
                    field_230712_o_.func_238405_a_(matrixStack, 
                        I18n.func_135052_a("vendor_gui.tier." + tier.tierName),
                        x0 + 26, rowY + 5, 0xFFFFFF);
                    renderTradeArrow(matrixStack, x0 + 78, rowY + 4, false);
                    break;
                
                case BACK:
                    field_230712_o_.func_238405_a_(matrixStack, 
                        I18n.func_135052_a("vendor_gui.return"),
                        x0 + 26, rowY + 5, 0xFFFFFF);
                    renderTradeArrow(matrixStack, x0 + 10, rowY + 4, true);
                    break;
            }

            this.field_230707_j_.field_77023_b = 0.0F;
            listY += 20;
            ++slot;
        }

        RenderSystem.popMatrix();
        RenderSystem.enableDepthTest();
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrixStack);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);

        int x0 = getX0();
        int y0 = getY0();

        List<VendorItem> trades = this.field_147002_h.tiers.get(this.tier);
        renderTradeList(matrixStack, x0, y0, trades);
        
        // The detail panel is drawn only when the selection is still within the current list.
        if(selectedTrade >= 0 && selectedTrade < trades.size()) {
            AbstractVendorTrade trade = getSelectedTrade();
            TradeItem cost = trade.getCost();
            renderTradeItem(matrixStack, cost, x0 + 117, y0 + 37);

            // Hovering the 16 pixel cost box (bounds inclusive) shows that stack's tooltip.
            if(mouseX >= x0 + 117 && mouseX <= x0 + 133 && mouseY >= y0 + 37
                    && mouseY <= y0 + 53) {
                this.func_230457_a_(matrixStack, cost.stack(), mouseX, mouseY);
            }

            TradeItem sell = trade.getSelling();
            renderTradeItem(matrixStack, sell, x0 + 175, y0 + 38);

            if(mouseX >= x0 + 175 && mouseX <= x0 + 191 && mouseY >= y0 + 37
                    && mouseY <= y0 + 53) {
                this.func_230457_a_(matrixStack, sell.stack(), mouseX, mouseY);
            }

            // Each execute button's field_230693_o_ is recomputed every frame from canTrade with
            // its own repetition count, so one button can be allowed while another is refused; a
            // refused button under the mouse shows the refusal message.
            for (ExecuteTradeButton button : this.field_230710_m_) {
                AbstractVendorTrade.CanTradeResult canTrade =trade.canTrade(field_147002_h.customer, button.tradeTimes);
                button.field_230693_o_ = canTrade.result;
                if(!canTrade.result && button.func_230449_g_()) button.renderToolTip(matrixStack, mouseX, mouseY, canTrade.getMessage());
            }
        }

        // Row tooltips are drawn after the panel so they appear above it.
        for (VendorTradeButton button : this.displayedItems) {
            if(button.func_230449_g_()) {
                button.func_230443_a_(matrixStack, mouseX, mouseY);
            }
        }

        this.func_230459_a_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y) {
        // Colour is reset to white before the blit so earlier tinting does not carry into the
        // background.
        RenderSystem.color4f(1F, 1F, 1F, 1F);
        field_230706_i_.field_71446_o.func_110577_a(BG);
        func_238464_a_(matrixStack, getX0(), getY0(), this.func_230927_p_(), 0, 0, field_146999_f, field_147000_g, 256, 512);
    }

    @Override
    public boolean func_231043_a_(double x, double y, double xOff) {
        // Ignores the event when the list fits, or when the delta is negative and the last item is
        // already visible. Otherwise the delta is subtracted with an int cast and clamped, e.g.
        // offset 2 and delta -1.0 gives 3, delta 0.5 gives 1.
        int size = field_147002_h.tiers.get(tier).size();
        if (size <= 7 || (xOff < 0 && scrollOffset + 7 >= size)) return true;

        int maxScroll = size - 7;
        scrollOffset -= xOff;
        scrollOffset = MathHelper.func_76125_a(scrollOffset, 0, maxScroll);

        return true;
    }

    @Override
    public boolean func_231044_a_(double x, double y, int btn) {
        int x0 = getX0();
        int y0 = getY0();
        // The track spans x0+94..x0+100 and y0+18..y0+158 exclusive and only counts with more than
        // seven items; the press still goes to super so buttons get their clicks.
        this.draggingScroller = field_147002_h.tiers.get(tier).size() > 7
            && x > x0 + 94 && x < x0 + 100
            && y > y0 + 18 && y < y0 + 158;

        return super.func_231044_a_(x, y, btn);
    }

    @Override
    public boolean func_231045_a_(double x, double y, int btn, double xOff, double yOff) {
        // Without an active drag, the event goes to super unchanged.
        if(!this.draggingScroller) return super.func_231045_a_(x, y, btn, xOff, yOff);
        int size = field_147002_h.tiers.get(tier).size();
        // map the mouse position on the scrollbar track to a scroll offset
        float top = (float)(this.field_147009_r + 18);
        float bottom = top + 139;
        int maxOffset = size - 7;
        // Offsets by half the 27 pixel thumb and divides by the track length minus the thumb, then
        // rounds via + 0.5. E.g. 12 items (maxOffset 5), top 100, y 176: (176 - 100 - 13.5) / 112
        // = 0.558, times 5 plus 0.5 = 3.29, offset 3.
        float progress = ((float)y - top - 13.5F) / (bottom - top - 27.0F);
        progress = progress * (float)maxOffset + 0.5F;
        scrollOffset = MathHelper.func_76125_a((int)progress, 0, maxOffset);

        return true;
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // Key code 256 away from tier 0 pops one tier instead of reaching super.
        if (keyCode == 256 && tier != 0) {
            popTier();
            return true;
        }

        return super.func_231046_a_(keyCode, scanCode, modifiers);
    }

    /**
     * Placed at getX0() + 208 as measured at construction. A click sends the container's data, the
     * selected trade and tradeTimes to the server, only when the selection is in range; each
     * button starts with field_230693_o_ false until render sets it.
     */
    private class ExecuteTradeButton extends Button {

        public final int tradeTimes;

        public ExecuteTradeButton(int y, String title, int tradeTimes, VendorScreen screen) {
            super(screen.getX0() + 208, y, 60, 20, new StringTextComponent(title), button -> {
                if(screen.selectedTrade >= 0 && screen.field_147002_h.tiers.get(screen.tier).size() > screen.selectedTrade) {
                    AbstractVendorTrade trade = screen.getSelectedTrade();

                    PacketHandler.INSTANCE.send(PacketDistributor.SERVER.noArg(), 
                        new ExecuteVendorTradePacket(screen.field_147002_h.data, trade, tradeTimes));
                }
            });

            this.field_230693_o_ = false;
            this.tradeTimes = tradeTimes;
        }

        /**
         * Draws the given text through TextTooltipRenderer rather than an item tooltip.
         */
        public void renderToolTip(MatrixStack matrixStack, int mouseX, int mouseY, ITextComponent tooltip) {
            TextTooltipRenderer.INSTANCE.render(matrixStack, mouseX, mouseY, tooltip);
        }
    }

    /**
     * Row button, 89x20 with empty text and a null press action; clicks are handled by overriding
     * func_230930_b_.
     */
    private class VendorTradeButton extends Button {
        private final int index;
        private final VendorScreen screen;

        public VendorTradeButton(int index, int x, int y, VendorScreen screen) {
            super(x, y, 89, 20, StringTextComponent.field_240750_d_, null);
            this.index = index;
            this.field_230694_p_ = true;
            this.screen = screen;
        }

        public int getIndex() {
            return this.index;
        }

        /**
         * Resolves the absolute index, so the same button maps to different items as the list
         * scrolls.
         */
        private VendorItem getItem() {
            return screen.getItem(getIndex() + screen.scrollOffset);
        }

        @Override
        public void func_230443_a_(MatrixStack matrixStack, int mouseX, int mouseY) {
            // Returns unless field_230692_n_ is set and the absolute index exists; only trade rows
            // have tooltips. The two zones, x + 12..30 and x + 58..76 exclusive, cover the cost
            // and selling items drawn at x0 + 18 and x0 + 64, since rows start at x0 + 5.
            if(!field_230692_n_ || screen.field_147002_h.tiers.get(VendorScreen.this.tier).size() <= getIndex() + screen.scrollOffset) return;
            VendorItem item = getItem();

            if(!(item instanceof AbstractVendorTrade)) return;

            AbstractVendorTrade trade = (AbstractVendorTrade)item;

            if (mouseX > field_230690_l_ + 12 && mouseX < field_230690_l_ + 30) {
                ItemStack hovered = trade.getCost().stack();
                screen.func_230457_a_(matrixStack, hovered, mouseX, mouseY);
            } else if (mouseX > field_230690_l_ + 58 && mouseX < field_230690_l_ + 76) {
                ItemStack hovered = trade.getSelling().stack();
                screen.func_230457_a_(matrixStack, hovered, mouseX, mouseY);
            }
        }

        @Override
        public void func_230930_b_() {
            VendorItem item = getItem();

            // TRADE stores the absolute index as the selection, TIER pushes that item's tier, BACK
            // pops one tier.
            switch(item.getType()) {
                case TRADE:
                    screen.selectedTrade = getIndex() + screen.scrollOffset;
                    break;
                case TIER:
                    screen.pushTier(((VendorTierItem)item).tier);
                    break;
                case BACK:
                    screen.popTier();
                    break;
            }
        }
    }
}
