// Stand-in for Minecraft Forge 1.16.5: IEntityAdditionalSpawnData (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.common.registry;

public interface IEntityAdditionalSpawnData {
}
