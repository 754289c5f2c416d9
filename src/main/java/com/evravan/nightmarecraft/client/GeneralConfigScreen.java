/*
 * Settings screen that lists the client config entries, and any server entries, in one scrolling
 * ConfigList above an exit button and a reset-to-defaults button. Each init rebuilds every widget
 * from the ClientConfig and ServerConfig visuals. It records them in static lists and registers
 * each one with the screen's children so it receives input. Buttons and sliders change the
 * visuals' savedValue directly. Closing the screen runs save, which writes every ISavableOption,
 * then unloads the server configs and returns to the screen that opened this one.
 */
package com.evravan.nightmarecraft.client;

import com.evravan.nightmarecraft.client.gui.elements.ConfigList;
import com.evravan.nightmarecraft.client.gui.elements.DynamicTextElement;
import com.evravan.nightmarecraft.client.gui.elements.ISavableOption;
import com.evravan.nightmarecraft.client.gui.elements.ListWidget;
import com.evravan.nightmarecraft.client.gui.elements.TextElement;
import com.evravan.nightmarecraft.config.ClientConfig;
import com.evravan.nightmarecraft.config.ConfigHelper;
import com.evravan.nightmarecraft.config.ServerConfig;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.settings.SliderPercentageOption;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Implements TextElement.ITextRenderer so the text rows added to the list call back into
 * renderText to be drawn with this screen's font.
 */
public class GeneralConfigScreen extends Screen implements TextElement.ITextRenderer {
    public static final ITextComponent TITLE_TEXT = new TranslationTextComponent("options.nightmarecraft.config_screen_title");
    public static final ITextComponent EXIT_TEXT = new TranslationTextComponent("options.nightmarecraft.config_exit");
    public static final ITextComponent RESET_TO_DEFAULTS_TEXT = new TranslationTextComponent("options.nightmarecraft.reset_to_default");
    public static final ITextComponent CLIENT_CONFIG_TEXT = new TranslationTextComponent("options.nightmarecraft.client_configs");
    public static final ITextComponent SERVER_CONFIG_TEXT = new TranslationTextComponent("options.nightmarecraft.server_configs");
    public static final ITextComponent DOUBLE_MINUS_TEXT = new StringTextComponent("--");
    public static final ITextComponent MINUS_TEXT = new StringTextComponent("-");
    public static final ITextComponent PLUS_TEXT = new StringTextComponent("+");
    public static final ITextComponent DOUBLE_PLUS_TEXT = new StringTextComponent("++");
    public static final ITextComponent BLANK = new StringTextComponent("");

    /**
     * These fields are static, so all instances share them. init replaces them each time it runs.
     */
    public static ConfigList configList;
    public static Button showingClientButton;
    public static Button exitButton;
    public static List<Widget> clientConfigElements = new ArrayList<>();
    public static List<TextElement> clientTextElements = new ArrayList<>();
    public static List<Widget> serverConfigElements = new ArrayList<>();
    public static List<TextElement> serverTextElements = new ArrayList<>();
    /**
     * Holds every visual that implements ISavableOption, gathered by generateElementsFor. save
     * walks this list.
     */
    public static List<ISavableOption> savedOptions = new ArrayList<>();
    public static boolean isAlreadyOpen;
    /**
     * Screen shown again when this one closes.
     */
    private final Screen currentScreen;

    public GeneralConfigScreen(Screen currentScreen) {
        super(TITLE_TEXT);
        this.currentScreen = currentScreen;
        // A new instance makes the next init load server configs.
        // Later inits on the same opening skip that step.
        isAlreadyOpen = false;
    }

    /**
     * Builds the list from top to bottom: title, the reset/exit row, the client header and client
     * entries, then, if any exist, two blank rows, the server header and server entries.
     */
    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();

