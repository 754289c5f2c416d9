/*
 * Contract for entities that create several SubHitboxEntity parts and reposition them.
 */
package com.evravan.nightmarecraft.util;

import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;

import java.util.List;

public interface IComplexHitboxEntity {
	List<SubHitboxEntity> createHitboxes();

	void updateHitboxPos();
}
