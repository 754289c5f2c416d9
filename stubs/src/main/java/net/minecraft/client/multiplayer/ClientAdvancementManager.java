// Stand-in for Minecraft 1.16.5: ClientAdvancementManager, the advancements and progress the client knows.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.network.play.server.SAdvancementInfoPacket;

public class ClientAdvancementManager {
	/** mc */
	private final Minecraft field_192802_c;
	/** advancementToProgress */
	public final Map<Advancement, AdvancementProgress> field_192803_d = new HashMap<>();

	public ClientAdvancementManager(Minecraft mc) {
		this.field_192802_c = mc;
	}

	/** advancementList */
	private final net.minecraft.advancements.AdvancementList advancementList = new net.minecraft.advancements.AdvancementList();

	/** getAdvancementList: the advancements the client knows */
	public net.minecraft.advancements.AdvancementList func_194229_a() {
		return this.advancementList;
	}

	private int packetsRead;

	/** read: takes an advancement packet from the server (counted; progress is filled by whoever handles it) */
	public void func_192799_a(SAdvancementInfoPacket packetIn) {
		this.read(packetIn);
	}

	/** read (MCP name; mixin target) */
	public void read(SAdvancementInfoPacket packetIn) {
		this.packetsRead++;
		if (packetIn.func_192602_d()) {
			this.field_192803_d.clear();
		}
		for (Map.Entry<net.minecraft.util.ResourceLocation, AdvancementProgress> entry : packetIn.func_192603_a().entrySet()) {
			Advancement advancement = this.advancementList.func_192084_a(entry.getKey());
			if (advancement != null) {
				this.field_192803_d.put(advancement, entry.getValue());
			}
		}
	}

	public int getPacketsRead() {
		return packetsRead;
	}
}
