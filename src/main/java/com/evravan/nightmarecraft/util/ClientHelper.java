/*
 * Static client-side helpers built around the shared Minecraft instance in mc. They cover opening
 * screens, looking up the player and world, ray tracing blocks, formatting player names and
 * clearing chat. Some methods only forward data: dialogue actions go to the server through
 * PacketUtil, and NBT goes to WorldRenderer or StoryTrackerOverlay. The class also keeps client
 * state in static fields, the move and look freeze flags and the current MapType, which other code
 * writes and reads through paired setters and getters. The mainWindow and mc fields are read once,
 * when the class is initialized.
 */
package com.evravan.nightmarecraft.util;

import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.client.gui.screen.AntiGriefRegionScreen;
import com.evravan.nightmarecraft.client.gui.screen.CreditsScreen;
import com.evravan.nightmarecraft.client.gui.screen.DownloadWorldToContinueScreen;
import com.evravan.nightmarecraft.client.gui.screen.WorldPatcherScreen;
import com.evravan.nightmarecraft.client.hud.story_tracker.StoryTrackerOverlay;
import com.evravan.nightmarecraft.client.renderer.world.IRenderable;
import com.evravan.nightmarecraft.client.renderer.world.TexturedPlane;
import com.evravan.nightmarecraft.client.renderer.world.WorldRenderer;
import com.evravan.nightmarecraft.network.server.C2SNMCMessagePacket;
import com.evravan.nightmarecraft.world.data.MapType;

import java.text.DecimalFormat;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.DirtMessageScreen;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.WorldSelectionScreen;
import net.minecraft.client.multiplayer.ClientAdvancementManager;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.realms.RealmsBridgeScreen;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.DistExecutor;

public class ClientHelper implements DistExecutor.SafeReferent {
    public static final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    /**
     * Both freeze flags start false and change only through setPlayerFrozen. This class only
     * stores them; callers read them back through the getters.
     */
    private static boolean isPlayerMoveFrozen = false;
    private static boolean isPlayerLookFrozen = false;
    /**
     * Stays MapType.NOT_SET until setMapType is first called.
     */
    private static MapType mapType = MapType.NOT_SET;
    /**
     * Captured once at class initialization from the same Minecraft instance that mc starts with.
     */
    public static final MainWindow mainWindow = Minecraft.func_71410_x().func_228018_at_();

    /**
     * Public and not final. getCameraPosition and getPlayerID check it for null, while most other
     * methods use it directly.
     */
    public static Minecraft mc = Minecraft.func_71410_x();

    /**
     * Returns -1 when there is no World (the field getWorld returns), which lets callers tell that
     * case apart from any real time value.
     */
    public static long getGameTime() {
        return mc.field_71441_e == null ? -1 : mc.field_71441_e.func_82737_E();
    }

    public static void clearChatBox() {
        mc.field_71456_v.func_146158_b().func_146231_a(false);
    }

    /**
     * The screen is handed straight to mc.func_147108_a; the parameter is nullable, so null is
     * passed through unchanged.
     */
    public static void openScreen(@Nullable final Screen screen) {
        mc.func_147108_a(screen);
    }

    public static PlayerEntity getPlayer() { return mc.field_71439_g; }

    public static World getWorld() { return mc.field_71441_e; }

    /**
     * Only sends an ADVANCE_DIALOGUE message; no dialogue state on the client changes here.
     */
    public static void progressDialogue() {
        PacketUtil.sendToServer(new C2SNMCMessagePacket(C2SNMCMessagePacket.MessageType.ADVANCE_DIALOGUE));
    }

    /**
     * Skips ahead in the scrolling dialogue
     */
    public static void progressScrollingText() {
        PacketUtil.sendToServer(new C2SNMCMessagePacket(C2SNMCMessagePacket.MessageType.FINISH_SCROLLING_TEXT));
    }

