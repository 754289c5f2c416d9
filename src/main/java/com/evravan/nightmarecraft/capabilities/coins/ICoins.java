/*
 * Defines one integer coin count with add, remove, set and reset operations, serializable as
 * CompoundNBT; Coins implements it.
 */
package com.evravan.nightmarecraft.capabilities.coins;

import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICoins extends INBTSerializable<CompoundNBT>
{
	int getCoins();
	
	int addOneCoin();
	
	int removeOneCoin();
	
	int addSpecificCoins(int coins);
	
	int removeSpecificCoins(int coins);
	
	void setCoins(int coins);
	
	void resetCoins();
}
