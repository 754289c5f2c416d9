/*
 * Contract to set and query attacking, reset a timer, and set a hand.
 */
package com.evravan.nightmarecraft.entities;

public interface IHasAttackAnimated {
    void setAttacking(boolean attacking);

    boolean doesIsAttacking();

    void resetTimer();

    void setHand(int num);
}
