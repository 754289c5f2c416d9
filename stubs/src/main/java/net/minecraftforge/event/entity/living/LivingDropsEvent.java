// Stand-in for Minecraft Forge 1.16.5: LivingDropsEvent, fired with the item entities a dying entity is about to drop; canceling drops nothing.
package net.minecraftforge.event.entity.living;

import java.util.Collection;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDropsEvent extends LivingEvent {
	private final DamageSource source;
	private final Collection<ItemEntity> drops;
	private final int lootingLevel;
	private final boolean recentlyHit;

	public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit) {
		super(entity);
		this.source = source;
		this.drops = drops;
		this.lootingLevel = lootingLevel;
		this.recentlyHit = recentlyHit;
	}

	public DamageSource getSource() {
		return source;
	}

	public Collection<ItemEntity> getDrops() {
		return drops;
	}

	public int getLootingLevel() {
		return lootingLevel;
	}

	public boolean isRecentlyHit() {
		return recentlyHit;
	}
}
