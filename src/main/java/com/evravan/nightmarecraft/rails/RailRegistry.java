package com.evravan.nightmarecraft.rails;

import com.evravan.nightmarecraft.events.ModEventHandler;
import com.evravan.nightmarecraft.items.ModItemGroup;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.PoweredRailBlock;
import net.minecraft.block.RailBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.minecart.AbstractMinecartEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * The mod's faster rails: a plain and a powered rail for each RailType. Minecarts on them may go
 * up to the type's speed cap (AbstractMinecartEntityMixin reads it), where vanilla rails stop at
 * 0.4. initialize must get the mod event bus, and the class itself is registered on that bus so
 * that every rail gets its block item.
 */
public class RailRegistry
{
    /**
     * Speed caps in blocks per tick, in the order the minecart mixin checks them.
     */
    public enum RailType
    {
        SUPER(0.8D),
        HOLY(1.2D),
        WTF(2.0D);

        private final double maxSpeed;

        RailType(double maxSpeed)
        {
            this.maxSpeed = maxSpeed;
        }

        public double maxSpeed()
        {
            return this.maxSpeed;
        }

        /**
         * Whether block is the plain or the powered rail of this type.
         */
        public boolean isRail(Block block)
        {
            return block instanceof TypedRail && ((TypedRail) block).getRailType() == this;
        }
    }

    /**
     * Implemented by both rail classes, so the type can be read from any of them.
     */
    public interface TypedRail
    {
        RailType getRailType();
    }

    private static final DeferredRegister<Block> RAILS = DeferredRegister.create(ForgeRegistries.BLOCKS, "nightmarecraft");

    public static final RegistryObject<Block> SUPER_RAIL = RAILS.register("super_rail", () -> new ModRailBlock(RailType.SUPER));
    public static final RegistryObject<Block> SUPER_POWERED_RAIL = RAILS.register("super_powered_rail", () -> new ModPoweredRailBlock(RailType.SUPER));
    public static final RegistryObject<Block> HOLY_RAIL = RAILS.register("holy_rail", () -> new ModRailBlock(RailType.HOLY));
    public static final RegistryObject<Block> HOLY_POWERED_RAIL = RAILS.register("holy_powered_rail", () -> new ModPoweredRailBlock(RailType.HOLY));
    public static final RegistryObject<Block> WTF_RAIL = RAILS.register("wtf_rail", () -> new ModRailBlock(RailType.WTF));
    public static final RegistryObject<Block> WTF_POWERED_RAIL = RAILS.register("wtf_powered_rail", () -> new ModPoweredRailBlock(RailType.WTF));

    public static void initialize(IEventBus bus)
    {
        RAILS.register(bus);
    }

    /**
     * Every rail block; only valid once blocks are registered.
     */
    public static List<Block> railBlocks()
    {
        return RAILS.getEntries().stream().map(RegistryObject::get).collect(Collectors.toList());
    }

    @SubscribeEvent
    public static void registerBlockItems(RegistryEvent.Register<Item> event)
    {
        IForgeRegistry<Item> registry = event.getRegistry();
        for (Block rail : railBlocks())
        {
            ModEventHandler.register(new BlockItem(rail, new Item.Properties().func_200916_a(ModItemGroup.MAIN_TAB)), rail.getRegistryName(), registry);
        }
    }

    private static AbstractBlock.Properties railProps()
    {
        return AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_200942_a().func_200943_b(0.7F).func_200947_a(SoundType.field_185852_e);
    }

    private static class ModRailBlock extends RailBlock implements TypedRail
    {
        private final RailType type;

        ModRailBlock(RailType type)
        {
            super(railProps());
            this.type = type;
        }

        @Override
        public RailType getRailType()
        {
            return this.type;
        }

        @Override
        public float getRailMaxSpeed(BlockState state, World world, BlockPos pos, AbstractMinecartEntity cart)
        {
            return (float) this.type.maxSpeed();
        }
    }

    private static class ModPoweredRailBlock extends PoweredRailBlock implements TypedRail
    {
        private final RailType type;

        ModPoweredRailBlock(RailType type)
        {
            super(railProps(), true);
            this.type = type;
        }

        @Override
        public RailType getRailType()
        {
            return this.type;
        }

        @Override
        public float getRailMaxSpeed(BlockState state, World world, BlockPos pos, AbstractMinecartEntity cart)
        {
            return (float) this.type.maxSpeed();
        }
    }
}
