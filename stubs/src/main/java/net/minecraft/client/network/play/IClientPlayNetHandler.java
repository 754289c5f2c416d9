// Stand-in for Minecraft 1.16.5: IClientPlayNetHandler, the client side of the play protocol.
package net.minecraft.client.network.play;

import net.minecraft.network.INetHandler;

public interface IClientPlayNetHandler extends INetHandler {
	/** handleEntityEffect: an effect added to (or changed on) an entity */
	void handleEntityEffect(net.minecraft.network.play.server.SPlayEntityEffectPacket packetIn);

	/** handleRemoveEntityEffect: an effect taken off an entity */
	void handleRemoveEntityEffect(net.minecraft.network.play.server.SRemoveEntityEffectPacket packetIn);

	/** handleTimeUpdate: the world's game and day time */
	void func_147285_a(net.minecraft.network.play.server.SUpdateTimePacket packetIn);

	/** handleEntityVelocity: an entity's motion */
	void func_147244_a(net.minecraft.network.play.server.SEntityVelocityPacket packetIn);

	/** handlePlayerPosLook: the server put the player somewhere */
	void func_184330_a(net.minecraft.network.play.server.SPlayerPositionLookPacket packetIn);

	/** handleUpdateHealth: the player's health, food level and saturation */
	void func_147249_a(net.minecraft.network.play.server.SUpdateHealthPacket packetIn);

	/** handleServerDifficulty: the server's difficulty */
	void func_175101_a(net.minecraft.network.play.server.SServerDifficultyPacket packetIn);

	/** handleSetSlot: a menu slot's new stack */
	void func_147266_a(net.minecraft.network.play.server.SSetSlotPacket packetIn);

	/** handleWindowProperty: a menu's tracked int */
	void func_147245_a(net.minecraft.network.play.server.SWindowPropertyPacket packetIn);

	/** handleEntityStatus: an entity's status byte */
	void func_147236_a(net.minecraft.network.play.server.SEntityStatusPacket packetIn);
}
