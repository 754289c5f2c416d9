package com.evravan.nightmarecraft.world.world_states;

import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;

/**
 * Named snapshots of world areas ("states"), kept per dimension in the overworld's saved data.
 * A mission saves the terrain before it changes it; when the same mission runs again the saved
 * terrain is put back first (saveOrLoadIfPresent).
 */
public class WorldStateData extends WorldSavedData {
	private static final String DATA_NAME = "nightmarecraft_WorldStates";

	private static WorldStateData instance;

	/** Dimension, then state name, then the blocks in saved order (bottom layer first). */
	private final Map<ResourceLocation, Map<String, List<BlockInfo>>> states = new LinkedHashMap<>();

	public WorldStateData() {
		super(DATA_NAME);
	}

	/** Fetches (or creates) the overworld's instance; called when the server has started. */
	public static void init() {
		ServerWorld overworld = ServerHelper.overworld;
		instance = overworld == null ? new WorldStateData() : overworld.func_217481_x().func_215752_a(WorldStateData::new, DATA_NAME);
	}

	public static WorldStateData get() {
		if (instance == null) init();
		return instance;
	}

	/** The states saved for the dimension, by name (an empty map when there are none). */
	public Map<String, List<BlockInfo>> getStates(ResourceLocation dimResLoc) {
		return states.computeIfAbsent(dimResLoc, k -> new LinkedHashMap<>());
	}

	public boolean hasState(ResourceLocation dimResLoc, String name) {
		Map<String, List<BlockInfo>> map = states.get(dimResLoc);
		return map != null && map.containsKey(name);
	}

	/** Saves (or replaces) the named state of the dimension. */
	public void addState(ResourceLocation dimResLoc, String name, List<BlockInfo> blocks) {
		getStates(dimResLoc).put(name, new ArrayList<>(blocks));
		func_76185_a();
	}

	public void removeState(ResourceLocation dimResLoc, String name) {
		if (getStates(dimResLoc).remove(name) != null) func_76185_a();
	}

	/**
	 * Puts the named state back into its dimension: every block state, and the saved data of each
	 * tile entity. Returns false when there is no such state or the dimension is not loaded.
	 */
	public boolean loadState(ResourceLocation dimResLoc, String name) {
		List<BlockInfo> blocks = getStates(dimResLoc).get(name);
		if (blocks == null) return false;
		ServerWorld world = ServerHelper.getWorld(dimResLoc);
		if (world == null) return false;
		for (BlockInfo info : blocks) {
			// 2 sends the change to clients, 16 keeps neighbours from reacting mid-restore.
			world.func_180501_a(info.pos, info.state, 2 | 16);
		}
		for (BlockInfo info : blocks) {
			if (info.tileEntityNBT == null) continue;
			TileEntity te = world.func_175625_s(info.pos);
			if (te != null) {
				te.func_230337_a_(info.state, info.tileEntityNBT.func_74737_b());
				te.func_70296_d();
			}
		}
		return true;
	}

	/**
	 * The first time a name is seen its state is saved; after that the saved state is put back
	 * instead (the blocks passed in are then ignored).
	 */
	public void saveOrLoadIfPresent(ResourceLocation dimResLoc, String name, List<BlockInfo> areaState) {
		if (hasState(dimResLoc, name)) {
			loadState(dimResLoc, name);
		} else {
			addState(dimResLoc, name, areaState);
		}
	}

	@Override
	public void func_76184_a(@Nonnull CompoundNBT nbt) { // read
		states.clear();
		ListNBT dims = nbt.func_150295_c("dimensions", Constants.NBT.TAG_COMPOUND);
		for (INBT d : dims) {
			CompoundNBT dimNBT = (CompoundNBT) d;
			ResourceLocation dim = new ResourceLocation(dimNBT.func_74779_i("dim"));
			Map<String, List<BlockInfo>> map = getStates(dim);
			ListNBT list = dimNBT.func_150295_c("states", Constants.NBT.TAG_COMPOUND);
			for (INBT s : list) {
				CompoundNBT stateNBT = (CompoundNBT) s;
				List<BlockInfo> blocks = new ArrayList<>();
				for (INBT b : stateNBT.func_150295_c("blocks", Constants.NBT.TAG_COMPOUND)) {
					blocks.add(BlockInfo.read((CompoundNBT) b));
				}
				map.put(stateNBT.func_74779_i("name"), blocks);
			}
		}
	}

	@Nonnull
	@Override
	public CompoundNBT func_189551_b(@Nonnull CompoundNBT compound) { // save
		ListNBT dims = new ListNBT();
		for (Map.Entry<ResourceLocation, Map<String, List<BlockInfo>>> dim : states.entrySet()) {
			CompoundNBT dimNBT = new CompoundNBT();
			dimNBT.func_74778_a("dim", dim.getKey().toString());
			ListNBT list = new ListNBT();
			for (Map.Entry<String, List<BlockInfo>> state : dim.getValue().entrySet()) {
				CompoundNBT stateNBT = new CompoundNBT();
				stateNBT.func_74778_a("name", state.getKey());
				ListNBT blocks = new ListNBT();
				for (BlockInfo info : state.getValue()) {
					blocks.add(info.write());
				}
				stateNBT.func_218657_a("blocks", blocks);
				list.add(stateNBT);
			}
			dimNBT.func_218657_a("states", list);
			dims.add(dimNBT);
		}
		compound.func_218657_a("dimensions", dims);
		return compound;
	}
}
