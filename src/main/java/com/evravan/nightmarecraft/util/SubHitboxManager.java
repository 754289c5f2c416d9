/*
 * Keeps the sub-hitbox entities of one owner in a list. update first links each box to the owner
 * and adds it to the owner's world; after that, unless a world check returns true, it calls the
 * owner's updateHitboxPos. That method can then place each box by index, either with setPos, which
 * is relative to the owner, or with directSetPos, which is absolute.
 */
package com.evravan.nightmarecraft.util;

import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SubHitboxManager
{
	LivingEntity owner;
	public List<SubHitboxEntity> boxes;

	/**
	 * The owner must be a LivingEntity as well as an IComplexHitboxEntity, or the cast throws; the
	 * owner itself builds the box list.
	 */
	public SubHitboxManager(IComplexHitboxEntity ownerIn)
	{
		this.owner = (LivingEntity) ownerIn;
		this.boxes = ownerIn.createHitboxes();
	}

	public void update()
	{
		ensureAddedToWorld();
		// Boxes are added before this check, so they join the world even when the repositioning is
		// skipped here.
		if (this.owner.func_130014_f_().func_201670_d()) return;
		
		((IComplexHitboxEntity) this.owner).updateHitboxPos();
	}

	public void setPos(int index, double xOffset, double yOffset, double zOffset)
	{
		// Offsets are added to the owner's coordinates, so with the owner at x=10 an xOffset of
		// 1.5 puts the box at 11.5; an index outside the list throws.
		boxes.get(index).func_226286_f_(owner.func_226277_ct_() + xOffset, owner.func_226278_cu_() + yOffset, owner.func_226281_cx_() + zOffset);
	}
	
	/**
	 * Sets the absolute position of the box, not relative to the owner.
	 */
	public void directSetPos(int index, double x, double y, double z)
	{
		boxes.get(index).func_70107_b(x, y, z);
	}

	private void ensureAddedToWorld()
	{
		if (!this.owner.func_70089_S()) return;

		final World world = this.owner.func_130014_f_();
		// Only the first box's state decides, so all boxes are linked and added together; an empty
		// list adds nothing.
		if (!boxes.isEmpty() && !boxes.get(0).isAddedToWorld())
		{
			for (SubHitboxEntity box : boxes)
			{
				box.linkToOwner(this.owner);
				world.func_217376_c(box);
			}
		}
	}

	public void removeFromWorld()
	{
		for (SubHitboxEntity box : boxes)
		{
			box.func_70106_y();
		}
	}

	public Vector3d calcDirection()
	{
		return SubHitboxEntity.calcDirection(owner);
	}

}
