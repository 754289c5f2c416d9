/*
 * Steers a flying knight along a route taken from the knight's navigator, setting velocity
 * straight toward one path point at a time. setPath asks the navigator for a route, takes its
 * point list and clears the navigator's own path. update, called by the knight each server tick,
 * then flies toward the current point and advances once close enough, dropping the list after the
 * last point. hasPath and getTarget report whether a route is active and where it ends.
 */
package com.evravan.nightmarecraft.entities.hostile.knights;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class DeathKnightsFlyManager {

	protected DeathKnightsEntity knight;
	private World world;
	private Random random;

	private List<PathPoint> points;
	private BlockPos toGo;
	private int currentPoint;
	private double speed;

	public DeathKnightsFlyManager(DeathKnightsEntity knight) {
		this.points = new ArrayList<>();
		this.toGo = null;
		this.currentPoint = 0;
		this.speed = 1D;

		this.knight = knight;
		this.world = knight.field_70170_p;
		this.random = this.world.field_73012_v;
	}

	public void update() {
		updatePath();
	}

	/**
	 * Velocity is the unit vector toward the current point scaled by speed. For example, dx 3, dy
	 * 0 and dz 4 give dist 5, so speed 1 gives motion (0.6, 0, 0.8).
	 */
	private void updatePath() {
		if (this.hasPath()) {
			PathPoint point = this.points.get(currentPoint);
			this.toGo = new BlockPos(point.field_75839_a, point.field_75837_b, point.field_75838_c);

			double dx = this.toGo.func_177958_n() + 0.5F - this.knight.func_226277_ct_();
			// Aims at the block centre and adds half the knight's height to the vertical gap.
			double dy = this.toGo.func_177956_o() + 0.5F - this.knight.func_226278_cu_()
					+ this.knight.func_213302_cg() / 2.0F;
			double dz = this.toGo.func_177952_p() + 0.5F - this.knight.func_226281_cx_();
			double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

			double mx = dx / dist * speed;
			double my = dy / dist * speed;
			double mz = dz / dist * speed;

			this.knight.func_213293_j(mx, my, mz);
			EntityHelper.faceBlock(this.knight, this.toGo, 80F, 80F);

			// The arrival radius scales with body size: width 1 and height 2 give (1 + 2) * 0.6 =
			// 1.8 blocks.
			if (dist < (this.knight.func_213311_cf() + this.knight.func_213302_cg()) * 0.6D) {
				currentPoint++;

				// Past the last point the list is cleared, which ends hasPath. currentPoint is
				// reset only by the next successful setPath.
				if (currentPoint > points.size() - 1) {
					points.clear();
				}
			}
		}
	}

	public void clearPath() {
		points.clear();
	}

	public BlockPos getTarget() {
		if (hasPath()) {
			// The last path point is the destination; with no active path the result is null.
			PathPoint p = this.points.get(this.points.size() - 1);
			return new BlockPos(p.field_75839_a, p.field_75837_b, p.field_75838_c);
		}

		return null;
	}

	public boolean hasPath() {
		return !this.points.isEmpty();
	}

	public boolean setPath(BlockPos pos, double speed) {
		PathNavigator navigator = this.knight.func_70661_as();

		// Routes to the block centre. If this fails, the old points and speed stay as they were
		// and false is returned.
		if (navigator.func_75492_a(pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F,
				speed)) {
			this.speed = speed;
			// Takes the navigator's point list, then clears the navigator's path so the manager
			// alone moves the knight, starting again from point 0.
			this.points = navigator.func_75505_d().field_75884_a;
			navigator.func_75499_g();
			this.currentPoint = 0;

			return true;
		}

		return false;
	}

}
