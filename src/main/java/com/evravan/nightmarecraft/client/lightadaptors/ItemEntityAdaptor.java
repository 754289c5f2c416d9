/*
 * Light adaptor for dropped items: a ModItems.ZONE_KEY stack gives level 12 and any other item
 * gives 0, as does a null entity or one whose func_70089_S is false.
 */
package com.evravan.nightmarecraft.client.lightadaptors;

import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.entity.item.ItemEntity;

public class ItemEntityAdaptor extends BaseAdaptor {
	
	private int stackLightlevel = -1;
	
	public ItemEntityAdaptor(ItemEntity itemEntity) {
		super(itemEntity);
	}

	@Override
	public int getLightLevel() {
		if(entity == null || !entity.func_70089_S()) {
			return 0;
		}
		// The level is worked out once and cached; -1 means it has not been worked out yet.
		if(stackLightlevel == -1) { 
			if(((ItemEntity) entity).func_92059_d().func_77973_b().equals(ModItems.ZONE_KEY.get())) {
				stackLightlevel = 12;
			} else {
				stackLightlevel = 0;
			}
		}
		return stackLightlevel;
	}
}
