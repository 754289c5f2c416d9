/*
 * Draws see-through boxes with solid edges around block regions in the client world, after the
 * world has been rendered. Other code registers named regions through addArea. On every
 * RenderWorldLastEvent each stored region is drawn. After them comes a preview of the space a held
 * master multiblock item would fill at the block the player is looking at, tinted by whether
 * canBePlaced passes there. Every box goes through renderArea, which moves to the box corner
 * relative to the view position, draws the side quads, then draws two closed quad strips per face
 * built from the corner offsets in OFFSETS. The last placement check, its tick and its position
 * stay in static fields across frames.
 */
package com.evravan.nightmarecraft.client;

import com.evravan.nightmarecraft.blocks.multiblock.base.MasterBlockBase;
import com.evravan.nightmarecraft.blocks.multiblock.base.MultiBlockHelper;
import com.evravan.nightmarecraft.blocks.multiblock.base.MultiBlockRotation;
import com.evravan.nightmarecraft.client.renderer.RenderHelper;
import com.evravan.nightmarecraft.items.multiblocks.MasterMultiBlockItem;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutableTriple;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.lwjgl.opengl.GL11;

/**
 * Registered on the Forge event bus for the client side only, so renderAreas is called statically
 * with no instance.
 */
@Mod.EventBusSubscriber(modid = "nightmarecraft", value = Dist.CLIENT)
public class AreaRenderer {

    /**
     * Sides are drawn partly see-through at this alpha, while edges at 1 are opaque.
     */
    private static final float ALPHA_SIDES = 0.2f;
    private static final float ALPHA_EDGES = 1f;
    /**
     * Each offset vector component is ±1 and gets scaled by this value, so an edge band reaches
     * 0.025 to either side of a box edge, 0.05 across.
     */
    private static final float EDGE_THICKNESS = 0.025f;

    /**
     * Preview tints for a passing and a failing canBePlaced check; stored areas added without a
     * color get a random one instead.
     */
    private static final Color COLOR_VALID = new Color(0x55FF55);
    private static final Color COLOR_INVALID = new Color(0xFF5555);

    /**
     * Cache for the multiblock preview: the game tick and the position the last placement check
     * ran for, and its result, read again on later frames.
     */
    private static long LAST_VALID_TICK = 0;
    private static BlockPos LAST_VALID_POS = BlockPos.field_177992_a;
    private static boolean LAST_VALID = false;

    /**
     * Keyed by face. Each list holds one triple per corner, in the same order renderBoxEdges
     * passes that face's corners, so reordering only one of the two misaligns the bands.
     */
    private static final Map<Direction, List<Triple<Vector3d, Vector3d, Vector3d>>> OFFSETS = new HashMap<>();

    static {
        // Per face, one triple of edge offset directions for each of its four corners
        OFFSETS.put(Direction.UP, Arrays.asList(
                createVecTriple(1, 1, -1, -1, 1, 1, 1, -1, -1),
                createVecTriple(-1, 1, -1, 1, 1, 1, -1, -1, -1),
                createVecTriple(-1, 1, 1, 1, 1, -1, -1, -1, 1),
                createVecTriple(1, 1, 1, -1, 1, -1, 1, -1, 1)
        ));
        OFFSETS.put(Direction.DOWN, Arrays.asList(
                createVecTriple(1, -1, 1, -1, -1, -1, 1, 1, 1),
                createVecTriple(-1, -1, 1, 1, -1, -1, -1, 1, 1),
                createVecTriple(-1, -1, -1, 1, -1, 1, -1, 1, -1),
                createVecTriple(1, -1, -1, -1, -1, 1, 1, 1, -1)
        ));
        OFFSETS.put(Direction.NORTH, Arrays.asList(
                createVecTriple(-1, 1, -1, 1, -1, -1, -1, 1, 1),
                createVecTriple(1, 1, -1, -1, -1, -1, 1, 1, 1),
                createVecTriple(1, -1, -1, -1, 1, -1, 1, -1, 1),
                createVecTriple(-1, -1, -1, 1, 1, -1, -1, -1, 1)
        ));
        OFFSETS.put(Direction.SOUTH, Arrays.asList(
                createVecTriple(1, 1, 1, -1, -1, 1, 1, 1, -1),
                createVecTriple(-1, 1, 1, 1, -1, 1, -1, 1, -1),
                createVecTriple(-1, -1, 1, 1, 1, 1, -1, -1, -1),
                createVecTriple(1, -1, 1, -1, 1, 1, 1, -1, -1)
        ));
        OFFSETS.put(Direction.EAST, Arrays.asList(
                createVecTriple(1, 1, -1, 1, -1, 1, -1, 1, -1),
                createVecTriple(1, 1, 1, 1, -1, -1, -1, 1, 1),
                createVecTriple(1, -1, 1, 1, 1, -1, -1, -1, 1),
                createVecTriple(1, -1, -1, 1, 1, 1, -1, -1, -1)
        ));
        OFFSETS.put(Direction.WEST, Arrays.asList(
                createVecTriple(-1, 1, 1, -1, -1, -1, 1, 1, 1),
                createVecTriple(-1, 1, -1, -1, -1, 1, 1, 1, -1),
                createVecTriple(-1, -1, -1, -1, 1, 1, 1, -1, -1),
                createVecTriple(-1, -1, 1, -1, 1, -1, 1, -1, 1)
        ));
    }

