// Stand-in for Minecraft 1.16.5: ClientPlayerEntity, the local player (its connection and movement input).
package net.minecraft.client.entity.player;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.MovementInput;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
	/** connection */
	public final ClientPlayNetHandler field_71174_a;
	/** movementInput */
	public MovementInput field_71158_b;
	/** mc */
	protected final Minecraft field_71159_c;

	public ClientPlayerEntity(Minecraft mcIn, ClientWorld world, ClientPlayNetHandler connection) {
		this(mcIn, world, connection, new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(java.nio.charset.StandardCharsets.UTF_8)), "Player"));
	}

	public ClientPlayerEntity(Minecraft mcIn, ClientWorld world, ClientPlayNetHandler connection, GameProfile profile) {
		super(world, profile);
		this.field_71159_c = mcIn;
		this.field_71174_a = connection;
	}

	/** sendChatMessage: kept as the last message sent */
	public void func_71165_d(String message) {
		this.lastChatMessage = message;
	}

	private String lastChatMessage;

	public String getLastChatMessage() {
		return lastChatMessage;
	}

	/** respawnPlayer: asks for a respawn (counted; the stand-in has no server round trip here) */
	public void func_71004_bE() {
		this.respawnRequests++;
	}

	private int respawnRequests;

	public int getRespawnRequests() {
		return respawnRequests;
	}

	/** getHorseJumpPower */
	public float func_110319_bJ() {
		return this.horseJumpPower;
	}

	private float horseJumpPower;

	/** closeScreen */
	public void func_71053_j() {
		this.field_71159_c.func_147108_a(null);
	}
}
