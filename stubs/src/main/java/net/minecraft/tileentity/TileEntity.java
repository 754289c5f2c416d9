// Stand-in for Minecraft 1.16.5: TileEntity (block entity: knows its type, world and position; reads and writes NBT).
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class TileEntity extends CapabilityProvider<TileEntity> {
	/** type */
	private final TileEntityType<?> field_200663_e;
	/** world */
	@Nullable
	protected World field_145850_b;
	/** pos */
	protected BlockPos field_174879_c = BlockPos.field_177992_a;
	/** removed */
	protected boolean field_145846_f;
	/** cachedBlockState */
	@Nullable
	private BlockState field_195045_e;
	private CompoundNBT customTileData;

	public TileEntity(TileEntityType<?> tileEntityTypeIn) {
		super(TileEntity.class);
		this.field_200663_e = tileEntityTypeIn;
		this.gatherCapabilities();
	}

	/** getWorld */
	@Nullable
	public World func_145831_w() {
		return this.field_145850_b;
	}

	/** setWorldAndPos */
	public void func_226984_a_(World world, BlockPos pos) {
		this.field_145850_b = world;
		this.field_174879_c = pos.func_185334_h();
	}

	/** hasWorld */
	public boolean func_145830_o() {
		return this.field_145850_b != null;
	}

	/** read */
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
		if (nbt.func_74764_b("ForgeData")) {
			this.customTileData = nbt.func_74775_l("ForgeData");
		}
		if (nbt.func_74764_b("ForgeCaps")) {
			this.deserializeCaps(nbt.func_74775_l("ForgeCaps"));
		}
	}

	/** write */
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		return this.writeInternal(compound);
	}

	private CompoundNBT writeInternal(CompoundNBT compound) {
		ResourceLocation id = TileEntityType.func_200969_a(this.func_200662_C());
		if (id == null) {
			throw new RuntimeException(this.getClass() + " is missing a mapping! This is a bug!");
		}
		compound.func_74778_a("id", id.toString());
		compound.func_74768_a("x", this.field_174879_c.func_177958_n());
		compound.func_74768_a("y", this.field_174879_c.func_177956_o());
		compound.func_74768_a("z", this.field_174879_c.func_177952_p());
		if (this.customTileData != null) {
			compound.func_218657_a("ForgeData", this.customTileData);
		}
		CompoundNBT caps = this.serializeCaps();
		if (caps != null) {
			compound.func_218657_a("ForgeCaps", caps);
		}
		return compound;
	}

	/** readTileEntity: makes the tile entity the "id" names and reads it */
	@Nullable
	public static TileEntity func_235657_b_(BlockState state, CompoundNBT nbt) {
		// An unknown id gives null, as in Minecraft. An exception from creating or reading the
		// entity propagates here, while Minecraft logs it and goes on.
		String id = nbt.func_74779_i("id");
		TileEntityType<?> type = net.minecraftforge.registries.ForgeRegistries.TILE_ENTITIES.getValue(new ResourceLocation(id));
		if (type == null) {
			return null;
		}
		TileEntity te = type.func_200968_a();
		if (te != null) {
			te.func_230337_a_(state, nbt);
		}
		return te;
	}

	/** markDirty */
	public void func_70296_d() {
		if (this.field_145850_b != null) {
			this.field_195045_e = this.field_145850_b.func_180495_p(this.field_174879_c);
			// Minecraft also updates comparator output here when the block is not air, which this
			// stub leaves out.
			this.field_145850_b.func_175646_b(this.field_174879_c, this);
		}
	}

	/** getPos */
	public BlockPos func_174877_v() {
		return this.field_174879_c;
	}

	/** setPos */
	public void func_174878_a(BlockPos posIn) {
		this.field_174879_c = posIn.func_185334_h();
	}

	/** getBlockState */
	public BlockState func_195044_w() {
		if (this.field_195045_e == null) {
			this.field_195045_e = this.field_145850_b == null ? Blocks.field_150350_a.func_176223_P() : this.field_145850_b.func_180495_p(this.field_174879_c);
		}
		return this.field_195045_e;
	}

	/** updateContainingBlockInfo */
	public void func_145836_u() {
		this.field_195045_e = null;
	}

	/** getUpdatePacket */
	@Nullable
	public SUpdateTileEntityPacket func_189518_D_() {
		return null;
	}

	/** getUpdateTag */
	public CompoundNBT func_189517_E_() {
		return this.writeInternal(new CompoundNBT());
	}

	/** isRemoved */
	public boolean func_145837_r() {
		return this.field_145846_f;
	}

	/** remove */
	public void func_145843_s() {
		this.field_145846_f = true;
		this.invalidateCaps();
	}

	/** validate */
	public void func_145829_t() {
		this.field_145846_f = false;
	}

	/** receiveClientEvent */
	public boolean func_145842_c(int id, int type) {
		return false;
	}

	/** getType */
	public TileEntityType<?> func_200662_C() {
		return this.field_200663_e;
	}

	/** mirror */
	public void func_189668_a(net.minecraft.util.Mirror mirrorIn) {
	}

	/** rotate */
	public void func_189667_a(net.minecraft.util.Rotation rotationIn) {
	}

	/** onlyOpsCanSetNbt */
	public boolean func_183000_F() {
		return false;
	}

	// ---- Forge (IForgeTileEntity) ----

	public CompoundNBT getTileData() {
		if (this.customTileData == null) {
			this.customTileData = new CompoundNBT();
		}
		return this.customTileData;
	}

	public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
	}

	public void handleUpdateTag(BlockState state, CompoundNBT tag) {
		this.func_230337_a_(state, tag);
	}

	public void onLoad() {
	}

	public void onChunkUnloaded() {
	}

	public AxisAlignedBB getRenderBoundingBox() {
		return new AxisAlignedBB(this.field_174879_c, this.field_174879_c.func_177982_a(1, 1, 1));
	}

	public void requestModelDataUpdate() {
	}
}
