package com.evravan.nightmarecraft.mixin;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.StemGrownBlock;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the BlockStateProperties.field_208194_u flag to the state definition of every stem-grown
 * block and makes false its default. StemBlockMixin sets the flag to true when a fruit grows on
 * fertilized soil.
 */
@Mixin(StemGrownBlock.class)
public abstract class StemGrownBlockMixin extends Block {
    public StemGrownBlockMixin(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder ) {
        // The property must be registered here, or the call in onConstructor and in StemBlockMixin
        // would be setting a property the state does not have.
        builder.func_206894_a(BlockStateProperties.field_208194_u);
        super.func_206840_a(builder);
    }
    @Inject(at = @At("RETURN"), method = "<init>")
    private void onConstructor(AbstractBlock.Properties properties, CallbackInfo ci) {
        // This runs at the constructor's return, once the state container is built, and replaces
        // the default state with one whose flag is false.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(BlockStateProperties.field_208194_u, false));;
    }
}
