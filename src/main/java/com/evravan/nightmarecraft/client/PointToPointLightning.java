package com.evravan.nightmarecraft.client;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * A lightning bolt drawn with coloured dust particles between two points: the straight line is
 * cut into segments whose inner points are pushed sideways at random, then each segment is
 * traced with a dense core colour and a thinner, scattered outer colour. Drawn into the client
 * world; on a dedicated server the calls do nothing.
 */
public class PointToPointLightning {
	public static final int DEFAULT_OUTER_COLOR = 0x0079FF;
	public static final int DEFAULT_INNER_COLOR = 0xFFFFFF;

	/** Blocks per segment of the bolt. */
	private static final double SEGMENT_LENGTH = 1.5D;
	/** Sideways jitter of each inner segment point, in blocks. */
	private static final double JITTER = 0.6D;
	/** Particles per block along a segment. */
	private static final int DENSITY = 6;

	private static final Random RANDOM = new Random();

	public static Vector3d fromEntityCenter(Entity entity) {
		return entity.func_213303_ch().func_72441_c(0, entity.func_213302_cg() / 2.0F, 0);
	}

	public static void renderLightningBolt(Vector3d start, Vector3d end) {
		renderLightningBolt(start, end, DEFAULT_OUTER_COLOR, DEFAULT_INNER_COLOR);
	}

	/** From the centre of the block to the centre of the entity. */
	public static void renderLightningBolt(BlockPos pos, Entity entity) {
		renderLightningBolt(new Vector3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D), fromEntityCenter(entity));
	}

	public static void renderLightningBoltBetweenEntities(Entity from, Entity to) {
		renderLightningBolt(fromEntityCenter(from), fromEntityCenter(to));
	}

	public static void renderLightningBolt(Vector3d start, Vector3d end, int outerColor, int innerColor) {
		if (!FMLEnvironment.dist.isClient()) return;
		ClientWorld world = Minecraft.func_71410_x().field_71441_e;
		if (world == null || start == null || end == null) return;

		Vector3d[] points = makeBoltPoints(start, end);
		for (int i = 0; i + 1 < points.length; i++) {
			drawSegment(world, points[i], points[i + 1], innerColor, 0.0D, 1.0F);
			drawSegment(world, points[i], points[i + 1], outerColor, 0.15D, 0.6F);
		}
	}

	/** The bolt's corner points: start, the jittered inner points, end. */
	static Vector3d[] makeBoltPoints(Vector3d start, Vector3d end) {
		double length = start.func_72438_d(end);
		int segments = Math.max(1, (int) Math.ceil(length / SEGMENT_LENGTH));
		Vector3d[] points = new Vector3d[segments + 1];
		Vector3d step = end.func_178788_d(start).func_186678_a(1.0D / segments);
		points[0] = start;
		for (int i = 1; i < segments; i++) {
			Vector3d straight = start.func_178787_e(step.func_186678_a(i));
			points[i] = straight.func_72441_c(jitter(), jitter(), jitter());
		}
		points[segments] = end;
		return points;
	}

	private static double jitter() {
		return (RANDOM.nextDouble() * 2.0D - 1.0D) * JITTER;
	}

	private static void drawSegment(ClientWorld world, Vector3d a, Vector3d b, int color, double scatter, float size) {
		float r = ((color >> 16) & 0xFF) / 255.0F;
		float g = ((color >> 8) & 0xFF) / 255.0F;
		float bl = (color & 0xFF) / 255.0F;
		RedstoneParticleData dust = new RedstoneParticleData(r, g, bl, size);
		int count = Math.max(1, (int) Math.ceil(a.func_72438_d(b) * DENSITY));
		Vector3d step = b.func_178788_d(a).func_186678_a(1.0D / count);
		for (int i = 0; i <= count; i++) {
			Vector3d p = a.func_178787_e(step.func_186678_a(i));
			double sx = scatter == 0 ? 0 : (RANDOM.nextDouble() * 2.0D - 1.0D) * scatter;
			double sy = scatter == 0 ? 0 : (RANDOM.nextDouble() * 2.0D - 1.0D) * scatter;
			double sz = scatter == 0 ? 0 : (RANDOM.nextDouble() * 2.0D - 1.0D) * scatter;
			world.func_195594_a(dust, p.field_72450_a + sx, p.field_72448_b + sy, p.field_72449_c + sz, 0, 0, 0);
		}
	}
}
