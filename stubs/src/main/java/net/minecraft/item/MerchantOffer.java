// Stand-in for Minecraft 1.16.5: MerchantOffer (one trade: what is bought, what is sold, uses left).
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;

public class MerchantOffer {
	private final ItemStack buyingStackFirst;
	private final ItemStack buyingStackSecond;
	private final ItemStack sellingStack;
	private int uses;
	private final int maxUses;

	public MerchantOffer(ItemStack buyingStackFirst, ItemStack buyingStackSecond, ItemStack sellingStack, int uses, int maxUses) {
		this.buyingStackFirst = buyingStackFirst;
		this.buyingStackSecond = buyingStackSecond;
		this.sellingStack = sellingStack;
		this.uses = uses;
		this.maxUses = maxUses;
	}

	/** write */
	public CompoundNBT func_222208_n() {
		// Only five keys are written here; Minecraft's offer also stores its XP reward flag, XP,
		// price multiplier, special price and demand.
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_218657_a("buy", this.buyingStackFirst.func_77955_b(new CompoundNBT()));
		nbt.func_218657_a("buyB", this.buyingStackSecond.func_77955_b(new CompoundNBT()));
		nbt.func_218657_a("sell", this.sellingStack.func_77955_b(new CompoundNBT()));
		nbt.func_74768_a("uses", this.uses);
		nbt.func_74768_a("maxUses", this.maxUses);
		return nbt;
	}
}
