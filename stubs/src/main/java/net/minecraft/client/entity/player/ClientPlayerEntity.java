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

	/** sendChatMessage: goes to the server over the connection (a typed command runs there as the player) */
	public void func_71165_d(String message) {
		if (this.field_71174_a != null) {
			this.field_71174_a.sendChatMessage(message);
		}
	}

	/** respawnPlayer: asks the server for a respawn over the connection */
	public void func_71004_bE() {
		if (this.field_71174_a != null) {
			this.field_71174_a.respawn();
		}
	}

	/** getHorseJumpPower */
	public float func_110319_bJ() {
		return this.horseJumpPower;
	}

	private float horseJumpPower;

	/** closeScreen: the server closes its menu too; the player's own menu is open again */
	@Override
	public void func_71053_j() {
		if (this.field_71174_a != null) {
			this.field_71174_a.closeWindow();
		}
		super.func_71053_j();
		this.field_71159_c.func_147108_a(null);
	}
}
