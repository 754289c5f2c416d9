/*
 * Paints spawn-list ids onto block columns through each chunk's spawn-list capability, either one
 * column per click or a whole rectangle between two clicked corners. All painter state lives in
 * the item stack's NBT tag and is read and written by the static getters and setters: the selected
 * list id, the mode, and the pending first corner with its action. A block use sets the selected
 * list, onLeftClickBlock clears it, and a sneaking use opens SpawnPainterScreen on the client. In
 * rectangle mode the first click stores a corner and action and the second click applies them, so
 * clicks on one stack alternate between storing and applying.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.client.gui.screen.SpawnPainterScreen;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.Vector2i;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SpawnPainterItem extends Item
{
    public SpawnPainterItem(Properties properties)
    {
        super(properties);
    }

    /**
     * A stack without a mode tag is given SINGLE, and that value is written to the tag, so even
     * reading the mode (for example, while drawing the tooltip) changes the stack. The stored int
     * is an enum ordinal, so reordering SpawnPainterMode changes what saved stacks mean.
     */
    public static SpawnPainterMode getMode(ItemStack stack)
    {
        CompoundNBT nbt = stack.func_196082_o();
        if (nbt.func_74764_b("mode"))
        {
            return SpawnPainterMode.values()[nbt.func_74762_e("mode")];
        }
        else
        {
            setMode(stack, SpawnPainterMode.SINGLE);
            return SpawnPainterMode.SINGLE;
        }
    }

    /**
     * Switching to SINGLE also drops any pending corner and action, so a half-finished rectangle
     * does not carry over when RECTANGLE is chosen again.
     */
    public static void setMode(ItemStack stack, SpawnPainterMode mode)
    {
        stack.func_196082_o().func_74768_a("mode", mode.ordinal());
        if (mode == SpawnPainterMode.SINGLE) {
            setFirstPos(stack, null);
            setAction(stack, null);
        }
    }

    /**
     * Returns an empty string when no list has been chosen; callers treat empty as nothing
     * selected.
     */
    public static String getSpawnList(ItemStack stack)
    {
        return stack.func_196082_o().func_74779_i("spawnList");
    }

    public static void setSpawnList(ItemStack stack, String spawnId)
    {
        stack.func_196082_o().func_74778_a("spawnList", spawnId);
    }

    /**
     * Returns null unless both coordinates are present. Only X and Z are kept because painting
     * works on x/z columns.
     */
    @Nullable
    public static Vector2i getFirstPos(ItemStack stack)
    {
        CompoundNBT nbt = stack.func_196082_o();
        if (nbt.func_74764_b("posX") && nbt.func_74764_b("posZ"))
        {
            return new Vector2i(nbt.func_74762_e("posX"), nbt.func_74762_e("posZ"));
        }
        else
        {
            return null;
        }
    }

    /**
     * Passing null removes both keys, which is how a pending rectangle is cancelled.
     */
    public static void setFirstPos(ItemStack stack, Vector2i pos)
    {
        if (pos == null)
        {
            CompoundNBT nbt = stack.func_196082_o();
            nbt.func_82580_o("posX");
            nbt.func_82580_o("posZ");
        }
        else
        {
            setFirstPos(stack, pos.getX(), pos.getZ());
        }
    }

    public static void setFirstPos(ItemStack stack, int x, int z)
    {
        CompoundNBT nbt = stack.func_196082_o();
        nbt.func_74768_a("posX", x);
        nbt.func_74768_a("posZ", z);
    }

    /**
     * Returns null when no first corner is pending; like the mode, the action is stored as an
     * ordinal.
     */
    @Nullable
    public static SpawnPainterAction getAction(ItemStack stack)
    {
        CompoundNBT nbt = stack.func_196082_o();
        return nbt.func_74764_b("action") ? SpawnPainterAction.values()[nbt.func_74762_e("action")] : null;
    }

    public static void setAction(ItemStack stack, SpawnPainterAction action)
    {
        CompoundNBT nbt = stack.func_196082_o();
        if (action == null)
        {
            nbt.func_82580_o("action");
        } else {
            nbt.func_74768_a("action", action.ordinal());
        }
    }

    /**
     * Looks up the chunk holding pos and, if that chunk has the spawn-list capability, sets the id
     * for that x/z column; a null id clears it. Chunks without the capability are skipped.
     */
    private static void setSpawnListAtPos(World world, BlockPos pos, @Nullable  String spawnListId) {
        Chunk chunk = world.func_175726_f(pos);
        chunk.getCapability(ModCapabilities.SPAWN_LISTS).ifPresent(capability -> { capability.setSpawnListAtPos(chunk, pos.func_177958_n(), pos.func_177952_p(), spawnListId); });
    }

    // The first click stores a corner; the second click applies to the whole rectangle if the action matches.
    private static void setSpawnListInRectangle(ItemStack stack, PlayerEntity player, World world, BlockPos pos, @Nullable String spawnListId) {
        Vector2i firstPos = getFirstPos(stack);
        // A null id means removal, so the stored action records whether the pending rectangle is a
        // set or a remove.
        SpawnPainterAction thisAction = (spawnListId == null) ? SpawnPainterAction.REMOVE : SpawnPainterAction.SET;
        if (firstPos == null) {
            setFirstPos(stack, pos.func_177958_n(), pos.func_177952_p());
            setAction(stack, thisAction);
            // The second argument, true, sends the message to the action bar rather than the chat.
            player.func_146105_b(new TranslationTextComponent("nightmarecraft.spawn_painter.pos.set", Helpers.blockPosToCodeString(pos)), true);
        } else {
            SpawnPainterAction prevAction = getAction(stack);
            // If the second click's action differs from the first (for example, a corner set by a
            // block use and then a left-click), nothing is painted. The corner is still cleared
            // below, so the player must start again.
            if (prevAction == thisAction) {
                Vector2i secondPos = new Vector2i(pos);
                Map<ChunkPos, Set<Vector2i>> rectPosByChunk = new HashMap<>();
                Vector2i.getAllInRectangleIterator(firstPos, secondPos).forEach(rectPos ->
                {
                    // Positions are grouped by chunk using x >> 4 and z >> 4. The arithmetic shift
                    // rounds negatives down: x = -1 gives chunk -1 and x = 17 gives chunk 1.
                    // Grouping lets each chunk be fetched once and receive its whole set in one
                    // capability call.
                    rectPosByChunk.computeIfAbsent(new ChunkPos(rectPos.getX() >> 4, rectPos.getZ() >> 4), chunkPos -> new HashSet<>()).add(new Vector2i(rectPos));
                });
                rectPosByChunk.forEach((chunkPos, posSet) -> {
                    Chunk chunk = world.func_212866_a_(chunkPos.field_77276_a, chunkPos.field_77275_b);
                    chunk.getCapability(ModCapabilities.SPAWN_LISTS).ifPresent(capability -> { capability.setSpawnListAtAllPos(chunk, posSet, spawnListId); });
                });
            }
            // This runs after both matching and mismatched second clicks, so every second click
            // ends the pending rectangle.
            setFirstPos(stack, null);
            setAction(stack, null);
        }
    }

    /**
     * Entry point for removal. It uses the same mode dispatch as onItemUseFirst but always passes
     * a null id, and it does not require a list to be selected.
     */
    public static void onLeftClickBlock(ItemStack stack, PlayerEntity player, World world, BlockPos pos) {
        SpawnPainterMode mode = getMode(stack);
        if (mode != null) {
            switch (mode) {
                case SINGLE:
                    setSpawnListAtPos(world, pos, null);
                    break;
                case RECTANGLE:
                    setSpawnListInRectangle(stack, player, world, pos, null);
                    break;
            }
        }

    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Only a sneaking use is handled here; otherwise PASS lets the normal use path continue.
        if (!player.func_225608_bj_()) {
            return ActionResult.func_226250_c_(stack);
        }
        // The screen is opened only when the world is client-side. Both sides return SUCCESS, so
        // they agree on the result.
        if (world.field_72995_K) {
            openScreen(stack, hand);
        }
        return ActionResult.func_226248_a_(stack);
    }

    @OnlyIn(Dist.CLIENT)
    private void openScreen(ItemStack stack, Hand hand) {
        Minecraft.func_71410_x().func_147108_a(new SpawnPainterScreen(stack, hand));
    }

    /**
     * Runs before the clicked block's own handling. A sneaking player gets PASS, so the use falls
     * through to the screen-opening path above.
     */
    @Override
    public ActionResultType onItemUseFirst(ItemStack stack, ItemUseContext context) {
        PlayerEntity player = context.func_195999_j();
        if (player != null && player.func_225608_bj_()) {
            return ActionResultType.PASS;
        }
        String spawnList = getSpawnList(stack);
        // With nothing selected, the click fails rather than painting an empty id.
        if (spawnList.isEmpty()) {
            return ActionResultType.FAIL;
        }
        World world = context.func_195991_k();
        // The client only reports success; the capabilities are changed on the server.
        if (world.field_72995_K) {
            return ActionResultType.SUCCESS;
        }
        BlockPos pos = context.func_195995_a();
        SpawnPainterMode mode = getMode(stack);
        if (mode != null) {
            switch (mode) {
                case SINGLE:
                    setSpawnListAtPos(world, pos, spawnList);
                    break;
                case RECTANGLE:
                    setSpawnListInRectangle(stack, player, world, pos, spawnList);
                    break;
            }
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        String spawnListId = getSpawnList(stack);
        if (!spawnListId.isEmpty()) {
            tooltip.add(new TranslationTextComponent("tooltip.nightmarecraft.spawn_painter.selected").func_240702_b_(spawnListId));
        }
        tooltip.add(new TranslationTextComponent("tooltip.nightmarecraft.spawn_painter.mode").func_230529_a_(getMode(stack).getText()));
        Vector2i firstPos = getFirstPos(stack);
        if (firstPos != null) {
            tooltip.add(new TranslationTextComponent("tooltip.nightmarecraft.spawn_painter.pos", firstPos.getX(), firstPos.getZ()));
        }
        // A blank line separates the state lines above from the three usage hints below.
        tooltip.add(new StringTextComponent(" "));
        tooltip.add(new TranslationTextComponent("tooltip.nightmarecraft.spawn_painter.left_click"));
        tooltip.add(new TranslationTextComponent("tooltip.nightmarecraft.spawn_painter.right_click"));
        tooltip.add(new TranslationTextComponent("tooltip.nightmarecraft.spawn_painter.shift_right_click"));
    }

    public enum SpawnPainterMode
    {
        SINGLE("nightmarecraft.spawn_painter.mode.single"),
        RECTANGLE("nightmarecraft.spawn_painter.mode.rectangle");

        public final String langKey;

        SpawnPainterMode(String langKey)
        {
            this.langKey = langKey;
        }

        /**
         * Builds a new translatable component from langKey on each call; the tooltip uses it for
         * the mode line.
         */
        public TextComponent getText()
        {
            return new TranslationTextComponent(langKey);
        }
    }

    /**
     * Records whether the pending first corner came from a set (an id was given) or a remove (null
     * id). It is stored by ordinal, so new constants must go at the end.
     */
    public enum SpawnPainterAction
    {
        SET,
        REMOVE
    }
}
