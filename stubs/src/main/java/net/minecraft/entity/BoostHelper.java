// Stand-in for Minecraft 1.16.5: BoostHelper (saddle and boost state of a rideable animal, kept in its data manager).
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;

public class BoostHelper {
	private final EntityDataManager manager;
	private final DataParameter<Integer> boostTime;
	private final DataParameter<Boolean> saddled;
	public boolean field_233610_a_;
	public int field_233611_b_;
	public int field_233612_c_;

	public BoostHelper(EntityDataManager manager, DataParameter<Integer> boostTime, DataParameter<Boolean> saddled) {
		this.manager = manager;
		this.boostTime = boostTime;
		this.saddled = saddled;
	}

	public void func_233616_a_() {
		this.field_233610_a_ = true;
		this.field_233611_b_ = 0;
		this.field_233612_c_ = this.manager.func_187225_a(this.boostTime);
	}

	public boolean func_233617_a_(Random rand) {
		if (this.field_233610_a_) return false;
		this.field_233610_a_ = true;
		this.field_233611_b_ = 0;
		this.field_233612_c_ = rand.nextInt(841) + 140;
		this.manager.func_187227_b(this.boostTime, this.field_233612_c_);
		return true;
	}

	public void func_233618_a_(CompoundNBT compound) {
		compound.func_74757_a("Saddle", this.func_233620_b_());
	}

	public void func_233621_b_(CompoundNBT compound) {
		this.func_233619_a_(compound.func_74767_n("Saddle"));
	}

	public void func_233619_a_(boolean saddledIn) {
		this.manager.func_187227_b(this.saddled, saddledIn);
	}

	public boolean func_233620_b_() {
		return this.manager.func_187225_a(this.saddled);
	}

	public void func_233622_c_() {
		if (this.field_233610_a_ && this.field_233611_b_++ > this.field_233612_c_) this.field_233610_a_ = false;
	}
}
