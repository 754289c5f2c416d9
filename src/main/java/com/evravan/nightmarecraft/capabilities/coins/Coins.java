/*
 * Holds a single int coin total for ICoins and saves it under the key "coins".
 */
package com.evravan.nightmarecraft.capabilities.coins;

import net.minecraft.nbt.CompoundNBT;

public class Coins implements ICoins
{
	private int coins;
	
	@Override
	public int getCoins()
	{
		return coins;
	}

	@Override
	public int addOneCoin()
	{
		// Returns the new total; neither this nor removeOneCoin sets a lower bound, so removing at
		// 0 gives -1.
		coins++;
		return coins;
	}

	@Override
	public int removeOneCoin()
	{
		coins--;
		return coins;
	}

	@Override
	public int addSpecificCoins(int coins)
	{
		this.coins = this.coins + coins;
		return coins;
	}

	@Override
	public int removeSpecificCoins(int coins)
	{
		this.coins = this.coins - coins;
		return coins;
	}

	@Override
	public void setCoins(int coins)
	{
		this.coins = coins;
	}

	@Override
	public void resetCoins()
	{
		// Resets through setCoins so both paths write the field the same way.
		this.setCoins(0);
	}
	
	@Override
	public CompoundNBT serializeNBT()
	{
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74768_a("coins", coins);
		return nbt;
	}
	
	@Override
	public void deserializeNBT(CompoundNBT nbt)
	{
		this.setCoins(nbt.func_74762_e("coins"));
	}
}
