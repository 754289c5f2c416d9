// Stand-in for Minecraft 1.16.5: TutorialSteps, the tutorial progress steps.
package net.minecraft.client.tutorial;

public enum TutorialSteps {
	MOVEMENT, FIND_TREE, PUNCH_TREE, OPEN_INVENTORY, CRAFT_PLANKS, NONE
}