        if (!isAlreadyOpen) ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.SERVER, FMLPaths.CONFIGDIR.get());

        // New lists rather than appending, so running init again does not duplicate entries from
        // the earlier build.
        clientConfigElements = new ArrayList<>();
        clientTextElements = new ArrayList<>();
        serverConfigElements = new ArrayList<>();
        serverTextElements = new ArrayList<>();
        savedOptions = new ArrayList<>();

        configList = new ConfigList(Minecraft.func_71410_x(), field_230708_k_, field_230709_l_, 0, field_230709_l_, 22);
        // Registering the list as a child is what lets it receive mouse and scroll input.
        field_230705_e_.add(configList);

        configList.func_230513_b_(new TextElement(field_230708_k_ / 2, 0, field_230704_d_, true, this));

        // The right-hand button is the reset button. It sits at 3/4 width minus half its 200-pixel
        // width, so on a 400-wide screen it starts at 200 and the exit button starts at 0.
        showingClientButton = new Button(3 * field_230708_k_ / 4 - 100, field_230709_l_ / 6, 200, 20, RESET_TO_DEFAULTS_TEXT, this::resetToDefaults);
        exitButton = new Button(field_230708_k_ / 4 - 100, field_230709_l_ / 6, 200, 20, EXIT_TEXT, button -> func_231175_as__());

        // Both buttons share one list row. They are also added as children below so clicks reach
        // them.
        configList.addEntries(showingClientButton, exitButton);

        field_230705_e_.add(showingClientButton);
        field_230705_e_.add(exitButton);

        configList.func_230513_b_(new TextElement(field_230708_k_ / 2, 0, CLIENT_CONFIG_TEXT.func_230532_e_().func_240699_a_(TextFormatting.BOLD), true, this));

        generateElementsFor(ClientConfig.GENERAL_CLIENT_CONFIGS, true);

        // Without server visuals the server header and spacer rows are left out entirely.
        if (ServerConfig.GENERAL_SERVER_CONFIGS.size() > 0) {
            configList.func_230513_b_(new TextElement(field_230708_k_ / 2, 0, BLANK, true, this));
            configList.func_230513_b_(new TextElement(field_230708_k_ / 2, 0, BLANK, true, this));

            configList.func_230513_b_(new TextElement(field_230708_k_ / 2, 0, SERVER_CONFIG_TEXT.func_230532_e_().func_240699_a_(TextFormatting.BOLD), true, this));

            generateElementsFor(ServerConfig.GENERAL_SERVER_CONFIGS, false);
        }

        // Set last so the server-config load at the top of init is skipped until a new instance is
        // made.
        isAlreadyOpen = true;
    }

    private void addConfigElement(Widget widget, boolean isClient) {
        (isClient ? clientConfigElements : serverConfigElements).add(widget);
    }

    private void addTextElement(TextElement textElement, boolean isClient) {
        (isClient ? clientTextElements : serverTextElements).add(textElement);
    }

    /**
     * Turns each visual into list rows by its type: a toggle button for booleans, a slider for
     * doubles, a four-button stepper with a live value for integers, and a centered text label for
     * anything else.
     */
    public void generateElementsFor(List<ConfigHelper.SimpleConfigVisual> configs, boolean isClient) {
        int yOffset = 2 * field_230709_l_ / 6;

        for (ConfigHelper.SimpleConfigVisual visual : configs) {
            // Reset for each visual. Widgets start at width/6 and span 2/3 of the width, so on a
            // 420-wide screen they run from 70 to 350, centered.
            int xOffset = field_230708_k_ / 6;

            // generate runs before any value is read from the visual.
            visual.generate();

            // Savable visuals are recorded whatever their type, so save reaches them even when
            // they are shown only as text.
            if (visual instanceof ISavableOption) savedOptions.add((ISavableOption) visual);

            if (visual instanceof ConfigHelper.BooleanConfigVisual) {
                Button button = new GuiHelper.BooleanConfigButton(xOffset, yOffset, 2 * field_230708_k_ / 3, 20, (ConfigHelper.BooleanConfigVisual) visual);

                addConfigElement(button, isClient);
                configList.addEntries(button);
                field_230705_e_.add(button);
            } else if (visual instanceof ConfigHelper.DoubleConfigVisual) {
                ConfigHelper.DoubleConfigVisual doubleVisual = (ConfigHelper.DoubleConfigVisual) visual;

                // Bounds come from the visual and the step is 0. The getter and setter read and
                // write doubleVisual.savedValue, so moving the slider edits the visual directly.
                SliderPercentageOption newSlider = new SliderPercentageOption(doubleVisual.getText().getString(), doubleVisual.minValue, doubleVisual.maxValue, 0.0F, (settings) -> {
                    return doubleVisual.savedValue;
                }, (settings, optionValues) -> {
                    doubleVisual.savedValue = optionValues;
                    Double d = optionValues;
                }, (settings, optionValues) -> doubleVisual.getText());
                Widget newWidget = newSlider.func_216586_a(this.field_230706_i_.field_71474_y, xOffset, yOffset, 2 * field_230708_k_ / 3);

                addConfigElement(newWidget, isClient);
                configList.addEntries(newWidget);
                field_230705_e_.add(newWidget);
            } else if (visual instanceof ConfigHelper.IntegerConfigVisual) {
                ConfigHelper.IntegerConfigVisual intVisual = (ConfigHelper.IntegerConfigVisual) visual;

                // Stepper buttons change the value by -5, -1, +1 and +5. Each button shifts
                // xOffset by its width plus a 2-pixel gap: starting at x0, the buttons land at x0,
                // x0+22, x0+39 and x0+56, and the value text at x0+78.
                Button doubleMinusButton = new GuiHelper.IntConfigButton(xOffset, 0, 20, 20, DOUBLE_MINUS_TEXT, -5, intVisual);
                xOffset += 20 + 2;
                Button minusButton = new GuiHelper.IntConfigButton(xOffset, 0, 15, 20, MINUS_TEXT, -1, intVisual);
                xOffset += 15 + 2;
                Button plusButton = new GuiHelper.IntConfigButton(xOffset, 0, 15, 20, PLUS_TEXT, 1, intVisual);
                xOffset += 15 + 2;
                Button doublePlusButton = new GuiHelper.IntConfigButton(xOffset, 0, 20, 20, DOUBLE_PLUS_TEXT, 5, intVisual);
                xOffset += 20 + 2;
                // The supplier reads savedValue each time the row draws, so the number follows the
                // button presses.
                DynamicTextElement<Integer> displayText = new DynamicTextElement<Integer>(xOffset, 5, visual.displayPath, false, this, () -> intVisual.savedValue);

                addConfigElement(doubleMinusButton, isClient);
                addConfigElement(minusButton, isClient);
                addConfigElement(plusButton, isClient);
                addConfigElement(doublePlusButton, isClient);
                addTextElement(displayText, isClient);

                // Puts the four buttons and their value text in a single list row.
                ListWidget listWidget = new ListWidget(doubleMinusButton, minusButton, plusButton, doublePlusButton);
                listWidget.addTexts(displayText);

                configList.func_230513_b_(listWidget);

                field_230705_e_.add(doubleMinusButton);
                field_230705_e_.add(minusButton);
                field_230705_e_.add(plusButton);
                field_230705_e_.add(doublePlusButton);
            } else {
                // Types without a widget are shown as a centered label with the visual's text.
                TextElement displayText = new TextElement(field_230708_k_ / 2, 5, visual.getText(), true, this);

                addTextElement(displayText, isClient);
                configList.func_230513_b_(displayText);
            }
        }
    }

    /**
     * Resets the client and server visuals, then closes the screen, which runs save.
     */
    public void resetToDefaults(Button button) {
        resetDefaultsFor(ClientConfig.GENERAL_CLIENT_CONFIGS);
        resetDefaultsFor(ServerConfig.GENERAL_SERVER_CONFIGS);

        func_231175_as__();
    }

    public void resetDefaultsFor(List<ConfigHelper.SimpleConfigVisual> configs) {
        configs.forEach(ConfigHelper.SimpleConfigVisual::resetToDefault);
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        func_230446_a_(matrixStack);

        configList.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);

        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public void renderText(TextElement element, MatrixStack matrixStack, int x, int y) {
        if (element.isCentered)
            func_238472_a_(matrixStack, field_230712_o_, element.text, x, y, 16777215);
        else
            func_238475_b_(matrixStack, field_230712_o_, element.text, x, y, 16777215);
    }

    /**
     * The order matters: save runs while server configs are loaded, and only then are they
     * unloaded before returning to the previous screen.
     */
    @Override
    public void func_231175_as__() {
        save();

        ConfigTracker.INSTANCE.unloadConfigs(ModConfig.Type.SERVER, FMLPaths.CONFIGDIR.get());

        this.field_230706_i_.func_147108_a(this.currentScreen);
    }

    /**
     * Loads server configs again before saving each option, so every save runs with them loaded.
     */
    public void save() {
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.SERVER, FMLPaths.CONFIGDIR.get());

        savedOptions.forEach(ISavableOption::save);
    }
}
