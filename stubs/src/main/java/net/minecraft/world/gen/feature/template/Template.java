// Stand-in for Minecraft 1.16.5: Template (a saved region of blocks, tile entity data and entities; read from and written to NBT).
package net.minecraft.world.gen.feature.template;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.DoubleNBT;
import net.minecraft.nbt.IntNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class Template {
	public final List<Template.Palette> field_204769_a = new ArrayList<Template.Palette>();
	public final List<Template.EntityInfo> field_186271_b = new ArrayList<Template.EntityInfo>();
	private BlockPos size = BlockPos.field_177992_a;
	private String author = "?";

	public BlockPos func_186259_a() {
		return this.size;
	}

	public void func_186252_a(String authorIn) {
		this.author = authorIn;
	}

	public String func_186261_b() {
		return this.author;
	}

	/** Copies the blocks (with tile entity data) and optionally the entities of the box at startPos of the given size. */
	public void func_186254_a(World worldIn, BlockPos startPos, BlockPos sizeIn, boolean takeEntities, @Nullable Block toIgnore) {
		if (sizeIn.func_177958_n() < 1 || sizeIn.func_177956_o() < 1 || sizeIn.func_177952_p() < 1) return;
		BlockPos end = startPos.func_177971_a(sizeIn).func_177982_a(-1, -1, -1);
		List<Template.BlockInfo> blocks = new ArrayList<Template.BlockInfo>();
		for (int x = startPos.func_177958_n(); x <= end.func_177958_n(); ++x) {
			for (int y = startPos.func_177956_o(); y <= end.func_177956_o(); ++y) {
				for (int z = startPos.func_177952_p(); z <= end.func_177952_p(); ++z) {
					BlockPos pos = new BlockPos(x, y, z);
					BlockPos rel = pos.func_177973_b(startPos);
					BlockState state = worldIn.func_180495_p(pos);
					if (toIgnore != null && state.func_177230_c() == toIgnore) continue;
					TileEntity te = worldIn.func_175625_s(pos);
					CompoundNBT nbt = null;
					if (te != null) {
						nbt = te.func_189515_b(new CompoundNBT());
						nbt.func_82580_o("x");
						nbt.func_82580_o("y");
						nbt.func_82580_o("z");
					}
					// Blocks stay in scan order here; Minecraft puts full blocks first, then other
					// blocks, then those with tile entities.
					blocks.add(new Template.BlockInfo(rel, state, nbt));
				}
			}
		}
		this.field_204769_a.clear();
		this.field_204769_a.add(new Template.Palette(blocks));
		this.field_186271_b.clear();
		if (takeEntities) {
			AxisAlignedBB box = new AxisAlignedBB(startPos, end.func_177982_a(1, 1, 1));
			for (Entity e : worldIn.func_175674_a(null, box, ent -> !(ent instanceof net.minecraft.entity.player.PlayerEntity))) {
				Vector3d rel = new Vector3d(e.func_226277_ct_() - startPos.func_177958_n(), e.func_226278_cu_() - startPos.func_177956_o(), e.func_226281_cx_() - startPos.func_177952_p());
				CompoundNBT nbt = new CompoundNBT();
				e.func_70039_c(nbt);
				// Paintings get this rounded position too; Minecraft gives a painting its hanging
				// block, relative to startPos.
				this.field_186271_b.add(new Template.EntityInfo(rel, new BlockPos(rel), nbt));
			}
		}
		this.size = sizeIn;
	}

	/** The blocks of the list moved to pos (no rotation or mirroring in the stand-in). */
	public static List<Template.BlockInfo> processBlockInfos(IWorld world, BlockPos offset, BlockPos pos, PlacementSettings settings, List<Template.BlockInfo> blockInfos, @Nullable Template template) {
		List<Template.BlockInfo> out = new ArrayList<Template.BlockInfo>();
		for (Template.BlockInfo info : blockInfos) {
			// Only offset is added here; Minecraft also applies the settings' bounding box and
			// processors, which can change or drop blocks.
			out.add(new Template.BlockInfo(info.field_186242_a.func_177971_a(offset), info.field_186243_b, info.field_186244_c == null ? null : info.field_186244_c.func_74737_b()));
		}
		return out;
	}

	public CompoundNBT func_189552_a(CompoundNBT nbt) {
		ListNBT palette = new ListNBT();
		List<BlockState> states = new ArrayList<BlockState>();
		ListNBT blocks = new ListNBT();
		if (!this.field_204769_a.isEmpty()) {
			// Only the first palette is written, under palette; Minecraft writes every palette
			// under palettes when there is more than one.
			for (Template.BlockInfo info : this.field_204769_a.get(0).func_237157_a_()) {
				int id = states.indexOf(info.field_186243_b);
				if (id < 0) {
					id = states.size();
					states.add(info.field_186243_b);
					palette.add(NBTUtil.func_190009_a(info.field_186243_b));
				}
				CompoundNBT b = new CompoundNBT();
				b.func_218657_a("pos", intList(info.field_186242_a.func_177958_n(), info.field_186242_a.func_177956_o(), info.field_186242_a.func_177952_p()));
				b.func_74768_a("state", id);
				if (info.field_186244_c != null) b.func_218657_a("nbt", info.field_186244_c);
				blocks.add(b);
			}
		}
		ListNBT entities = new ListNBT();
		for (Template.EntityInfo info : this.field_186271_b) {
			CompoundNBT e = new CompoundNBT();
			ListNBT pos = new ListNBT();
			pos.add(DoubleNBT.func_229684_a_(info.field_186247_a.field_72450_a));
			pos.add(DoubleNBT.func_229684_a_(info.field_186247_a.field_72448_b));
			pos.add(DoubleNBT.func_229684_a_(info.field_186247_a.field_72449_c));
			e.func_218657_a("pos", pos);
			e.func_218657_a("blockPos", intList(info.field_186248_b.func_177958_n(), info.field_186248_b.func_177956_o(), info.field_186248_b.func_177952_p()));
			if (info.field_186249_c != null) e.func_218657_a("nbt", info.field_186249_c);
			entities.add(e);
		}
		nbt.func_218657_a("blocks", blocks);
		nbt.func_218657_a("entities", entities);
		nbt.func_218657_a("palette", palette);
		nbt.func_218657_a("size", intList(this.size.func_177958_n(), this.size.func_177956_o(), this.size.func_177952_p()));
		nbt.func_74768_a("DataVersion", 2586);
		return nbt;
	}

	public void func_186256_b(CompoundNBT compound) {
		this.field_204769_a.clear();
		this.field_186271_b.clear();
		ListNBT size = compound.func_150295_c("size", 3);
		this.size = size.size() == 3 ? new BlockPos(size.func_186858_c(0), size.func_186858_c(1), size.func_186858_c(2)) : BlockPos.field_177992_a;
		// Only palette is read; Minecraft reads a palettes list instead when the compound has one.
		ListNBT paletteNbt = compound.func_150295_c("palette", 10);
		List<BlockState> states = new ArrayList<BlockState>();
		for (int i = 0; i < paletteNbt.size(); ++i) states.add(NBTUtil.func_190008_d(paletteNbt.func_150305_b(i)));
		List<Template.BlockInfo> blocks = new ArrayList<Template.BlockInfo>();
		ListNBT blocksNbt = compound.func_150295_c("blocks", 10);
		for (int i = 0; i < blocksNbt.size(); ++i) {
			CompoundNBT b = blocksNbt.func_150305_b(i);
			ListNBT pos = b.func_150295_c("pos", 3);
			BlockPos p = new BlockPos(pos.func_186858_c(0), pos.func_186858_c(1), pos.func_186858_c(2));
			int id = b.func_74762_e("state");
			BlockState state = id >= 0 && id < states.size() ? states.get(id) : null;
			// A state id outside the palette drops the block here; Minecraft reads it as air.
			if (state == null) continue;
			blocks.add(new Template.BlockInfo(p, state, b.func_74764_b("nbt") ? b.func_74775_l("nbt") : null));
		}
		this.field_204769_a.add(new Template.Palette(blocks));
		ListNBT entitiesNbt = compound.func_150295_c("entities", 10);
		for (int i = 0; i < entitiesNbt.size(); ++i) {
			CompoundNBT e = entitiesNbt.func_150305_b(i);
			ListNBT pos = e.func_150295_c("pos", 6);
			Vector3d v = new Vector3d(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2));
			ListNBT bp = e.func_150295_c("blockPos", 3);
			BlockPos b = bp.size() == 3 ? new BlockPos(bp.func_186858_c(0), bp.func_186858_c(1), bp.func_186858_c(2)) : new BlockPos(v);
			if (e.func_74764_b("nbt")) this.field_186271_b.add(new Template.EntityInfo(v, b, e.func_74775_l("nbt")));
		}
	}

	private static ListNBT intList(int... values) {
		ListNBT list = new ListNBT();
		for (int v : values) list.add(IntNBT.func_229692_a_(v));
		return list;
	}

	public static class BlockInfo {
		public final BlockPos field_186242_a;
		public final BlockState field_186243_b;
		public final CompoundNBT field_186244_c;

		public BlockInfo(BlockPos pos, BlockState state, @Nullable CompoundNBT nbt) {
			this.field_186242_a = pos;
			this.field_186243_b = state;
			this.field_186244_c = nbt;
		}

		@Override
		public String toString() {
			return String.format("<StructureBlockInfo | %s | %s | %s>", this.field_186242_a, this.field_186243_b, this.field_186244_c);
		}
	}

	public static class EntityInfo {
		public final Vector3d field_186247_a;
		public final BlockPos field_186248_b;
		public final CompoundNBT field_186249_c;

		public EntityInfo(Vector3d vecIn, BlockPos posIn, CompoundNBT nbt) {
			this.field_186247_a = vecIn;
			this.field_186248_b = posIn;
			this.field_186249_c = nbt;
		}
	}

	public static final class Palette {
		private final List<Template.BlockInfo> field_237155_a_;

		public Palette(List<Template.BlockInfo> blocks) {
			this.field_237155_a_ = blocks;
		}

		public List<Template.BlockInfo> func_237157_a_() {
			return this.field_237155_a_;
		}
	}
}
