/*
 * Describes an axis-aligned box of doubles in one dimension, identified by its resource location.
 * Every constructor funnels into the two-corner constructor. That constructor sorts the corners so
 * pos1 holds the minimum and pos2 the maximum on each axis, then derives the size, the midpoint
 * and a slightly grown bounding box once. All fields are final, so expand returns a new region
 * rather than changing this one. Containment checks hand the sorted corners to Helpers, and
 * getWorld looks the dimension up through ServerHelper on each call.
 */
package com.evravan.nightmarecraft.util.regions;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunk;

public class Region3d {
	
	/* FIELDS */
	public final ResourceLocation dimResLoc;
	
	protected final Vector3d pos1;
	protected final Vector3d pos2;
	protected final Vector3d midPos;
	
	public final double midX, midY, midZ;
	public final double width, height, length;
	
	public final AxisAlignedBB aabb;

	/* CONSTRUCTORS */
	public Region3d(ResourceLocation dimResLoc, IChunk chunk) {
		// Spans the chunk horizontally from its chunk coordinates times 16 up to the next chunk
		// boundary, e.g. chunk 2,-1 covers x 32..48 and z -16..0; y runs from 0 to a value the
		// chunk itself supplies.
		this(dimResLoc, new Vector3d(chunk.func_76632_l().field_77276_a * 16, 0, chunk.func_76632_l().field_77275_b * 16), new Vector3d(((chunk.func_76632_l().field_77276_a + 1) * 16), chunk.func_217301_I(), (chunk.func_76632_l().field_77275_b + 1) * 16));
	}
	
	public Region3d(ResourceLocation dimResLoc, Vector3d pos, double expandAmountWest, double expandAmountEast, double expandAmountDown, double expandAmountUp, double expandAmountSouth, double expandAmountNorth) {
		// Each side is pushed out by its own amount; a negative amount shrinks that side, and the
		// sorting constructor swaps corners if they cross.
		this(dimResLoc, new Vector3d(pos.func_82615_a() - expandAmountWest, pos.func_82617_b() - expandAmountDown, pos.func_82616_c() - expandAmountSouth), new Vector3d(pos.func_82615_a() + expandAmountEast, pos.func_82617_b() + expandAmountUp, pos.func_82616_c() + expandAmountNorth));
	}
	
	public Region3d(ResourceLocation dimResLoc, Vector3d pos, double expandAmountX, double expandAmountY, double expandAmountZ) {
		this(dimResLoc, new Vector3d(pos.func_82615_a() - expandAmountX, pos.func_82617_b() - expandAmountY, pos.func_82616_c()  - expandAmountZ), new Vector3d(pos.func_82615_a() + expandAmountX, pos.func_82617_b() + expandAmountY, pos.func_82616_c() + expandAmountZ));
	}
	
	public Region3d(ResourceLocation dimResLoc, Vector3d pos, double expandAmount) {
		this(dimResLoc, new Vector3d(pos.func_82615_a() - expandAmount, pos.func_82617_b()  - expandAmount, pos.func_82616_c()  - expandAmount), new Vector3d(pos.func_82615_a() + expandAmount, pos.func_82617_b()  + expandAmount, pos.func_82616_c()  + expandAmount));
	}
	
