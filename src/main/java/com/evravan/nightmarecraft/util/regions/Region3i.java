/*
 * Block-integer counterpart to Region3d that also checks the dimension and can be saved to and
 * loaded from NBT. The constructor sorts the two BlockPos corners per axis, so every containment
 * test can treat pos1 as the minimum and pos2 as the maximum, with both bounds inclusive. The
 * int-based isInside is the core that the BlockPos, dimension-aware and entity overloads narrow
 * down to, and clashes builds its corner test on it. toNBT writes the sorted corners, and fromNBT
 * rebuilds the region through the same constructor.
 */
package com.evravan.nightmarecraft.util.regions;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Region3i {
	
	/* FIELDS */
	public World world;
	public final ResourceLocation dimResLoc;
	
	private final BlockPos pos1;
	private final BlockPos pos2;
	
	public final double midX, midY, midZ;
	
	/* CONSTRUCTOR */
	public Region3i(ResourceLocation dimResLoc, BlockPos pos1, BlockPos pos2) {
		// world is assigned only on the server side; elsewhere it stays null, so client-side code
		// cannot rely on it. It is also the only non-final field.
		if(ServerHelper.isServerSide()) this.world = ServerHelper.getWorld(dimResLoc);
		this.dimResLoc = dimResLoc;
		
		this.pos1 = new BlockPos(Math.min(pos1.func_177958_n(), pos2.func_177958_n()), Math.min(pos1.func_177956_o(), pos2.func_177956_o()), Math.min(pos1.func_177952_p(), pos2.func_177952_p()));
		this.pos2 = new BlockPos(Math.max(pos1.func_177958_n(), pos2.func_177958_n()), Math.max(pos1.func_177956_o(), pos2.func_177956_o()), Math.max(pos1.func_177952_p(), pos2.func_177952_p()));
		
		// Divides by 2.0 so an odd span keeps its half, e.g. x 0 and 3 give 1.5 rather than 1;
		// corner order does not matter for a sum.
		this.midX = (pos2.func_177958_n() + pos1.func_177958_n()) / 2.0D;
		this.midY = (pos2.func_177956_o() + pos1.func_177956_o()) / 2.0D;
		this.midZ = (pos2.func_177952_p() + pos1.func_177952_p()) / 2.0D;
	}

	/* FUNCTIONS */
	public boolean isInside(Entity entity) {
		// Compares the key of the entity's own world against dimResLoc as well as checking its
		// block position.
		return this.isInside(Helpers.getWorldKey(entity.field_70170_p), entity.func_233580_cy_());
	}
	
	public boolean isInside(ResourceLocation dimResLoc, BlockPos pos) {
		// The coordinate check runs first, so equals is only reached when the position fits.
		return this.isInside(pos) && this.dimResLoc.equals(dimResLoc);
	}
	
	public boolean isInside(BlockPos pos) {
		return isInside(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}
	
	public boolean isInside(int x, int y, int z) {
		// Both ends are inclusive, so corners 0 and 2 contain three blocks per axis: 0, 1 and 2.
		return (x >= pos1.func_177958_n() && x <= pos2.func_177958_n()) && (y >= pos1.func_177956_o() && y <= pos2.func_177956_o()) && (z >= pos1.func_177952_p() && z <= pos2.func_177952_p());
	}
	
	public boolean isInside(Vector3d pos) {
		// Compares raw doubles to the integer corners, so with pos2 x = 2 a point at x 2.5 is
		// outside even though it lies in block 2.
		return (pos.func_82615_a() >= pos1.func_177958_n() && pos.func_82615_a() <= pos2.func_177958_n()) && (pos.func_82617_b() >= pos1.func_177956_o() && pos.func_82617_b() <= pos2.func_177956_o()) && (pos.func_82616_c() >= pos1.func_177952_p() && pos.func_82616_c() <= pos2.func_177952_p());
	}
	
	public BlockPos getPos1() {
		return this.pos1;
	}

	public BlockPos getPos2() {
		return this.pos2;
	}
	
	public CompoundNBT toNBT() {
		CompoundNBT nbt = new CompoundNBT();
		
		// These keys must match the ones read in fromNBT for a saved region to load back.
		nbt.func_74778_a("dimResLoc", this.dimResLoc.toString());
		
		nbt.func_74768_a("x1", this.pos1.func_177958_n());
		nbt.func_74768_a("y1", this.pos1.func_177956_o());
		nbt.func_74768_a("z1", this.pos1.func_177952_p());

		nbt.func_74768_a("x2", this.pos2.func_177958_n());
		nbt.func_74768_a("y2", this.pos2.func_177956_o());
		nbt.func_74768_a("z2", this.pos2.func_177952_p());
		
		return nbt;
	}
	
	public static Region3i fromNBT(CompoundNBT nbt) {
		// Goes through the public constructor, so the corners are sorted again and world is looked
		// up anew when running on the server.
		return new Region3i(new ResourceLocation(nbt.func_74779_i("dimResLoc")), new BlockPos(nbt.func_74762_e("x1"), nbt.func_74762_e("y1"), nbt.func_74762_e("z1")), new BlockPos(nbt.func_74762_e("x2"), nbt.func_74762_e("y2"), nbt.func_74762_e("z2")));
	}

	public boolean clashes(Region3i region) {
		// Passes this region as region1, so the other region's corners are tested against this
		// one.
		return clashes(this, region);
	}

	// True if any corner of region2 lies inside region1
	public static boolean clashes(Region3i region1, Region3i region2) {
		return
				(region1.isInside(region2.getPos1().func_177958_n(), region2.getPos1().func_177956_o(), region2.getPos1().func_177952_p())) ||
				(region1.isInside(region2.getPos1().func_177958_n(), region2.getPos1().func_177956_o(), region2.getPos2().func_177952_p())) ||
				(region1.isInside(region2.getPos1().func_177958_n(), region2.getPos2().func_177956_o(), region2.getPos1().func_177952_p())) ||
				(region1.isInside(region2.getPos1().func_177958_n(), region2.getPos2().func_177956_o(), region2.getPos2().func_177952_p())) ||
				(region1.isInside(region2.getPos2().func_177958_n(), region2.getPos1().func_177956_o(), region2.getPos1().func_177952_p())) ||
				(region1.isInside(region2.getPos2().func_177958_n(), region2.getPos1().func_177956_o(), region2.getPos2().func_177952_p())) ||
				(region1.isInside(region2.getPos2().func_177958_n(), region2.getPos2().func_177956_o(), region2.getPos1().func_177952_p())) ||
				(region1.isInside(region2.getPos2().func_177958_n(), region2.getPos2().func_177956_o(), region2.getPos2().func_177952_p()));
	}
	
	public Region3i expand(int expandAmount) {
		return this.expand(expandAmount, expandAmount, expandAmount);
	}

	public Region3i expand(int expandAmountX, int expandAmountY, int expandAmountZ) {
		return this.expand(expandAmountX, expandAmountX, expandAmountY, expandAmountY, expandAmountZ, expandAmountZ);
	}
	
	public Region3i expand(int west, int east, int down, int up, int south, int north) {
		// Negative amounts shrink the region; if the corners cross, the constructor re-sorts them,
		// e.g. expand(-3) on x 0..2 gives 3 and -1, stored as -1..3.
		return new Region3i(this.dimResLoc, this.pos1.func_177982_a(-west, -down, -south), this.pos2.func_177982_a(east, up, north));
	}
}
