/*
 * Declares an empty class with no fields or methods.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.unused;

public class TestMission  {
}
