/*
 * Drives a custom enchanting table: a book in slot 0 transfers its enchantments to the item in
 * slot 1, paid for with lapis in slot 2, and the result appears in output slot 3. Every change to
 * the three input slots recalculates, in order, the enchant power around the table, the power
 * required by the book, and the output stack. Power and requirement live in two tracked ints so
 * the client sees them, and hasRequiredMaterials compares them with the lapis count before any
 * result is built. Shift-clicks route stacks between the table slots and the player's inventory.
 */
package com.evravan.nightmarecraft.containers;

import com.evravan.nightmarecraft.containers.slot.EnchanterBookSlot;
import com.evravan.nightmarecraft.containers.slot.EnchanterOutputSlot;
import com.evravan.nightmarecraft.containers.slot.LapisSlot;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModContainerTypes;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.CraftResultInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.IntReferenceHolder;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;

public class EnchanterContainer extends Container {
  protected final PlayerEntity player;
  private final IWorldPosCallable worldlyContainer;
  protected final CraftResultInventory result = new CraftResultInventory();
  /**
   * Index 0 is the book, 1 the target item and 2 the lapis; every change reaches func_75130_a
   * through func_70296_d, which triggers the recalculation.
   */
  protected final IInventory handler = new Inventory(3) {
    /**
     * Notifies the container whenever the inventory contents change.
     */
    @Override
    public void func_70296_d() {
      super.func_70296_d();
      EnchanterContainer.this.func_75130_a(this);
    }
  };

  private final IntReferenceHolder current = IntReferenceHolder.func_221492_a();
  private final IntReferenceHolder required = IntReferenceHolder.func_221492_a();

  public EnchanterContainer(int id, PlayerInventory inv) {
    this(id, inv, IWorldPosCallable.field_221489_a);
  }