    /**
     * Packs nine ints into three vectors, taken three at a time in x, y, z order, as the left,
     * middle and right entries.
     */
    private static Triple<Vector3d, Vector3d, Vector3d> createVecTriple(int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3, int z3) {
        return new ImmutableTriple<>(new Vector3d(x1, y1, z1), new Vector3d(x2, y2, z2), new Vector3d(x3, y3, z3));
    }

    /**
     * Edge bands are quad strips, so each loop in renderBoxEdgesForSide yields one connected band;
     * sides are separate quads of four vertices. Only the side type adds an extra render state to
     * its builder.
     */
    private static final RenderType.Type RENDER_TYPE_EDGE = RenderType.func_228632_a_("area_edge", DefaultVertexFormats.field_181706_f, GL11.GL_QUAD_STRIP, 256, RenderType.State.func_228694_a_().func_228728_a_(false));
    private static final RenderType.Type RENDER_TYPE_SIDE = RenderType.func_228632_a_("area_side", DefaultVertexFormats.field_181706_f, GL11.GL_QUADS, 256, RenderType.State.func_228694_a_().func_228726_a_(RenderState.field_228515_g_).func_228728_a_(false));

    /**
     * Named areas drawn each frame; a HashMap keeps no insertion order, and adding an existing id
     * replaces its entry.
     */
    private static final Map<String, RenderArea> AREAS = new HashMap<>();

    /**
     * Same as the four-argument form with a null color, which makes RenderArea pick a random
     * color.
     */
    public static void addArea(String id, BlockPos pos1, BlockPos pos2) {
        addArea(id, pos1, pos2, null);
    }

    /**
     * The box runs from pos1 to one past pos2 so that pos2's own block is included. For example,
     * pos1 (0,0,0) and pos2 (2,1,0) give x 0..3, y 0..2, z 0..1 before padding.
     */
    public static void addArea(String id, BlockPos pos1, BlockPos pos2, Color color) {
        // Pad the box by 0.001 on every side
        AREAS.put(id, new RenderArea(new AxisAlignedBB(pos1, pos2.func_177982_a(1, 1, 1)).func_186662_g(0.001), color));
    }

    /**
     * True only when an area with that id was stored and has now been removed.
     */
    public static boolean removeArea(String id) {
        return AREAS.remove(id) != null;
    }

    /**
     * Returns the map's live key view rather than a copy, so later adds and removes show up in it.
     */
    public static Set<String> getAreaIds() {
        return AREAS.keySet();
    }

    /**
     * Runs once per frame after the world renders, drawing the registered areas first and then the
     * multiblock preview, all into the event's matrix stack.
     */
    @SubscribeEvent
    public static void renderAreas(RenderWorldLastEvent event) {
        // Reset the render color before drawing
        RenderSystem.color4f(1f, 1f, 1f, 1f);
        MatrixStack matrixStack = event.getMatrixStack();
        // Position that renderArea subtracts from each box corner, so that drawing happens
        // relative to the view.
        Vector3d view = Minecraft.func_71410_x().field_71460_t.func_215316_n().func_216785_c();
        AREAS.values().forEach(area -> renderArea(matrixStack, view, area.aabb, area.color));
        renderAreaForMultiBlock(matrixStack, view, event.getPartialTicks());
    }

