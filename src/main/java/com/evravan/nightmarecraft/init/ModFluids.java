/*
 * Registers the acid fluid as a source and flowing pair, both built from identical Forge fluid
 * properties. The properties link the two halves through their RegistryObjects and also name
 * ModItems.ACID_BUCKET and ModBlocks.ACID_BLOCK, so the source, the flowing form, the bucket and
 * the block all refer to one another.
 */
package com.evravan.nightmarecraft.init;

import net.minecraft.fluid.Fluid;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModFluids
{
    public static final ResourceLocation FLUIDS_STILL = new ResourceLocation("nightmarecraft", "blocks/fluids/fluid_still");
    public static final ResourceLocation FLUIDS_FLOW = new ResourceLocation("nightmarecraft", "blocks/fluids/fluid_flowing");

    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "nightmarecraft");

//region Fluids

    public static final RegistryObject<ForgeFlowingFluid.Source> ACID = FLUIDS.register("acid_fluid", () -> new ForgeFlowingFluid.Source(makeAcidProperties()));
    public static final RegistryObject<ForgeFlowingFluid.Flowing> FLOWING_ACID = FLUIDS.register("flowing_acid_fluid", () -> new ForgeFlowingFluid.Flowing(makeAcidProperties()));

    /**
     * Each supplier calls this once, so each fluid gets its own Properties object holding the same
     * values. It runs only during registration, after both fields have been assigned, so ACID and
     * FLOWING_ACID are not null here. tickRate(40) spaces flow updates 40 ticks apart, which is
     * two seconds at 20 ticks per second.
     */
    private static ForgeFlowingFluid.Properties makeAcidProperties()
    {
        return new ForgeFlowingFluid.Properties(ACID, FLOWING_ACID, FluidAttributes.builder(FLUIDS_STILL, FLUIDS_FLOW)
                .overlay(FLUIDS_STILL)
                .color(0xFF79CFD2) //#FF79CFD2
                .luminosity(0)
                .density(3000)
                .viscosity(6000)
                .temperature(1000) //kelvin
                .sound(SoundEvents.field_187633_N, SoundEvents.field_187627_L)
        )
                .bucket(ModItems.ACID_BUCKET)
                .block(ModBlocks.ACID_BLOCK)
                .explosionResistance(1000F)
                .tickRate(40);
    }

//endregion
}
