// Stand-in for Minecraft 1.16.5: PlayerAdvancements (a player's progress; grants criteria and rewards).
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerAdvancements {
	private final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();
	private ServerPlayerEntity player;

	public PlayerAdvancements(ServerPlayerEntity player) {
		this.player = player;
	}

	/** setPlayer */
	public void func_192739_a(ServerPlayerEntity playerIn) {
		this.player = playerIn;
	}

	/** getProgress */
	public AdvancementProgress func_192747_a(Advancement advancementIn) {
		AdvancementProgress p = this.progress.get(advancementIn);
		if (p == null) {
			p = new AdvancementProgress();
			p.func_192099_a(advancementIn.func_192073_f(), advancementIn.func_192074_h());
			this.progress.put(advancementIn, p);
		}
		return p;
	}

	/** grantCriterion: true when newly granted; gives the rewards when the advancement is done */
	public boolean func_192750_a(Advancement advancementIn, String criterionKey) {
		AdvancementProgress p = this.func_192747_a(advancementIn);
		boolean wasDone = p.func_192105_a();
		if (p.func_192109_a(criterionKey)) {
			if (!wasDone && p.func_192105_a() && this.player != null) {
				advancementIn.func_192072_d().func_192113_a(this.player);
			}
			return true;
		}
		return false;
	}

	/** revokeCriterion */
	public boolean func_192744_b(Advancement advancementIn, String criterionKey) {
		return this.func_192747_a(advancementIn).func_192101_b(criterionKey);
	}

	/** registerListeners: makes each unmet criterion of the advancement listen to its trigger */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void func_193764_b(Advancement advancementIn) {
		AdvancementProgress p = this.func_192747_a(advancementIn);
		if (p.func_192105_a()) {
			return;
		}
		for (Map.Entry<String, Criterion> entry : advancementIn.func_192073_f().entrySet()) {
			ICriterionInstance instance = entry.getValue().func_192143_a();
			if (instance == null) {
				continue;
			}
			ICriterionTrigger trigger = CriteriaTriggers.func_192119_a(instance.func_192244_a());
			if (trigger != null) {
				trigger.func_192165_a(this, new ICriterionTrigger.Listener(instance, advancementIn, entry.getKey()));
			}
		}
	}

	/** dispose */
	public void func_192745_a() {
		for (ICriterionTrigger<?> trigger : CriteriaTriggers.func_192120_a()) {
			trigger.func_192167_a(this);
		}
	}
}
