/*
 * Keeps zone state for a tile entity or item stack as a Forge capability that is also its own
 * provider, and saves it to and loads it from NBT. An object counts as locked only while its block
 * list is non-empty and its lock flag is set. Static helpers read the capability from any
 * provider. tryToUnlock compares a held zone key's block list with a tile entity's list; on an
 * exact match it unlocks that tile entity and any matching horizontal neighbours, sends block
 * updates and consumes the key.
 */
package com.evravan.nightmarecraft.game_maker.capabilities;

import com.evravan.nightmarecraft.init.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.LazyOptional;

public class ZoneEntityCapability implements ICapabilitySerializable<CompoundNBT>, IZoneEntity {
    /**
     * Null in the source; Forge injects the registered capability at runtime, and getCapability
     * compares against it by identity.
     */
    @CapabilityInject(IZoneEntity.class)
    public static final Capability<IZoneEntity> ZONE_ENTITY_CAPABILITY = null;
    public static final ResourceLocation ZONE_ENTITY_CAPABILITY_NAME = new ResourceLocation("nightmarecraft",
            "zone_entity_capability");

    public static final String NAME_REWARD = "zone_reward";
    public static final String NAME_BLOCK = "zone_block";
    public static final String NAME_BLOCKS = "zone_blocks";
    public static final String NAME_DROPS = "zone_drops";
    public static final String NAME_LOCKED = "zone_locked";

    /**
     * Order matters: matching uses List.equals, so a key holding [A, B] does not open a zone
     * holding [B, A].
     */
    protected List<Block> zoneId = new ArrayList<>();
    protected int reward;
    /**
     * New objects start locked, but isLocked still reports false until a zone id is set.
     */
    protected boolean locked = true;
    protected List<ItemStack> drops = new ArrayList<>();
    protected double prevRotation;

    @Override
    public void setReward(int reward) {
        this.reward = reward;
    }

    @Override
    public int getReward() {
        return this.reward;
    }

    @Override
    public void setZoneId(List<Block> blocks) {
        // Keeps the caller's list itself, whereas setDrops copies the elements into the existing
        // drops list.
        this.zoneId = blocks;
    }

    @Override
    public List<Block> getZoneId() {
        return this.zoneId;
    }

    @Override
    public void setDrops(List<ItemStack> drops) {
        this.drops.clear();
        this.drops.addAll(drops);
    }

    @Override
    public List<ItemStack> getDrops() {
        return this.drops;
    }

    @Override
    public void setUnlocked() {
        locked = false;
    }

    @Override
    public void resetLock() {
        locked = true;
    }

    @Override
    public boolean isLocked() {
        // An empty zone id means the object is never locked, whatever the flag holds.
        return !zoneId.isEmpty() && locked;
    }

    /**
     * Returns a fresh list, so callers can change it without touching the stored one. It is empty
     * when the provider is null, lacks the capability, or holds a null or empty zone id.
     */
    public static List<Block> getZoneId(CapabilityProvider<?> entity) {
        List<Block> result = new ArrayList<>();

        if (entity == null)
            return result;

        LazyOptional<IZoneEntity> zoneCap = entity.getCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY);
        // Turns a missing capability into null, so the branch below is skipped.
        IZoneEntity cap = zoneCap.orElseGet(() -> null);
        if (cap != null) {
            List<Block> zoneId = cap.getZoneId();
            if (zoneId != null && !zoneId.isEmpty())
                result.addAll(zoneId);
        }

