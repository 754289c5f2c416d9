/*
 * Per-position store of BlockDamageInfo records, read by position or as a whole map.
 */
package com.evravan.nightmarecraft.items.firearms.cap;

import java.util.Map;

import net.minecraft.util.math.BlockPos;

public interface IWorldBlockDamageData {
    void set(BlockPos pos, BlockDamageInfo info);

    BlockDamageInfo get(BlockPos pos);

    Map<BlockPos, BlockDamageInfo> get();
}