	public Region3d(ResourceLocation dimResLoc, Vector3d pos1, Vector3d pos2) {
		this.dimResLoc = dimResLoc;
		// Sorting per axis lets callers pass corners in any order, e.g. (5,0,-2) and (1,3,4)
		// become pos1 (1,0,-2) and pos2 (5,3,4).
		this.pos1 = new Vector3d(Math.min(pos1.func_82615_a(), pos2.func_82615_a()), Math.min(pos1.func_82617_b(), pos2.func_82617_b()), Math.min(pos1.func_82616_c(), pos2.func_82616_c()));
		this.pos2 = new Vector3d(Math.max(pos1.func_82615_a(), pos2.func_82615_a()), Math.max(pos1.func_82617_b(), pos2.func_82617_b()), Math.max(pos1.func_82616_c(), pos2.func_82616_c()));
		
		this.width = (this.pos2.func_82615_a() - this.pos1.func_82615_a());
		this.height = (this.pos2.func_82617_b() - this.pos1.func_82617_b());
		this.length = (this.pos2.func_82616_c() - this.pos1.func_82616_c());
		
		// Reads the unsorted parameters rather than the fields, which gives the same midpoint
		// because a sum does not depend on order; e.g. x 5 and 1 give 3.
		this.midX = (pos2.field_72450_a + pos1.field_72450_a) / 2;
		this.midY = (pos2.field_72448_b + pos1.field_72448_b) / 2;
		this.midZ = (pos2.field_72449_c + pos1.field_72449_c) / 2;
		
		this.midPos = new Vector3d(midX, midY, midZ);
		
		// Grows the box by 0.02 on every side, so a 4-wide region yields a box 4.04 wide; the
		// isInside methods use the exact corners, not this box.
		this.aabb = new AxisAlignedBB(this.getPos1(), this.getPos2()).func_72314_b(0.02D, 0.02D, 0.02D);
	}
	
	/* FUNCTIONS */
	public boolean isInside(Entity entity) {
		// When the entity's func_70089_S check is false, the answer is false without consulting
		// its position; the entity's dimension is never compared with dimResLoc.
		return entity.func_70089_S() ? isInside(entity.func_213303_ch()) : false;
	}
	
	public boolean isInside(BlockPos pos) {
		return Helpers.isInside(Helpers.vector3dFromBlockPos(pos), this.pos1, this.pos2);
	}
	
	public boolean isInside(Vector3d pos) {
		return Helpers.isInside(pos, this.pos1, this.pos2);
	}
	
	public Vector3d getPos1() {
		return pos1;
	}

	public Vector3d getPos2() {
		return pos2;
	}
	
	public Vector3d getMidPos() {
		return midPos;
	}

	public World getWorld() {
		// Resolved anew on each call rather than cached, so it reflects whatever ServerHelper
		// returns at that moment.
		return ServerHelper.getWorld(this.dimResLoc);
	}

	public ResourceLocation getDimResLoc() {
		return dimResLoc;
	}

	public double getMidX() {
		return midX;
	}

	public double getMidY() {
		return midY;
	}

	public double getMidZ() {
		return midZ;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public double getLength() {
		return length;
	}
	
	public Region3d expand(double expandAmount) {
		return this.expand(expandAmount, expandAmount, expandAmount);
	}
	
	public Region3d expand(double expandAmountX, double expandAmountY, double expandAmountZ) {
		return this.expand(expandAmountX, expandAmountX, expandAmountY, expandAmountY, expandAmountZ, expandAmountZ);
	}
	
	public Region3d expand(double west, double east, double down, double up, double south, double north) {
		// The lower corner moves out by west, down and south, and the upper corner by east, up and
		// north. Going through the sorting constructor keeps the result ordered, e.g. expand(-3)
		// on x 0..2 gives corners 3 and -1, which are re-sorted to -1..3.
		return new Region3d(this.dimResLoc, this.pos1.func_72441_c(-west, -down, -south), this.pos2.func_72441_c(east, up, north));
	}
	
	@Override
	public String toString() {
		return this.dimResLoc.toString() + " mid:" + midX + "|" + midY + "|" + midZ + " pos1:" + pos1 + " pos2:" + pos2;
	}

	public AxisAlignedBB getAABB() {
		return this.aabb;
	}

	public Vector3d getRandomPos() {
		// Each axis draws its own Math.random value in [0,1) and hands it to Helpers.map with that
		// axis's lower and upper bounds, so the three coordinates are chosen independently.
		return new Vector3d(Helpers.map(Math.random(), 0.0D, 1.0D, pos1.field_72450_a, pos2.field_72450_a), Helpers.map(Math.random(), 0.0D, 1.0D, pos1.field_72448_b, pos2.field_72448_b), Helpers.map(Math.random(), 0.0D, 1.0D, pos1.field_72449_c, pos2.field_72449_c));
	}
}
