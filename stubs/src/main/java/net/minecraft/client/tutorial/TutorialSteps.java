// Stand-in for Minecraft 1.16.5: TutorialSteps (skeleton: members added as the mod needs them).
package net.minecraft.client.tutorial;

public class TutorialSteps {
}
