package com.evravan.nightmarecraft.entities.npc;

/**
 * A bounty level, synced to clients through ModDataSerializers.BOUNTY_DATA. Immutable: a new
 * level is a new BountyData.
 */
public class BountyData {
	private final int level;

	public BountyData(int level) {
		this.level = Math.max(0, level);
	}

	public int getLevel() {
		return level;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BountyData && ((BountyData) o).level == level;
	}

	@Override
	public int hashCode() {
		return level;
	}
}
