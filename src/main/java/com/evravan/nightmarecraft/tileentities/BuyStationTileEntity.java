/*
 * A 54-slot chest block entity that works as a tiered shop. On the server its contents come from
 * BuyStationConfig for the station's tier rather than from its own saved items, and the tier is
 * stored in its NBT. Loading, construction with a server world, and func_190576_q all pull the
 * config list. Closing the station as a qualifying server player writes the current contents back
 * for that tier. Clients receive the tier and a separate display list through the update tag and
 * packet, and the GeckoLib hooks are wired but play nothing.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.config.BuyStationConfig;
import com.evravan.nightmarecraft.containers.BuyStationContainer;
import com.evravan.nightmarecraft.nmc_za.NMCZATileEntityTypes;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BuyStationTileEntity extends ChestTileEntity implements IAnimatable
{

    AnimationFactory factory = new AnimationFactory(this);

    private int tier;
    /**
     * Lazily filled by getDisplayItems; while it is null it is also left out of the update tag.
     */
    NonNullList<ItemStack> displayItems;

    public BuyStationTileEntity()
    {
        super(NMCZATileEntityTypes.BUY_STATION);
        // Tier 1 until read replaces it from NBT.
        tier = 1;
    }

    public BuyStationTileEntity(int tier, IBlockReader world)
    {
        super(NMCZATileEntityTypes.BUY_STATION);
        this.tier = tier;
        // Only a server world reads the shop config; a client gets 54 empty stacks to match the
        // fixed inventory size.
        if(world instanceof ServerWorld)
            func_199721_a(BuyStationConfig.getItemList(this.getTier()));
        else
            func_199721_a(NonNullList.func_191197_a(54, ItemStack.field_190927_a));
        func_70296_d();
    }

    private int getTier()
    {
        return this.tier;
    }

    @Override
    public void registerControllers(AnimationData animationData)
    {
        animationData.addAnimationController(new AnimationController(this, "buy_station_controller", 0,
                                                                     this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event)
    {
        // Always STOP, so the registered controller never plays an animation.
        return PlayState.STOP;
    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    @Override
    public AxisAlignedBB getRenderBoundingBox()
    {
        // A full unit cube moved up one block, then grown by one block both up and down: for a
        // station at y=64 this spans y=64 to y=67.
        return VoxelShapes.func_197868_b().func_197752_a().func_186670_a(this.field_174879_c.func_177984_a()).func_72314_b(0, 1, 0);
    }

    @Override
    protected Container func_213906_a(int id, PlayerInventory playerInventory)
    {
        return new BuyStationContainer(id, playerInventory, this);
    }

    @Override
    public void func_174886_c(PlayerEntity player)
    {
        // Saves only for a closing player that passes the player check and is a server player. The
        // saved contents are what func_190576_q returns, which on the server is the config list
        // for this tier.
        if(player.func_195070_dx() && player instanceof ServerPlayerEntity)
        {
            BuyStationConfig.saveList(this.getTier(), func_190576_q());
        }
        super.func_174886_c(player);
    }

    /**
     * Empty override, so none of the chest's per-tick behaviour runs.
     */
    @Override
    public void func_73660_a()
    {

    }

    /**
     * Returning false here and below means no loot table is ever read or written, so the chest's
     * normal item read and write apply.
     */
    @Override
    protected boolean func_184283_b(CompoundNBT compound)
    {
        return false;
    }

    @Override
    protected boolean func_184282_c(CompoundNBT compound)
    {
        return false;
    }

    @Override
    public int func_70302_i_()
    {
        // Fixed at 54, matching the empty list the client constructor builds.
        return 54;
    }

    @Override
    public ITextComponent func_145748_c_()
    {
        return new TranslationTextComponent("block.nightmarecraft.buy_station");
    }

    public NonNullList<ItemStack> getDisplayItems()
    {
        if(displayItems == null)
        {
            // Filled from config on first use for the current tier; a later tier change does not
            // refresh it.
            displayItems = BuyStationConfig.getDisplayItems(this.getTier());
        }
        return displayItems;
    }

    protected NonNullList<ItemStack> func_190576_q()
    {
        if (this.field_145850_b instanceof ServerWorld)
        {
            // Server reads go straight to the config, so every call reflects the configured stock
            // for the tier.
            return BuyStationConfig.getItemList(this.getTier());
        }
        else
        {
            return super.func_190576_q();
        }
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt)
    {
        super.func_230337_a_(state, nbt);
        // A missing key reads as 0.
        this.tier = nbt.func_74762_e("tier");
        // Only applies when the world is already a server world; otherwise the items the chest
        // just read stay in place.
        if(field_145850_b instanceof ServerWorld)
            func_199721_a(BuyStationConfig.getItemList(getTier()));
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound)
    {
        super.func_189515_b(compound);
        compound.func_74768_a("tier", this.tier);
        return compound;
    }

    @Override
    public CompoundNBT func_189517_E_()
    {
        // The chest contents and the display list are written with the same item-list helper under
        // the same key, so when displayItems is set it replaces the chest contents in this tag.
        CompoundNBT nbt = super.func_189517_E_();
        nbt.func_74768_a("tier", this.tier);
        if(displayItems != null)
        {
            ItemStackHelper.func_191282_a(nbt, this.displayItems);
        }
        return nbt;
    }

    @Override
    public void handleUpdateTag(BlockState blockState, CompoundNBT nbt)
    {
        super.handleUpdateTag(blockState, nbt);
        this.tier = nbt.func_74762_e("tier");
        // Reading the same tag fills the display list, creating it from config first if it is
        // still null.
        ItemStackHelper.func_191283_b(nbt, this.getDisplayItems());
    }

    @Override
    public SUpdateTileEntityPacket func_189518_D_()
    {
        return new SUpdateTileEntityPacket(this.func_174877_v(), 0, this.func_189517_E_());
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet)
    {
        // Handled like an update tag with no block state; the tag also passes through read, so
        // tier and chest items are applied too.
        this.handleUpdateTag(null, packet.func_148857_g());
    }
}
