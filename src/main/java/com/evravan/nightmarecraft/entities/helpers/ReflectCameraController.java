/*
 * Moves the camera out of and back into the player during the LASER_REFLECTION effect. It is
 * driven by each CameraSetup event and does nothing while mc.func_147113_T() is true. When the
 * effect starts, init saves the current view. While the effect lasts, the camera is held in
 * THIRD_PERSON_BACK and eased by func_216782_a offsets. Once the effect ends, the offset is
 * reversed until it passes its start point, and reset restores the saved view.
 */
package com.evravan.nightmarecraft.entities.helpers;

import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.client.event.EntityViewRenderEvent;

public class ReflectCameraController {
  private float currentPositionX = 0;
  private float currentPositionY = 0;
  private float motionSpeedX = 0.1F;
  private float motionSpeedY = 0.1F;
  private boolean isRunning;
  private Minecraft mc;
  private  PointOfView oldView = PointOfView.FIRST_PERSON;

  public ReflectCameraController() {
    super();
    isRunning = false;
    mc = Minecraft.func_71410_x();
  }

  public void update(EntityViewRenderEvent.CameraSetup event) {
    PlayerEntity player = mc.field_71439_g;

    if (mc.func_147113_T()) return;

    if (!player.func_70644_a(ModEffects.LASER_REFLECTION.get())) {
      if (isRunning) {
        // Returning moves at twice the outward rate, so with speed 0.02 and partial ticks 0.5, X
        // grows by 0.02 a frame.
        currentPositionX += motionSpeedX * event.getRenderPartialTicks() * 2;
        currentPositionY -= motionSpeedY * event.getRenderPartialTicks() * 2;
        event.getInfo().func_216782_a(currentPositionX, currentPositionY, 0);
        // A first-person start began at 3 and a third-person start at 0, so the return ends just
        // past its starting offset.
        if (currentPositionX > (oldView == PointOfView.FIRST_PERSON ? 3 : 0)) reset();
      }
    } else {
      // The first frame with the effect only saves the view and starting offsets; movement begins
      // on the next frame.
      if (!isRunning) init();
      else {
        currentPositionX -= motionSpeedX * event.getRenderPartialTicks();
        currentPositionY += motionSpeedY * event.getRenderPartialTicks();
        // X never drops below 1 and Y never rises above 1. A third-person start at X 0 therefore
        // jumps to 1 at once.
        currentPositionX = Math.max(currentPositionX, 1);
        currentPositionY = Math.min(currentPositionY, 1);
        mc.field_71474_y.func_243229_a(PointOfView.THIRD_PERSON_BACK);
        event.getInfo().func_216782_a(currentPositionX, currentPositionY, 0);
      }
    }
  }

  private void init() {
    oldView = mc.field_71474_y.func_243230_g();
    currentPositionX = (oldView == PointOfView.FIRST_PERSON ? 3 : 0);
    currentPositionY = 0.5f;
    motionSpeedX = 0.02f;
    motionSpeedY = 0.01f;
    isRunning = true;
  }

  private void reset() {
    isRunning = false;
    mc.field_71474_y.func_243229_a(oldView);
  }

}
