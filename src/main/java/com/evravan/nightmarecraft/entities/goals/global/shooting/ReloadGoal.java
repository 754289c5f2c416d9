/*
 * Reloads a shooting entity's weapon while it holds one and reports it can reload. Each tick calls
 * reload and func_213295_a with a fixed small vector; the goal continues while the weapon's
 * "reload" tag value is at least the shooting data's reloadTime.
 */
package com.evravan.nightmarecraft.entities.goals.global.shooting;

import com.evravan.nightmarecraft.entities.hostile.ShootingEntity;

import java.util.Random;

import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ReloadGoal extends Goal {
  private ShootingEntity entity;
  private World world;
  private Random rand;

  public ReloadGoal(ShootingEntity entity) {
    this.entity = entity;
    this.world = entity.field_70170_p;
    this.rand = world.field_73012_v;
  }

  @Override
  public boolean func_75250_a() {
    return entity.canReload() && entity.hasWeaponInHand();
  }

  @Override
  public void func_75246_d() {
    entity.reload();
    entity.func_213295_a(null, new Vector3d(0.25f, 0.05f, 0.25f));
  }

  @Override
  public boolean func_75253_b() {
    ItemStack stack = entity.getWeaponStack();
    CompoundNBT compound = stack.func_196082_o();
    return compound.func_74762_e("reload") >= entity.getShootingData().reloadTime;
  }
}
