/*
 * A two-block deposit machine that turns three kinds of input items into per-type balances and
 * pays them out as coins to its owner. The lower half exposes an item handler with one slot per
 * Acceptables entry. Each server tick empties those slots into the acceptables map at each entry's
 * output rate, refreshes the owner's supremacy level and sends a sync packet. That level decides
 * which entries may be inserted or credited, and toSync exposes the balances to the container.
 * When the block entity is removed, the balances are added as coins to the owner if the owner is
 * online.
 */
package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.blocks.DivineDishATMBlock;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.containers.DivineDishATMContainer;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.network.server.S2CDivineDishATMPaquet;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.IIntArray;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class DivineDishATMTileEntity extends TileEntity implements INamedContainerProvider, IAnimatable, ITickableTileEntity
{
    /**
     * Starts with every enum entry at 0, so get never returns null for an Acceptables key.
     */
    private final Map<Acceptables, Integer> acceptables = new HashMap<Acceptables, Integer>(){{
        for(Acceptables acceptable : Acceptables.values())
            put(acceptable, 0);
    }};

    private final IItemHandler inventory = new ItemStackHandler(Acceptables.values().length)
    {
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack)
        {
            // A stack fits only its own slot: slot 1 takes only the DIVINE_DISH_2 input, and only
            // at supremacy level 2 or higher. Adding 0 tests the level without changing the
            // balance.
            Optional<Acceptables> acceptable = Acceptables.fromIndex(slot).filter(acceptable2 -> acceptable2.getInput() == stack.func_77973_b());
            return acceptable.isPresent() && add(acceptable.get(), 0);
        }
    };
    private final LazyOptional<IItemHandler> cap = LazyOptional.of(()-> inventory);

    public boolean add(Acceptables acceptable, int count)
    {
        // Below the entry's required level nothing changes and false is returned; otherwise count
        // is added to the balance, with no upper bound.
        if(supremacyLevel >= acceptable.getSupremacy())
        {
            acceptables.put(acceptable, acceptables.get(acceptable) + count);
            return true;
        }
        return false;
    }

    public boolean setValue(Acceptables acceptable, int count)
    {
        // On the client the level check is skipped, so received values are always stored; on the
        // server it checks the level like add but replaces the balance.
        if(supremacyLevel < acceptable.getSupremacy() && !field_145850_b.func_201670_d())
            return false;
        acceptables.put(acceptable, count);
        return true;
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
    {
        if(field_145850_b == null)
            return LazyOptional.empty();
        // The upper half owns no inventory: it forwards to the block entity directly below, or
        // returns empty if that is not an ATM.
        if(func_195044_w().func_177229_b(DivineDishATMBlock.HALF) == DoubleBlockHalf.UPPER)
        {
            TileEntity te = field_145850_b.func_175625_s(field_174879_c.func_177977_b());
            if(te instanceof DivineDishATMTileEntity)
                return te.getCapability(cap, side);
            else
                return LazyOptional.empty();
        }
        else if(cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
            return this.cap.cast();
        return LazyOptional.empty();
    }

    /**
     * Saved with the block and refreshed from the owner on server ticks; add, setValue and item
     * insertion are checked against it.
     */
    private int supremacyLevel = 0;

    @Override
    public void func_73660_a()
    {
        if(field_145850_b instanceof ServerWorld)
        {
            PlayerEntity player = getOwner();
            if(owner != null)
            {
                supremacyLevel = PlayerCakeHelper.getSupremacySideSafe(player);
                EntityHelper.sendPacket(field_145850_b, new S2CDivineDishATMPaquet(this));
            }

            // Each non-empty slot is credited its count times the entry's output count, then
            // emptied: 5 dishes in slot 0 add 5 × 60 = 300 to DIVINE_DISH_1.
            for(int i = 0; i < inventory.getSlots(); i++)
            {
                ItemStack stack = inventory.getStackInSlot(i);
                if(!stack.func_190926_b())
                {
                    // fromIndex finds an entry for slots 0 to 2; any exception is printed instead
                    // of stopping the tick.
                    try
                    {
                        Acceptables acceptable = Acceptables.fromIndex(i).get();
                        add(acceptable, stack.func_190916_E() * acceptable.getOutputCount());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                // Setting the count to 0 empties the stack in the handler, so the same items are
                // not credited on the next tick.
                stack.func_190920_e(0);
            }
        }
    }

    public Map<Acceptables, Integer> getAcceptables()
    {
        return acceptables;
    }

    private final IIntArray toSync = new IIntArray()
    {
        @Override
        public int func_221476_a(int index)
        {
            // Unknown indices fall back to DIVINE_DISH_1's balance.
            return acceptables.get(Acceptables.fromIndex(index).orElse(Acceptables.DIVINE_DISH_1));
        }

        @Override
        public void func_221477_a(int index, int value)
        {
            // A container write adds value to the balance instead of replacing it, and is ignored
            // when the level is too low.
            add(Acceptables.fromIndex(index).orElse(Acceptables.DIVINE_DISH_1), value);
        }

        @Override
        public int func_221478_a()
        {
            // Always 3, since the map is pre-filled with every enum entry.
            return acceptables.size();
        }
    };

    public DivineDishATMTileEntity()
    {
        super(ModTileEntityTypes.DIVINE_DISH_ATM.get());
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound)
    {
        // Balances are stored under the keys acceptable0 to acceptable2, taken from getText.
        for(DivineDishATMTileEntity.Acceptables key : acceptables.keySet())
            compound.func_74768_a(key.getText(), acceptables.get(key));
        if(owner != null)
            compound.func_186854_a("owner", owner);
        compound.func_74768_a(PlayerCakeHelper.CAKE.SUPREMACY.name, this.supremacyLevel);
        // The base write runs last, adding the standard block entity data to the same tag.
        return super.func_189515_b(compound);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt)
    {
        // Every balance is reread; a tag without a given key resets that balance to 0.
        acceptables.replaceAll((k, v) -> nbt.func_74762_e(k.getText()));
        // The current owner is kept when the tag has no owner entry.
        if(nbt.func_74764_b("owner"))
            owner = nbt.func_186857_a("owner");
        this.supremacyLevel = nbt.func_74762_e(PlayerCakeHelper.CAKE.SUPREMACY.name);
        super.func_230337_a_(state, nbt);
    }

    @Override
    public ITextComponent func_145748_c_()
    {
        // getOwner is null on the client or when the owner is offline, which gives the fallback
        // name.
        return new StringTextComponent("Divine Dish ATM owned by " + (getOwner() == null ? "Offline User" : getOwner().func_145748_c_().getString()));
    }

    private UUID owner;

    public void setOwner(UUID owner)
    {
        this.owner = owner;
    }

    public PlayerEntity getOwner()
    {
        // Resolves only online players in a server world; on the client this always returns null.
        if(field_145850_b instanceof ServerWorld && owner != null)
            return field_145850_b.func_217371_b(owner);
        else
            return null;
    }

    @Nullable
    @Override
    public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player)
    {
        // The container gets toSync, so it reads and writes the live balance map.
        return new DivineDishATMContainer(id, inventory, getToSync(), IWorldPosCallable.func_221488_a(field_145850_b, this.field_174879_c), this.field_174879_c, getOwner());
    }

    private final AnimationFactory factory = new AnimationFactory(this);

    /**
     * No controllers are registered, so nothing animates.
     */
    @Override
    public void registerControllers(AnimationData data)
    {

    }

    @Override
    public AnimationFactory getFactory()
    {
        return this.factory;
    }

    public IIntArray getToSync()
    {
        return toSync;
    }

    @Override
    public void func_145843_s()
    {
        // Payout happens only when the owner is online in a server world; each balance goes to the
        // coin type matched from the entry's output item, if there is one.
        PlayerEntity player = getOwner();
        if(player != null)
            for(Map.Entry<Acceptables, Integer> entry : acceptables.entrySet())
                CoinCapability.Type.fromItem(entry.getKey().getOutput()).ifPresent(type -> CoinCapability.add(player, type, entry.getValue()));
        super.func_145843_s();
    }

    public enum Acceptables
    {
        /**
         * The float 70 goes through the rounding constructor: round(70 × 0.85) = round(59.5) = 60
         * outputs per input.
         */
        DIVINE_DISH_1(0, ModItems.DIVINE_DISH.get(), ModItems.GOLD_COIN.get(), 70f, TextFormatting.GOLD, 1),
        DIVINE_DISH_2(1, ModItems.DIVINE_DISH2.get(), ModItems.EMERALD_COIN.get(), 70f, TextFormatting.GREEN, 2),
        DIVINE_DISH_3(2, ModItems.DIVINE_DISH3.get(), ModItems.DIAMOND_COIN.get(), 70f, TextFormatting.BLUE, 3);
        /**
         * The index doubles as the inventory slot, the toSync index and the NBT key suffix.
         */
        private final int index;
        private final Item input;
        private final ItemStack inputStack;
        private final Item output;
        private final ItemStack outputStack;
        private final int outputCount;
        private final TextFormatting colour;
        /**
         * Minimum supremacy level at which this entry can be inserted or credited.
         */
        private final int supremacy;

        Acceptables(int index, Item input, Item output, float outputCount, TextFormatting colour, int supremacy)
        {
            // Keeps 85% of the given rate, rounded to the nearest int.
            this(index, input, output, Math.round(outputCount * 0.85f), colour, supremacy);
        }

        Acceptables(int index, Item input, Item output, int outputCount, TextFormatting colour, int supremacy)
        {
            this.index = index;
            this.input = input;
            this.inputStack = new ItemStack(input);
            this.output = output;
            this.outputCount = outputCount;
            this.colour = colour;
            this.supremacy = supremacy;
            // outputStack carries the rounded count, 60 for each current entry.
            this.outputStack = new ItemStack(output, outputCount);
        }

        public static Optional<Acceptables> fromIndex(int index)
        {
            // Returns empty for any index no entry uses, such as 3.
            return Arrays.stream(values()).filter(acceptable -> acceptable.getIndex() == index).findFirst();
        }

        public static Optional<Acceptables> fromInput(Item input)
        {
            return Arrays.stream(values()).filter(acceptable -> acceptable.getInput() == input).findFirst();
        }

        public ItemStack getInputStack()
        {
            return inputStack;
        }

        public ItemStack getOutputStack()
        {
            return outputStack;
        }

        public String getText()
        {
            return "acceptable" + getIndex();
        }

        public int getIndex()
        {
            return index;
        }

        public Item getInput()
        {
            return input;
        }

        public Item getOutput()
        {
            return output;
        }

        public int getOutputCount()
        {
            return outputCount;
        }

        public TextFormatting getColour()
        {
            return colour;
        }

        public int getSupremacy()
        {
            return supremacy;
        }
    }
}
