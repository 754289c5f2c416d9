// Stand-in for Minecraft 1.16.5: PlayerInteractionManager (a server player's game mode).
package net.minecraft.server.management;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;

public class PlayerInteractionManager {
	public ServerWorld field_73092_a;
	public ServerPlayerEntity field_73090_b;
	private GameType gameType = GameType.SURVIVAL;
	private GameType prevGameType = GameType.NOT_SET;

	public PlayerInteractionManager(ServerWorld world) {
		this.field_73092_a = world;
	}

	public void func_73076_a(GameType type) {
		this.func_241820_a(type, type != this.gameType ? this.gameType : this.prevGameType);
	}

	public void func_241820_a(GameType type, GameType previous) {
		this.prevGameType = previous;
		this.gameType = type;
		type.func_77147_a(this.field_73090_b.field_71075_bZ);
	}

	public GameType func_73081_b() {
		return this.gameType;
	}

	public GameType getGameType() {
		return func_73081_b();
	}

	public GameType func_241815_c_() {
		return this.prevGameType;
	}

	public boolean func_73083_d() {
		return this.gameType.func_77145_d();
	}

	public boolean func_73091_c() {
		return this.gameType.func_77145_d();
	}

	public void func_73080_a(ServerWorld world) {
		this.field_73092_a = world;
	}
}
