/*
 * Baked item model wrapper that forwards every rendering query to the origin model and uses its
 * override list to pick a model per stack. When a stack's item implements ICustomModel or is the
 * dragon longbow, the ModelGetter given to the constructor builds a new ModifiedModel from that
 * stack, world and entity. Any other stack renders with the origin model the override list was
 * called with.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.renderer.ICustomModel;
import com.evravan.nightmarecraft.items.firearms.renderer.ModifiedModel;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraftforge.client.model.data.EmptyModelData;

public class Model implements IBakedModel {
    /**
     * Factory called on each qualifying override lookup; constructor references such as
     * DragonBowModel::new match its signature.
     */
    protected final ModelGetter modifiedModel;
    protected IBakedModel origin;

    public Model(IBakedModel origin, ModelGetter modifiedModel) {
        this.origin = origin;
        this.modifiedModel = modifiedModel;
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        return this.origin.func_200117_a(state, side, rand);
    }

    @Override
    public boolean func_177555_b() {
        return this.origin.func_177555_b();
    }

    @Override
    public boolean func_177556_c() {
        return this.origin.func_177556_c();
    }

    @Override
    public boolean func_230044_c_() {
        return this.origin.func_230044_c_();
    }

    @Override
    public boolean func_188618_c() {
        return this.origin.func_188618_c();
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        // Asks the origin through the Forge overload that takes model data, passing the empty
        // instance.
        return this.origin.getParticleTexture(EmptyModelData.INSTANCE);
    }

    @Override
    public ItemOverrideList func_188617_f() {
        // A new list is created on each call; it holds no state of its own and reaches the factory
        // through Model.this.
        return new ItemOverrideList() {
            @Override
            public IBakedModel func_239290_a_(IBakedModel origin, ItemStack stack,
                                              @Nullable ClientWorld world, @Nullable LivingEntity entity) {
                // The origin used here is the parameter the caller passes in, not this wrapper's
                // field.
                if (stack.func_77973_b() instanceof ICustomModel || stack.func_77973_b() == ModItems.DRAGON_LONGBOW.get()) {
                    return Model.this.modifiedModel.getModel(origin, stack, world, entity);
                }

                return origin;
            }
        };
    }

    public interface ModelGetter {
        ModifiedModel getModel(IBakedModel origin, ItemStack stack, ClientWorld world, LivingEntity entity);
    }
}
