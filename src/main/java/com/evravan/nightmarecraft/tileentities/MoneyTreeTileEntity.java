/*
 * Block entity for a multi-block fruit tree, where the master block grows and stores fruit and the
 * other blocks record the master's position. On the server the master counts down a long timer.
 * When it expires, the tree adds 1 to 4 fruit, or, when full, drops 1 or 2 now and then.
 * Harvesting hands the whole count to a server player or drops it in the world. Every change
 * clears the updated flag, and the next server tick then sends a block update so clients receive
 * the full saved data through the update tag and packet.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Random;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class MoneyTreeTileEntity extends GeoBlockEntity implements ITickableTileEntity {

    /**
     * A threshold rather than a cap: the count can pass it, for example 62 + 4 = 66, because the
     * additions are not clamped.
     */
    public static final int MAX_FRUIT_COUNT = 64;

    private final Random rand = new Random();

    /**
     * Replaced on load by a lookup of the saved registry name.
     */
    private Supplier<Item> fruit;
    /**
     * Only meaningful on non-master blocks; getMasterPos returns the block's own position when it
     * is the master.
     */
    private BlockPos masterPos = BlockPos.field_177992_a;
    private boolean master;
    public int fruitCount = 0;
    /**
     * Ticks until the next growth step; starting at 0 makes a new master grow on its first server
     * tick.
     */
    private int fruitGrowCD = 0;

    public MoneyTreeTileEntity(Supplier<Item> fruit) {
        this(ModTileEntityTypes.MONEY_TREE.get(), fruit);
    }

    public MoneyTreeTileEntity(TileEntityType<?> type, Supplier<Item> fruit) {
        super(type);
        this.fruit = fruit;
    }

    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // Enlarged beyond the single block so the tree model is not culled while its base is
        // off-screen.
        return new AxisAlignedBB(this.field_174879_c).func_72314_b(4, 0, 4).func_72321_a(0, 8, 0);
    }

    @Nullable
    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        return new SUpdateTileEntityPacket(this.field_174879_c, 7414, this.func_189517_E_());
    }

    @Override
    public CompoundNBT func_189517_E_() {
        // The update tag carries every field written by func_189515_b, so clients see the fruit
        // count and master data.
        return this.func_189515_b(super.func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager networkManager, SUpdateTileEntityPacket pkt) {
        // Applies the received tag through handleUpdateTag with the current block state, so the
        // client reads the fields as on load.
        this.handleUpdateTag(func_195044_w(), pkt.func_148857_g());
    }

    public boolean reachedMaxFruitCount() {
        return this.fruitCount >= MAX_FRUIT_COUNT;
    }

    /**
     * Works like a growth step, but at full it always drops 1 or 2 instead of rolling the 1-in-10
     * chance; it does not check isMaster and leaves the timer alone.
     */
    public void applyBoneMeal() {
        if (reachedMaxFruitCount()) {
            this.drop(rand.nextInt(2) + 1);
        } else {
            fruitCount += rand.nextInt(4) + 1;
            this.updated = false;
        }
    }

    /**
     * False means clients need a refresh; each mutator clears it, and the next server tick sends
     * one block update and sets it again.
     */
    private boolean updated = false;

    @Override
    public void func_73660_a() {
        if (!(this.field_145850_b instanceof ServerWorld)) {
            return;
        }

        if (!updated) {
            BlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
            updated = true;
        }

        if (this.isMaster()) {
            // Calculate if we need to grow fruit.
            if (fruitGrowCD <= 0) {
                if (this.reachedMaxFruitCount()) {
                    // A 1-in-10 roll per expired timer; drop does not lower fruitCount, so a full
                    // tree stays full and rolls again each cycle.
                    if (rand.nextInt(10) == 0) {
                        this.drop(rand.nextInt(2) + 1);
                    }
                } else {
                    fruitCount += rand.nextInt(4) + 1;
                    this.updated = false;
                }

                // 50000 to 59999 ticks; at 20 ticks per second that is roughly 42 to 50 minutes
                // between steps.
                fruitGrowCD = 50000 + rand.nextInt(10000);
            }

            fruitGrowCD--;
        }
    }

    /**
     * Acts only on the master on the server; a null player or one that is not a server player gets
     * the fruit dropped at the tree instead, and a count of 0 does nothing.
     */
    public void harvest(@Nullable PlayerEntity player) {
        if (this.isMaster() && this.field_145850_b instanceof ServerWorld) {
            if (fruitCount > 0) {
                if (player instanceof ServerPlayerEntity) {
                    Helpers.giveItem((ServerPlayerEntity) player, new ItemStack(this.fruit.get(), this.fruitCount));
                } else {
                    this.drop(fruitCount);
                }

                fruitCount = 0;
                this.updated = false;
            }
        }
    }

    public void drop(int count) {
        if (this.field_145850_b instanceof ServerWorld) {
            // The stack spawns at the block's centre; the stored count is not reduced here.
            ItemStack stack = new ItemStack(this.fruit.get(), count);
            InventoryHelper.func_180173_a(field_145850_b, field_174879_c.func_177958_n() + 0.5F, field_174879_c.func_177956_o(
            ) + 0.5F, field_174879_c.func_177952_p() + 0.5F, stack);
        }
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
        this.updated = false;
    }

    public BlockPos getMasterPos() {
        if (isMaster()) {
            return field_174879_c;
        }
        return masterPos;
    }

    public void setMasterPos(BlockPos masterPos) {
        this.masterPos = masterPos;
        this.updated = false;
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        // Fruit is saved by registry name so the supplier can be rebuilt on load.
        compound.func_218657_a("masterPos", NBTUtil.func_186859_a(masterPos));
        compound.func_74757_a("master", this.master);
        compound.func_74768_a("count", this.fruitCount);
        compound.func_74768_a("growth", this.fruitGrowCD);
        compound.func_74778_a("fruit", this.fruit.get().getRegistryName().toString());

        return super.func_189515_b(compound);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT compound) {
        // Loading goes through the setters, which clear the updated flag, so a reloaded tree syncs
        // clients on its first tick.
        this.setMasterPos(NBTUtil.func_186861_c(compound.func_74775_l("masterPos")));
        this.setMaster(compound.func_74767_n("master"));
        this.fruitCount = compound.func_74762_e("count");
        this.fruitGrowCD = compound.func_74762_e("growth");
        Item fruit = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("fruit")));
        // If the saved name is not in the item registry, the supplier yields Items.field_190931_a
        // instead of null.
        this.fruit = () -> fruit == null ? Items.field_190931_a : fruit;
        super.func_230337_a_(state, compound);
    }
}
