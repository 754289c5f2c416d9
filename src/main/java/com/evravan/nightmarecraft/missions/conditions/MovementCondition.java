package com.evravan.nightmarecraft.missions.conditions;

/**
 * Not implemented.
 */
public class MovementCondition {
}
