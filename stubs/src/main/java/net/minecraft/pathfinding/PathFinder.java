// Stand-in for Minecraft 1.16.5: PathFinder (builds paths with a node processor (a straight line of nodes in the stand-in)).
package net.minecraft.pathfinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Region;

public class PathFinder {
	private final NodeProcessor field_176190_c;
	private final int field_227475_f_;

	public PathFinder(NodeProcessor processor, int maxVisitedNodes) {
		this.field_176190_c = processor;
		this.field_227475_f_ = maxVisitedNodes;
	}

	public NodeProcessor nodeProcessor() {
		return this.field_176190_c;
	}

	@Nullable
	public Path func_227478_a_(Region regionIn, MobEntity mob, Set<BlockPos> targetPositions, float maxRange, int accuracy, float searchDepthMultiplier) {
		// Unlike the game's search, this ignores the region, range, accuracy, node limit, node
		// processor and blocks. It walks a straight line to the first target only, leaves out the
		// start point, and always marks the target as reached.
		if (targetPositions.isEmpty()) return null;
		BlockPos start = mob.func_233580_cy_();
		BlockPos target = targetPositions.iterator().next();
		List<PathPoint> points = new ArrayList<PathPoint>();
		int steps = Math.max(Math.abs(target.func_177958_n() - start.func_177958_n()), Math.max(Math.abs(target.func_177956_o() - start.func_177956_o()), Math.abs(target.func_177952_p() - start.func_177952_p())));
		for (int i = 1; i <= steps; ++i) {
			double t = (double) i / steps;
			PathPoint p = new PathPoint((int) Math.round(start.func_177958_n() + (target.func_177958_n() - start.func_177958_n()) * t), (int) Math.round(start.func_177956_o() + (target.func_177956_o() - start.func_177956_o()) * t), (int) Math.round(start.func_177952_p() + (target.func_177952_p() - start.func_177952_p()) * t));
			p.field_186287_m = PathNodeType.WALKABLE;
			points.add(p);
		}
		if (points.isEmpty()) {
			PathPoint p = new PathPoint(target.func_177958_n(), target.func_177956_o(), target.func_177952_p());
			p.field_186287_m = PathNodeType.WALKABLE;
			points.add(p);
		}
		return new Path(points, target, true);
	}
}
