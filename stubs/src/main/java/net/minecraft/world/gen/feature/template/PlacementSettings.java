// Stand-in for Minecraft 1.16.5: PlacementSettings (how a template is placed: mirror, rotation, ignoring entities).
package net.minecraft.world.gen.feature.template;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;

public class PlacementSettings {
	private Mirror mirror = Mirror.NONE;
	private Rotation rotation = Rotation.NONE;
	private BlockPos centerOffset = BlockPos.field_177992_a;
	private boolean ignoreEntities;

	public PlacementSettings func_186214_a(Mirror mirrorIn) {
		this.mirror = mirrorIn;
		return this;
	}

	public PlacementSettings func_186220_a(Rotation rotationIn) {
		this.rotation = rotationIn;
		return this;
	}

	public PlacementSettings func_207665_a(BlockPos offset) {
		this.centerOffset = offset;
		return this;
	}

	public PlacementSettings func_186222_a(boolean ignoreEntitiesIn) {
		this.ignoreEntities = ignoreEntitiesIn;
		return this;
	}

	public Mirror func_186212_b() {
		return this.mirror;
	}

	public Rotation func_186215_c() {
		return this.rotation;
	}

	public BlockPos func_207664_d() {
		return this.centerOffset;
	}

	public boolean func_186221_e() {
		return this.ignoreEntities;
	}

	public Template.Palette func_237132_a_(List<Template.Palette> palettes, @Nullable BlockPos pos) {
		if (palettes.isEmpty()) throw new IllegalStateException("No palettes");
		// Always the first palette, ignoring pos; Minecraft picks one at random, seeded from pos
		// when given.
		return palettes.get(0);
	}
}
