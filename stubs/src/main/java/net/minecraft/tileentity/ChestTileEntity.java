// Stand-in for Minecraft 1.16.5: ChestTileEntity (27 slots, lid angle and viewer count).
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class ChestTileEntity extends LockableLootTileEntity implements IChestLid, ITickableTileEntity {
	/** chestContents */
	private NonNullList<ItemStack> field_145985_p = NonNullList.func_191197_a(27, ItemStack.field_190927_a);
	/** lidAngle */
	protected float field_145989_m;
	/** prevLidAngle */
	protected float field_145986_n;
	/** numPlayersUsing */
	protected int field_145987_o;

	protected ChestTileEntity(TileEntityType<?> typeIn) {
		super(typeIn);
	}

	public ChestTileEntity() {
		this(TileEntityType.field_200972_c);
	}

	@Override
	public int func_70302_i_() {
		return 27;
	}

	@Override
	protected ITextComponent func_213907_g() {
		return new TranslationTextComponent("container.chest");
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		this.field_145985_p = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
		if (!this.func_184283_b(nbt)) {
			ItemStackHelper.func_191283_b(nbt, this.field_145985_p);
		}
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		super.func_189515_b(compound);
		if (!this.func_184282_c(compound)) {
			ItemStackHelper.func_191282_a(compound, this.field_145985_p);
		}
		return compound;
	}

	@Override
	public void func_73660_a() {
		this.field_145986_n = this.field_145989_m;
		if (this.field_145987_o > 0 && this.field_145989_m == 0.0F) {
			// The sounds go to an empty method, so none play, unlike Minecraft.
			this.func_195483_a(null);
		}
		if (this.field_145987_o == 0 && this.field_145989_m > 0.0F || this.field_145987_o > 0 && this.field_145989_m < 1.0F) {
			float before = this.field_145989_m;
			this.field_145989_m += this.field_145987_o > 0 ? 0.1F : -0.1F;
			this.field_145989_m = Math.max(0.0F, Math.min(1.0F, this.field_145989_m));
			if (this.field_145989_m < 0.5F && before >= 0.5F) {
				this.func_195483_a(null);
			}
		}
	}

	/** calculatePlayersUsingSync: the viewer count (no other players to recount in the stand-in) */
	public static int func_213977_a(net.minecraft.world.World world, LockableTileEntity lockableTileEntity, int ticksSinceSync, int x, int y, int z, int numPlayersUsing) {
		// Returns the count unchanged, while Minecraft recounts the nearby players whose open
		// chest menu shows this inventory.
		return numPlayersUsing;
	}

	/** playSound */
	protected void func_195483_a(SoundEvent soundIn) {
	}

	@Override
	public boolean func_145842_c(int id, int type) {
		if (id == 1) {
			this.field_145987_o = type;
			return true;
		}
		return super.func_145842_c(id, type);
	}

	@Override
	public void func_174889_b(PlayerEntity player) {
		// Spectators count as viewers here, while Minecraft skips them.
		if (this.field_145987_o < 0) {
			this.field_145987_o = 0;
		}
		++this.field_145987_o;
		// The hook is empty, so the count is never sent as a block event and neighbours are not
		// notified as they are in Minecraft.
		this.func_195482_p();
	}

	@Override
	public void func_174886_c(PlayerEntity player) {
		--this.field_145987_o;
		this.func_195482_p();
	}

	/** onOpenOrClose */
	protected void func_195482_p() {
	}

	@Override
	protected NonNullList<ItemStack> func_190576_q() {
		return this.field_145985_p;
	}

	@Override
	protected void func_199721_a(NonNullList<ItemStack> itemsIn) {
		this.field_145985_p = itemsIn;
	}

	@Override
	public float func_195480_a(float partialTicks) {
		return this.field_145986_n + (this.field_145989_m - this.field_145986_n) * partialTicks;
	}

	@Override
	protected Container func_213906_a(int id, PlayerInventory player) {
		return ChestContainer.func_216992_a(id, player, this);
	}
}