    /**
     * Both flags are set in one call, so to change only one, pass the other's current value from
     * its getter.
     */
    public static void setPlayerFrozen(boolean frozenMoveState, boolean frozenLookState) {
        isPlayerMoveFrozen = frozenMoveState;
        isPlayerLookFrozen = frozenLookState;
    }

    public static boolean getPlayerMoveFrozen() {
        return isPlayerMoveFrozen;
    }
    public static boolean getPlayerLookFrozen() {
        return isPlayerLookFrozen;
    }


    @Nullable
    public static Vector3d getCameraPosition() {
        // Every link of the chain is checked, so a missing piece gives null instead of an
        // exception. The position itself is taken at the current partial tick from
        // mc.func_184121_ak().
        if (mc == null || mc.field_71460_t == null || mc.field_71460_t.func_215316_n() == null || mc.field_71460_t.func_215316_n().func_216773_g() == null) {
            return null;
        }
        return mc.field_71460_t.func_215316_n().func_216773_g().func_174824_e(mc.func_184121_ak());
    }

    @Nullable
    public static UUID getPlayerID() {
        // Null when either mc or the client player is absent.
        if (mc != null && mc.field_71439_g != null) {
            return mc.field_71439_g.func_110124_au();
        }
        return null;
    }

    /** Callable only for the client */
    public static Entity getEntityByID(int id){
        // Expects a world to be present; unlike getGameTime, the world field is not checked here
        // before use.
        return mc.field_71441_e.func_73045_a(id);
    }

    public static boolean hasAdvancement(PlayerEntity player, ResourceLocation id) {
        // Only a ClientPlayerEntity gives access to the client advancement manager. Any other
        // player, an id not found in the advancement list, or a missing progress entry all return
        // false.
        if (player instanceof ClientPlayerEntity) {
            ClientAdvancementManager advancementManager = ((ClientPlayerEntity)player).field_71174_a.func_191982_f();
            Advancement advancement = advancementManager.func_194229_a().func_192084_a(id);
            if (advancement != null) {
                AdvancementProgress progress = advancementManager.field_192803_d.get(advancement);
                return progress != null && progress.func_192105_a();
            }
        }
        return false;
    }

    public static void openCreditsScreen() {
        openScreen(new CreditsScreen());
    }

    public static void openDownloadWorldToContinueScreen() {
        openScreen(new DownloadWorldToContinueScreen());
    }

    /** Leaves the current world; when not on an integrated server or realms it opens {@link WorldSelectionScreen} */
    public static void disconnect() {
        // This local shadows the static mc and is fetched fresh for this call.
        Minecraft mc = Minecraft.func_71410_x();
        // Both flags are read before the world call and the unload that follow, so they describe
        // the session being left.
        boolean flag = mc.func_71387_A();
        boolean flag1 = mc.func_181540_al();
        mc.field_71441_e.func_72882_A();
        // With flag set, the unload shows a DirtMessageScreen with the menu.savingLevel text;
        // otherwise the overload without a screen is used.
        if (flag) {
            mc.func_213231_b(new DirtMessageScreen(new TranslationTextComponent("menu.savingLevel")));
        } else {
            mc.func_213254_o();
        }

        if (flag) {
            openScreen(new MainMenuScreen());
        } else if (flag1) {
            RealmsBridgeScreen realmsbridgescreen = new RealmsBridgeScreen();
            // The realms path opens through RealmsBridgeScreen, with a new main menu as the screen
            // it returns to.
            realmsbridgescreen.func_231394_a_(new MainMenuScreen());
        } else {
            openScreen(new WorldSelectionScreen(new MainMenuScreen()));
        }
    }

    public static void reloadRenderers() {
        mc.field_71438_f.func_72712_a();
    }

    public static MapType getMapType() {
        return mapType;
    }

    public static void setMapType(MapType mapType) {
        ClientHelper.mapType = mapType;
    }

