// Stand-in for Minecraft 1.16.5: AbstractFurnaceTileEntity (skeleton: members added as the mod needs them).
package net.minecraft.tileentity;

public class AbstractFurnaceTileEntity {
}
