/*
 * Rotation mode kept by MultiBlock; XZ picks MasterXZBlockBase.FACING, XYZ the other.
 */
package com.evravan.nightmarecraft.blocks.multiblock.base;

public enum MultiBlockRotation {
    XZ,
    XYZ;

}
