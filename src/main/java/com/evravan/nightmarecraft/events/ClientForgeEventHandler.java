package com.evravan.nightmarecraft.events;

import com.evravan.nightmarecraft.client.GuiHelper;
import com.evravan.nightmarecraft.client.ModSettings;
import com.evravan.nightmarecraft.client.SoundHelper;
import com.evravan.nightmarecraft.client.gui.screen.CreditsScreen;
import com.evravan.nightmarecraft.client.gui.screen.DownloadManagerScreen;
import com.evravan.nightmarecraft.client.gui.screen.inventory.HudConfigScreen;
import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.client.hud.HUDOverlay;
import com.evravan.nightmarecraft.client.hud.PulseOverlay;
import com.evravan.nightmarecraft.client.hud.TimedTextOverlay;
import com.evravan.nightmarecraft.client.hud.dialogue.DialogueOverlay;
import com.evravan.nightmarecraft.client.renderer.PanController;
import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.evravan.nightmarecraft.client.renderer.ShakeController;
import com.evravan.nightmarecraft.client.renderer.entity.passive.MountainGoatRenderer;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.effect.SizeEffect;
import com.evravan.nightmarecraft.enchantments.DamageEnchantment;
import com.evravan.nightmarecraft.entities.IHavePanoramic;
import com.evravan.nightmarecraft.entities.attachment.AttachController;
import com.evravan.nightmarecraft.entities.helpers.ReflectCameraController;
import com.evravan.nightmarecraft.entities.passive.mountables.MountainGoatEntity;
import com.evravan.nightmarecraft.events.fog.CraterFogColor;
import com.evravan.nightmarecraft.events.fog.CraterFogDensity;
import com.evravan.nightmarecraft.events.fog.ZombieBossFogEffect;
import com.evravan.nightmarecraft.game_modes.deathmatch.Deathmatch;
import com.evravan.nightmarecraft.init.ModAttributeModifiers;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModEnchants;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.ModTags;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.items.BattleAxeItem;
import com.evravan.nightmarecraft.items.equipment.AOEToolUtil;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.missions.dj.DjPlayer;
import com.evravan.nightmarecraft.missions.dj.DjVolumeSlider;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.C2SCastleTpPressedPackage;
import com.evravan.nightmarecraft.network.server.C2SHomeTpPressedPackage;
import com.evravan.nightmarecraft.network.server.ToggleEnhancementActivePacket;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.mojang.blaze3d.vertex.MatrixApplyingVertexBuilder;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.OptionsScreen;
import net.minecraft.client.gui.screen.OptionsSoundsScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.WorldSelectionScreen;
import net.minecraft.client.gui.widget.SoundSlider;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.client.tutorial.TutorialSteps;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.TieredItem;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.MovementInput;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.DrawHighlightEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.lwjgl.glfw.GLFW;

@SuppressWarnings("deprecation")
public class ClientForgeEventHandler {

    /**
     * Cached client instance, used by the handlers that do not fetch it again themselves.
     */
    private static final Minecraft mc = Minecraft.func_71410_x();
    /**
     * Filled lazily by initRenderer on the first full overlay render, then kept for the rest of
     * the session.
     */
    private static FontRenderer fontRenderer;
    /**
     * Single camera controller, updated once per camera setup in onCameraSetup.
     */
    private static ReflectCameraController reflectController = new ReflectCameraController();
    /**
     * Consecutive END-phase ticks for which the home teleport conditions have held; reset to zero
     * when they fail or after a teleport is sent, and read by onFoVModifier.
     */
    private static int homeTpHold = 0;
    /**
     * Consecutive ticks both hidden castle keys have been down; works like homeTpHold but has no
     * cooldown check.
     */
    private static int castleTpHold = 0;

    // time in seconds the teleport keys have to be held for.
    private static final float maxTpHold = 5.0f;