    /**
     * Draws nothing unless getHeldItemHand finds a held stack whose item is a
     * MasterMultiBlockItem, a player exists and the ray trace hits a block.
     */
    private static void renderAreaForMultiBlock(MatrixStack matrixStack, Vector3d view, float partialTicks) {
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;
        // Only while holding a Master Multiblock item...
        Pair<Hand, ItemStack> held = Helpers.getHeldItemHand(player, stack -> stack.func_77973_b() instanceof MasterMultiBlockItem);
        if (player != null && held != null) {
            BlockRayTraceResult rayTraceResult = ClientHelper.blockLookingAt(partialTicks);
            // ...and while looking at a block
            if (rayTraceResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
                BlockPos pos = rayTraceResult.func_216350_a();
                World world = Objects.requireNonNull(mc.field_71441_e);
                BlockState state = world.func_180495_p(pos);
                MasterMultiBlockItem item = (MasterMultiBlockItem) held.getRight().func_77973_b();
                // Extent of the multiblock on x, y and z, as reported by the item's block.
                Vector3i size = ((MasterBlockBase) item.func_179223_d()).getMultiblockArea();
                Direction face = rayTraceResult.func_216354_b();
                Direction dir = player.func_174811_aO();

                // When the material check on the targeted block fails, the preview starts in the
                // neighbouring block along the hit face instead of in the targeted block itself.
                if (!state.func_185904_a().func_76222_j()) pos = pos.func_177972_a(face);

                BlockPos min;
                BlockPos max;
                // XYZ rotation: MultiBlockHelper turns the size and picks a start offset from the
                // hit face; min is pos plus that offset and max adds the turned size as well.
                if (((MasterBlockBase) item.func_179223_d()).getRotation() == MultiBlockRotation.XYZ) {
                    size = MultiBlockHelper.getAreaFromRotation(size, face);
                    Vector3i dirOffset = MultiBlockHelper.getDirectionOffset(face);
                    min = pos.func_177971_a(dirOffset);
                    max = pos.func_177971_a(size).func_177971_a(dirOffset);
                } else {
                    // Center the area horizontally in front of the player
                    BlockPos offset = new BlockPos(dir.func_82601_c() * (size.func_177958_n() / 2), 0, dir.func_82599_e() * (size.func_177952_p() / 2));
                    // Example: size (3,2,3) with the player facing north (x step 0, z step -1)
                    // gives offset (0,0,-1), min pos+(-1,0,-2) and max pos+(2,2,1). That is three
                    // blocks on x, two up, and z from -2 to 0, with pos on the edge nearest the
                    // player; max is an outer bound, hence the +1.
                    min = pos.func_177982_a(offset.func_177958_n() - size.func_177958_n() / 2, 0, offset.func_177952_p() - size.func_177952_p() / 2);
                    max = pos.func_177982_a(offset.func_177958_n() + size.func_177958_n() / 2 + 1, size.func_177956_o(), offset.func_177952_p() + size.func_177952_p() / 2 + 1);
                }

                // When this condition holds, canBePlaced runs with the player's facing reversed,
                // the hit face and the start position, and the tick and position are stored with
                // the result; otherwise the stored result picks the color.
                long ticks = world.func_82737_E();
                if (ticks + 10 > LAST_VALID_TICK || !LAST_VALID_POS.equals(pos)) {
                    MasterBlockBase block = (MasterBlockBase) item.func_179223_d();
                    LAST_VALID = block.canBePlaced(world, dir.func_176734_d(), face, pos);
                    LAST_VALID_TICK = ticks;
                    LAST_VALID_POS = pos;
                }
                // Padded by 0.001 like the stored areas; min and max here are already outer block
                // bounds.
                renderArea(matrixStack, view, new AxisAlignedBB(min, max).func_186662_g(0.001), LAST_VALID ? COLOR_VALID : COLOR_INVALID);
            }
        }
    }

    /**
     * Inside the push/pop pair, coordinates run from 0 to the box size on each axis, and popping
     * keeps the translation from reaching later draws. getRGBColorComponents gives channels from 0
     * to 1 and ignores the color's own alpha, which is replaced by ALPHA_SIDES and ALPHA_EDGES.
     */
    public static void renderArea(MatrixStack matrixStack, Vector3d view, AxisAlignedBB box, Color color) {
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(box.field_72340_a - view.field_72450_a, box.field_72338_b - view.field_72448_b, box.field_72339_c - view.field_72449_c);

        float xSize = (float) box.func_216364_b();
        float ySize = (float) box.func_216360_c();
        float zSize = (float) box.func_216362_d();

        float[] rgb = color.getRGBColorComponents(null);
        float r = rgb[0];
        float g = rgb[1];
        float b = rgb[2];

        renderBoxSides(matrixStack, xSize, ySize, zSize, r, g, b);
        renderBoxEdges(matrixStack, xSize, ySize, zSize, r, g, b);

        matrixStack.func_227865_b_();
    }

