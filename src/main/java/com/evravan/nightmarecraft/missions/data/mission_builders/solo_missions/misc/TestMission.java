/*
 * Empty class with no members, declaring nothing for other code.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.misc;

public class TestMission {
}
