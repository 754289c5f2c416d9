/*
 * Lets an implementing class hand out the BossManager running its logic.
 */
package com.evravan.nightmarecraft.entities.boss;

public interface IhaveManager {

    public BossManager getManager();
}
