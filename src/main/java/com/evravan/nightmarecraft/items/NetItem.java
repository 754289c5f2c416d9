/*
 * Used on a small, medium or large trap block while an empty crate is in the offhand, the net
 * removes a trapped Leprechaun, deactivates the trap, and exchanges one empty crate for a
 * Leprechaun-in-crate item. This happens only on the server with a player present. On the client,
 * or when there is no player, the default item behaviour runs instead.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.blocks.traps.tileentity.LargeTrapTileEntity;
import com.evravan.nightmarecraft.blocks.traps.tileentity.MediumTrapTileEntity;
import com.evravan.nightmarecraft.blocks.traps.tileentity.SmallTrapTileEntity;
import com.evravan.nightmarecraft.entities.passive.LeprechaunEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * #Nightmarecraft - NetItem
 * <p>
 * Net item used to move Leprechauns caught in traps into an empty crate held in the offhand.
 */
public class NetItem extends Item {

    /**
     * @param properties ItemProperties for item.
     */
    public NetItem(Properties properties)
    {
        super(properties);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos blockpos = context.func_195995_a();
        Block block = world.func_180495_p(blockpos).func_177230_c();
        // On the server with a player, CONSUME is returned even when nothing was caught, so a use
        // on any block ends here.
        if (!world.func_201670_d() && context.func_195999_j() != null){
            // give collects the result of the three trap checks, so the crate is exchanged only
            // once, after the trap is emptied.
            boolean give = false;
            PlayerEntity player = context.func_195999_j();

            // Only the offhand is checked for the empty crate; a crate in the main hand does not
            // count.
            if (player.func_184592_cb().func_77973_b() == ModItems.EMPTY_CRATE.get()) {
                // Each branch first matches the block, then reads the trap's tile entity and
                // requires its trapped entity to be a Leprechaun. A trap holding another creature
                // is left alone.
                if (block == ModBlocks.SMALLTRAPBLOCKITEM.get() && ((SmallTrapTileEntity)world.func_175625_s(blockpos)).getTrappedEntity() instanceof LeprechaunEntity) {
                    ((SmallTrapTileEntity) world.func_175625_s(blockpos)).getTrappedEntity().func_70106_y();
                    ((SmallTrapTileEntity)world.func_175625_s(blockpos)).setActivated(false);
                    give = true;
                }
                if (block == ModBlocks.MEDIUMTRAPBLOCKITEM.get() && ((MediumTrapTileEntity)world.func_175625_s(blockpos)).getTrappedEntity() instanceof LeprechaunEntity) {
                    ((MediumTrapTileEntity)world.func_175625_s(blockpos)).getTrappedEntity().func_70106_y();
                    ((MediumTrapTileEntity)world.func_175625_s(blockpos)).setActivated(false);
                    give = true;
                }
                if (block == ModBlocks.LARGETRAPBLOCKITEM.get() && ((LargeTrapTileEntity)world.func_175625_s(blockpos)).getTrappedEntity() instanceof LeprechaunEntity) {
                    ((LargeTrapTileEntity)world.func_175625_s(blockpos)).getTrappedEntity().func_70106_y();
                    ((LargeTrapTileEntity)world.func_175625_s(blockpos)).setActivated(false);
                    give = true;
                }
                if (give) {
                    // One crate is taken from the offhand stack, and a new Leprechaun-in-crate
                    // stack is added to the player's inventory.
                    player.func_184592_cb().func_190918_g(1);
                    context.func_195999_j().func_191521_c(new ItemStack(ModItems.LEPRECHAUN_IN_CRATE.get()));
                }
            }
            return ActionResultType.CONSUME;
        }

        return super.func_195939_a(context);
    }
    
}
