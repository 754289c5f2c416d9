// Stand-in for Minecraft 1.16.5: ClientBossInfo, the client's copy of a boss bar (name, colour, overlay, percent).
package net.minecraft.client.gui;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;

public class ClientBossInfo extends BossInfo {
	public ClientBossInfo(UUID uniqueId, ITextComponent name, float percent, BossInfo.Color color, BossInfo.Overlay overlay) {
		super(uniqueId, name, color, overlay);
		this.field_186750_c = percent;
	}
}
