/*
 * Holds the spacing, count and size for laser particles. The constructor overwrites nb's default
 * of 10.
 */
package com.evravan.nightmarecraft.entities.helpers.laser;

public class LaserParticlesData {
  public enum LASER_SIZE {
    NORMAL, BIG;
  }

  float spaceout = 0;
  int nb = 10;
  LASER_SIZE size;

  public LaserParticlesData(float spaceout, int number, LASER_SIZE size) {
    this.spaceout = spaceout;
    nb = number;
    this.size = size;
  }

}
