// Stand-in for Minecraft 1.16.5: MerchantOffers (a trader's offers; written to NBT when a villager converts).
package net.minecraft.item;

import java.util.ArrayList;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class MerchantOffers extends ArrayList<MerchantOffer> {
	private static final long serialVersionUID = 1L;

	/** write: the offers under "Recipes" */
	public CompoundNBT func_222199_a() {
		CompoundNBT nbt = new CompoundNBT();
		ListNBT list = new ListNBT();
		for (MerchantOffer offer : this) {
			list.add(offer.func_222208_n());
		}
		nbt.func_218657_a("Recipes", list);
		return nbt;
	}
}
