/*
 * Samples points along a ray at fixed steps and tests each against an axis-aligned box. Hits are
 * found only at sample points, so a box thinner than the step can lie between two samples.
 */
package com.evravan.nightmarecraft.util;

import java.util.ArrayList;

import net.minecraft.util.math.vector.Vector3d;

public class RayTrace {
	Vector3d origin;
	Vector3d direction;

	public RayTrace(Vector3d origin, Vector3d direction){
		this.origin = origin;
		this.direction = direction;
	}

	public Vector3d getPostion(double blocksAway) {
		// Gives origin plus direction times blocksAway, which is a distance in blocks only when
		// direction has length 1.
		return new Vector3d(origin.func_82615_a(), origin.func_82617_b(), origin.func_82616_c()).func_178787_e(new Vector3d(direction.func_82615_a(), direction.func_82617_b(), direction.func_82616_c()).func_186678_a(blocksAway));
	}

	public ArrayList<Vector3d> traverse(double blocksAway, double accuracy){
		ArrayList<Vector3d> positions = new ArrayList<Vector3d>();

		// accuracy is the step and must be positive for the loop to end. blocksAway 2 with step
		// 0.5 yields 5 points, from 0 to 2.
		for(double i = 0; i <= blocksAway; i+= accuracy){
			positions.add(getPostion(i));
		}

		return positions;
	}

	public Vector3d positionOfIntersection(Vector3d min, Vector3d max, double blocksAway, double accuracy){
		ArrayList<Vector3d> positions = traverse(blocksAway, accuracy);
		// Samples are checked from the origin outward, so the first hit is the one nearest the
		// origin; null means no sample hit.
		for(Vector3d position : positions){
			if(intersects(position, min, max)) return position;
		}
		return null;
	}

	public boolean intersects(Vector3d min, Vector3d max, double blocksAway, double accuracy){
		ArrayList<Vector3d> positions = traverse(blocksAway, accuracy);
		for(Vector3d position : positions){
			if(intersects(position, min, max)) return true;
		}
		return false;
	}

	/**
	 * Bounds are inclusive, so a point lying on a face counts as inside.
	 */
	public static boolean intersects(Vector3d position, Vector3d min, Vector3d max) {
		if (position.func_82615_a() < min.func_82615_a() || position.func_82615_a() > max.func_82615_a()) return false;
		if (position.func_82617_b() < min.func_82617_b() || position.func_82617_b() > max.func_82617_b()) return false;
		if (position.func_82616_c() < min.func_82616_c() || position.func_82616_c() > max.func_82616_c()) return false;

		return true;
	}
}
