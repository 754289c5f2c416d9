/*
 * Drives client-side gun handling from client ticks and mouse input. It reads the held stacks' NBT
 * flags "aiming", "firing", "reload" and "melee" and sends PacketAim, PacketShoot, PacketFiring,
 * PacketReload, PacketGunMeleeAnimation and PacketOpenScreen to the server through
 * PacketHandler.INSTANCE. While a scoped gun is aimed, onClientTick scales the field_74341_c
 * setting by a per-magnification multiplier from ClientConfig and restores the cached value once
 * aiming ends. Seven config-backed sliders are built when the class loads, and onClientSetup
 * appends them to MouseSettingsScreen.field_213046_c. Static counters shared by the handlers set
 * the timing: DELAY blocks shots, FOV_UPDATE_DELAY schedules one delayed pitch nudge, and
 * PISTOL_SHOOTING_LEFT alternates dual-wield shots.
 */
package com.evravan.nightmarecraft.items.firearms.event;

import com.evravan.nightmarecraft.client.ModSettings;
import com.evravan.nightmarecraft.config.ClientConfig;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.misc.ScopeItem;
import com.evravan.nightmarecraft.items.firearms.network.PacketAim;
import com.evravan.nightmarecraft.items.firearms.network.PacketFiring;
import com.evravan.nightmarecraft.items.firearms.network.PacketGunMeleeAnimation;
import com.evravan.nightmarecraft.items.firearms.network.PacketReload;
import com.evravan.nightmarecraft.items.firearms.network.PacketShoot;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.PacketOpenScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.MouseSettingsScreen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.settings.SliderMultiplierOption;
import net.minecraft.client.settings.SliderPercentageOption;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.CapabilityItemHandler;

public class GunClientInteractions {

    /**
     * Holds the unscaled field_74341_c value. Double.MIN_VALUE marks it as not yet read, so the
     * first tick copies the live setting instead of multiplying by an empty cache.
     */
    private static double CACHED_MOUSE_SENSITIVITY = Double.MIN_VALUE;

    /**
     * True while field_74341_c holds a scaled value. While it is set, the tick must not re-cache,
     * or the scaled value would become the new base and compound on the next aim.
     */
    private static boolean MOUSE_SENSITIVITY_LOCKED = false;

    /**
     * Must be declared before X1..X10, because their static initializers call createSlider, which
     * adds to this list.
     */
    private static final List<SliderPercentageOption> OPTIONS = new ArrayList<>();

    /**
     * Each slider is kept only for the side effect of createSlider registering it in OPTIONS. X1
     * through X10 give seven entries in declaration order.
     */
    private static final SliderPercentageOption X1 = createSlider("x1", ClientConfig.X1_ADS_SENSITIVITY);
    private static final SliderPercentageOption X2 = createSlider("x2", ClientConfig.X2_ADS_SENSITIVITY);
    private static final SliderPercentageOption X3 = createSlider("x3", ClientConfig.X3_ADS_SENSITIVITY);
    private static final SliderPercentageOption X4 = createSlider("x4", ClientConfig.X4_ADS_SENSITIVITY);
    private static final SliderPercentageOption X6 = createSlider("x6", ClientConfig.X6_ADS_SENSITIVITY);
    private static final SliderPercentageOption X8 = createSlider("x8", ClientConfig.X8_ADS_SENSITIVITY);
    private static final SliderPercentageOption X10 = createSlider("x10", ClientConfig.X10_ADS_SENSITIVITY);

    /**
     * Ticks left before the post-aim pitch nudge. It counts down to 0, fires once, then parks at
     * -1. Its default of 0 means the first END tick with a live player also applies the nudge
     * once.
     */
    private static int FOV_UPDATE_DELAY;

    private static boolean PISTOL_SHOOTING_LEFT = false;
    /**
     * Shot cooldown in END ticks. shootDualWield does nothing while it is above 0.
     */
    private static int DELAY = 0;