    /**
     * Emits twelve quads in 48 vertices: each of the six faces appears twice, the second time with
     * its four vertices in reverse order.
     */
    @SuppressWarnings("OverlyLongMethod")
    private static void renderBoxSides(MatrixStack matrixStack, float xSize, float ySize, float zSize, float r, float g, float b) {
        RenderHelper.withRenderType(RENDER_TYPE_SIDE, matrixStack, (matrix, builder) -> {
            // First pass: the z=0 and z=size faces, then x=0 and x=size, then y=0 and y=size.
            builder.func_227888_a_(matrix, xSize, 0f, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, ySize, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, ySize, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, 0f, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, 0f, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, ySize, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, ySize, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, 0f, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();

            builder.func_227888_a_(matrix, 0f, 0f, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, ySize, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, ySize, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, 0f, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, 0f, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, ySize, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, ySize, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, 0f, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();

            builder.func_227888_a_(matrix, 0f, 0f, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, 0f, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, 0f, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, 0f, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, ySize, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, ySize, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, ySize, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, ySize, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();

            // Second pass repeats the same six faces, each with its vertex order reversed relative
            // to the first pass, so each face is emitted once per winding.
            builder.func_227888_a_(matrix, 0f, 0f, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, ySize, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, ySize, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, 0f, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, 0f, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, ySize, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, ySize, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, 0f, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();

            builder.func_227888_a_(matrix, 0f, 0f, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, ySize, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, ySize, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, 0f, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();

            builder.func_227888_a_(matrix, xSize, 0f, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, ySize, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, ySize, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, 0f, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();

            builder.func_227888_a_(matrix, 0f, 0f, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, 0f, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, 0f, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, 0f, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, ySize, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, ySize, zSize).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, xSize, ySize, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
            builder.func_227888_a_(matrix, 0f, ySize, 0f).func_227885_a_(r, g, b, ALPHA_SIDES).func_181675_d();
        });
    }

    /**
     * Each face call lists its four corners in order around that face; a corner's position in the
     * call picks the matching triple in that face's OFFSETS list.
     */
    private static void renderBoxEdges(MatrixStack matrixStack, float xSize, float ySize, float zSize, float r, float g, float b) {
        Vector3d minXminYminZ = new Vector3d(0, 0, 0); // 0 => 0 => 0
        Vector3d minXminYmaxZ = new Vector3d(0, 0, zSize); // 0 => 0 => 1
        Vector3d minXmaxYminZ = new Vector3d(0, ySize, 0); // 0 => 1 => 0
        Vector3d maxXminYminZ = new Vector3d(xSize, 0, 0); // 1 => 0 => 0
        Vector3d minXmaxYmaxZ = new Vector3d(0, ySize, zSize); // 0 => 1 => 1
        Vector3d maxXmaxYminZ = new Vector3d(xSize, ySize, 0); // 1 => 1 => 0
        Vector3d maxXminYmaxZ = new Vector3d(xSize, 0, zSize); // 1 => 0 => 1
        Vector3d maxXmaxYmaxZ = new Vector3d(xSize, ySize, zSize); // 1 => 1 => 1

        renderBoxEdgesForSide(matrixStack, Direction.UP, minXmaxYmaxZ, maxXmaxYmaxZ, maxXmaxYminZ, minXmaxYminZ, r, g, b);
        renderBoxEdgesForSide(matrixStack, Direction.DOWN, minXminYminZ, maxXminYminZ, maxXminYmaxZ, minXminYmaxZ, r, g, b);

        renderBoxEdgesForSide(matrixStack, Direction.NORTH, maxXminYminZ, minXminYminZ, minXmaxYminZ, maxXmaxYminZ, r, g, b);
        renderBoxEdgesForSide(matrixStack, Direction.SOUTH, minXminYmaxZ, maxXminYmaxZ, maxXmaxYmaxZ, minXmaxYmaxZ, r, g, b);

        renderBoxEdgesForSide(matrixStack, Direction.EAST, maxXminYmaxZ, maxXminYminZ, maxXmaxYminZ, maxXmaxYmaxZ, r, g, b);
        renderBoxEdgesForSide(matrixStack, Direction.WEST, minXminYminZ, minXminYmaxZ, minXmaxYmaxZ, minXmaxYminZ, r, g, b);
    }

    /**
     * Each offset moves a corner 0.025 along every axis. For UP's first corner (0, ySize, zSize)
     * with triple (1,1,-1), (-1,1,1), (1,-1,-1), left gives (0.025, ySize+0.025, zSize-0.025),
     * middle gives (-0.025, ySize+0.025, zSize+0.025) and right gives (0.025, ySize-0.025,
     * zSize-0.025). So left and middle lie 0.025 above the face, inside and outside its rim, and
     * right lies 0.025 below left.
     */
    @SuppressWarnings({"OverlyLongMethod", "Duplicates"})
    private static void renderBoxEdgesForSide(MatrixStack matrixStack, Direction side, Vector3d corner1, Vector3d corner2, Vector3d corner3, Vector3d corner4, float r, float g, float b) {
        Vector3d[] corners = { corner1, corner2, corner3, corner4 };
        List<Triple<Vector3d, Vector3d, Vector3d>> offsetsByVertex = OFFSETS.get(side);

        // Strip between the left and middle offsets, looping back to the first corner
        RenderHelper.withRenderType(RENDER_TYPE_EDGE, matrixStack, (matrix, builder) -> {
            // Five steps, with index 4 mapping back to corner 0, give ten vertices and so four
            // quads, which closes the ring round the face.
            for (int i = 0; i <= 4; i ++) {
                int actualI = i < 4 ? i : 0;
                Triple<Vector3d, Vector3d, Vector3d> triple = offsetsByVertex.get(actualI);
                Vector3d v = corners[actualI].func_178787_e(triple.getLeft().func_186678_a(EDGE_THICKNESS));
                builder.func_227888_a_(matrix, (float) v.field_72450_a, (float) v.field_72448_b, (float) v.field_72449_c).func_227885_a_(r, g, b, ALPHA_EDGES).func_181675_d();
                v = corners[actualI].func_178787_e(triple.getMiddle().func_186678_a(EDGE_THICKNESS));
                builder.func_227888_a_(matrix, (float) v.field_72450_a, (float) v.field_72448_b, (float) v.field_72449_c).func_227885_a_(r, g, b, ALPHA_EDGES).func_181675_d();
            }
        });
        // Strip between the right and left offsets, looping back to the first corner
        RenderHelper.withRenderType(RENDER_TYPE_EDGE, matrixStack, (matrix, builder) -> {
            // Same closing loop, but this band spans right to left, crossing the face plane where
            // the first band lies flat beside it.
            for (int i = 0; i <= 4; i ++) {
                int actualI = i < 4 ? i : 0;
                Triple<Vector3d, Vector3d, Vector3d> triple = offsetsByVertex.get(actualI);
                Vector3d v = corners[actualI].func_178787_e(triple.getRight().func_186678_a(EDGE_THICKNESS));
                builder.func_227888_a_(matrix, (float) v.field_72450_a, (float) v.field_72448_b, (float) v.field_72449_c).func_227885_a_(r, g, b, ALPHA_EDGES).func_181675_d();
                v = corners[actualI].func_178787_e(triple.getLeft().func_186678_a(EDGE_THICKNESS));
                builder.func_227888_a_(matrix, (float) v.field_72450_a, (float) v.field_72448_b, (float) v.field_72449_c).func_227885_a_(r, g, b, ALPHA_EDGES).func_181675_d();
            }
        });
    }

    /**
     * Holds a box and its color together; a null color is replaced with a random one when the
     * object is built.
     */
    private static class RenderArea {

        /**
         * Taken from the client world when the class first initialises, on the first RenderArea
         * construction; requireNonNull throws if no world is loaded at that moment.
         */
        private static final Random rand = Objects.requireNonNull(Minecraft.func_71410_x().field_71441_e).field_73012_v;

        public final AxisAlignedBB aabb;
        public final Color color;

        public RenderArea(AxisAlignedBB aabb, Color color) {
            this.aabb = aabb;
            this.color = color == null ? randColor() : color;
        }

        /**
         * Hue anywhere in 0..1, saturation in [0.3, 1) and brightness in [0.7, 1).
         */
        private static Color randColor() {
            return Color.getHSBColor(rand.nextFloat(), randFloat(0.3f), randFloat(0.7f));
        }

        /**
         * Maps a uniform draw in [0, 1) onto [min, 1); for example, min 0.3 and a draw of 0.5 give
         * 0.3 + 0.5 * 0.7 = 0.65.
         */
        private static float randFloat(float min) {
            return min + (rand.nextFloat() * (1 - min));
        }
    }
}
