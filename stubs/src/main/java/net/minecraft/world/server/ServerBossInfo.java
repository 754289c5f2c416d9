// Stand-in for Minecraft 1.16.5: ServerBossInfo (a boss bar with the set of players who see it).
package net.minecraft.world.server;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;

public class ServerBossInfo extends BossInfo {
	private final Set<ServerPlayerEntity> players = new LinkedHashSet<ServerPlayerEntity>();
	private boolean visible = true;

	public ServerBossInfo(ITextComponent nameIn, BossInfo.Color colorIn, BossInfo.Overlay overlayIn) {
		super(MathHelper.func_180182_a(new java.util.Random()), nameIn, colorIn, overlayIn);
	}

	protected ServerBossInfo(UUID id, ITextComponent nameIn, BossInfo.Color colorIn, BossInfo.Overlay overlayIn) {
		super(id, nameIn, colorIn, overlayIn);
	}

	public void func_186760_a(ServerPlayerEntity player) {
		// Only the set changes here; Minecraft also sends add or remove packets while visible, and
		// changing visibility sends them to every player.
		this.players.add(player);
	}

	public void func_186761_b(ServerPlayerEntity player) {
		this.players.remove(player);
	}

	public void func_201360_b() {
		this.players.clear();
	}

	public boolean func_201359_g() {
		return this.visible;
	}

	public void func_186758_d(boolean visibleIn) {
		this.visible = visibleIn;
	}

	public Collection<ServerPlayerEntity> func_186757_c() {
		return Collections.unmodifiableCollection(this.players);
	}
}
