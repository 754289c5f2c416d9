/*
 * Bucket item bound to the ModFluids.ACID fluid supplier, with all other behaviour inherited from
 * BucketItem.
 */
package com.evravan.nightmarecraft.items.bucket;

import com.evravan.nightmarecraft.init.ModFluids;

import net.minecraft.item.BucketItem;
import net.minecraft.item.Item;

public class AcidBucket extends BucketItem {
    public AcidBucket(Item.Properties props) {
        super(ModFluids.ACID, props);
    }
}
