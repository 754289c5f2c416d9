// Stand-in for Minecraft 1.16.5: CustomServerBossInfoManager (the server's custom boss bars by id).
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class CustomServerBossInfoManager {
	private final Map<ResourceLocation, CustomServerBossInfo> bars = new LinkedHashMap<ResourceLocation, CustomServerBossInfo>();

	@Nullable
	public CustomServerBossInfo func_201384_a(ResourceLocation id) {
		return this.bars.get(id);
	}

	public CustomServerBossInfo func_201379_a(ResourceLocation id, ITextComponent name) {
		CustomServerBossInfo info = new CustomServerBossInfo(id, name);
		this.bars.put(id, info);
		return info;
	}

	public void func_201385_a(CustomServerBossInfo info) {
		this.bars.remove(info.func_201364_a());
	}

	public Collection<ResourceLocation> func_201376_a() {
		return this.bars.keySet();
	}

	public Collection<CustomServerBossInfo> func_201378_b() {
		return this.bars.values();
	}
}
