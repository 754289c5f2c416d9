// Stand-in for Minecraft 1.16.5: FlyingMovementController (skeleton: members added as the mod needs them).
package net.minecraft.entity.ai.controller;

public class FlyingMovementController {
}
