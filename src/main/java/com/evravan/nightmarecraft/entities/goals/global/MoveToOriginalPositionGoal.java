/*
 * Returns an entity to a stored home pose, read from its mission tags or, without a "default_pos"
 * tag, taken from its current pose. All work happens inside func_75250_a, which always returns
 * false: each call while the entity is over one block away horizontally counts awayTimer up,
 * starts pathing after WAIT_TIME calls and teleports after THRESHOLD_TIME. Once back within a
 * block it snaps to the exact pose and resets.
 */
package com.evravan.nightmarecraft.entities.goals.global;

import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class MoveToOriginalPositionGoal extends MoveToBlockGoal {
  private final CreatureEntity goalOwner;
  private PosAndRotation defaultPos;
  private BlockPos defaultBlockPos;
  private boolean finishedMoving = true;

  private final int WAIT_TIME = 20;
  private final int THRESHOLD_TIME = 300;
  private int awayTimer = 0;

  public MoveToOriginalPositionGoal(CreatureEntity entity, Double speedIn, int length) {
    super(entity, speedIn, length);
    goalOwner = entity;
  }

  @Override
  protected boolean func_179488_a(IWorldReader worldIn, BlockPos pos) {
    return false;
  }

  @Override
  protected boolean func_179489_g() {
    // The block search always succeeds with defaultBlockPos, which stays null until func_75250_a
    // has run once.
    field_179494_b = defaultBlockPos;
    return true;
  }

  // true when the entity is away from its default position
  public boolean func_203108_i() {
    // Squared horizontal distance, so Y is ignored; offsets of 1 and 0.5 give 1.25, which counts
    // as away.
    return 1d < Helpers.getDistanceSq(goalOwner.func_226277_ct_(), goalOwner.func_226281_cx_(), defaultPos.getX(), defaultPos.getZ());
  }

  @Override
  public boolean func_75250_a() {
    CompoundNBT tags = MissionHelper.getEntityTags(goalOwner);

    if (tags.func_74764_b("default_pos")) {
      defaultPos = new PosAndRotation(Helpers.vector3dFromBlockPos(NBTUtil.func_186861_c(tags.func_74775_l("default_pos"))),
          tags.func_74760_g("default_pitch"), tags.func_74760_g("default_yaw"));
    } else {
      // Without the tag the default is the current pose, so the distance check below gives zero
      // and nothing moves.
      defaultPos = Helpers.getEntityPosAndRotation(goalOwner);
    }

    defaultBlockPos = new BlockPos(defaultPos.pos);

    if (func_203108_i()) {
      finishedMoving = false;
      awayTimer++;

      if (awayTimer > THRESHOLD_TIME) {
        Helpers.setEntityPos(goalOwner, defaultPos);
      }

      if (awayTimer > WAIT_TIME) {
        // Paths at speed 1.0 on every call past WAIT_TIME, whatever speedIn was.
        goalOwner.func_70661_as().func_75484_a(goalOwner.func_70661_as().func_179680_a(defaultBlockPos, 1), 1.0);
      }
    } else if (!finishedMoving) {
      awayTimer = 0;
      Helpers.setEntityPos(goalOwner, defaultPos);
      finishedMoving = true;
    }

    return false;
  }
}
