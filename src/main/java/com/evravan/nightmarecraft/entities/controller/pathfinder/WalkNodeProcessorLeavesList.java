/*
 * Ground path node processor that treats leaves as open space, so a leaf block neither blocks a
 * path nor counts as ground under one. func_186318_b chooses the start node with a downward scan
 * that passes through leaves. func_193577_a and func_186330_a classify cells through getFloorNode,
 * which asks the static getNodeType about a cell and the cell below it. The instance getNodeType
 * caches results per packed position in field_237226_k_.
 */
package com.evravan.nightmarecraft.entities.controller.pathfinder;

import java.util.EnumSet;

import net.minecraft.block.AbstractRailBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CampfireBlock;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.LeavesBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.MobEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.pathfinding.PathType;
import net.minecraft.pathfinding.WalkNodeProcessor;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockReader;

public class WalkNodeProcessorLeavesList extends WalkNodeProcessor {

	@Override
	public PathPoint func_186318_b() {
		BlockPos.Mutable blockpos$mutable = new BlockPos.Mutable();
		int i = MathHelper.func_76128_c(this.field_186326_b.func_226278_cu_());
		BlockState blockstate = this.field_176169_a.func_180495_p(blockpos$mutable.func_189532_c(this.field_186326_b.func_226277_ct_(), i, this.field_186326_b.func_226281_cx_()));
		if (!this.field_186326_b.func_230285_a_(blockstate.func_204520_s().func_206886_c())) {
			if (this.func_186322_e() && this.field_186326_b.func_70090_H()) {
				while (true) {
					// Climbs i while the cell is Blocks.field_150355_j or holds that fluid state,
					// then steps back one so that i is the topmost such cell.
					if (blockstate.func_177230_c() != Blocks.field_150355_j && blockstate.func_204520_s() != Fluids.field_204546_a.func_207204_a(false)) {
						--i;
						break;
					}
	
					++i;
					blockstate = this.field_176169_a.func_180495_p(blockpos$mutable.func_189532_c(this.field_186326_b.func_226277_ct_(), i, this.field_186326_b.func_226281_cx_()));
				}
			} else if (this.field_186326_b.func_233570_aj_()) {
				i = MathHelper.func_76128_c(this.field_186326_b.func_226278_cu_() + 0.5D);
			} else {
				// Descend through air, leaves and passable blocks to find the ground
				BlockPos blockpos1;
				for (blockpos1 = this.field_186326_b.func_233580_cy_(); (this.field_176169_a.func_180495_p(blockpos1).func_196958_f() || this.field_176169_a.func_180495_p(blockpos1).func_177230_c() instanceof LeavesBlock || this.field_176169_a.func_180495_p(blockpos1).func_196957_g(this.field_176169_a, blockpos1, PathType.LAND)) && blockpos1.func_177956_o() > 0; blockpos1 = blockpos1.func_177977_b()) {
				}

				i = blockpos1.func_177984_a().func_177956_o();
			}
		} else {
			// Rises while func_230285_a_ accepts the fluid at i; the decrement after the loop
			// leaves i on the last accepted cell.
			while (this.field_186326_b.func_230285_a_(blockstate.func_204520_s().func_206886_c())) {
				++i;
				blockstate = this.field_176169_a.func_180495_p(blockpos$mutable.func_189532_c(this.field_186326_b.func_226277_ct_(), i, this.field_186326_b.func_226281_cx_()));
			}
			
			--i;
		}
		
		BlockPos blockpos = this.field_186326_b.func_233580_cy_();
		PathNodeType pathnodetype = this.getNodeType(this.field_186326_b, blockpos.func_177958_n(), i, blockpos.func_177952_p());
		// A negative penalty for the start cell triggers a search of the four bottom corners of
		// the box at height i. The || chain stops at the first corner that passes, so
		// blockpos$mutable still holds that corner for func_237223_a_, and reordering the checks
		// changes which corner is chosen.
		if (this.field_186326_b.func_184643_a(pathnodetype) < 0.0F) {
			AxisAlignedBB axisalignedbb = this.field_186326_b.func_174813_aQ();
			if (this.func_237239_b_(blockpos$mutable.func_189532_c(axisalignedbb.field_72340_a, i, axisalignedbb.field_72339_c)) 
					|| this.func_237239_b_(blockpos$mutable.func_189532_c(axisalignedbb.field_72340_a, i, axisalignedbb.field_72334_f)) 
					|| this.func_237239_b_(blockpos$mutable.func_189532_c(axisalignedbb.field_72336_d, i, axisalignedbb.field_72339_c)) 
					|| this.func_237239_b_(blockpos$mutable.func_189532_c(axisalignedbb.field_72336_d, i, axisalignedbb.field_72334_f))) {
				PathPoint pathpoint = this.func_237223_a_(blockpos$mutable);
				BlockPos blockpos2 = pathpoint.func_224759_a();
				// Type and penalty are recomputed at the chosen point, not taken from the rejected
				// start cell.
				pathpoint.field_186287_m = this.getNodeType(this.field_186326_b, blockpos2.func_177958_n(), blockpos2.func_177956_o(), blockpos2.func_177952_p());
				pathpoint.field_186286_l = this.field_186326_b.func_184643_a(pathpoint.field_186287_m);
				return pathpoint;
			}
		}
		
		PathPoint pathpoint1 = this.func_176159_a(blockpos.func_177958_n(), i, blockpos.func_177952_p());
		BlockPos blockpos_pp = pathpoint1.func_224759_a();
		pathpoint1.field_186287_m = this.getNodeType(this.field_186326_b, blockpos_pp.func_177958_n(), blockpos_pp.func_177956_o(), blockpos_pp.func_177952_p());
		pathpoint1.field_186286_l = this.field_186326_b.func_184643_a(pathpoint1.field_186287_m);
		return pathpoint1;
	}
	
