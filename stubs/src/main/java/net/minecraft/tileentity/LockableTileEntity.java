// Stand-in for Minecraft 1.16.5: LockableTileEntity (an inventory tile entity with a custom name and a menu).
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public abstract class LockableTileEntity extends TileEntity implements IInventory, INamedContainerProvider {
	/** customName */
	private ITextComponent field_190577_o;
	/** Forge: the item handler over this inventory's slots */
	private final LazyOptional<IItemHandler> itemHandler = LazyOptional.of(() -> this.createUnSidedHandler());

	protected LockableTileEntity(TileEntityType<?> typeIn) {
		super(typeIn);
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		if (nbt.func_150297_b("CustomName", 8)) {
			// Read as plain text here. Minecraft parses CustomName as JSON text and writes it back
			// as JSON, and also keeps a Lock code, which this stub drops.
			this.field_190577_o = new StringTextComponent(nbt.func_74779_i("CustomName"));
		}
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		super.func_189515_b(compound);
		if (this.field_190577_o != null) {
			compound.func_74778_a("CustomName", this.field_190577_o.getString());
		}
		return compound;
	}

	/** setCustomName */
	public void func_213903_a(ITextComponent name) {
		this.field_190577_o = name;
	}

	/** getName */
	public ITextComponent func_200200_C_() {
		return this.field_190577_o != null ? this.field_190577_o : this.func_213907_g();
	}

	@Override
	public ITextComponent func_145748_c_() {
		return this.func_200200_C_();
	}

	/** getCustomName */
	@Nullable
	public ITextComponent func_200201_e() {
		return this.field_190577_o;
	}

	/** getDefaultName */
	protected abstract ITextComponent func_213907_g();

	/** canOpen */
	public boolean func_213904_e(PlayerEntity player) {
		// Always true here, while Minecraft refuses when the held item does not match the lock and
		// tells the player that the container is locked.
		return true;
	}

	@Nullable
	@Override
	public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity player) {
		return this.func_213904_e(player) ? this.func_213906_a(id, playerInventory) : null;
	}

	/** createMenu(id, inventory) */
	protected abstract Container func_213906_a(int id, PlayerInventory player);

	/** Forge: the item-handler capability answers with a handler over this inventory's own slots */
	protected IItemHandler createUnSidedHandler() {
		return new InvWrapper(this);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		if (!this.field_145846_f && cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
			return this.itemHandler.cast();
		}
		return super.getCapability(cap, side);
	}

	@Override
	public void invalidateCaps() {
		super.invalidateCaps();
		this.itemHandler.invalidate();
	}
}