    /**
     * Builds one slider bound to a config value: its getter reads config, its setter writes it,
     * and its label formats the current value to two decimals (1.5 shows as "1.50").
     */
    private static SliderPercentageOption createSlider(String name, ForgeConfigSpec.DoubleValue config) {
        final String key = "nightmarecraft.options.sensitivity_" + name;

        // The range is 0.01 to 10 in steps of 0.01, so a multiplier can never reach 0 and zero out
        // the scaled setting.
        SliderMultiplierOption slider = new SliderMultiplierOption(key, 0.01, 10, 0.01F,
                settings -> config.get(), (settings, optionValues) -> config.set(optionValues),
                (settings, optionValues) -> new TranslationTextComponent("options.generic_value",
                        new TranslationTextComponent(key), new StringTextComponent(String.format("%.2f", optionValues.func_216725_b(optionValues.func_216726_a(optionValues.func_216729_a(settings))))))
        );

        OPTIONS.add(slider);

        return slider;
    }

    public static void onClientSetup() {
        // Copies the vanilla option array into a mutable list, appends all of OPTIONS and writes
        // the array back. A second call would list the sliders twice.
        List<AbstractOption> list = Arrays.stream(MouseSettingsScreen.field_213046_c).collect(Collectors.toList());
        list.addAll(OPTIONS);

        MouseSettingsScreen.field_213046_c = list.toArray(new AbstractOption[0]);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        PlayerController controller = minecraft.field_71442_b;
        GameSettings settings = minecraft.field_71474_y;
        PlayerEntity player = minecraft.field_71439_g;
        RayTraceResult result = minecraft.field_71476_x;

        // Runs before the phase check, so the cache is filled on the very first tick of either
        // phase.
        if (CACHED_MOUSE_SENSITIVITY == Double.MIN_VALUE) {
            CACHED_MOUSE_SENSITIVITY = settings.field_74341_c;
        }

        // Runs in both phases and before the player check. Whenever field_71462_r is non-null or
        // func_195544_aj is false, the cooldown resets to 10, so a shot can go out only ten END
        // ticks after both conditions clear.
        if (!minecraft.func_195544_aj() || minecraft.field_71462_r != null) {
            DELAY = 10;
        }

        if (player == null || !player.func_70089_S() || event.phase == TickEvent.Phase.START) {
            return;
        }

        if (DELAY > 0) {
            DELAY--;
        }

        ItemStack stack = player.func_184614_ca();

        if (!PacketShoot.isDualWieldingPistol(player)) {
            PISTOL_SHOOTING_LEFT = false;
        }

        // Sensitivity is driven only by the main-hand stack. Example: cached 0.5 with a scope
        // multiplier of 0.4 gives 0.5 × 0.4 = 0.2 while aiming.
        if (stack.func_77973_b() instanceof FirearmItem && stack.func_196082_o().func_74767_n("aiming")) {
            stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(cap -> {
                // Slot 1 of the item handler capability is read as the scope slot; any
                // non-ScopeItem there leaves the unscaled value in place.
                Item item = cap.getStackInSlot(1).func_77973_b();

                if (item instanceof ScopeItem) {
                    settings.field_74341_c = CACHED_MOUSE_SENSITIVITY * ClientConfig.ADS_SENSITIVITIES.get(((ScopeItem) item).getMagnification()).get().get();
                    MOUSE_SENSITIVITY_LOCKED = true;
                }
                else {
                    settings.field_74341_c = CACHED_MOUSE_SENSITIVITY;
                    MOUSE_SENSITIVITY_LOCKED = false;
                }
            });
        }
        else if (MOUSE_SENSITIVITY_LOCKED) {
            // Restores the base value once, on the first tick after aiming stops.
            settings.field_74341_c = CACHED_MOUSE_SENSITIVITY;
            MOUSE_SENSITIVITY_LOCKED = false;
        }
        else {
            // Re-caching only when unlocked lets changes to the setting made outside aiming become
            // the new base.
            CACHED_MOUSE_SENSITIVITY = settings.field_74341_c;
        }

        if (stack.func_77973_b() instanceof FirearmItem) {

            // Check if player has GUI open
            if (minecraft.field_71462_r == null) {
                // Automatic guns fire every END tick while field_74312_F is held and canShoot
                // passes. Non-automatic guns fire from onKeyPressed instead.
                if (settings.field_74312_F.func_151470_d() && ((FirearmItem) stack.func_77973_b()).auto) {
                    if (((FirearmItem) stack.func_77973_b()).canShoot(stack, player)) {
                        shootDualWield(player);
                    }
                }
                else if (stack.func_196082_o().func_74767_n("firing")) {
                    PacketHandler.INSTANCE.sendToServer(new PacketFiring());
                }

                if (ModSettings.RELOAD.func_151468_f()) {
                    reloadDualWield(player);
                }

                // Aim state follows field_74313_G: pressing it starts aiming only if canAim
                // passes, and releasing it stops aiming. The NBT check keeps a packet from being
                // sent every tick.
                if (settings.field_74313_G.func_151470_d() && !stack.func_196082_o().func_74767_n("aiming") && canAim(player, stack)) {
                    setAiming(player, true);
                }
                else if (!settings.field_74313_G.func_151470_d() && stack.func_196082_o().func_74767_n("aiming")) {
                    setAiming(player, false);
                }

                // The packet is sent on every tick the key is held and canMelee passes. The entity
                // hit goes through controller.func_78764_a only when the ray trace result is an
                // entity.
                if (ModSettings.MELEE_ATTACK_WITH_GUN.func_151470_d() && controller != null && ((FirearmItem) stack.func_77973_b()).canMelee(stack)) {
                    PacketHandler.INSTANCE.sendToServer(new PacketGunMeleeAnimation());

                    if (result != null) {
                        if (result.func_216346_c() == RayTraceResult.Type.ENTITY) { // attack entity
                            controller.func_78764_a(player, ((EntityRayTraceResult)result).func_216348_a());
                        }
                    }
                }

                if (ModSettings.OPEN_ATTACHMENTS_SCREEN.func_151470_d()) {
                    PacketHandler.INSTANCE.sendToServer(new PacketOpenScreen(stack, player.field_71071_by.field_70461_c));
                }
            }
            else {
                // While field_71462_r is non-null, any active aim is dropped, so a screen never
                // stays open over an aimed gun.
                if (stack.func_196082_o().func_74767_n("aiming")) {
                    setAiming(player, false);
                }
            }
        }

        // The off hand repeats only the aim logic; firing, reload, melee and the attachments
        // screen follow the main hand.
        stack = player.func_184592_cb();

        if (stack.func_77973_b() instanceof FirearmItem) {
            if (minecraft.field_71462_r == null) {
                if (settings.field_74313_G.func_151470_d() && !stack.func_196082_o().func_74767_n("aiming") && canAim(player, stack)) {
                    setAiming(player, true);
                }
                else if (!settings.field_74313_G.func_151470_d() && stack.func_196082_o().func_74767_n("aiming")) {
                    setAiming(player, false);
                }
            }
            else {
                if (stack.func_196082_o().func_74767_n("aiming")) {
                    setAiming(player, false);
                }
            }
        }

        // Trace: setAiming(false) sets 7 earlier in the same tick, and this line drops it to 6.
        // The count then reaches 0 six ticks later, when the nudge is applied and the counter is
        // parked at -1.
        if (FOV_UPDATE_DELAY > 0) {
            FOV_UPDATE_DELAY--;
        }

        if (FOV_UPDATE_DELAY == 0) {
            player.field_70125_A += 0.1F;
            FOV_UPDATE_DELAY = -1;
        }
    }


