/*
 * Stores BlockDamageInfo records by position as a world capability and saves them through the
 * nested WorldDataStorage. Writing flattens the map into parallel x, y and z int lists, plus one
 * compound per entry named "state" followed by its index. Reading walks the lists by index and
 * rebuilds each entry from the compound with the same index, so list order and key suffixes must
 * stay in step.
 */
package com.evravan.nightmarecraft.items.firearms.cap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class WorldBlockDamageData implements ICapabilitySerializable<CompoundNBT>, IWorldBlockDamageData {
    @CapabilityInject(IWorldBlockDamageData.class)
    public static Capability<IWorldBlockDamageData> WORLD_CAPABILITY = null;

    /**
     * The optional creates its own WorldBlockDamageData on first use, separate from this object.
     * Capability lookups, serializeNBT and deserializeNBT all act on that instance's map rather
     * than on blockDamageData here.
     */
    private final LazyOptional<IWorldBlockDamageData> lazyOptional = LazyOptional.of(WorldBlockDamageData::new);
    public final Map<BlockPos, BlockDamageInfo> blockDamageData = new HashMap<>();
    public static final String BLOCK_DAMAGE_STATE_NAME = "state";

    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        return cap == WORLD_CAPABILITY ? this.lazyOptional.cast() : LazyOptional.empty();
    }

    public static IWorldBlockDamageData getCap(World world) {
        // Throws NullPointerException when the world does not supply the capability.
        return world.getCapability(WORLD_CAPABILITY).orElseThrow(() -> new NullPointerException("getting capability"));
    }

    public CompoundNBT serializeNBT() {
        return (CompoundNBT) WORLD_CAPABILITY.getStorage().writeNBT(WORLD_CAPABILITY, this.lazyOptional.orElseThrow(() -> new NullPointerException("An error has occur during writing Player Capability")), null);
    }

    public void deserializeNBT(CompoundNBT nbt) {
        WORLD_CAPABILITY.getStorage().readNBT(WORLD_CAPABILITY, this.lazyOptional.orElseThrow(() -> new NullPointerException("An error has occur during reading Player Capability")), null, nbt);
    }

    public void set(BlockPos pos, BlockDamageInfo info) {
        // A second put at the same position replaces the earlier record.
        this.blockDamageData.put(pos, info);
    }

    @Nullable
    public BlockDamageInfo get(BlockPos pos) {
        return this.blockDamageData.get(pos);
    }

    public Map<BlockPos, BlockDamageInfo> get() {
        // Returns the backing map itself, so changes made by callers alter the stored data
        // directly.
        return this.blockDamageData;
    }

    public static class WorldDataStorage implements Capability.IStorage<IWorldBlockDamageData> {
        @Nullable
        public INBT writeNBT(Capability<IWorldBlockDamageData> capability, IWorldBlockDamageData instance, Direction side) {
            CompoundNBT compound = new CompoundNBT();
            Map<BlockPos, BlockDamageInfo> map = instance.get();
            ArrayList<Integer> x = new ArrayList<>();
            ArrayList<Integer> y = new ArrayList<>();
            ArrayList<Integer> z = new ArrayList<>();
            // The counter lives in an AtomicInteger because the lambda can capture only
            // effectively final locals; with two entries the keys become state0 and state1.
            AtomicInteger integer = new AtomicInteger(0);
            map.forEach((pos, info) -> {
                x.add(pos.func_177958_n());
                y.add(pos.func_177956_o());
                z.add(pos.func_177952_p());
                CompoundNBT extra = new CompoundNBT();
                extra.func_74776_a("damage", info.getDamage());
                extra.func_74768_a("id", info.getID());
                extra.func_74772_a("time", info.getLastUpdateTime());
                // The coordinates and the compound key come from the same iteration step, which
                // keeps index i of each list matched to the key "state" + i.
                compound.func_218657_a("state" + integer.getAndAdd(1), extra.func_197643_a(NBTUtil.func_190009_a(info.getBlockState())));
            });
            compound.func_197646_b("x", x);
            compound.func_197646_b("y", y);
            compound.func_197646_b("z", z);
            return compound;
        }

        public void readNBT(Capability<IWorldBlockDamageData> capability, IWorldBlockDamageData instance, Direction side, INBT nbt) {
            CompoundNBT compound = (CompoundNBT)nbt;
            int[] x = compound.func_74759_k("x");
            int[] y = compound.func_74759_k("y");
            int[] z = compound.func_74759_k("z");

            // Assumes y and z hold at least as many values as x. Entries are added to the existing
            // map without clearing it, so positions absent from the data keep their records.
            for(int i = 0; i < x.length; ++i) {
                BlockPos pos = new BlockPos(x[i], y[i], z[i]);
                CompoundNBT damageState = compound.func_74775_l("state" + i);
                // The block state and the damage, id and time fields are all read from the single
                // compound written for that index.
                instance.set(pos, new BlockDamageInfo(NBTUtil.func_190008_d(damageState), damageState.func_74760_g("damage"), damageState.func_74762_e("id"), damageState.func_74763_f("time")));
            }
        }
    }
}
