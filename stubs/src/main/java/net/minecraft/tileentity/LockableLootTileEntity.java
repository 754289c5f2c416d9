// Stand-in for Minecraft 1.16.5: LockableLootTileEntity (an inventory backed by a stack list, with an optional loot table).
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public abstract class LockableLootTileEntity extends LockableTileEntity {
	/** lootTable */
	@Nullable
	protected ResourceLocation field_184284_m;
	/** lootTableSeed */
	protected long field_184285_n;

	protected LockableLootTileEntity(TileEntityType<?> typeIn) {
		super(typeIn);
	}

	/** setLootTable */
	public void func_189404_a(ResourceLocation lootTableIn, long seedIn) {
		this.field_184284_m = lootTableIn;
		this.field_184285_n = seedIn;
	}

	/** checkLootAndRead */
	protected boolean func_184283_b(CompoundNBT compound) {
		if (compound.func_150297_b("LootTable", 8)) {
			this.field_184284_m = new ResourceLocation(compound.func_74779_i("LootTable"));
			this.field_184285_n = compound.func_74763_f("LootTableSeed");
			return true;
		}
		return false;
	}

	/** checkLootAndWrite */
	protected boolean func_184282_c(CompoundNBT compound) {
		if (this.field_184284_m == null) {
			return false;
		}
		compound.func_74778_a("LootTable", this.field_184284_m.toString());
		if (this.field_184285_n != 0L) {
			compound.func_74772_a("LootTableSeed", this.field_184285_n);
		}
		return true;
	}

	/** fillWithLoot: rolls the loot table once into free slots, then forgets it */
	public void func_184281_d(@Nullable PlayerEntity player) {
		if (this.field_184284_m != null && this.field_145850_b instanceof net.minecraft.world.server.ServerWorld) {
			// No loot-generation advancement trigger fires for the player here, as it does in
			// Minecraft.
			net.minecraft.loot.LootTable table = net.minecraft.loot.LootTableManager.INSTANCE.func_186521_a(this.field_184284_m);
			this.field_184284_m = null;
			net.minecraft.loot.LootContext.Builder builder = new net.minecraft.loot.LootContext.Builder((net.minecraft.world.server.ServerWorld) this.field_145850_b)
					.func_216015_a(net.minecraft.loot.LootParameters.field_237457_g_, net.minecraft.util.math.vector.Vector3d.func_237489_a_(this.field_174879_c))
					.func_216016_a(this.field_184285_n);
			if (player != null) {
				builder.func_216015_a(net.minecraft.loot.LootParameters.field_216281_a, player);
			}
			java.util.List<ItemStack> stacks = table.func_216113_a(builder.func_216022_a(net.minecraft.loot.LootParameterSets.field_216261_b));
			// Stacks fill the first empty slots in order and any extras are dropped. Minecraft
			// splits the stacks and shuffles them into random empty slots.
			int slot = 0;
			for (ItemStack stack : stacks) {
				while (slot < this.func_70302_i_() && !this.func_190576_q().get(slot).func_190926_b()) {
					++slot;
				}
				if (slot >= this.func_70302_i_()) {
					break;
				}
				this.func_190576_q().set(slot, stack);
			}
		}
	}

	/** getItems */
	protected abstract NonNullList<ItemStack> func_190576_q();

	/** setItems */
	protected abstract void func_199721_a(NonNullList<ItemStack> itemsIn);

	@Override
	public boolean func_191420_l() {
		this.func_184281_d(null);
		for (ItemStack stack : this.func_190576_q()) {
			if (!stack.func_190926_b()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		this.func_184281_d(null);
		return this.func_190576_q().get(index);
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		this.func_184281_d(null);
		ItemStack stack = ItemStackHelper.func_188382_a(this.func_190576_q(), index, count);
		if (!stack.func_190926_b()) {
			this.func_70296_d();
		}
		return stack;
	}

	@Override
	public ItemStack func_70304_b(int index) {
		this.func_184281_d(null);
		return ItemStackHelper.func_188383_a(this.func_190576_q(), index);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		this.func_184281_d(null);
		this.func_190576_q().set(index, stack);
		if (stack.func_190916_E() > this.func_70297_j_()) {
			stack.func_190920_e(this.func_70297_j_());
		}
		this.func_70296_d();
	}

	@Override
	public boolean func_70300_a(PlayerEntity player) {
		// Only checks that this entity is still at its position, while Minecraft also needs the
		// player to be within 8 blocks.
		return this.field_145850_b == null || this.field_145850_b.func_175625_s(this.field_174879_c) == this;
	}

	@Override
	public void func_174888_l() {
		this.func_190576_q().clear();
	}
}
