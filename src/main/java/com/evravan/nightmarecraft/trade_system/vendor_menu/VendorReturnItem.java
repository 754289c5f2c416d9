/*
 * Menu entry of type BACK, using VendorItem's default predicates unless they are replaced.
 */
package com.evravan.nightmarecraft.trade_system.vendor_menu;

public class VendorReturnItem extends VendorItem {

    @Override
    public ItemType getType() {
        return ItemType.BACK;
    }
}
