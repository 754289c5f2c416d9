// Stand-in for Minecraft 1.16.5: ItemCameraTransforms, the display transforms of an item model.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
	/** DEFAULT */
	public static final ItemCameraTransforms field_178357_a = new ItemCameraTransforms();

	public enum TransformType {
		NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED;

		/** isFirstPerson */
		public boolean func_241716_a_() {
			return this == FIRST_PERSON_LEFT_HAND || this == FIRST_PERSON_RIGHT_HAND;
		}

		public boolean isLeftHand() {
			return this == FIRST_PERSON_LEFT_HAND || this == THIRD_PERSON_LEFT_HAND;
		}
	}
}
