/*
 * Cycles the totem's attack phases in declaration order, wrapping from CHARGE back to WAVE.
 */
package com.evravan.nightmarecraft.entities.hostile.eyetotem;

public enum TotemAttackPhase {
	WAVE, SIMPLE, TRACKING, CHARGE;
	
	public TotemAttackPhase next() {
        int index = this.ordinal();
        if (index + 1 >= TotemAttackPhase.values().length) {
             return TotemAttackPhase.values()[0];
        }
        return TotemAttackPhase.values()[index + 1];
    }
}