    /**
     * Tells the server the new state and then moves the view a little. Starting an aim nudges at
     * once, toward the side given by func_184591_cq(); stopping defers the nudge through
     * FOV_UPDATE_DELAY.
     */
    private static void setAiming(PlayerEntity player, boolean aiming) {
        PacketHandler.INSTANCE.sendToServer(new PacketAim(aiming));

        if (aiming) {
            player.field_70125_A += (player.func_184591_cq() == HandSide.RIGHT ? 0.1F : -0.1f);
        }
        else {
            FOV_UPDATE_DELAY = 7; // Nudge the pitch a few ticks later so the FOV effect refreshes
        }
    }

    @SubscribeEvent
    public static void onKeyPressed(InputEvent.MouseInputEvent event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        GameSettings settings = minecraft.field_71474_y;
        PlayerEntity player = minecraft.field_71439_g;

        if (player == null) {
            return;
        }

        ItemStack stack = player.func_184614_ca();

        if (stack.func_77973_b() instanceof FirearmItem && minecraft.field_71462_r == null) {
            // action 1 is a button press
            if (!((FirearmItem) stack.func_77973_b()).auto && settings.field_74312_F.getKey().func_197937_c() == event.getButton() && event.getAction() == 1) {
                if (((FirearmItem) stack.func_77973_b()).canShoot(stack, player)) {
                    shootDualWield(player);
                }
            }
        }
    }

