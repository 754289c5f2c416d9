// Stand-in for Minecraft Forge 1.16.5: EntityEvent, base of the Forge-bus events about one entity.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.Pose;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
	private final Entity entity;

	public EntityEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	/** Fired when an entity moves into another chunk. */
	public static class EnteringChunk extends EntityEvent {
		private int newChunkX;
		private int newChunkZ;
		private int oldChunkX;
		private int oldChunkZ;

		public EnteringChunk(Entity entity, int newChunkX, int newChunkZ, int oldChunkX, int oldChunkZ) {
			super(entity);
			this.newChunkX = newChunkX;
			this.newChunkZ = newChunkZ;
			this.oldChunkX = oldChunkX;
			this.oldChunkZ = oldChunkZ;
		}

		public int getNewChunkX() {
			return newChunkX;
		}

		public int getNewChunkZ() {
			return newChunkZ;
		}

		public int getOldChunkX() {
			return oldChunkX;
		}

		public int getOldChunkZ() {
			return oldChunkZ;
		}
	}

	/** Fired when an entity's size is (re)computed; listeners may change the size and eye height. */
	public static class Size extends EntityEvent {
		private final Pose pose;
		private final EntitySize oldSize;
		private EntitySize newSize;
		private final float oldEyeHeight;
		private float newEyeHeight;

		public Size(Entity entity, Pose pose, EntitySize size, float defaultEyeHeight) {
			this(entity, pose, size, size, defaultEyeHeight, defaultEyeHeight);
		}

		public Size(Entity entity, Pose pose, EntitySize oldSize, EntitySize newSize, float oldEyeHeight, float newEyeHeight) {
			super(entity);
			this.pose = pose;
			this.oldSize = oldSize;
			this.newSize = newSize;
			this.oldEyeHeight = oldEyeHeight;
			this.newEyeHeight = newEyeHeight;
		}

		public Pose getPose() {
			return pose;
		}

		public EntitySize getOldSize() {
			return oldSize;
		}

		public EntitySize getNewSize() {
			return newSize;
		}

		public void setNewSize(EntitySize size) {
			setNewSize(size, false);
		}

		/** With updateEyeHeight, the eye height becomes the entity's eye height for this pose at the new size. */
		public void setNewSize(EntitySize size, boolean updateEyeHeight) {
			this.newSize = size;
			if (updateEyeHeight) {
				this.newEyeHeight = getEntity().getEyeHeightAccess(pose, size);
			}
		}

		public float getOldEyeHeight() {
			return oldEyeHeight;
		}

		public float getNewEyeHeight() {
			return newEyeHeight;
		}

		public void setNewEyeHeight(float newHeight) {
			this.newEyeHeight = newHeight;
		}
	}
}
