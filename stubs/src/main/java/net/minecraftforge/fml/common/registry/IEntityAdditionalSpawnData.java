// Stand-in for Minecraft Forge 1.16.5: IEntityAdditionalSpawnData, an entity that sends extra data to clients when it spawns there.
package net.minecraftforge.fml.common.registry;

import net.minecraft.network.PacketBuffer;

public interface IEntityAdditionalSpawnData {
	void writeSpawnData(PacketBuffer buffer);

	void readSpawnData(PacketBuffer additionalData);
}