	private PathNodeType getNodeType(MobEntity entityIn, int x, int y, int z) {
		// The lambda ignores packedPos and uses the captured x, y, z, and each position is
		// classified at most once while the cache holds it.
		return this.field_237226_k_.computeIfAbsent(BlockPos.func_218276_a(x, y, z), (packedPos) -> {
			return this.func_186319_a(this.field_176169_a, x, y, z, entityIn, this.field_176168_c,
					this.field_176165_d, this.field_176166_e, this.func_186324_d(), this.func_186323_c());
		});
	}
	
	/**
	 * Visits every cell of the xSize×ySize×zSize box from (x, y, z), adds each type to
	 * nodeTypeEnum, and returns the type of the first corner. If any size is 0, the loop body
	 * never runs and the incoming nodeType is returned unchanged.
	 */
	public PathNodeType func_193577_a(IBlockReader worldIn, int x, int y, int z, int xSize, int ySize, int zSize,
			boolean canOpenDoorsIn, boolean canEnterDoorsIn, EnumSet<PathNodeType> nodeTypeEnum, PathNodeType nodeType,
			BlockPos pos) {
		for (int i = 0; i < xSize; ++i) {
			for (int j = 0; j < ySize; ++j) {
				for (int k = 0; k < zSize; ++k) {
					int l = i + x;
					int i1 = j + y;
					int j1 = k + z;
					PathNodeType pathnodetype = this.func_186330_a(worldIn, l, i1, j1);
					pathnodetype = this.func_215744_a(worldIn, canOpenDoorsIn, canEnterDoorsIn, pos, pathnodetype);
					if (i == 0 && j == 0 && k == 0) {
						nodeType = pathnodetype;
					}

					nodeTypeEnum.add(pathnodetype);
				}
			}
		}

		return nodeType;
	}
	
	public PathNodeType func_186330_a(IBlockReader worldIn, int x, int y, int z) {
		// getFloorNode moves the position it is given, so each call gets a fresh one.
		return this.getFloorNode(worldIn, new BlockPos.Mutable(x, y, z));
	}

	private PathNodeType getFloorNode(IBlockReader worldIn, BlockPos.Mutable pos) {
		int i = pos.func_177958_n();
		int j = pos.func_177956_o();
		int k = pos.func_177952_p();
		PathNodeType pathnodetype = this.getNodeType(worldIn, pos);
		// An OPEN cell at y ≥ 1 takes its meaning from the cell below it. Air over stone (BLOCKED)
		// becomes WALKABLE, but air over leaves stays OPEN because leaves classify as OPEN. A
		// damage or honey type below overrides the result.
		if (pathnodetype == PathNodeType.OPEN && j >= 1) {
			PathNodeType pathnodetype1 = this.getNodeType(worldIn, pos.func_181079_c(i, j - 1, k));
			pathnodetype = pathnodetype1 != PathNodeType.WALKABLE && pathnodetype1 != PathNodeType.OPEN && pathnodetype1 != PathNodeType.WATER && pathnodetype1 != PathNodeType.LAVA ? PathNodeType.WALKABLE : PathNodeType.OPEN;
			if (pathnodetype1 == PathNodeType.DAMAGE_FIRE) {
				pathnodetype = PathNodeType.DAMAGE_FIRE;
			}

			if (pathnodetype1 == PathNodeType.DAMAGE_CACTUS) {
				pathnodetype = PathNodeType.DAMAGE_CACTUS;
			}

			if (pathnodetype1 == PathNodeType.DAMAGE_OTHER) {
				pathnodetype = PathNodeType.DAMAGE_OTHER;
			}

			if (pathnodetype1 == PathNodeType.STICKY_HONEY) {
				pathnodetype = PathNodeType.STICKY_HONEY;
			}
		}

		if (pathnodetype == PathNodeType.WALKABLE) {
			// pos was moved down one at 409, so it is set back to (i, j, k) before func_237232_a_
			// checks the cell itself.
			pathnodetype = func_237232_a_(worldIn, pos.func_181079_c(i, j, k), pathnodetype);
		}

		return pathnodetype;
	}

