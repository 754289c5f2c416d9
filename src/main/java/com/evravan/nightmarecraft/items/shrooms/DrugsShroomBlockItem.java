/*
 * A BlockItem whose func_77654_b override, after super runs, writes one of two block states into
 * the entity's func_233580_cy_ position and the position one func_177984_a step from it. The two
 * static @SubscribeEvent handlers react to the ModEffects.DRUGS effect: onDeath resets those same
 * two positions to field_150350_a, plus a third one when func_175623_d accepts it, and
 * amplifyDrowning raises damage from DamageSource.field_76369_e by 4. The static handlers receive
 * events only if the class is registered with a Forge event bus.
 */
package com.evravan.nightmarecraft.items.shrooms;

import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DrugsShroomBlockItem extends BlockItem {
  public DrugsShroomBlockItem(Block blockIn, Properties builder) {
    super(blockIn, builder);
  }

  @Override
  public ItemStack func_77654_b(
    final ItemStack stack,
    final World worldIn,
    final LivingEntity entityLiving
  ) {
    // super runs first and its stack is what this method returns; the block writes afterwards do
    // not change it.
    ItemStack itemstack = super.func_77654_b(stack, worldIn, entityLiving);

    // The state is picked before the side check: a true dimension flag gives field_150353_l, false
    // gives field_150355_j.
    final BlockState blockState = worldIn.func_230315_m_().func_236040_e_()
      ? Blocks.field_150353_l.func_176223_P()
      : Blocks.field_150355_j.func_176223_P();

    // Block writes happen only when field_72995_K is false, so the other side leaves the world
    // untouched.
    if (!worldIn.field_72995_K) {
      // Both writes pass flag value 2 and cover two stacked positions: the entity's own, and the
      // one func_177984_a returns from it.
      worldIn.func_180501_a(
        entityLiving.func_233580_cy_(),
        blockState,
        2
      );
      worldIn.func_180501_a(
        entityLiving.func_233580_cy_().func_177984_a(),
        blockState,
        2
      );
    }

    return itemstack;
  }

  @SubscribeEvent
  public static void onDeath(final LivingDeathEvent e) {
    LivingEntity livingEntity = e.getEntityLiving();
    World world = livingEntity.field_70170_p;

    // Clearing happens only for an entity that has the DRUGS effect when it dies, and only when
    // field_72995_K is false.
    if (
      e
        .getEntityLiving()
        .func_70644_a(ModEffects.DRUGS.get()) &&
      !world.field_72995_K
    ) {
      // Both positions the eat handler filled are reset to field_150350_a, whatever they hold now.
      world.func_175656_a(
        livingEntity.func_233580_cy_(),
        Blocks.field_150350_a.func_176223_P()
      );
      world.func_175656_a(
        livingEntity.func_233580_cy_().func_177984_a(),
        Blocks.field_150350_a.func_176223_P()
      );
      // The third position, two func_177984_a steps up, is overwritten only when func_175623_d
      // accepts it.
      if (
        world.func_175623_d(
          livingEntity.func_233580_cy_().func_177984_a().func_177984_a()
        )
      ) {
        world.func_175656_a(
          livingEntity.func_233580_cy_().func_177984_a().func_177984_a(),
          Blocks.field_150350_a.func_176223_P()
        );
      }
    }
  }

  @SubscribeEvent
  public static void amplifyDrowning(final LivingDamageEvent e) {
    // Compares by reference against the shared field_76369_e instance, so only that exact
    // DamageSource object matches.
    if (
      e.getSource() == DamageSource.field_76369_e &&
      e
        .getEntityLiving()
        .func_70644_a(ModEffects.DRUGS.get())
    ) {
      // Adds a flat 4 regardless of the incoming amount, e.g. 2 becomes 6.
      e.setAmount(e.getAmount() + 4F);
    }
  }
}
