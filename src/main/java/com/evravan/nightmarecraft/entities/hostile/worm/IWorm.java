/*
 * Links the worm's pieces in a chain: each piece reports its spacing offset, its parent and its
 * entity.
 */
package com.evravan.nightmarecraft.entities.hostile.worm;

import net.minecraft.entity.LivingEntity;

public interface IWorm {
    float getOffset();
    IWorm getParent();
    LivingEntity getBody();
}
