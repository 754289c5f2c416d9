/*
 * Detonator item that records bomb positions in its stack's NBT and later sets all of them off at
 * once. Right-clicking a TNT block, or an ExplosiveBlock that allows the detonator, appends a
 * binding through writeToStack. Shift-using the item reads every binding with readFromStack,
 * ignites whatever bomb still stands at each spot and clears the tag. While held, the item shows a
 * hint on the action bar, and its enchantment glint shows whether it has bindings.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.blocks.bombs.ExplosiveBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.TNTBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class DetonatorItem extends Item {
    public DetonatorItem(Properties group) {
        super(group);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Runs for each detonator in a player's inventory while a detonator is in the main hand;
        // the hint reflects this stack's bindings.
        if (entityIn instanceof PlayerEntity) {
            if (((LivingEntity) entityIn).func_184614_ca().func_77973_b() instanceof DetonatorItem) {
                String msg = func_77636_d(stack) ? "Shift right click to detonate" : "Right click a bomb to bind";
                ((PlayerEntity) entityIn).func_146105_b(new StringTextComponent(msg), true);
            }
        }
    }

    /**
     * The glint appears once at least one binding is stored; clearing the tag after detonation
     * turns it off.
     */
    public boolean func_77636_d(ItemStack stack) {
        return readFromStack(stack).size() > 0;
    }

    /**
     * Called when this item is used when targetting a Block
     */
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        PlayerEntity player = context.func_195999_j();

        if (!world.func_201670_d()) {
            // Binding a block that is already bound adds a second entry for the same spot.
            if (isBomb(state)) {
                writeToStack(context.func_195996_i(), pos, context.func_196000_l());
                player.func_146105_b(new StringTextComponent("Detonator bound to ").func_230529_a_(block.func_235333_g_()), false);
            } else {
                // Any other block forwards to the right-click handler, so shift-using the item on
                // a non-bomb block detonates.
                this.func_77659_a(world, player, context.func_221531_n());
            }
        }

        // This sits outside the server check, so it runs on both sides for any ExplosiveBlock
        // clicked, including ones that cannot be triggered by the detonator.
        if (block instanceof ExplosiveBlock) {
            ((ExplosiveBlock) block).onDetonatorBind(world, pos);
        }

        return ActionResultType.SUCCESS;
    }

    private boolean isBomb(BlockState blockState) {
        Block block = blockState.func_177230_c();
        return block instanceof TNTBlock ||
                block instanceof ExplosiveBlock && ((ExplosiveBlock) block).canBeTriggeredByDetonator();
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        // Without sneaking, or on the client, this falls through to the default behaviour.
        if (playerIn.func_225608_bj_() && !worldIn.func_201670_d()) {
            ItemStack stack = playerIn.func_184586_b(handIn);
            for (BindData data : readFromStack(stack)) {
                BlockPos pos = data.pos;
                BlockState state = worldIn.func_180495_p(pos);
                Block block = state.func_177230_c();
                // Positions whose block is no longer a bomb are skipped.
                if(block instanceof TNTBlock) {
                    block.catchFire(state, worldIn, pos, data.face, playerIn);
                    // After catching fire, only vanilla TNT is removed here; other TNTBlock
                    // subclasses are left in place.
                    if (block == Blocks.field_150335_W) {
                        worldIn.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
                    }
                } else if (block instanceof ExplosiveBlock) {
                    // The block is removed before ignite is called.
                    worldIn.func_217377_a(pos, false);
                    ((ExplosiveBlock) block).ignite(worldIn, pos, state, playerIn, 1f);
                }
            }
            // Replacing the tag with an empty one drops every binding.
            stack.func_77982_d(new CompoundNBT());
            return ActionResult.func_226248_a_(stack);
        }

        return super.func_77659_a(worldIn, playerIn, handIn);
    }

    static void writeToStack(ItemStack stack, BlockPos posIn, Direction faceIn) {
        CompoundNBT stackTag = stack.func_196082_o();

        int i = 0;
        // Finds the first free numeric key; for example, with "0" and "1" present, the new binding
        // goes under "2".
        while (stackTag.func_74764_b(String.valueOf(i))) {
            i++;
        }
        BindData data = new BindData(posIn, faceIn);
        stackTag.func_218657_a(String.valueOf(i), data.toNBT());
        stack.func_77982_d(stackTag);
    }

    static List<BindData> readFromStack(ItemStack stack) {
        List<BindData> binds = new ArrayList<>();
        // A stack with no tag has no bindings.
        if(!stack.func_77942_o()) {
            return binds;
        } else {
            CompoundNBT stackTag = stack.func_77978_p();
            int i = 0;

            BindData data;
            // Reads keys "0", "1" and onward and stops at the first missing index, so bindings
            // after a gap are not read.
            while(stackTag.func_74764_b(String.valueOf(i))) {
                CompoundNBT nbt = stackTag.func_74775_l(String.valueOf(i));
                data = new BindData(nbt);

                binds.add(data);
                ++i;
            }
            return binds;
        }
    }

    /**
     * One bound bomb: its block position, and the clicked face that is later passed to catchFire
     * for TNT.
     */
    static class BindData {
        BlockPos pos;
        Direction face;

        public BindData(BlockPos posIn, Direction faceIn) {
            this.pos = posIn;
            this.face = faceIn;
        }

        public BindData(CompoundNBT nbt) {
            this(new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z")), Direction.func_82600_a(nbt.func_74762_e("face")));
        }

        public CompoundNBT toNBT() {
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_74768_a("x", pos.func_177958_n());
            nbt.func_74768_a("y", pos.func_177956_o());
            nbt.func_74768_a("z", pos.func_177952_p());
            // The face is stored as its integer index and restored with Direction's index lookup.
            nbt.func_74768_a("face", face.func_176745_a());
            return nbt;
        }
    }

}