    /**
     * With SHERPA the player is drawn as a mountain goat in onRenderPlayerEvent, so the
     * first-person hand render is cancelled to match.
     */
    @SubscribeEvent
    public static void onHandRender(RenderHandEvent event) {
        final ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player != null && player.func_70644_a(ModEffects.SHERPA.get())) {
            event.setCanceled(true);
        }
    }

    /**
     * Runs after a screen builds its widgets, so the vanilla widget list is already filled and can
     * be edited in place.
     */
    @SubscribeEvent
    public static void addButtons(GuiScreenEvent.InitGuiEvent.Post e) {
        if (ClientHelper.getMapType() == MapType.DEATHMATCH)
            Deathmatch.onInitGui(e);

        final Screen screen = e.getGui();

        if (screen instanceof OptionsScreen) {
            // Placed at half width minus 155 and one sixth of the height plus 14, with a 150 by 20
            // size; clicking it opens the HUD config screen with the options screen as parent.
            e.addWidget(new Button((screen.field_230708_k_ / 2) - 155, (screen.field_230709_l_ / 6) - 12 + 26, 150, 20, new TranslationTextComponent("options.nightmarecraft.hud_options.title"), ClientForgeEventHandler::openHUDConfig));
        }

        if (screen instanceof MainMenuScreen) {

            // Hide unwanted buttons
            e.getWidgetList().get(4).field_230694_p_ = false;
            // The indices are positions in the vanilla main menu widget list at this point, so
            // they depend on that list's exact order.
            e.getWidgetList().get(7).field_230694_p_ = false;
            e.getWidgetList().get(2).field_230694_p_ = false;

            // Move the mods button down and resize it
            final Button modsButton = (Button) e.getWidgetList().get(3);
            // Moved down 12 pixels and narrowed to 75 pixels wide.
            modsButton.field_230691_m_ += 12;
            modsButton.func_230991_b_(75);

            // Shift the upper buttons up
            e.getWidgetList().stream()
                    .filter(Button.class::isInstance)
                    .filter(b -> b.field_230691_m_ < screen.field_230709_l_ / 4 + 80)
                    .forEach(b -> b.field_230691_m_ -= 12);

            // Add an inactive patreon button
            e.addWidget(new Button((screen.field_230708_k_ / 2) - 22, (screen.field_230709_l_ / 4 + 108), 123, 20, new TranslationTextComponent("gui.nightmarecraft.menu.patreon"), b -> { }));

            // addWidget appends, so the last element is the patreon button just added; turning its
            // active flag off makes it render but ignore clicks.
            e.getWidgetList().get(e.getWidgetList().size() - 1).field_230693_o_ = false;

            // Add download map button
            e.addWidget(new Button((screen.field_230708_k_ / 2) - 100, screen.field_230709_l_ / 4 + 84, 200, 20, new TranslationTextComponent("gui.nightmarecraft.menu.download_map"), ClientForgeEventHandler::openDownloadManager));

            // Small 40-pixel button to the right of the menu column that opens the credits screen.
            e.addWidget(new Button((screen.field_230708_k_ / 2) + 104, screen.field_230709_l_ / 4 + 132, 40, 20, new TranslationTextComponent("gui.nightmarecraft.credits.title"), button -> Minecraft.func_71410_x().func_147108_a(new CreditsScreen())));
        }

        if (screen instanceof WorldSelectionScreen) {
            // Outside dev mode two world selection widgets are hidden; they stay visible for
            // development.
            if (!Helpers.isDevMode()) {
                e.getWidgetList().get(1).field_230694_p_ = false;
                e.getWidgetList().get(4).field_230694_p_ = false;
            }
        }

        // Replaces the vanilla music slider with a DjVolumeSlider of the same size and position.
        if (screen instanceof OptionsSoundsScreen) {
            Collection<SoundSlider> soundSliders = e.getWidgetList().stream()
                    .filter(widget -> widget instanceof SoundSlider)
                    .map(widget -> (SoundSlider) widget)
                    .collect(Collectors.toList());
            int lastIndex = soundSliders.size() - 1;
            SoundSlider musicSlider = soundSliders.stream()
                    .reduce((soundSlider, soundSlider2) -> soundSlider.field_212933_a.equals(SoundCategory.MUSIC) ? soundSlider : soundSlider2)
                    .orElse(null);
            if(musicSlider != null) {
                // Reuses the found slider's x, y, width and height so the replacement sits exactly
                // where the vanilla slider was.
                e.addWidget(new DjVolumeSlider(musicSlider.field_230690_l_, musicSlider.field_230691_m_, musicSlider.func_230998_h_(), musicSlider.func_238483_d_()));
                e.removeWidget(musicSlider);
            }
        }
    }

    /**
     * Draws outlines on every extra block an AOE tool would affect, in addition to the normal
     * outline on the targeted block.
     */
    @SubscribeEvent
    public static void renderBlockHighlights(DrawHighlightEvent.HighlightBlock event) {

        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;

        if (player == null) {
            return;
        }

        ItemStack heldStack = player.func_184614_ca();
        ItemStack offStack = player.func_184592_cb();

        // Either hand counts as an AOE tool if its item carries the aoe_tools tag.
        boolean mainValid = heldStack.func_77973_b().func_206844_a(ModTags.aoe_tools);
        boolean offValid = offStack.func_77973_b().func_206844_a(ModTags.aoe_tools);

        // Only runs when at least one hand holds something and that item is a tagged AOE tool.
        if(!(heldStack.func_190926_b() && offStack.func_190926_b()) && (mainValid || offValid)) {

            ActiveRenderInfo info = mc.field_71460_t.func_215316_n();
            BlockPos origin = event.getTarget().func_216350_a();
            boolean shouldBreak = true; // determines whether to target the origin inside locateAOEBlocks.

            // An AOE tool in the off hand, or a HOLY_HOE in the main hand, makes locateAOEBlocks
            // ignore the origin.
            if(offValid || heldStack.func_77973_b().equals(ModItems.HOLY_HOE.get())) {
                shouldBreak = false;
            }

            List<BlockPos> AOEBlocks;

            if (mainValid) { // if the main hand is holding a valid AOE tool.
                // The main hand takes precedence; the off-hand path always passes false for the
                // origin flag.
                AOEBlocks = AOEToolUtil.locateAOEBlocks(heldStack, player, origin, event.getTarget(), shouldBreak);
            } else {
                AOEBlocks = AOEToolUtil.locateAOEBlocks(offStack, player, origin, event.getTarget(), false);
            }

            WorldRenderer render = event.getContext();

            MatrixStack matrix = event.getMatrix();

            // Outlines go into the main buffer source using a lines render type, with positions
            // given relative to the camera.
            IVertexBuilder vertex = Minecraft.func_71410_x().func_228019_au_().func_228487_b_().getBuffer(RenderType.func_228659_m_());

            Entity entity = info.func_216773_g();

            Vector3d cameraPos = info.func_216785_c();

            // Push and pop surround the loop so the event's matrix comes back unchanged for later
            // renderers.
            matrix.func_227860_a_();

            for (BlockPos pos : AOEBlocks) {
                // The origin is skipped because the normal highlight already outlines it, and
                // positions that fail the world's bounds check are never drawn.
                if(player.field_70170_p.func_175723_af().func_177746_a(pos) && !pos.equals(origin)) {
                    render.func_228429_a_(matrix, vertex, entity, cameraPos.field_72450_a, cameraPos.field_72448_b, cameraPos.field_72449_c, pos, player.field_70170_p.func_180495_p(pos));
                }
            }
            matrix.func_227865_b_();
        }
    }

    /**
     * Castle teleport key, registered under a hidden category; it must be held together with
     * CastleKeyB.
     */
    private static KeyBinding CastleKeyA = new KeyBinding("a", GLFW.GLFW_KEY_A, "hidden");

    private static KeyBinding CastleKeyB = new KeyBinding("b", GLFW.GLFW_KEY_B, "hidden");

    /**
     * In the START phase the shared controllers tick and the ambient howl is timed. In the END
     * phase the teleport hold counters advance.
     */
    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent e) {
        Minecraft mc = Minecraft.func_71410_x();
        ClientPlayerEntity player = mc.field_71439_g;
        if(e.phase == TickEvent.Phase.START) {
            DjPlayer.tick();

            // update dialogue timer
            DialogueOverlay.tick();
            ShakeController.tick();
            PanController.tick();
            AttachController.tick();
            SoundHelper.tick();
            // World time modulo 24000 equals 12400 on one tick per 24000-tick cycle, so the howl
            // plays once per cycle. It comes from a random point 3 to 10 blocks from the player.
            if (mc.field_71441_e != null && mc.field_71441_e.func_72820_D() % (24000L) == 12400L) {
                Vector3d soundOrigin = Helpers.offsetVector3dInRadiusRandomly(player.func_213303_ch(), 3.0d, 10.0d);
                mc.field_71441_e.func_184148_a(player, soundOrigin.func_82615_a(), soundOrigin.func_82617_b(), soundOrigin.func_82616_c(), SoundInit.soundMap.get("werewolf_howl"), SoundCategory.AMBIENT, 1.0f, Helpers.getRandomPitch());
            }
        }

        // Only counts while no screen is open, so holding a key inside a menu does not build
        // toward a teleport.
        if(e.phase == TickEvent.Phase.END && mc.field_71462_r == null) {
            // Grows by one each tick while the key is held, the HUD allows teleporting and either
            // the player check passes or the HUD cooldown is zero; any failed tick resets it to 0.
            homeTpHold = ModSettings.HOME_TP.func_151470_d() && (player.func_184812_l_() || HUDOverlay.cooldown == 0) && HUDOverlay.canTp ? homeTpHold+1 : 0;
            // The threshold is 20 ticks per second times 5 seconds, which is 100. Since the check
            // is strictly greater, the packet goes out on the 101st consecutive tick.
            if(homeTpHold > 20f * maxTpHold) {
                PacketHandler.INSTANCE.sendToServer(new C2SHomeTpPressedPackage());
                // A fade overlay starts on the client as the request is sent; the counter reset
                // stops the packet from repeating on the next tick.
                FadeOverlay.set(0.0F, 0.3F, 1.0F, 0xFFFFFF);
                homeTpHold = 0;
            }

            // Both hidden keys must be down on the same tick; releasing either one resets the
            // count.
            castleTpHold = (CastleKeyA.func_151470_d() && CastleKeyB.func_151470_d()) ? castleTpHold+1 : 0;
            if(castleTpHold > 20f * maxTpHold) {
                PacketHandler.INSTANCE.sendToServer(new C2SCastleTpPressedPackage());
                FadeOverlay.set(0.0F, 0.3F, 1.0F, 0xFFFFFF);
                castleTpHold = 0;
            }
        }
    }

    // Widen the field of view while the home teleport key is held.
    @SubscribeEvent
    public static void onFoVModifier(EntityViewRenderEvent.FOVModifier evt) {
        // The view moves toward 180 degrees as (0.2 * hold / 20)^4.5. With a 70 degree FOV, 50
        // ticks gives 0.5^4.5 ≈ 0.044, so the FOV is about 74.9. At 100 ticks the factor reaches 1
        // and the FOV reaches 180.
        if(homeTpHold > 0) {
            double intensity = 4.5d;
            evt.setFOV((float) evt.getFOV() + (180 - (float) evt.getFOV()) * (float) Math.pow(0.2f * homeTpHold / 20f, intensity));
        }
    }

    /*
    * cancel any scroll while the lardo, steroids or frosty earwax effect is applied.
    */
    @SubscribeEvent
    public static void handleClientLardoEffect(InputEvent.MouseScrollEvent e) {
        final Minecraft mc = Minecraft.func_71410_x();
        if(mc.field_71439_g != null && (mc.field_71439_g.func_70644_a(ModEffects.LARDO.get()) || mc.field_71439_g.func_70644_a(ModEffects.STEROIDS.get()) || mc.field_71439_g.func_70644_a(ModEffects.FROSTY_EARWAX.get())))
            e.setCanceled(true);
    }

    /**
     * Drains pending presses of certain keys while blocking effects are active, then handles the
     * mod's own text and enhancement keys.
     */
    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent e) {
        final Minecraft mc = Minecraft.func_71410_x();
        final PlayerEntity player = mc.field_71439_g;
        if (player != null) {
            if(player.func_70644_a(ModEffects.LARDO.get())) {
                // LARDO swallows one vanilla binding plus every binding in the array, so none of
                // them fire this tick.
                emptyLoop(mc.field_71474_y.field_74316_C);
                for(KeyBinding keyBinding : mc.field_71474_y.field_151456_ac) {
                    emptyLoop(keyBinding);
                }
            }
            // STEROIDS, PROBABLY_DONT_EAT_THIS_ONE and FROSTY_EARWAX drain four vanilla bindings
            // plus the same array.
            if(player.func_70644_a(ModEffects.STEROIDS.get()) || player.func_70644_a(ModEffects.PROBABLY_DONT_EAT_THIS_ONE.get()) || player.func_70644_a(ModEffects.FROSTY_EARWAX.get())) {
                emptyLoop(mc.field_71474_y.field_151445_Q);
                emptyLoop(mc.field_71474_y.field_74316_C);
                emptyLoop(mc.field_71474_y.field_186718_X);
                emptyLoop(mc.field_71474_y.field_151457_aa);
                for(KeyBinding keyBinding : mc.field_71474_y.field_151456_ac) {
                    emptyLoop(keyBinding);
                }
            }
            if (player.func_70644_a(ModEffects.HUMBLE_PIE.get()) || player.func_70644_a(ModEffects.HUBBLE.get())) {
                emptyLoop(mc.field_71474_y.field_151457_aa);
            }
            // Loops so every queued skip press takes effect, unlike the enhancement toggle below,
            // which handles at most one press per key event.
            while (ModSettings.SKIP_TEXT.func_151468_f()) {
                TimedTextOverlay.unpause();
                DialogueOverlay.prompt();
            }
            if (ModSettings.CYCLE_ENHANCEMENT.func_151468_f()) {
                PacketHandler.INSTANCE.sendToServer(new ToggleEnhancementActivePacket());
            }
        }
    }

    // consumes all pending presses of the key so they have no effect
    private static void emptyLoop(KeyBinding keyBinding) {
        // Each call consumes one pending press and returns false once none are left, so the empty
        // loop leaves the binding with no pending presses.
        while(keyBinding.func_151468_f()) {}
    }

    /**
     * One goat entity and renderer are created lazily and then reused for every player drawn with
     * SHERPA.
     */
    private static MountainGoatEntity MOUNTAIN_GOAT = null;

    private static MountainGoatRenderer MOUNTAIN_GOAT_RENDERER = null;

    @SubscribeEvent
    public static void onRenderPlayerEvent(RenderPlayerEvent.Pre event) {
        final PlayerEntity player = event.getPlayer();
        if (player.func_70644_a(ModEffects.SHERPA.get())) {
            event.setCanceled(true);
            // Only the renderer is tested; both fields are set together, so the goat is non-null
            // whenever the renderer is.
            if (MOUNTAIN_GOAT_RENDERER == null) {
                // The goat is built in the world of the first player rendered with SHERPA, and
                // that world is never replaced on later calls.
                MOUNTAIN_GOAT = new MountainGoatEntity(ModEntityTypes.MOUNTAINGOAT.get(), player.field_70170_p);
                MOUNTAIN_GOAT_RENDERER = (MountainGoatRenderer) Minecraft.func_71410_x().func_175598_ae().func_78713_a(MOUNTAIN_GOAT);
            }
            // Drawn in the player's place with the player's yaw, partial tick, matrix, buffers and
            // light.
            MOUNTAIN_GOAT_RENDERER.render(MOUNTAIN_GOAT, player.field_70177_z, event.getPartialRenderTick(), event.getMatrixStack(), event.getBuffers(), event.getLight());
        }
        // Scaling is applied to the event's matrix even when the player render was cancelled
        // above. Only the effect returned by SizeEffect is used, so BIG_GUY and TINY_GUY never
        // combine.
        final Effect priorityEffect = SizeEffect.getPriorityEffect(event.getPlayer());
        if(priorityEffect == ModEffects.BIG_GUY.get()) {
            event.getMatrixStack().func_227862_a_(3f, 3f, 3f);
        } else if(priorityEffect == ModEffects.TINY_GUY.get()) {
            event.getMatrixStack().func_227862_a_(0.333f, 0.333f, 0.333f);
        }
    }

    @SubscribeEvent
    public static void shieldBash(InputEvent.ClickInputEvent e) {
    }

    @SubscribeEvent
    public static void changeFOV(FOVUpdateEvent e) {
        PlayerEntity player = e.getEntity();
        // Applies only while the player is using a BattleAxeItem; otherwise the FOV from earlier
        // handlers is left as is.
        if(player.func_184587_cr() && player.func_184607_cu().func_77973_b() instanceof BattleAxeItem) {
            int maxUseCount = player.func_184612_cw();
            // Ticks divided by 20, squared below 1 and capped at 1. For example 10 ticks gives
            // 0.5, then 0.25, then an FOV of 1 - 0.25 * 0.15 = 0.9625; at 20 or more it stays at
            // 0.85.
            float newFOV = (float) maxUseCount / 20;
            if(newFOV > 1.0f) {
                newFOV = 1.0f;
            } else {
                newFOV *= newFOV;
            }
            e.setNewfov(1.0f - newFOV * 0.15f);
        }
    }

    /**
     * Runs after the world is drawn; damage progress and region rendering come before the shake
     * controller and the mod's world renderer.
     */
    @SubscribeEvent
    public static void renderWorldLast(RenderWorldLastEvent event) {
        renderDamageProgress(event);
        RenderHelper.renderAGRegions(event);
        ShakeController.draw();

        if(mc.field_71439_g != null) {
            com.evravan.nightmarecraft.client.renderer.world.WorldRenderer.render(event);

            if(mc.field_71439_g.func_184592_cb().func_77973_b().equals(Items.field_205158_fa)) {
                MatrixStack matrix = event.getMatrixStack();
            }
        }
    }

    /**
     * Draws the block-breaking crack texture on every AOE block while a tagged tool in the main
     * hand is mining.
     */
    public static void renderDamageProgress(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();

        PlayerController controller = mc.field_71442_b;
        if (controller == null) return;

        PlayerEntity player = mc.field_71439_g;
        if (player == null) return;

        ItemStack heldStack = player.func_184614_ca();

        if(!heldStack.func_190926_b() && heldStack.func_77973_b().func_206844_a(ModTags.aoe_tools)) {
            Entity entity = mc.func_175606_aa();
            if (entity == null) return;

            List<BlockPos> AOEBlocks;

            Vector3d pVec = AOEToolUtil.getPlayerVector(player);
            // Uses its own ray trace from the player's eye vector instead of the game's hit
            // result, ignoring fluids, so it matches the positions the tool would affect.
            BlockRayTraceResult trace = player.field_70170_p.func_217299_a(new RayTraceContext(pVec, AOEToolUtil.getHeadVector(pVec, player), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, player));

            if(trace.func_216346_c() != RayTraceResult.Type.BLOCK) {
                return;
            }

            // Passes true so the origin is included, unlike the highlight path, which leaves the
            // origin to the vanilla outline.
            AOEBlocks = AOEToolUtil.locateAOEBlocks(heldStack, player, trace.func_216350_a(), trace, true);

            ActiveRenderInfo info = mc.field_71460_t.func_215316_n();

            MatrixStack matrix = event.getMatrixStack();

            // Only while the controller reports that a block is being hit.
            if(controller.func_181040_m()) {
                // get the cameras projected view, to calculate the offset from the origin.
                double camX = info.func_216785_c().field_72450_a;
                double camY = info.func_216785_c().field_72448_b;
                double camZ = info.func_216785_c().field_72449_c;

                // The controller's 0–1 progress is mapped to a crack stage. For 0.35 that is 3.5 -
                // 1 = 2.5, which becomes 2; anything below 0.2 gives 0, and nothing is drawn.
                int progress = (int)((controller.field_78770_f * 10f) - 1f);
                if (progress > 0) {
                    BlockRendererDispatcher dispatcher = mc.func_175602_ab();
                    // Picks the crack render type for this stage from the bakery's list, drawn
                    // through the crumbling buffer.
                    IVertexBuilder vertexBuilder = mc.func_228019_au_().func_228489_c_().getBuffer(ModelBakery.field_229320_k_.get(progress));

                    for (BlockPos pos : AOEBlocks) {
                        matrix.func_227860_a_();
                        // Each block is drawn relative to the camera, so its world position minus
                        // the camera position becomes the translation.
                        matrix.func_227861_a_((double)pos.func_177958_n() - camX, (double)pos.func_177956_o() - camY, (double)pos.func_177952_p() - camZ);
                        // Wraps the buffer so vertices are transformed by this block's current
                        // matrix and normal matrix, which puts the crack texture in the right
                        // place.
                        IVertexBuilder matrixBuilder = new MatrixApplyingVertexBuilder(vertexBuilder, matrix.func_227866_c_().func_227870_a_(), matrix.func_227866_c_().func_227872_b_());

                        dispatcher.func_228792_a_(player.func_130014_f_().func_180495_p(pos), pos, player.func_130014_f_(), matrix, matrixBuilder);
                        matrix.func_227865_b_();
                    }
                }
            }
        }
    }

    // Steve skin texture drawn for the stalker effect
    private static final ResourceLocation DEFAULT_RES_LOC = new ResourceLocation("textures/entity/steve.png");

    /**
     * Stores the client's font renderer once; later calls return at once.
     */
    private static void initRenderer() {
        if (fontRenderer != null) return;
        Minecraft minecraft = Minecraft.func_71410_x();
        fontRenderer = minecraft.field_71466_p;
    }

    // render steve for stalker
    @SubscribeEvent
    public static void renderStalker(RenderGameOverlayEvent.Post event) {
        // Only the ALL pass is handled, so the texture is drawn once per frame and not once per
        // HUD element.
        if(event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        Minecraft mc = Minecraft.func_71410_x();

        PlayerController controller = mc.field_71442_b;
        if (controller == null) return;

        PlayerEntity player = mc.field_71439_g;
        if (player == null) return;

        MatrixStack matrices = event.getMatrixStack();

        if (player.func_70644_a(ModEffects.STALKER.get())) {
            // The matrix is scaled by 3, so screen coordinates are divided by 3. With a window
            // width of 480, x is (240 - 8) / 3 = 77, which lands at screen x 231 with a 24-pixel
            // wide image.
            double scale = 3.0D;
            matrices.func_227860_a_();
            mc.func_110434_K().func_110577_a(DEFAULT_RES_LOC);
            matrices.func_227862_a_((float)scale, (float)scale, (float)scale);
            // Draws the 8 by 8 region at (8, 8) of a 64 by 64 texture.
            GuiHelper.drawTexture(matrices,
                    (int)(((event.getWindow().func_198107_o()/2) - 8)/scale),
                    (int)(((event.getWindow().func_198087_p()/2) - 8)/scale),
                    0.0F,
                    8.0F, 8.0F, 8.0F,
                    8.0F, 64.0F, 64.0F);
            matrices.func_227865_b_();
            // Rebinds the shared GUI texture so later overlay drawing does not sample the skin.
            mc.func_110434_K().func_110577_a(AbstractGui.field_230665_h_);
        }

        initRenderer();
    }

    @SubscribeEvent
    public static void mountEvent(EntityMountEvent event) {
        // Handles player dismounts always, but player mounts only under RIDE_BOOST, and then only
        // for horses.
        if (event.getEntity() instanceof PlayerEntity && (event.isDismounting() || ((PlayerEntity) event.getEntity()).func_70644_a(ModEffects.RIDE_BOOST.get()))) {
            if (event.getEntityBeingMounted() instanceof HorseEntity) {
                HorseEntity horse = (HorseEntity) event.getEntityBeingMounted();
                ModifiableAttributeInstance attributeInstance = horse.func_110148_a(Attributes.field_233821_d_);
                if (attributeInstance != null) {
                    if (event.isDismounting()) {
                        // The modifier is removed on every player dismount, whether or not
                        // RIDE_BOOST is still active.
                        attributeInstance.func_111124_b(ModAttributeModifiers.RIDE_BOOST_MODIFIER);
                    } else if (event.isMounting() && !attributeInstance.func_180374_a(ModAttributeModifiers.RIDE_BOOST_MODIFIER)) {
                        attributeInstance.func_233767_b_(ModAttributeModifiers.RIDE_BOOST_MODIFIER);
                    }
                }
            }
        }
    }

    /**
     * Red tooltip line added for items that are almost broken.
     */
    private static final ITextComponent broken = new TranslationTextComponent("tooltip.nightmarecraft.broken").func_230530_a_(Style.field_240709_b_.func_240712_a_(TextFormatting.RED));

    private static final ITextComponent TEXT_STORY_ITEM = new StringTextComponent("Story Item\nThis item cannot be lost and will find its way back to you when needed. Can be placed in containers.")
            .func_230530_a_(Style.field_240709_b_.func_240721_b_(TextFormatting.GOLD));

    /**
     * Appends up to three extra tooltip parts: the broken warning (never for firearms), the story
     * item note, and the damage enchantment details for tiered items.
     */
    @SubscribeEvent
    public static void addTooltip(ItemTooltipEvent e) {
        final ItemStack stack = e.getItemStack();
        final List<ITextComponent> tips = e.getToolTip();
        if(Helpers.isAlmostBroken(e.getItemStack()) && !(stack.func_77973_b() instanceof FirearmItem))
            tips.add(broken);
        if(StoryItemManager.isBound(stack))
            tips.add(TEXT_STORY_ITEM);
        if(EnchantmentHelper.func_82781_a(stack).containsKey(ModEnchants.DAMAGE) && stack.func_77973_b() instanceof TieredItem) {
            DamageEnchantment.updateTooltip(stack, e.getToolTip());
        }
    }

    /**
     * Edits the movement input before the player moves. Later blocks overwrite earlier ones, so
     * with BAD_TRIP and IMMOBILITY together sneak ends up false.
     */
    @SubscribeEvent
    public static void cancelJump(InputUpdateEvent event) {
        PlayerEntity player = event.getPlayer();
        MovementInput in = event.getMovementInput();
        // Plays a grunt at most once every 20 ticks of the player's age while AGED and the move
        // vector is not zero.
        if(player.func_70644_a(ModEffects.AGED.get()) && !in.func_190020_b().func_201069_c(new Vector2f(0f, 0f)) && player.field_70173_aa % 20 == 0) {
            player.func_184185_a(SoundInit.soundMap.get("grunt"), 1f, 1f);
        }
        // These effects clear every directional flag and both movement values, freezing walking
        // input.
        if(player.func_70644_a(ModEffects.STEROIDS.get()) || player.func_70644_a(ModEffects.DRUGS.get()) || player.func_70644_a(ModEffects.TINY_GUY.get()) || player.func_70644_a(ModEffects.FROSTY_EARWAX.get()) || player.func_70644_a(ModEffects.SHERPA.get())) {
            in.field_187256_d = false;
            in.field_187255_c = false;
            in.field_78901_c = false;
            in.field_187257_e = false;
            in.field_187258_f = false;
            in.field_228350_h_ = false; // sneak
            in.field_192832_b = 0;
            in.field_78902_a = 0;
        }
        if(player.func_70644_a(ModEffects.PROBABLY_DONT_EAT_THIS_ONE.get())) {
            // Negating both movement values reverses walking and strafing; with STEROIDS too the
            // values are already 0 and stay 0.
            in.field_192832_b = -in.field_192832_b;
            in.field_78902_a = -in.field_78902_a;
            in.field_78901_c = false;
            in.field_228350_h_ = false; // sneak
        }
        if(player.func_70644_a(ModEffects.DWIGHT_SHROOTE.get())) {
            in.field_192832_b = 0;
            in.field_78902_a = 0;
        }
        // Because && binds tighter than ||, BIG_GUY or AGED alone clear jumping, while
        // GOOD_YOGI_SPORES clears it only when the water check passes and the other effect is
        // absent.
        if(player.func_70644_a(ModEffects.BIG_GUY.get()) || player.func_70644_a(ModEffects.AGED.get()) || player.func_70644_a(ModEffects.GOOD_YOGI_SPORES.get()) && player.func_70090_H() && !player.func_70644_a(Effects.field_188424_y)) {
            in.field_78901_c = false;
        }
        if(player.func_70644_a(ModEffects.GOOD_YOGI_SPORES.get())) {
            in.field_228350_h_ = false;
        }
        if(player.func_70644_a(ModEffects.LARDO.get())) {
            in.field_228350_h_ = false;
        }
        if(player.func_70644_a(ModEffects.BAD_TRIP.get())) {
            // BAD_TRIP forces sneaking on, overriding the clears above; IMMOBILITY and the mount
            // check below can still turn it off again.
            in.field_228350_h_ = true;
        }
        if(player.func_70644_a(ModEffects.IMMOBILITY.get())) {
            in.field_187256_d = false;
            in.field_187255_c = false;
            in.field_78901_c = false;
            in.field_187257_e = false;
            in.field_187258_f = false;
            in.field_228350_h_ = false; // sneak
            in.field_192832_b = 0;
            in.field_78902_a = 0;
        }
        if(player.func_184187_bx() != null) {
            Entity mount = player.func_184187_bx();
            // Clears sneak while riding something whose duck helper reports dismounting as
            // prevented.
            if(Helpers.getDuck(mount).isDismountingPrevented()) {
                in.field_228350_h_ = false;
            }
        }
    }

    @SubscribeEvent
    public static void blackFog(EntityViewRenderEvent.FogColors event) {
        // Crater fog color is applied first so ink blindness can then override it to pure black.
        CraterFogColor.update(event);

        Entity player = event.getInfo().func_216773_g();
        if(player instanceof LivingEntity) {
            EffectInstance effect = ((LivingEntity) player).func_70660_b(ModEffects.INK_BLINDNESS.get());
            if (effect != null) {
                event.setBlue(0f);
                event.setGreen(0f);
                event.setRed(0f);
            }
        }
    }

    @SubscribeEvent
    public static void denseFog(EntityViewRenderEvent.FogDensity event) {
        // Crater and zombie boss densities are applied before the ink blindness check, so ink
        // blindness takes precedence.
        CraterFogDensity.update(event);

        ZombieBossFogEffect.update(event);

        Entity player = event.getInfo().func_216773_g();
        if(player instanceof LivingEntity) {
            EffectInstance effect = ((LivingEntity) player).func_70660_b(ModEffects.INK_BLINDNESS.get());
            if(effect != null) {
                event.setDensity(0.5F);
                // Forge uses the event's density only when the event is cancelled, so the cancel
                // is needed for 0.5 to apply.
                event.setCanceled(true);
            }
        }
    }

    private static void openHUDConfig(Button button) {
        // The screen open at click time becomes the config screen's parent.
        Minecraft.func_71410_x().func_147108_a(new HudConfigScreen(new TranslationTextComponent("options.nightmarecraft.hud_options.title"), Minecraft.func_71410_x().field_71462_r));
    }

    public static void openDownloadManager(Button button) {
        // Opens the download manager with the current screen as its parent.
        Minecraft.func_71410_x().func_147108_a(new DownloadManagerScreen(new TranslationTextComponent("gui.nightmarecraft.menu.download_map"), Minecraft.func_71410_x().field_71462_r));
    }

    @SubscribeEvent
    public static void onCameraSetup(EntityViewRenderEvent.CameraSetup event) {
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;
        PointOfView POV = mc.field_71474_y.func_243230_g();
        // Only in third person, where the camera is set back from the player.
        if (POV == PointOfView.THIRD_PERSON_BACK || POV == PointOfView.THIRD_PERSON_FRONT) {
            if(player.func_184187_bx() instanceof IHavePanoramic) {
                // Passes the vehicle's panoramic distance as the first of three offsets, leaving
                // the other two at zero.
                event.getInfo().func_216782_a(((IHavePanoramic) player.func_184187_bx()).getPanoramicDistance(), 0D, 0D);
            }
        }
        // Called on every camera setup, whether or not the panoramic offset applied.
        reflectController.update(event);
    }

    /**
     * Lowest priority makes this run after other text overlay handlers; within it, dialogue is
     * drawn last and so sits above the pulse and fade overlays.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void textOverlayEvent(RenderGameOverlayEvent.Text event) {
        onDebugOverlay(event);

        PulseOverlay.draw(event.getMatrixStack());
        FadeOverlay.draw(event.getMatrixStack());
        DialogueOverlay.draw(event);
    }

    public static void onDebugOverlay(RenderGameOverlayEvent.Text event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Adds the Geo counters to the left debug column only while the options debug flag is on.
        if(mc.field_71474_y.field_74330_P) {
            event.getLeft().add("Geo Model Cube Count: " + RenderHelper.CUBE_COUNT.get() + " Vertex Count: " + RenderHelper.VERTEX_COUNT.get());
        }
    }

    /**
     * Counters grow during rendering and are cleared at the start of each render tick, so the
     * debug line shows totals for one frame.
     */
    @SubscribeEvent
    public static void onDebugOverlay(TickEvent.RenderTickEvent event) {
        if(event.phase == TickEvent.Phase.START) {
            // Reset client side counters to display correct values
            RenderHelper.CUBE_COUNT.set(0);
            RenderHelper.VERTEX_COUNT.set(0);
        }
    }

    @SubscribeEvent
    public static void clientLoggedIn(ClientPlayerNetworkEvent.LoggedInEvent event) {
        PlayerEntity player = event.getPlayer();
        FadeOverlay.clear(player);
        DialogueController.clearDialogues(player);
        SoundHelper.init();
        DjPlayer.init();
        mc.field_71474_y.field_193631_S = TutorialSteps.NONE; // disable tutorial popups
    }
}
