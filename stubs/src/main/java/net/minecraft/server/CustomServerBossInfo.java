// Stand-in for Minecraft 1.16.5: CustomServerBossInfo (a named, command-made boss bar with value and max, and its players by id).
package net.minecraft.server;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;
import net.minecraft.world.server.ServerBossInfo;

public class CustomServerBossInfo extends ServerBossInfo {
	private final ResourceLocation id;
	private final Set<UUID> players = new HashSet<UUID>();
	private int value;
	private int max = 100;

	public CustomServerBossInfo(ResourceLocation idIn, ITextComponent nameIn) {
		super(nameIn, BossInfo.Color.WHITE, BossInfo.Overlay.PROGRESS);
		this.id = idIn;
		this.func_186735_a(0.0F);
	}

	/** getId: the key the mod files its bars under (Mission.bossBars). */
	public ResourceLocation func_201364_a() {
		return this.id;
	}

	@Override
	public void func_186760_a(ServerPlayerEntity player) {
		super.func_186760_a(player);
		this.players.add(player.func_110124_au());
	}

	@Override
	public void func_186761_b(ServerPlayerEntity player) {
		super.func_186761_b(player);
		this.players.remove(player.func_110124_au());
	}

	@Override
	public void func_201360_b() {
		super.func_201360_b();
		this.players.clear();
	}

	public int func_201365_d() {
		return this.value;
	}

	public int func_201367_e() {
		return this.max;
	}

	public void func_201362_a(int valueIn) {
		this.value = valueIn;
		this.func_186735_a(this.max == 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, (float) valueIn / (float) this.max)));
	}

	public void func_201366_b(int maxIn) {
		this.max = maxIn;
		this.func_186735_a(maxIn == 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, (float) this.value / (float) maxIn)));
	}

	public void func_186735_a(int percent) {
		this.func_186735_a((float) percent);
	}

	/** getFormattedName */
	public ITextComponent func_201363_a() {
		// Returns the plain name here, while the game's version puts it in square brackets,
		// coloured like the bar, with the id as hover text and insertion.
		return this.func_186744_e();
	}

	public boolean func_201368_a(Collection<ServerPlayerEntity> serverPlayerList) {
		Set<ServerPlayerEntity> now = new HashSet<ServerPlayerEntity>(this.func_186757_c());
		boolean changed = false;
		for (ServerPlayerEntity p : now) {
			if (!serverPlayerList.contains(p)) {
				this.func_186761_b(p);
				changed = true;
			}
		}
		for (ServerPlayerEntity p : serverPlayerList) {
			if (!now.contains(p)) {
				this.func_186760_a(p);
				changed = true;
			}
		}
		return changed;
	}
}
