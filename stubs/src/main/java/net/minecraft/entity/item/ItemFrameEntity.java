// Stand-in for Minecraft 1.16.5: ItemFrameEntity (an item frame).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemFrameEntity extends HangingEntity {
	public ItemFrameEntity(EntityType<? extends ItemFrameEntity> type, World worldIn) {
		super(type, worldIn);
	}

	private ItemStack displayed = ItemStack.field_190927_a;

	public ItemStack func_82335_i() {
		return this.displayed;
	}

	public void func_82334_a(ItemStack stack) {
		this.displayed = stack;
	}

	@Override
	public int func_82329_d() {
		return 12;
	}

	@Override
	public int func_82330_g() {
		return 12;
	}

	/**
	 * Breaking drops nothing here, where Minecraft drops the frame and its item.
	 */
	@Override
	public void func_110128_b(Entity brokenEntity) {
	}

	@Override
	public void func_184523_o() {
	}
}
