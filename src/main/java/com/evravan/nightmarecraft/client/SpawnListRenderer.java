/*
 * While the player holds the spawn painter, draws a translucent coloured square on each standable
 * floor tile near the player that a chunk's spawn-list capability assigns to a list, and prints
 * HUD lines with the painter's mode, selected list and the list at the crosshair. onRenderBlock
 * rebuilds POS_CACHE through updatePosCache at most every 10 game ticks unless the player changes
 * block, then renderBlockOverlays draws from it. CAP_CACHE memoises each chunk's capability lookup
 * between rebuilds, and COLOUR_CACHE gives every list name a stable random colour.
 */
package com.evravan.nightmarecraft.client;

import com.evravan.nightmarecraft.capabilities.spawn_lists.SpawnListsCapability;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.SpawnPainterItem;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.awt.Color;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class SpawnListRenderer {
    /**
     * Block the cache was last built around; starting at the origin makes the first check differ
     * for most players.
     */
    private static BlockPos LAST_POS = BlockPos.field_177992_a;
    /**
     * Game time after which a standing-still player triggers a rebuild.
     */
    private static long NEXT_TICK = 0L;
    private static final Random RAND = new Random();
    /**
     * Floor positions with their list colour, grouped by chunk so rendering can skip chunks whose
     * capability is absent.
     */
    private static final Map<ChunkPos, Set<Pair<BlockPos, Color>>> POS_CACHE = new HashMap<>();
    /**
     * Holds Optional so a chunk lacking the capability is cached as empty instead of looked up
     * again.
     */
    private static final Map<ChunkPos, Optional<SpawnListsCapability>> CAP_CACHE = new HashMap<>();
    private static final HashMap<String, Color> COLOUR_CACHE = new HashMap<>();
    private static final RenderType.Type RENDER_TYPE = RenderType.func_228632_a_(
            "spawn_list",
            DefaultVertexFormats.field_181706_f,
            7,
            256,
            RenderType.State.func_228694_a_().func_228726_a_(RenderState.field_228515_g_).func_228728_a_(false)
    );
    /**
     * Alpha on the 0 to 255 scale used by the vertex colour calls, so the squares are partly
     * see-through.
     */
    private static final int ALPHA = 140;

    /**
     * Fetches the chunk by its x and z and resolves its capability once; the result is reused
     * until updatePosCache clears the map.
     */
    private static Optional<SpawnListsCapability> getSpawnListCap(World world, ChunkPos chunkPos) {
        return CAP_CACHE.computeIfAbsent(
                chunkPos, k -> world.func_212866_a_(chunkPos.field_77276_a, chunkPos.field_77275_b).getCapability(ModCapabilities.SPAWN_LISTS).resolve()
        );
    }

    /**
     * Does nothing unless a player exists and holds the painter, so the scan and drawing cost
     * nothing otherwise.
     */
    @SubscribeEvent
    public static void onRenderBlock(RenderWorldLastEvent event) {
        final Minecraft mc = Minecraft.func_71410_x();
        final PlayerEntity player = mc.field_71439_g;
        if (player == null) {
            return;
        }
        final ItemStack stack = findHeldSpawnPainterItem(player);
        if (stack.func_190926_b()) {
            return;
        }

        updatePosCache(player);
        renderBlockOverlays(event.getMatrixStack(), mc);
    }

    private static void updatePosCache(PlayerEntity player) {
        final World world = player.field_70170_p;

        final BlockPos playerPos = player.func_233580_cy_();
        // Skips only when both the block is unchanged and the interval is not over: standing still
        // rebuilds every 10 ticks, stepping to a new block rebuilds at once.
        if (playerPos.equals(LAST_POS) && world.func_82737_E() < NEXT_TICK) {
            return;
        }
        LAST_POS = playerPos;
        NEXT_TICK = world.func_82737_E() + 10L;

        // Grown by 24 on every side and then shifted down 23: for a player at y 64 the box reaches
        // from y 17 to y 66, so the scan is mostly below the player.
        final AxisAlignedBB aabb = new AxisAlignedBB(playerPos).func_72314_b(24, 24, 24).func_72317_d(0, -23, 0);

        // Both caches are emptied before the scan so unpainted positions and changed capabilities
        // from the previous rebuild disappear.
        POS_CACHE.clear();
        CAP_CACHE.clear();
        BlockPos.func_239581_a_(aabb)
                .filter(pos -> {
                    // we only render above solid blocks
                    BlockState state = world.func_180495_p(pos.func_177977_b());
                    return state.func_196954_c(world, pos) == VoxelShapes.func_197868_b() || state.func_224755_d(world, pos, Direction.UP);
                })
                .filter(pos -> {
                    // only render in suitable blocks
                    BlockState state = world.func_180495_p(pos);
                    return state.isAir(world, pos) || !state.func_200015_d(world, pos) || state.func_196954_c(world, pos) != VoxelShapes.func_197868_b();
                })
                .forEach(pos -> {
                    ChunkPos chunkPos = new ChunkPos(pos);
                    getSpawnListCap(world, chunkPos).ifPresent(cap -> {
                        String spawnList = cap.getSpawnListAtPos(pos);
                        // An empty name means the position has no list, so it gets no square.
                        if (!spawnList.isEmpty()) {
                            Color colour = getColour(spawnList);
                            POS_CACHE
                                    .computeIfAbsent(chunkPos, v -> new HashSet<>())
                                    .add(new ImmutablePair<>(pos.func_185334_h(), colour));
                        }
                    });
                });
    }

    /**
     * Collects a quad per cached position into one buffer built on the shared tessellator, then
     * draws them together with the final call on the buffer.
     */
    private static void renderBlockOverlays(MatrixStack matrixStack, Minecraft mc) {
        World world = mc.field_71441_e;
        IRenderTypeBuffer.Impl buffer = IRenderTypeBuffer.func_228455_a_(Tessellator.func_178181_a().func_178180_c());

        RenderSystem.color4f(1, 1, 1, 1);

        final Vector3d view = mc.field_71460_t.func_215316_n().func_216785_c();
        // The capability itself is not used here; its presence decides whether that chunk's
        // positions are drawn.
        POS_CACHE.forEach((chunk, posies) -> getSpawnListCap(world, chunk).ifPresent(cap -> {
            posies.forEach(pair -> {
                // Push and pop bracket each translation so offsets do not accumulate across
                // positions.
                matrixStack.func_227860_a_();
                final BlockPos pos = pair.getKey();
                // Subtracting the camera position puts the square in view-relative space; the
                // extra 0.01 lifts it just off the top face of the block below.
                matrixStack.func_227861_a_(pos.func_177958_n() - view.field_72450_a, pos.func_177956_o() - view.field_72448_b + 0.01, pos.func_177952_p() - view.field_72449_c);
                renderBlockOverlay(pair.getValue(), matrixStack.func_227866_c_().func_227870_a_(), buffer);
                matrixStack.func_227865_b_();
            });
        }));

        buffer.func_228461_a_();

    }

    /**
     * Four vertices at height 0 spanning x and z from 0 to 1 form a flat square covering the whole
     * floor of the translated block.
     */
    private static void renderBlockOverlay(Color colour, Matrix4f matrix, IRenderTypeBuffer buffer) {
        int r = colour.getRed();
        int g = colour.getGreen();
        int b = colour.getBlue();

        IVertexBuilder vertexBuilder = buffer.getBuffer(RENDER_TYPE);
        vertexBuilder.func_227888_a_(matrix, 0, 0, 1).func_225586_a_(r, g, b, ALPHA).func_181675_d();
        vertexBuilder.func_227888_a_(matrix, 1, 0, 1).func_225586_a_(r, g, b, ALPHA).func_181675_d();
        vertexBuilder.func_227888_a_(matrix, 1, 0, 0).func_225586_a_(r, g, b, ALPHA).func_181675_d();
        vertexBuilder.func_227888_a_(matrix, 0, 0, 0).func_225586_a_(r, g, b, ALPHA).func_181675_d();
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Limited to the post event of the text element so the lines are drawn once per frame.
        if (event.getType() != RenderGameOverlayEvent.ElementType.TEXT) {
            return;
        }

        final PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        final ItemStack stack = findHeldSpawnPainterItem(player);
        if (stack.func_190926_b()) {
            return;
        }

        final String mode = I18n.func_135052_a(SpawnPainterItem.getMode(stack).langKey);
        final String spawnListSelected = SpawnPainterItem.getSpawnList(stack);

        final World world = player.field_70170_p;
        final BlockRayTraceResult rayTraceResult = ClientHelper.blockLookingAt(event.getPartialTicks());
        final BlockPos posLookingAt = rayTraceResult.func_216350_a();
        // Looked up only when the ray hits a block; otherwise the name is empty and the third line
        // is skipped.
        final String spawnListLookingAt = rayTraceResult.func_216346_c() == RayTraceResult.Type.BLOCK ?
                world.func_175726_f(posLookingAt).getCapability(ModCapabilities.SPAWN_LISTS).map(cap -> cap.getSpawnListAtPos(posLookingAt)).orElse("") :
                "";

        Minecraft mc = Minecraft.func_71410_x();
        MainWindow window = mc.func_228018_at_();
        // Lines are centred horizontally and stacked one, two and three font heights below screen
        // centre; with a font height of 9 that is 9, 18 and 27 below.
        float xMid = window.func_198107_o() / 2.0F;
        float yMid = window.func_198087_p() / 2.0F;
        FontRenderer fr = mc.field_71466_p;
        float fontHeight = fr.field_78288_b;
        MatrixStack matrixStack = event.getMatrixStack();

        drawOverlayText(matrixStack, fr, xMid, yMid + fontHeight, 0xffffff, "overlay.nightmarecraft.spawn_list.mode", mode);
        drawOverlayText(matrixStack, fr, xMid, yMid + fontHeight * 2, 0x55ff55, "overlay.nightmarecraft.spawn_list.selected", spawnListSelected);

        if (!spawnListLookingAt.isEmpty()) {
            drawOverlayText(matrixStack, fr, xMid, yMid + fontHeight * 3, 0x00aa00, "overlay.nightmarecraft.spawn_list.looking", Helpers.blockPosToCodeString(posLookingAt), spawnListLookingAt);
        }
    }

    /**
     * Returns a value from min up to just under 1, e.g. min 0.3 gives 0.3 to 0.999.
     */
    private static float randFloat(float min) {
        return min + RAND.nextFloat() * (1 - min);
    }

    /**
     * Random hue with saturation at least 0.3 and brightness at least 0.7 avoids greyish or dark
     * colours; COLOUR_CACHE is never cleared here, so a list keeps its colour across rebuilds.
     */
    private static Color getColour(String spawnList) {
        return spawnList.isEmpty() ?
                Color.WHITE :
                COLOUR_CACHE.computeIfAbsent(spawnList, x -> Color.getHSBColor(RAND.nextFloat(), randFloat(0.3f), randFloat(0.7f)));
    }

    /**
     * Returns the first matching painter stack, or the empty stack when none matches, which
     * callers treat as the signal to draw nothing.
     */
    private static ItemStack findHeldSpawnPainterItem(PlayerEntity player) {
        ItemStack stack = ItemStack.field_190927_a;
        for (ItemStack stack2 : player.func_184214_aD()) {
            if (stack2.func_77973_b() == ModItems.SPAWN_PAINTER.get()) {
                stack = stack2;
                break;
            }
        }
        return stack;
    }

    private static void drawOverlayText(MatrixStack matrixStack, FontRenderer fontRenderer, float xMid, float y, int colour, String langKey, Object... langArgs) {
        final String text = I18n.func_135052_a(langKey, langArgs);
        // Subtracting half the text width centres the line on xMid.
        fontRenderer.func_238421_b_(matrixStack, text, xMid - fontRenderer.func_78256_a(text) / 2.0f, y, colour);
    }
}
