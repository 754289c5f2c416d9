/*
 * Wand item for marking anti-grief regions. Using it on a block stores that block's position as
 * point 2 of the player's AntiGriefDisplayInfo. The func_225608_bj_ branch of block use and of air
 * use instead opens the anti-grief screen on the side where func_201670_d is true. Per-player
 * selections live in the static tempRegions map keyed by player UUID, are created on demand by
 * getOrCreateDisplayInfo and are shared by all instances of the item.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefDisplayInfo;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class AntiGriefRegionWandItem extends Item {
    /**
     * Entries are added on first use and this class never removes them.
     */
    public static Map<UUID, AntiGriefDisplayInfo> tempRegions = new HashMap<>();

    /**
     * Returns the existing entry, or stores a new empty AntiGriefDisplayInfo under this UUID so
     * later calls get the same object.
     */
    public static AntiGriefDisplayInfo getOrCreateDisplayInfo(UUID playerUUID) {
        if (!tempRegions.containsKey(playerUUID)) {
            tempRegions.put(playerUUID, new AntiGriefDisplayInfo());
        }

        return tempRegions.get(playerUUID);
    }

    public AntiGriefRegionWandItem(Properties properties) {
        super(properties);
    }

    @Override
    public void func_219972_a(World worldIn, LivingEntity livingEntityIn, ItemStack stack, int count) {
        super.func_219972_a(worldIn, livingEntityIn, stack, count);
    }

    @Override
    public boolean func_195938_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player) {
        // Returns false for every block and player.
        return false;
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        // func_225608_bj_ on the player picks the branch: opening the screen here, or setting the
        // position below.
        if (context.func_195999_j().func_225608_bj_()) {
            if (context.func_195991_k().func_201670_d()) {
                ClientHelper.openAntiGriefScreen();
            }
            // CONSUME is returned on both sides, whether or not the screen was opened.
            return ActionResultType.CONSUME;
        } else {
            AntiGriefDisplayInfo displayInfo = getOrCreateDisplayInfo(context.func_195999_j().func_110124_au());

            // The old point 2 is read before it is overwritten, so the check below can tell
            // whether it changed.
            Vector3d startPos = displayInfo.getPos2();

            // The block's integer coordinates become a Vector3d, stored together with the world
            // key from Helpers.getWorldKey.
            displayInfo.setPos2(Helpers.getWorldKey(context.func_195991_k()), new Vector3d(context.func_195995_a().func_177958_n(), context.func_195995_a().func_177956_o(), context.func_195995_a().func_177952_p()));

            // Clicking the same block twice sends the message once, because on the second click
            // the old and new vectors are equal.
            if (startPos == null || !startPos.equals(displayInfo.getPos2())) {
                // The translation gets 2 as the point number and a text showing the block's first
                // and third coordinates, labelled X and Z.
                context.func_195999_j().func_146105_b(new TranslationTextComponent("gui.nightmarecraft.region.pos_set", 2, "X:" + context.func_195995_a().func_177958_n() + ", Z:" + context.func_195995_a().func_177952_p()), false);
            }

            return ActionResultType.CONSUME;
        }
    }

    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        // Returns 0.0F for every stack and block state.
        return 0.0F;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        // Without func_225608_bj_, air use falls through to the plain Item behaviour.
        if (!playerIn.func_225608_bj_()) {
            return super.func_77659_a(worldIn, playerIn, handIn);
        }

        if (playerIn.field_70170_p.func_201670_d()) {
            ClientHelper.openAntiGriefScreen();
        }

        // The held stack is passed back unchanged.
        return ActionResult.func_226248_a_(playerIn.func_184586_b(handIn));
    }

    @Override
    public boolean doesSneakBypassUse(ItemStack stack, IWorldReader world, BlockPos pos, PlayerEntity player) {
        // Returns true in every case, so in Forge a sneak-click with this item still reaches the
        // clicked block's own handling.
        return true;
    }
}
