/*
 * Runs the controller of a multiblock crafter: pattern slots 0–8 describe a recipe, input slots
 * 9–17 supply ingredients, slot 18 shows the matched result and slot 19 collects finished crafts.
 * Writing a pattern slot rebuilds the matched recipe and ghost result. While redstone power is
 * found near the block, the server tick tries to start a craft every 20 ticks by consuming
 * ingredients, waits out a timer, drops the result into slot 19 and pushes slot 19 into the block
 * it faces. Power is rescanned and a sync packet sent every 50 ticks. Crafting state and the
 * pending result are saved, while the recipe is rebuilt after loading.
 */
package com.evravan.nightmarecraft.tileentities.mulitblock.crafter;

import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.blocks.multiblock.crafter.CrafterHelper;
import com.evravan.nightmarecraft.containers.CrafterContainer;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.network.server.multiblock.MultiblockInventoryPacket;
import com.evravan.nightmarecraft.particles.ParticlesType;
import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.helper.InventoryHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ICraftingRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.item.crafting.ShapelessRecipe;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class CrafterMasterTileEntity extends MultiBlockTileEntity
        implements INamedContainerProvider, IAnimatable {
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * Both slot constants below are computed from this value once at class load, so with 20 slots
     * the ghost slot is 18 and the output slot is 19.
     */
    public static int inventorySize = 20; // 9 for pattern // 9 for input // 1 ghost
                                          // // 1 output
    public static int OUTPUT_GHOST = inventorySize - 2;
    public static int OUTPUT_ID = inventorySize - 1;
    private boolean isCrafting = false;
    private int timer = 0;
    /**
     * With zero, a started craft finishes on the next powered tick, because the timer reaches 1
     * and 1 > 0.
     */
    private int CRAFT_TIME = 0;
    /**
     * Set only when a recipe matches, so it can still hold an earlier match; tryCraft treats an
     * empty ghost slot as no match before it uses this field.
     */
    private ICraftingRecipe recipe;
    /**
     * Result held while a craft runs; the ingredients are already consumed, so this stack is what
     * gets delivered when the timer ends.
     */
    private ItemStack output = ItemStack.field_190927_a;
    /**
     * Set after reading saved data because recipe is not saved; the next powered server tick
     * rebuilds it from the pattern.
     */
    private boolean load = false;
    /**
     * Refreshed only every 50 ticks by checkRedstone, so a change in power can take up to 50 ticks
     * to take effect.
     */
    private boolean isPowered = false;

    public CrafterMasterTileEntity() {
        super(ModTileEntityTypes.CRAFTER_CONTROLER.get(), inventorySize);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        super.func_70299_a(index, stack);
        // Only pattern slots change the recipe. This also stops recursion, since
        // updateRecipeOutput writes slot 18 through this same method.
        if (index >= 9)
            return;
        updateRecipeOutput();
    }

    /**
     * Clears the ghost slot, then tests every crafting recipe against copies of the nine pattern
     * stacks; each match overwrites the ghost slot and recipe, so the last matching recipe in the
     * list wins.
     */
    private void updateRecipeOutput() {
        // Get Recipes
        List<ICraftingRecipe> recipies = field_145850_b.func_199532_z()
                .func_241447_a_(IRecipeType.field_222149_a);

        // Create Cloned Input ItemStacks
        List<ItemStack> inputs = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            inputs.add(this.content.get(i).func_77946_l());
        }

        // Check Every recipe
        this.func_70299_a(OUTPUT_GHOST, ItemStack.field_190927_a);
        // Each check gets its own fresh copy of the list, so one check cannot change what the next
        // one sees.
        for (ICraftingRecipe recipe : recipies) {
            if (recipe instanceof ShapelessRecipe
                    && (CrafterRecipeHelper.checkShapelessRecipe(new ArrayList<>(inputs),
                            (ShapelessRecipe) recipe))) {
                func_70299_a(OUTPUT_GHOST, recipe.func_77571_b().func_77946_l());
                this.recipe = recipe;
            }
            if (recipe instanceof ShapedRecipe && (CrafterRecipeHelper
                    .checkShapedRecipe(new ArrayList<>(inputs), (ShapedRecipe) recipe))) {
                func_70299_a(OUTPUT_GHOST, recipe.func_77571_b().func_77946_l());
                this.recipe = recipe;
            }
        }
    }

    @Override
    public int[] func_180463_a(Direction side) {
        // Automation sees only slot 19 from any side, so hoppers and pipes can reach only finished
        // items here.
        return new int[] {OUTPUT_ID};
    }

    @Override
    public Container createMenu(int id, PlayerInventory inv, PlayerEntity player) {
        return new CrafterContainer(id, inv, this);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new StringTextComponent("");
    }

    @Override
    public void registerControllers(AnimationData data) {

    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    public NonNullList<ItemStack> getContent() {
        return content;
    }

    /**
     * Returns false without consuming anything if there is no match, the output slot cannot take
     * another result, or the inputs lack any ingredient; otherwise it removes the ingredients at
     * once and starts the timer.
     */
    private boolean tryCraft() {
        if (func_70301_a(OUTPUT_GHOST).func_190926_b() || recipe == null)
            return false;

        // Check if the output slot can take the result
        ItemStack outputSlot = func_70301_a(OUTPUT_ID);
        if (!outputSlot.func_190926_b()) {
            if (!outputSlot.func_77969_a(recipe.func_77571_b()))
                return false;
            // Example: with 60 of the result already in slot 19, a recipe giving 4 and a max stack
            // of 64, 64 < 64 is false, so crafting goes on; at 61 it stops.
            if (outputSlot.func_77976_d() < outputSlot.func_190916_E()
                    + recipe.func_77571_b().func_190916_E())
                return false;
        }

        // Get the Recipe Paterns
        List<ItemStack> recipePatern = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            recipePatern.add(this.content.get(i));
        }
        // Create a recipe Paterns Map
        Map<Item, Integer> recipePaternMap = new HashMap<>();
        // Counts pattern slots per item, not stack sizes: three slots of one item and two of
        // another need 3 and 2, even if a pattern slot holds more than one.
        for (ItemStack stack : recipePatern) {
            if (stack.func_190926_b() || recipePaternMap.containsKey(stack.func_77973_b()))
                continue;
            int occurrences = 0;
            for (ItemStack other : recipePatern) {
                if (other.func_77973_b() == stack.func_77973_b())
                    occurrences++;
            }
            recipePaternMap.put(stack.func_77973_b(), occurrences);
        }

        // Get Inputs ItemStack List from Index 9 to 18
        List<ItemStack> inputs = new ArrayList<>();
        for (int i = 9; i < 18; i++) {
            inputs.add(this.content.get(i));
        }

        // Create a Input Patern Map
        Map<Item, Integer> inputMap = new HashMap<>();
        // Totals each item across all nine input slots, so ingredients may be split over any
        // slots.
        for (ItemStack stack : inputs) {
            if (stack.func_190926_b())
                continue;
            Item item = stack.func_77973_b();
            if (inputMap.containsKey(item)) {
                inputMap.put(item, inputMap.get(item) + stack.func_190916_E());
            } else {
                inputMap.put(item, stack.func_190916_E());
            }
        }

        // Compare the Patterns
        for (Item item : recipePaternMap.keySet()) {
            // Every item is checked before anything is removed, so a failed craft never eats
            // partial ingredients.
            if (!inputMap.containsKey(item))
                return false;
            if (inputMap.get(item) < recipePaternMap.get(item))
                return false;
        }

        // Consume Ingredients
        for (Item item : recipePaternMap.keySet()) {
            int toRemove = recipePaternMap.get(item);
            int currentIndex = 0;
            // The index only advances when the current slot is empty or holds another item, so
            // each slot is drained before moving on. Example: needing 3 with 2 in slot 9 and 5 in
            // slot 10 leaves slot 9 empty and 4 in slot 10.
            while (toRemove > 0 && currentIndex <= inputs.size() - 1) {
                ItemStack stackSlot = inputs.get(currentIndex);
                if (!stackSlot.func_190926_b() && stackSlot.func_77973_b() == item) {
                    stackSlot.func_190918_g(1);
                    toRemove--;
                } else {
                    currentIndex++;
                }
            }
        }

        // Start the craft timer
        this.isCrafting = true;
        // The pending result is a copy, so growing or clearing it later does not touch the
        // recipe's own result stack.
        this.timer = 0;
        this.output = this.recipe.func_77571_b().func_77946_l();
        return true;
    }

    /**
     * Relies on the space check made in tryCraft; the pending stack is placed into an empty slot
     * or its count is added to the stack already there.
     */
    private void putResultInOutput() {
        // Get the output Slot
        ItemStack outputSlot = this.func_70301_a(OUTPUT_ID);
        if (outputSlot.func_190926_b()) {
            this.func_70299_a(OUTPUT_ID, this.output);
        } else {
            outputSlot.func_190917_f(this.output.func_190916_E());
        }
        // Clearing the pending stack and the flag lets the next 20-tick check start a new craft.
        this.output = ItemStack.field_190927_a;
        this.isCrafting = false;
    }

    @Override
    public void func_73660_a() {
        // All crafting, pushing and power checks run on the server only.
        if (!field_145850_b.func_201670_d()) {
            if (isPowered) {
                // Runs once after loading, while powered, to rebuild recipe, which is not stored
                // in saved data.
                if (load) {
                    updateRecipeOutput();
                    load = false;
                }
                if (this.isCrafting) {
                    smokeParticles();
                    timer++;
                    if (timer > CRAFT_TIME) {
                        putResultInOutput();
                    }
                } else {
                    // Start attempts are throttled to one per 20 game ticks by world time, not by
                    // this block's own counter.
                    if (field_145850_b.func_82737_E() % 20 == 0)
                        tryCraft();
                }

                // Each powered tick pushes the output slot into the block in front, entering
                // through that block's side facing back at this one.
                Direction dir = this.func_195044_w().func_177229_b(RotatableBlock.FACING);
                InventoryHelper.sendItemToInventory(this.field_145850_b,
                        this.func_174877_v().func_177972_a(dir), func_70301_a(OUTPUT_ID),
                        dir.func_176734_d());
            }
            // Runs whether powered or not, so an unpowered crafter still notices new power and
            // keeps clients in sync.
            if (field_145850_b.func_82737_E() % 50 == 0) {
                isPowered = checkRedstone();
                MultiblockInventoryPacket packet = new MultiblockInventoryPacket(this);
                EntityHelper.sendPacket(this.field_145850_b, packet);
            }
        }

        super.func_73660_a();
    }

    /**
     * Places smoke at each point CrafterHelper gives for the facing, shifted to the block's
     * centre, with six spawns per point at slightly different motions.
     */
    private void smokeParticles() {
        Vector3d[] offset = CrafterHelper
                .getParticlesPos(this.func_195044_w().func_177229_b(RotatableBlock.FACING));
        for (Vector3d vec : offset) {
            Vector3d pos = vec.func_72441_c(this.func_174877_v().func_177958_n() + 0.5D,
                    this.func_174877_v().func_177956_o() + 0.5D,
                    this.func_174877_v().func_177952_p() + 0.5D);
            EntityHelper.spawnParticles(this.field_145850_b, ParticlesType.machineSmoke, pos,
                    new Vector3d(0.001D, 0.020D, 0.001D), Vector3d.field_186680_a,
                    Vector3d.field_186680_a, 2);
            EntityHelper.spawnParticles(this.field_145850_b, ParticlesType.machineSmoke, pos,
                    new Vector3d(0.001D, 0.019D, -0.001D), Vector3d.field_186680_a,
                    Vector3d.field_186680_a, 2);
            EntityHelper.spawnParticles(this.field_145850_b, ParticlesType.machineSmoke, pos,
                    new Vector3d(-0.001D, 0.018D, 0.001D), Vector3d.field_186680_a,
                    Vector3d.field_186680_a, 2);
            EntityHelper.spawnParticles(this.field_145850_b, ParticlesType.machineSmoke, pos,
                    new Vector3d(-0.001D, 0.017D, -0.001D), Vector3d.field_186680_a,
                    Vector3d.field_186680_a, 2);
            EntityHelper.spawnParticles(this.field_145850_b, ParticlesType.machineSmoke, pos,
                    new Vector3d(0.000D, 0.016D, 0.000D), Vector3d.field_186680_a,
                    Vector3d.field_186680_a, 2);
            EntityHelper.spawnParticles(this.field_145850_b, ParticlesType.machineSmoke, pos,
                    new Vector3d(0.000D, 0.015D, 0.000D), Vector3d.field_186680_a,
                    Vector3d.field_186680_a, 2);
        }
    }

    /**
     * Scans a 9 by 9 area two layers tall for any powered position and stops at the first one
     * found.
     */
    private boolean checkRedstone() {
        Direction dir = this.func_195044_w().func_177229_b(RotatableBlock.FACING);
        int radius = 4;

        // Shifts the area centre four blocks opposite the facing; for a facing with x step +1,
        // offsetX is -4 and i runs -4 to 4, so the scan covers x - 8 to x relative to this block.
        int offsetX = -dir.func_82601_c() * radius;
        int offsetZ = -dir.func_82599_e() * radius;
        for (int i = -radius; i < radius + 1; i++) {
            for (int j = -radius; j < radius + 1; j++) {
                // y is 0 and 1 only, so the block's own layer and the one above are checked.
                for (int y = 0; y < 2; y++) {
                    BlockPos offsetPos = this.field_174879_c.func_177982_a(i + offsetX, y, j + offsetZ);
                    if (field_145850_b.func_175640_z(offsetPos))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the crafting flag, power flag, timer and pending result; recipe is left out and
     * rebuilt through load after reading.
     */
    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_74757_a("isCrafting", this.isCrafting);
        compound.func_74757_a("isPowered", this.isPowered);
        compound.func_74768_a("time", this.timer);
        CompoundNBT out = new CompoundNBT();
        this.output.func_77955_b(out);
        compound.func_218657_a("out", out);
        return super.func_189515_b(compound);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        this.isCrafting = nbt.func_74767_n("isCrafting");
        this.isPowered = nbt.func_74767_n("isPowered");
        this.timer = nbt.func_74762_e("time");
        CompoundNBT out = nbt.func_74775_l("out");
        this.output = ItemStack.func_199557_a(out);
        // Marks that the recipe must be rebuilt on the next powered server tick.
        this.load = true;
    }
}
