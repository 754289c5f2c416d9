/*
 * Shows a picker for the spawn list and mode stored on a held spawn painter item. On first init
 * the screen asks the server for the available names. The reply reaches trySetSpawnListNames,
 * which hands them to setSpawnListNames to fill the FilterableList and preselect the item's
 * current entry. The names are kept in spawnListNames, so a later re-init refills the freshly
 * built list without another request. Typing in filterField narrows the list, selecting an entry
 * enables OK, and OK or the mode button each send a packet carrying the chosen value and the hand
 * the item is in.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.client.gui.elements.FilterableList;
import com.evravan.nightmarecraft.client.gui.elements.OptionButton;
import com.evravan.nightmarecraft.items.SpawnPainterItem;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.SpawnPainterGetSpawnListsPacket;
import com.evravan.nightmarecraft.network.server.SpawnPainterSetModePacket;
import com.evravan.nightmarecraft.network.server.SpawnPainterSetSpawnListPacket;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.list.AbstractList;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class SpawnPainterScreen extends BaseScreen {
    static final ResourceLocation IMAGE = new ResourceLocation("nightmarecraft", "textures/gui/spawn_painter.png");

    private final ItemStack stack;
    private final Hand hand;
    /**
     * Stays null until the server replies; init treats null as the signal to send the request
     * instead of refilling the list.
     */
    private List<String> spawnListNames = null;

    private TextFieldWidget filterField;
    private FilterableList<SpawnListElement> list;
    private Button okButton;
    private OptionButton<SpawnPainterItem.SpawnPainterMode> modeButton;

    // Called when the spawn lists arrive from the server
    public static void trySetSpawnListNames(List<String> spawnListNames) {
        // If the current screen is correct, set the spawn list name list
        Minecraft mc = Minecraft.func_71410_x();
        Screen screen = mc.field_71462_r;
        // Comparing getClass() exactly means a subclass or any other open screen is skipped, and
        // the received names are then dropped without being stored anywhere.
        if (screen != null && screen.getClass() == SpawnPainterScreen.class) {
            NightmareCraft.LOGGER.info("SpawnPainterGetSpawnListsResponsePacket: Received {} spawn lists from server", spawnListNames.size());
            ((SpawnPainterScreen)screen).setSpawnListNames(spawnListNames);
        }
    }

    /**
     * Only records the stack and hand; widgets are built later in func_231160_c_, so list is still
     * null at this point.
     */
    public SpawnPainterScreen(ItemStack spawnPainterStack, Hand handStackIsHeldIn) {
        super("gui.nightmarecraft.spawn_painter.title");
        this.stack = spawnPainterStack;
        this.hand = handStackIsHeldIn;
        // These dimensions are the size of the main panel blitted from IMAGE in
        // renderAfterBackground.
        this.guiWidth = 120;
        this.guiHeight = 210;
    }

    /**
     * Must run after func_231160_c_ has created list, since every element is added to it.
     */
    public void setSpawnListNames(List<String> spawnListNames) {
        // Put the names in the field
        this.spawnListNames = spawnListNames;
        // Get the item's saved zone
        String currentZoneId = SpawnPainterItem.getSpawnList(this.stack);
        // Each name becomes one element, in the order given. An empty saved id selects nothing;
        // otherwise the element whose name equals it exactly is selected inside peek, before it is
        // added to the list.
        spawnListNames.stream()
                .map(SpawnListElement::new)
                // Select the current zone element
                .peek(element -> {
                    if (!currentZoneId.isEmpty() && element.spawnList.equals(currentZoneId)) {
                        this.list.func_241215_a_(element);
                    }
                })
                .forEach(element -> this.list.func_230513_b_(element));
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();

        // Placed at the bottom right of the 120x210 panel beside the mode button; presses go to
        // handleOkButton.
        this.okButton = new Button(this.guiLeft + 80, this.guiTop + 185, 30, 15, new TranslationTextComponent("gui.nightmarecraft.spawn_painter.ok"), this::handleOkButton) {
            @Override
            public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
                // When field_230694_p_ is false nothing is drawn at all.
                if (!this.field_230694_p_) {
                    return;
                }

                SpawnPainterScreen.this.field_230706_i_.field_71446_o.func_110577_a(IMAGE);
                RenderSystem.color3f(1.0F, 1.0F, 1.0F);

                // The texture row depends on the flag updateButtonActive maintains: v 15 when it
                // is set, v 0 when not, and the label colour switches on the same flag.
                func_238463_a_(matrixStack, field_230690_l_, field_230691_m_, 218.0F, this.field_230693_o_ ? 15.0F : 0.0F, this.field_230688_j_, this.field_230689_k_ , 256, 256);
                func_238472_a_(matrixStack, SpawnPainterScreen.this.field_230706_i_.field_71466_p, this.func_230458_i_(), field_230690_l_ + this.field_230688_j_ / 2, this.field_230691_m_ + (this.field_230689_k_ - 8) / 2, this.field_230693_o_ ? 14737632 : 10526880);
            }
        };
        // Starts cleared because nothing is selected when the widgets are first built.
        this.okButton.field_230693_o_ = false;
        this.func_230480_a_(this.okButton);

        // Starts at the item's stored mode, labels each SpawnPainterMode with its getText result,
        // and sends every press through handleOptionButton.
        this.modeButton = new OptionButton<SpawnPainterItem.SpawnPainterMode>(this.guiLeft + 10, this.guiTop + 185, 61, 15, SpawnPainterItem.SpawnPainterMode.class, SpawnPainterItem.getMode(this.stack), (Function<SpawnPainterItem.SpawnPainterMode, TextComponent>) SpawnPainterItem.SpawnPainterMode::getText, this::handleOptionButton) {
            @Override
            public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
                if (!this.field_230694_p_) {
                    return;
                }

                func_238472_a_(matrixStack, SpawnPainterScreen.this.field_230706_i_.field_71466_p, this.func_230458_i_(), field_230690_l_ + this.field_230688_j_ / 2, this.field_230691_m_ + (this.field_230689_k_ - 8) / 2, 14737632);
            }
        };
        this.func_230480_a_(this.modeButton);

        // Rows are the font's field_78288_b plus 6 pixels tall; the list spans guiTop+30 to
        // guiTop+180, just above the buttons at guiTop+185.
        this.list = new FilterableList<>(field_230706_i_, 100, 150, guiTop + 30, guiTop + 180, this.field_230706_i_.field_71466_p.field_78288_b + 6);
        this.list.func_230959_g_(this.guiLeft + 10);
        // The listener keeps the OK button's flag in step with selection changes.
        list.setSelectedListener(this::updateButtonActive);

        // If spawnListNames is null, we haven't received names from the server yet
        if (this.spawnListNames == null) {
            PacketHandler.INSTANCE.sendToServer(new SpawnPainterGetSpawnListsPacket());
        }
        // If it isn't, we have names, now is a good time to put them into the element list
        else {
            // The refill goes into the new list built just above, which is why this branch comes
            // after list is created.
            this.setSpawnListNames(spawnListNames);
        }
        this.func_230481_d_(list);

        this.filterField = new TextFieldWidget(this.field_230706_i_.field_71466_p, this.guiLeft + 10, this.guiTop + 10, 100, 15, new TranslationTextComponent("gui.nightmarecraft.spawn_painter.filter"));
        this.filterField.func_212954_a(filter -> {
            // Matching is a case-insensitive substring test under Locale.ROOT, so typing "cave"
            // keeps "Deep_Caves"; an empty filter keeps every element.
            this.list.setFilter(element -> element.spawnList.toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT)));
            // The OK flag is recomputed from the current selection after each change to the filter
            // text.
            this.okButton.field_230693_o_ = this.list.func_230958_g_() != null;
        });
        this.func_230481_d_(this.filterField);
    }

    @Override
    public void func_231023_e_() {
        super.func_231023_e_();
        filterField.func_146178_a();
    }

    @Override
    public void renderAfterBackground(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.field_230706_i_.field_71446_o.func_110577_a(IMAGE);
        // The list's backdrop, a 98x148 region taken from u 120 of IMAGE, is drawn first, one
        // pixel right of and below guiLeft+10, guiTop+30.
        func_238463_a_(matrixStack, this.guiLeft + 11, this.guiTop + 31, 120, 0, 98, 148, 256, 256);

        this.list.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);

        // IMAGE is bound again because the list was rendered in between; the full panel is then
        // drawn over the list, so the frame covers its edges.
        this.field_230706_i_.field_71446_o.func_110577_a(IMAGE);
        func_238463_a_(matrixStack, this.guiLeft, this.guiTop, 0, 0, this.guiWidth, this.guiHeight, 256, 256);

        super.renderAfterBackground(matrixStack, mouseX, mouseY, partialTicks);

        // Field is drawn last to make the cursor draw on top
        this.filterField.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    private void updateButtonActive(SpawnListElement element) {
        // A null element means nothing is selected, which clears the OK flag.
        this.okButton.field_230693_o_ = (element != null);
    }

    private void handleOkButton(Button button) {
        SpawnListElement selected = this.list.func_230958_g_();
        // Returns without sending when the list has no selection.
        if (selected == null) {
            return;
        }

        // The server receives the chosen name and the hand, and only then does the screen call
        // func_231175_as__.
        PacketHandler.INSTANCE.sendToServer(new SpawnPainterSetSpawnListPacket(selected.spawnList, this.hand));
        func_231175_as__();
    }

    private void handleOptionButton(Button button) {
        // The cast holds because this handler is only given to modeButton; whatever getSelected
        // returns now is sent along with the hand.
        SpawnPainterItem.SpawnPainterMode mode = ((OptionButton<SpawnPainterItem.SpawnPainterMode>)button).getSelected();
        PacketHandler.INSTANCE.sendToServer(new SpawnPainterSetModePacket(mode, this.hand));
    }

    /**
     * Non-static so each element can reach the screen's font renderer and list.
     */
    private class SpawnListElement extends AbstractList.AbstractListEntry<SpawnListElement> {
        public final String spawnList;

        public SpawnListElement(String spawnList) {
            this.spawnList = spawnList;
        }

        @Override
        public void func_230432_a_(MatrixStack matrixStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTicks) {
            FontRenderer fr = SpawnPainterScreen.this.field_230706_i_.field_71466_p;
            // Text is centred vertically in the row: with a row height of 15 and a field_78288_b
            // of 9 it is drawn at top + 7.5 - 4.5 = top + 3.
            fr.func_238405_a_(matrixStack, spawnList, left, top + height / 2.0f - fr.field_78288_b / 2.0f, 0xFFFFFF);
        }

        @Override
        public boolean func_231044_a_(double mouseX, double mouseY, int button) {
            // Any mouse button selects this element, and returning true marks the click as
            // handled.
            list.func_241215_a_(this);
            return true;
        }
    }
}
