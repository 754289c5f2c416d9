// Stand-in for Minecraft 1.16.5: EquipmentSlotType (skeleton: members added as the mod needs them).
package net.minecraft.inventory;

public class EquipmentSlotType {
	public static class Group {
	}
}
