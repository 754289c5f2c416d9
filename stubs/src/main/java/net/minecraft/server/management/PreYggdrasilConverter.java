// Stand-in for Minecraft 1.16.5: PreYggdrasilConverter (old player-name to UUID conversion (names are looked up among online players, else parsed)).
package net.minecraft.server.management;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

public class PreYggdrasilConverter {
	@Nullable
	public static UUID func_187473_a(MinecraftServer server, String username) {
		if (username == null || username.isEmpty()) return null;
		try {
			return UUID.fromString(username);
		} catch (IllegalArgumentException e) {
			if (server == null) return null;
			ServerPlayerEntity player = server.func_184103_al().func_152612_a(username);
			return player == null ? null : player.func_110124_au();
		}
	}
}
