/*
 * Stores the settings for a circular sweep cast by a living entity: vertical and angular start and
 * end values with their spans, a duration in ticks, a centre and a radius. update() advances the
 * tick counter, and private helpers turn the counter into angles to trace.
 */
package com.evravan.nightmarecraft.entities.helpers;

import javax.annotation.Nonnull;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;

public class CircleRayTracing {

  private LivingEntity caster;
  private float startOffsetY = 0;
  private float endOffsetY = 0;
  private float totalOffsetY;
  private float startAngle = 0;
  private float endAngle = 0;
  private float totalAngle;


  private int rayTimer = 0;
  private int rayTime = 0;

  private float radius = 0;
  private Vector3d center;

  public CircleRayTracing(@Nonnull LivingEntity caster, float startOffsetY, float endOffsetY, float startAngle, float endAngle,
                          int rayTime, Vector3d center, float radius) {
    this.caster = caster;
    this.startOffsetY = startOffsetY;
    this.endOffsetY = endOffsetY;
    this.totalOffsetY = (endOffsetY - startOffsetY);
    this.startAngle = startAngle;
    this.endAngle = endAngle;
    this.totalAngle = (endAngle - startAngle);
    this.rayTime = rayTime;
    this.center = center;
    this.radius = radius;
  }

  public void update() {
    rayTimer++;
  }

  private void updateRayTrace() {
    int step = 5;
    int marge = 30;

    // Traces 13 angles, from 30 below to 30 above the current rotation in steps of 5.
    float currentRotation = calculateAngle((float) (rayTimer / rayTime));
    for (int i = -marge; i <= marge; i += step)
      applyRayTrace(currentRotation + i);
  }

  private float calculateAngle(float percent) {
    float rotation = caster.field_70177_z;
    // Centres on the caster's field_70177_z. With 90 and rayTime 40, a percent of 0.5 gives 70 +
    // 20 = 90.
    float startRotation = rotation - rayTime / 2;
    return startRotation + rayTime * percent;
  }

  private void applyRayTrace(float angle) {
    // The offset is the radius scaled along angle and raised by 1.5.
    center.func_178787_e(Vector3d.func_189986_a(0, angle).func_186678_a(radius).func_72441_c(0, 1.5d, 0));
  }

}
