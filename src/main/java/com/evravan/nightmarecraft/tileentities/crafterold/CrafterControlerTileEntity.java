/*
 * Controller of the older crafter line. It runs only on the server. While unbound, it drops any
 * pending craft and binds once the nine blocks behind it are crafter slaves. While bound and while
 * any block in its line gets redstone power, it does one of two things. If idle, it matches the
 * crafting recipes against the stacks of the nine input tiles and, on a match, takes one item from
 * each. If crafting, it counts ticks and then moves the result into its own slot 0. Hoppers and
 * other sided access may pull from slot 0 but may never insert into it.
 */
package com.evravan.nightmarecraft.tileentities.crafterold;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.init.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.item.crafting.ShapelessRecipe;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class CrafterControlerTileEntity extends CrafterBaseTileEntity implements ISidedInventory {
    /**
     * A non-empty stack means a craft is in progress, and this is what isCrafting checks.
     */
    private ItemStack toCraft = ItemStack.field_190927_a;
    /**
     * Because the timer check uses ">", a craft finishes on the 11th updateCraft call after
     * startCraft, when the timer reaches 11.
     */
    private int CRAFTER_TIME = 10;
    private int crafter_timer = 0;

    public CrafterControlerTileEntity() {
        super(ModTileEntityTypes.CRAFTER_CONTROLER.get());
    }

    @Override
    public void func_73660_a() {
        // Nothing happens on the client side.
        if (this.field_145850_b.func_201670_d()){}else{
            if (!this.isBind()){
                // Any pending craft is dropped before rebinding, so a broken structure loses its
                // craft in progress.
                resetCraft();
                tryBind();
            }else{
                if (checkRedstone()) {
                    if (!isCrafting()) {
                        checkForCraft();
                    } else {
                        updateCraft();
                    }
                }
            }
        }
    }

    private void updateCraft() {
        crafter_timer++;
        if (crafter_timer > CRAFTER_TIME){
            ItemStack controlerOuput = func_70301_a(0);
            // checkForCraft only starts a craft whose item matches an occupied slot and fits in
            // it, so growing the slot here adds the same item.
            if (!controlerOuput.func_190926_b()){
                controlerOuput.func_190917_f(toCraft.func_190916_E());
            }else {
                // The slot takes the toCraft stack object itself. resetCraft then points toCraft
                // at a fresh empty stack, so the slot alone keeps it.
                func_70299_a(0, toCraft);
            }
            resetCraft();
        }

        // The opposite of the facing gives the direction of the line behind the controller.
        Direction dir = getDirection().func_176734_d();

        // Particles show on each tick of a craft, over the controller and the nine blocks behind
        // it.
        for (int i = 0; i < 10; i++) {
            int offsetX = dir.func_82601_c() * i;
            int offsetZ = dir.func_82599_e() * i;
            BlockPos posOffset = func_174877_v().func_177982_a(offsetX,0,offsetZ);

            spawnParticles(posOffset, ParticleTypes.field_197614_g, 5);
        }
    }

    private boolean isCrafting() {
        return !toCraft.func_190926_b();
    }

    private void resetCraft(){
        toCraft = ItemStack.field_190927_a;
        crafter_timer = 0;
    }

    private void checkForCraft() {
        List<ICraftingRecipe> recipies = this.field_145850_b.func_199532_z().func_241447_a_(IRecipeType.field_222149_a);
        List<ItemStack> inputs = getInputs();
        // Once slot 0 holds a full stack, no recipe is tried.
        if (inputs.isEmpty() || isOutputFull()) return;
        for (ICraftingRecipe recipe: recipies ) {
            ItemStack controlerOuput = func_70301_a(0);
            if (!controlerOuput.func_190926_b()){
                ItemStack output = recipe.func_77571_b().func_77946_l();
                // For example, with 60 of the item held, a recipe giving 8 is skipped because 68
                // is more than a max stack of 64.
                if (!(controlerOuput.func_77973_b() == output.func_77973_b()) || !hasRoomForOutput(recipe)) continue;
            }

            if (recipe instanceof ShapelessRecipe) {
                checkShapeless((ShapelessRecipe) recipe, inputs);
            }
            if (recipe instanceof ShapedRecipe) {
                checkShaped((ShapedRecipe) recipe, inputs);
            }
        }
    }

    private void checkShaped(ShapedRecipe recipe, List<ItemStack> inputs){
        // Each check gets a new list, so any removal or reordering by the helper stays out of the
        // shared inputs list. The stacks themselves are still shared.
        if (CrafterRecipeHelper.checkShapedRecipe(new ArrayList<>(inputs), recipe)) {
            startCraft(recipe);
        }
    }

    private void checkShapeless(ShapelessRecipe recipe, List<ItemStack> inputs){
        if (CrafterRecipeHelper.checkShapelessRecipe(new ArrayList<>(inputs), recipe)) {
            startCraft(recipe);
        }
    }

    /**
     * The result is copied, so growing the output slot later does not change the recipe's own
     * result stack.
     */
    private void startCraft(ICraftingRecipe recipe) {
        crafter_timer = 0;
        toCraft = recipe.func_77571_b().func_77946_l();
        removeItemsFromInputs();
    }

    private void tryBind() {
        if (checkStructure()) {
            bindStructure(true);
        }
    }

    /**
     * Starts at i = 0, so the controller's own controller is set too. That is what makes isBind
     * true for it. Each of the ten positions gets particles, whatever tile stands there.
     */
    public void bindStructure(boolean flag) {
        Direction dir = getDirection().func_176734_d();

        for (int i = 0; i < 10; i++) {
            int offsetX = dir.func_82601_c() * i;
            int offsetZ = dir.func_82599_e() * i;
            BlockPos posOffset = func_174877_v().func_177982_a(offsetX,0,offsetZ);

            TileEntity tile = field_145850_b.func_175625_s(posOffset);
            if (tile instanceof CrafterBaseTileEntity){
                CrafterBaseTileEntity crafterTE = (CrafterBaseTileEntity) tile;
                crafterTE.setController(flag ? func_174877_v() : null);
            }

            // Blue particles when binding, red when unbinding
            RedstoneParticleData data = new RedstoneParticleData(flag ? 0 : 1,0,flag ? 1 : 0, 1);
            spawnParticles(posOffset, data, 20);
        }
    }

    /**
     * Particles are centred on the block, and 1.25 is passed for each axis in the third vector.
     */
    private void spawnParticles(BlockPos posOffset, IParticleData data, int amount) {
        EntityHelper.spawnParticles(this.field_145850_b,
                data,
                new Vector3d(posOffset.func_177958_n() + .5, posOffset.func_177956_o() + .5, posOffset.func_177952_p() + .5f),
                Vector3d.field_186680_a,
                new Vector3d(1.25,1.25, 1.25),
                Vector3d.field_186680_a,
                amount
        );
    }

    // The nine blocks behind the controller must all be crafter slaves
    private boolean checkStructure() {
        // Being already bound makes this return false, so tryBind never binds twice. The loop
        // checks the block type only, not the tile entity.
        if (isBind()) return false;

        Direction dir = getDirection().func_176734_d();

        for (int i = 1; i < 10; i++) {
            int offsetX = dir.func_82601_c() * i;
            int offsetZ = dir.func_82599_e() * i;

            if (this.field_145850_b.func_180495_p(func_174877_v().func_177982_a(offsetX,0,offsetZ)).func_177230_c() != ModBlocks.CRAFTER_SLAVE.get()) return false;
        }

        return true;
    }

    @Override
    public int[] func_180463_a(Direction side) {
        return new int[] {0};
    }

    @Override
    public boolean func_180462_a(int index, ItemStack itemStackIn, Direction direction) {
        // Sided insertion is always refused, so only extraction from the output works.
        return false;
    }

    @Override
    public boolean func_180461_b(int index, ItemStack stack, Direction direction) {
        return true;
    }

    /**
     * Index 0 to 8 maps to 1 to 9 blocks behind. The stack returned is the input's own, not a
     * copy, so shrinking it changes the input. Any tile that is not an input gives an empty stack.
     */
    private ItemStack getStackInInput(int id){
        Direction dir = getDirection().func_176734_d();
        int offsetX = dir.func_82601_c() * (id + 1);
        int offsetZ = dir.func_82599_e() * (id + 1);

        TileEntity tile = this.field_145850_b.func_175625_s(func_174877_v().func_177982_a(offsetX,0,offsetZ));

        if (tile instanceof CrafterInputTileEntity){
            return ((CrafterInputTileEntity) tile).func_70301_a(0);
        }
        return ItemStack.field_190927_a;
    }

    /**
     * Takes one item from each non-empty input among the nine.
     */
    private void removeItemsFromInputs() {
        for (int i = 0; i < 9; i++) {
            ItemStack s = getStackInInput(i);
            if (!s.func_190926_b()){
                s.func_190918_g(1);
            }
        }
    }

    /**
     * Always holds nine entries, nearest first, with empty stacks where there is no input or no
     * item.
     */
    private List<ItemStack> getInputs(){
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            stacks.add(getStackInInput(i));
        }
        return stacks;
    }

    private boolean isOutputFull() {
        ItemStack output = func_70301_a(0);

        // The output counts as full once its count reaches its maximum stack size.
        return output.func_190916_E() >= output.func_77976_d();
    }

    private boolean hasRoomForOutput(ICraftingRecipe recipe){
        ItemStack controlerOuput = func_70301_a(0);
        if (controlerOuput.func_190926_b()) return true;
        ItemStack recipeOutput = recipe.func_77571_b();
        return (controlerOuput.func_190916_E() + recipeOutput.func_190916_E()) <= controlerOuput.func_77976_d();
    }

    /**
     * Power at any of the ten positions, the controller included, lets the line work.
     */
    private boolean checkRedstone() {
        Direction dir = getDirection().func_176734_d();

        for (int i = 0; i < 10; i++) {
            int offsetX = dir.func_82601_c() * i;
            int offsetZ = dir.func_82599_e() * i;

            BlockPos offsetPos = func_174877_v().func_177982_a(offsetX,0,offsetZ);
            if (this.field_145850_b.func_175640_z(offsetPos)) return true;
        }

        return false;
    }
}