    public static BlockRayTraceResult blockLookingAt(float partialTicks) {
        // Both the player and the world must exist, or requireNonNull throws before any trace is
        // made.
        PlayerEntity player = Objects.requireNonNull(ClientHelper.mc.field_71439_g);
        Vector3d start = player.func_174824_e(partialTicks);
        double reach = player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111126_e();
        // The end point combines start with the player's func_70676_i vector and reach. reach
        // comes from Forge's REACH_DISTANCE attribute, so the trace length follows that attribute.
        Vector3d end = start.func_178787_e(player.func_70676_i(partialTicks).func_186678_a(reach));
        // The trace tests block outlines (BlockMode.OUTLINE) and ignores fluids (FluidMode.NONE).
        return Objects.requireNonNull(ClientHelper.mc.field_71441_e).func_217299_a(new RayTraceContext(start, end, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, null));
    }

    public static IFormattableTextComponent getPlayerName(UUID uuid) {
        // Throws NullPointerException if no NetworkPlayerInfo is found for the UUID.
        return getPlayerName(Objects.requireNonNull(Minecraft.func_71410_x().func_147114_u().func_175102_a(uuid)));
    }

    public static IFormattableTextComponent getPlayerName(NetworkPlayerInfo playerInfo) {
        IFormattableTextComponent name;

        // Without a func_178854_k component, the name is built from the profile's getName() and
        // passed through the player's team formatting via ScorePlayerTeam.
        if (playerInfo.func_178854_k() == null) {
            name = ScorePlayerTeam.func_237500_a_(playerInfo.func_178850_i(), new StringTextComponent(playerInfo.func_178845_a().getName()));
        } else {
            name = playerInfo.func_178854_k().func_230532_e_();
        }

        // Spectators are shown in italics whichever branch produced the name.
        if (playerInfo.func_178848_b() == GameType.SPECTATOR) {
            name.func_240699_a_(TextFormatting.ITALIC);
        }

        return name;
    }

    public static AntiGriefSavedData getAGSD(World world) { return AntiGriefSavedData.getClient(world); }

    public static void updateTexturePlane(CompoundNBT nbt) {
        // Messages without a key are ignored entirely.
        if (!nbt.func_74764_b("key")) return;
        String key = nbt.func_74779_i("key");

        // The mere presence of a remove entry removes the renderable; its value is never read.
        if (nbt.func_74764_b("remove")) {
            WorldRenderer.removeRenderable(key);
        } else {
            IRenderable renderable = WorldRenderer.getRenderable(key);

            // An unused key gets a new TexturedPlane built from the whole NBT.
            if (renderable == null) {
                WorldRenderer.addRenderable(key, TexturedPlane.fromNBT(nbt));
            } else {
                // A renderable of another type under the same key is left untouched. An existing
                // plane only takes the new goalY; other NBT fields are ignored.
                if (!(renderable instanceof TexturedPlane)) return;

                TexturedPlane texPlane = (TexturedPlane) renderable;

                texPlane.setGoalY(nbt.func_74769_h("goalY"));
            }
        }
    }

    public static void openAntiGriefScreen() { openScreen(new AntiGriefRegionScreen()); }

    public static void openWorldPatcherScreen() {
        // Does nothing if a WorldPatcherScreen is already open, so repeated calls don't replace it
        // with a fresh one.
        if (!(mc.field_71462_r instanceof WorldPatcherScreen)) {
            openScreen(new WorldPatcherScreen());
        }
    }

    public static void setEntityPos(int entityId, Vector3d pos) {
        // Expects a world to be present; an id with no entity is ignored.
        Entity entity = mc.field_71441_e.func_73045_a(entityId);
        if (entity != null) {
            Helpers.setEntityPos(entity, pos);
        }
    }

    public static void setStoryTracker(CompoundNBT nbt) {
        StoryTrackerOverlay.setStoryTrackers(nbt);
    }

    public static void setStoryTrackerVisible(boolean visible) {
        StoryTrackerOverlay.setVisible(visible);
    }
}
