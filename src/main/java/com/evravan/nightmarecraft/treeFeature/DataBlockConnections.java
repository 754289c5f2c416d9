/*
 * Pairs a BlockState with the Connector that holds its radii; both are set in the constructor and
 * read back through the getters.
 */
package com.evravan.nightmarecraft.treeFeature;

import net.minecraft.block.BlockState;

public class DataBlockConnections {
    BlockState blockState;
    Connector connector;

    public DataBlockConnections(BlockState blockState, Connector connector) {
        this.blockState = blockState;
        this.connector = connector;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public Connector getConnector() {
        return connector;
    }
}
