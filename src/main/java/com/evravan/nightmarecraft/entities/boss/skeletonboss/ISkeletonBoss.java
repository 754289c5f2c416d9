/*
 * Marker interface with no members, implemented here by SkeletonAnvilEntity.
 */
package com.evravan.nightmarecraft.entities.boss.skeletonboss;

public interface ISkeletonBoss {
}