    /**
     * Sends the shot to the server and also runs PacketShoot.shootDualWield locally with the same
     * side flag. Flipping the flag afterwards alternates sides: false, true, false and so on.
     */
    private static void shootDualWield(PlayerEntity player) {
        if (DELAY <= 0) {
            PacketHandler.INSTANCE.sendToServer(new PacketShoot(PISTOL_SHOOTING_LEFT));
            PacketShoot.shootDualWield(player, PISTOL_SHOOTING_LEFT);

            PISTOL_SHOOTING_LEFT = !PISTOL_SHOOTING_LEFT;
        }
    }

    private static void reloadDualWield(PlayerEntity player) {
        ItemStack stack = player.func_184614_ca();

        ItemStack stack2 = player.func_184592_cb();

        // Sends a reload if the main hand holds a firearm, or if both hands hold the same firearm
        // item.
        if (stack.func_77973_b() instanceof FirearmItem || (stack.func_77973_b() == stack2.func_77973_b() && stack2.func_77973_b() instanceof FirearmItem)) {
            PacketHandler.INSTANCE.sendToServer(new PacketReload());
        }
    }

    @SubscribeEvent
    public static void onMouseClick(InputEvent.ClickInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;

        if (player == null) {
            return;
        }

        if (player.func_184614_ca().func_77973_b() instanceof FirearmItem && mc.func_195544_aj() && mc.field_71476_x.func_216346_c() != RayTraceResult.Type.BLOCK) {
            event.setSwingHand(false);

            ItemStack stack = player.func_184614_ca();
            ItemStack stackOff = player.func_184592_cb();

            // Because && binds tighter than ||, the food check applies only to field_74313_G.
            // field_74322_I is always cancelled, but field_74313_G only when the off-hand stack's
            // use action is EAT or DRINK.
            if (stack.func_77973_b() instanceof FirearmItem && (event.getKeyBinding() == mc.field_71474_y.field_74322_I || event.getKeyBinding() == mc.field_71474_y.field_74313_G && (stackOff.func_77975_n() == UseAction.EAT || stackOff.func_77975_n() == UseAction.DRINK))) {
                event.setCanceled(true);
            }
        }


    }

    private static boolean canAim(PlayerEntity player, ItemStack stack) {
        Minecraft minecraft = Minecraft.func_71410_x();

        // Aiming needs every gate at once: func_175149_v false, func_70089_S true, no screen open,
        // func_195544_aj true, NBT "reload" and "melee" both 0, and the gun's cantAim false.
        return !player.func_175149_v() && player.func_70089_S() && minecraft.field_71462_r == null && minecraft.func_195544_aj() &&
                stack.func_196082_o().func_74762_e("reload") == 0 && stack.func_196082_o().func_74762_e("melee") == 0 &&
                !((FirearmItem) stack.func_77973_b()).cantAim;
    }

    @SubscribeEvent
    public static void onPlayerLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // Cancels left clicks on blocks whenever the main hand holds a firearm.
        if (event.getPlayer().func_184614_ca().func_77973_b() instanceof FirearmItem) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void clickInventory(GuiScreenEvent.MouseClickedEvent.Pre event) {
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;

        if (event.getGui() instanceof ContainerScreen && player != null) {
        }

    }
}