        return result;
    }

    @Override
    public double getPrevRotation() {
        return prevRotation;
    }

    @Override
    public void setPrevRotation(double prevRotation) {
        this.prevRotation = prevRotation;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        // The same instance answers on every side, including a null side.
        if (capability == ZONE_ENTITY_CAPABILITY)
            return LazyOptional.of(() -> this).cast();
        return LazyOptional.empty();
    }

    @Override
    public CompoundNBT serializeNBT() {
        CompoundNBT result = new CompoundNBT();
        result.func_74768_a(NAME_REWARD, getReward());
        // Writes the stored flag, so an entity saved with no zone id keeps its lock state once a
        // zone id is later set.
        result.func_74757_a(NAME_LOCKED, locked);

        // Blocks are stored as registry-name strings, and the key is left out when the list is
        // empty.
        if (!zoneId.isEmpty()) {
            ListNBT blocks = new ListNBT();
            zoneId.forEach((block) -> {
                blocks.add(StringNBT.func_229705_a_(block.getRegistryName().toString()));
            });

            result.func_218657_a(NAME_BLOCKS, blocks);
        }

        if (!drops.isEmpty()) {
            ListNBT dropsTag = new ListNBT();

            drops.forEach((droppedItemStack) -> {
                dropsTag.add(droppedItemStack.func_77955_b(new CompoundNBT()));
            });

            result.func_218657_a(NAME_DROPS, dropsTag);
        }

        return result;
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        setReward(nbt.func_74762_e(NAME_REWARD));

        // This only ever clears the flag. A saved true leaves the current value as it is, and a
        // tag without this key reads as false and unlocks.
        if (!nbt.func_74767_n(NAME_LOCKED))
            setUnlocked();

        // A missing key yields an empty list, which sends loading to the single-block key below.
        ListNBT blocks = nbt.func_150295_c(NAME_BLOCKS, Constants.NBT.TAG_STRING);

        zoneId.clear();
        if (!blocks.isEmpty()) {
            blocks.forEach((block) -> {
                zoneId.add(Registry.field_212618_g.func_82594_a(new ResourceLocation(block.func_150285_a_())));
            });
        } else {
            // Legacy compatibility
            String blockId = nbt.func_74779_i(NAME_BLOCK);
            if (!blockId.isEmpty()) {
                Block block = Registry.field_212618_g.func_82594_a(new ResourceLocation(blockId));
                // Air is skipped, so a blank or air entry cannot create a one-element zone id that
                // would make the object lock.
                if (!block.equals(Blocks.field_150350_a)) {
                    zoneId.add(block);
                }
            }
        }

        ListNBT dropsTag = nbt.func_150295_c(NAME_DROPS, Constants.NBT.TAG_COMPOUND);
        drops.clear();
        // Each saved compound is rebuilt into an ItemStack, replacing the previous drops.
        if (dropsTag != null) {
            dropsTag.forEach((itemstackTag) -> {
                if (itemstackTag != null)
                    drops.add(ItemStack.func_199557_a((CompoundNBT) itemstackTag));
            });
        }
    }

    // Utility methods
    public static boolean isLocked(TileEntity te) {
        LazyOptional<IZoneEntity> zoneCap = te.getCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY);
        // A tile entity without the capability is treated as locked.
        return zoneCap.map((zoneEntity) -> zoneEntity.isLocked()).orElse(true);
    }

    public static void unLock(TileEntity te) {
        LazyOptional<IZoneEntity> zoneCap = te.getCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY);

        zoneCap.ifPresent((zoneEntity) -> {
            zoneEntity.setUnlocked();
            // Marks the tile entity dirty so that the cleared flag is saved.
            te.func_70296_d();
        });
    }

    public static void resetLock(TileEntity te) {
        LazyOptional<IZoneEntity> zoneCap = te.getCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY);

        zoneCap.ifPresent((zoneEntity) -> {
            zoneEntity.resetLock();
            te.func_70296_d();
        });
    }

    public static boolean tryToUnlock(PlayerEntity player, Hand hand, TileEntity te) {
        ItemStack heldItem = player.func_184586_b(hand);
        // Only a non-empty stack of the zone key item can unlock anything, and a key with an empty
        // zone id fails at once.
        if (heldItem.func_190926_b() == false && heldItem.func_77973_b() == ModItems.ZONE_KEY.get()) {
            List<Block> keyBlocks = ZoneEntityCapability.getZoneId(heldItem);
            if (keyBlocks.isEmpty())
                return false;

            if (tryUnlock(te, keyBlocks)) {
                BlockPos pos = te.func_174877_v();

                te.func_70296_d();
                // Flag 3 triggers a block update and also sends the change to clients, so they see
                // the unlocked state.
                player.field_70170_p.func_184138_a(pos, player.field_70170_p.func_180495_p(pos),
                        player.field_70170_p.func_180495_p(pos), 3);

                // Check sides to unlock associated doors
                for (int d = 0; d < 4; d++) {
                    // d from 0 to 3 covers the four horizontal neighbours. Each one opens only if
                    // its own zone id equals the key's list.
                    final BlockPos doorPos = pos.func_177972_a(Direction.func_176731_b(d));
                    TileEntity doorTe = player.field_70170_p.func_175625_s(doorPos);
                    if (doorTe != null) {
                        if (ZoneEntityCapability.tryUnlock(doorTe, keyBlocks)) {
                            doorTe.func_70296_d();
                            player.field_70170_p.func_184138_a(doorPos, player.field_70170_p.func_180495_p(doorPos),
                                    player.field_70170_p.func_180495_p(doorPos), 3);
                        }
                    }
                }

                // Now consume key
                player.func_184611_a(hand, ItemStack.field_190927_a);
                return true;
            }
        }

        return false;
    }

    private static boolean tryUnlock(TileEntity te, List<Block> keyBlocks) {
        List<Block> zoneId = ZoneEntityCapability.getZoneId(te);

        // Requires an exact, order-sensitive match. A tile entity with no zone id never matches,
        // because keyBlocks is non-empty here.
        if (zoneId.equals(keyBlocks)) {
            ZoneEntityCapability.unLock(te);
            te.func_70296_d();
            return true;
        }

        return false;
    }
}