  public EnchanterContainer(int id, PlayerInventory inv, IWorldPosCallable worldlyContainer) {
    super(ModContainerTypes.ENCHANTING_TABLE.get(), id);

    // Tracking both holders syncs their values to the client, which has no world to compute power
    // itself.
    this.func_216958_a(current);
    this.func_216958_a(required);

    this.player = inv.field_70458_d;
    this.worldlyContainer = worldlyContainer;

    this.func_75146_a(new EnchanterBookSlot(handler, 0, 15, 15));
    this.func_75146_a(new Slot(handler, 1, 15, 52));
    this.func_75146_a(new LapisSlot(handler, 2, 40, 34));
    // The output is container slot 3; player slots follow, with 4-30 the main grid and 31-39 the
    // hotbar.
    this.func_75146_a(new EnchanterOutputSlot(result, 0, 103, 34, this));

    for (int i = 0; i < 3; ++i) {
      for (int j = 0; j < 9; ++j) {
        this.func_75146_a(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
      }
    }

    for (int k = 0; k < 9; ++k) {
      this.func_75146_a(new Slot(inv, k, 8 + k * 18, 142));
    }

    calculatePower();
  }

  protected void calculatePower() {
    // Runs only when the callable carries a world, summing the bonus of every block in a 61 by 61
    // by 61 cube centred on the table, 226,981 positions.
    worldlyContainer.func_221486_a((world, blockPos) -> {
      int power = 0;
      for (int x = -30; x <= 30; x++) {
        for (int z = -30; z <= 30; z++) {
          for (int y = -30; y <= 30; y++) {
            BlockPos affectedPos = blockPos.func_177982_a(x, y, z);
            // Compound assignment narrows each float sum back to int, so a fractional bonus is
            // truncated at each step rather than accumulated.
            power += getPower(world, affectedPos);
          }
        }
      }
      setCurrent(power);
    });
  }

  public void calculateRequired() {
    int lapisCost = getLapisCost();

    // 15 power per level, capped at 75
    int requiredShelves = Math.min(15 * lapisCost, 75);

    setRequired(requiredShelves);
  }

  public int getLapisCost() {
    ItemStack bookStack = handler.func_70301_a(0);
    int lapisCost = 0;

    if (!bookStack.func_190926_b()) {
      ListNBT enchantments = EnchantedBookItem.func_92110_g(bookStack);

      for (int i = 0; i < enchantments.size(); ++i) {
        CompoundNBT enchant = enchantments.func_150305_b(i);
        // Add the level of each known enchantment
        lapisCost += Registry.field_212628_q
            .func_241873_b(ResourceLocation.func_208304_a(enchant.func_74779_i("id")))
            .map(enchantment -> enchant.func_74762_e("lvl"))
            .orElse(0);
      }
    }

    return lapisCost;
  }

  public int getLapisCount() {
    return handler.func_70301_a(2).func_190916_E();
  }


  private float getPower(World world, BlockPos pos) {
    return world.func_180495_p(pos).getEnchantPowerBonus(world, pos);
  }

  @Override
  public void func_75134_a(PlayerEntity playerIn) {
    super.func_75134_a(playerIn);

    // Hands the input slots' stacks back to the player, but only when the callable has a world.
    worldlyContainer.func_221486_a((world, pos) -> this.func_193327_a(playerIn, world, handler));
  }

  @Override
  public void func_75130_a(IInventory inventoryIn) {
    super.func_75130_a(inventoryIn);

    // Only on the inventory it is monitoring for the container
    if (inventoryIn == handler) {
      // Power and requirement must be up to date before refreshResults, which reads them through
      // hasRequiredMaterials.
      calculatePower();
      calculateRequired();

      refreshResults();
    }
  }

  public void refreshResults() {
    ItemStack resultStack = ItemStack.field_190927_a;

    if (hasRequiredMaterials() && handler.func_70301_a(1).func_77973_b().func_77616_k(resultStack)) {
      ItemStack stack = handler.func_70301_a(1);
      ItemStack stack1 = stack.func_77946_l();
      ItemStack stack2 = handler.func_70301_a(0);

      Map<Enchantment, Integer> stack_enchants = EnchantmentHelper.func_82781_a(stack);
      Map<Enchantment, Integer> stack2_enchants = EnchantmentHelper.func_82781_a(stack2);

      // Builds a result unless a non-creative player's item and book each have exactly one
      // enchantment with the same id and level, e.g. a Sharpness II sword with a Sharpness II
      // book.
      if (player.func_184812_l_() || stack_enchants.size() != 1 || stack2_enchants.size() != 1 || 
          !stack_enchants.keySet().stream().anyMatch(stack2_enchants::containsKey) ||
          !stack_enchants.values().stream().anyMatch(stack2_enchants::containsValue)) {
        Map<Enchantment, Integer> targetMap = EnchantmentHelper.func_82781_a(stack1);

        if (!stack2.func_190926_b()) {
          Map<Enchantment, Integer> sacrificeMap = EnchantmentHelper.func_82781_a(stack2);

          boolean canApply = false;
          boolean canApplyAtLeastOne = false;

          for (Enchantment enchantmentSacrifice : sacrificeMap.keySet()) {
            if (enchantmentSacrifice != null) {
              int existingLevel = targetMap.getOrDefault(enchantmentSacrifice, 0);
              int bookLevel = sacrificeMap.get(enchantmentSacrifice);
              // The higher level wins: a Sharpness V sword with a Sharpness III book keeps level
              // 5.
              bookLevel = Math.max(bookLevel, existingLevel);
              boolean canEnchantItem = enchantmentSacrifice.func_92089_a(stack1);

              if (this.player.field_71075_bZ.field_75098_d) {
                canEnchantItem = true;
              }

              for (Enchantment enchantmentTarget : targetMap.keySet()) {
                // Any other enchantment already on the item that is incompatible with this one
                // blocks it, even in creative.
                if (enchantmentTarget != enchantmentSacrifice && !enchantmentSacrifice.func_191560_c(enchantmentTarget)) {
                  canEnchantItem = false;
                }
              }

              if (!canEnchantItem) {
                canApply = true;
              } else {
                canApplyAtLeastOne = true;
                // Levels are capped at the enchantment's maximum, so a level 6 entry for a max-5
                // enchantment becomes 5.
                if (bookLevel > enchantmentSacrifice.func_77325_b()) {
                  bookLevel = enchantmentSacrifice.func_77325_b();
                }

                targetMap.put(enchantmentSacrifice, bookLevel);
              }
            }
          }

          // When every book enchantment is inapplicable, it clears the result slot and returns.
          if (canApply && !canApplyAtLeastOne) {
            result.func_70299_a(3, ItemStack.field_190927_a);
            return;
          }
        }

        resultStack = stack1;
        EnchantmentHelper.func_82782_a(targetMap, resultStack);
      }
    }

    result.func_70299_a(3, resultStack);
  }

  @Override
  public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
    ItemStack stack = ItemStack.field_190927_a;
    Slot slot = this.field_75151_b.get(index);

    if (slot != null && slot.func_75216_d()) {
      ItemStack stackInSlot = slot.func_75211_c();
      stack = stackInSlot.func_77946_l();

      if (index == 0 || index == 1 || index == 2 || index == 3) {
        // Table slots 0-3 empty into the player's slots 4 onward, filling from the hotbar end
        // first.
        if (!this.func_75135_a(stackInSlot, 4, this.field_75151_b.size(), true)) {
          return ItemStack.field_190927_a;
        }
      } else if (stackInSlot.func_77973_b() == Items.field_196128_bn) {
        // This item goes only to lapis slot 2.
        if (!this.func_75135_a(stackInSlot, 2, 3, true)) {
          return ItemStack.field_190927_a;
        }
      } else if (!this.func_75135_a(stackInSlot, 0, 2, false)) {
        return ItemStack.field_190927_a;
      }

      if (stackInSlot.func_190926_b()) {
        slot.func_75215_d(ItemStack.field_190927_a);
      } else {
        slot.func_75218_e();
      }

      if (stackInSlot.func_190916_E() == stack.func_190916_E()) {
        return ItemStack.field_190927_a;
      }

      slot.func_190901_a(playerIn, stackInSlot);
    }

    return stack;
  }

  public boolean hasRequiredMaterials() {
    int lapisCost = getLapisCost();

    // All four must hold: enough power, enough lapis for the book's total level, a book present
    // and an item present.
    return getCurrentShelves() >= getRequiredShelves() &&
        getLapisCount() >= lapisCost &&
        !handler.func_70301_a(0).func_190926_b() &&
        !handler.func_70301_a(1).func_190926_b();
  }

  @Override
  public boolean func_75145_c(PlayerEntity playerIn) {
    // Closes when the block is no longer this table or the player is more than 8 blocks from its
    // centre; without a world the default true keeps it open.
    return worldlyContainer.func_221485_a((world, pos) ->
        world.func_180495_p(pos).func_203425_a(ModBlocks.ENCHANTING_TABLE.get()) &&
            playerIn.func_70092_e((double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o() + 0.5D, (double) pos.func_177952_p() + 0.5D) <= 64.0D, true);
  }

  public int getCurrentShelves() {
    return current.func_221495_b();
  }

  public void setCurrent(int value) {
    current.func_221494_a(value);
  }

  public int getRequiredShelves() {
    return required.func_221495_b();
  }

  public void setRequired(int value) {
    required.func_221494_a(value);
  }

  public IInventory getHandler() {
    return handler;
  }
}