	public static PathNodeType getNodeType(IBlockReader worldIn, BlockPos pos) {
		BlockState blockstate = worldIn.func_180495_p(pos);
		PathNodeType type = blockstate.getAiPathNodeType(worldIn, pos);
		// A non-null result from getAiPathNodeType wins over every rule below, including the
		// leaves rule.
		if (type != null) return type;
		Block block = blockstate.func_177230_c();
		Material material = blockstate.func_185904_a();
		// Leaves are treated like air so mobs can path through them
		if (blockstate.isAir(worldIn, pos) || blockstate.func_177230_c() instanceof LeavesBlock) {
			return PathNodeType.OPEN;
		} else if (!blockstate.func_235714_a_(BlockTags.field_212185_E) && !blockstate.func_203425_a(Blocks.field_196651_dG)) {
			if (blockstate.func_203425_a(Blocks.field_150434_aF)) {
				return PathNodeType.DAMAGE_CACTUS;
			} else if (blockstate.func_203425_a(Blocks.field_222434_lW)) {
				return PathNodeType.DAMAGE_OTHER;
			} else if (blockstate.func_203425_a(Blocks.field_226907_mc_)) {
				return PathNodeType.STICKY_HONEY;
			} else if (blockstate.func_203425_a(Blocks.field_150375_by)) {
				return PathNodeType.COCOA;
			} else {
				FluidState fluidstate = worldIn.func_204610_c(pos);
				if (fluidstate.func_206884_a(FluidTags.field_206959_a)) {
					return PathNodeType.WATER;
				} else if (fluidstate.func_206884_a(FluidTags.field_206960_b)) {
					return PathNodeType.LAVA;
				} else if (isFire(blockstate)) {
					return PathNodeType.DAMAGE_FIRE;
				} else if (DoorBlock.func_235492_h_(blockstate) && !blockstate.func_177229_b(DoorBlock.field_176519_b)) {
					return PathNodeType.DOOR_WOOD_CLOSED;
				} else if (block instanceof DoorBlock && material == Material.field_151573_f && !blockstate.func_177229_b(DoorBlock.field_176519_b)) {
					return PathNodeType.DOOR_IRON_CLOSED;
				} else if (block instanceof DoorBlock && blockstate.func_177229_b(DoorBlock.field_176519_b)) {
					return PathNodeType.DOOR_OPEN;
				} else if (block instanceof AbstractRailBlock) {
					return PathNodeType.RAIL;
				} else if (block instanceof LeavesBlock) {
					return PathNodeType.LEAVES;
				} else if (!block.func_203417_a(BlockTags.field_219748_G) && !block.func_203417_a(BlockTags.field_219757_z) 
						&& (!(block instanceof FenceGateBlock) || blockstate.func_177229_b(FenceGateBlock.field_176466_a))) {
					return !blockstate.func_196957_g(worldIn, pos, PathType.LAND) ? PathNodeType.BLOCKED : PathNodeType.OPEN;
				} else {
					return PathNodeType.FENCE;
				}
			}
		} else {
			return PathNodeType.TRAPDOOR;
		}
	}
	
	public static boolean isFire(BlockState stateIn) {
		// Fire means the field_232872_am_ tag, either of two listed blocks, or a campfire accepted
		// by func_226915_i_.
		return stateIn.func_235714_a_(BlockTags.field_232872_am_) 
				|| stateIn.func_203425_a(Blocks.field_150353_l) 
				|| stateIn.func_203425_a(Blocks.field_196814_hQ) 
				|| CampfireBlock.func_226915_i_(stateIn);
	}
}
