/*
 * Abstract IBakedModel that wraps an origin model together with the stack, world and entity being
 * rendered, and passes most queries through to origin. Subclasses assemble quads with get, which
 * fetches a model by ModelResourceLocation and returns copied quads after an optional Consumer
 * edit such as translateQuad, and with merge, which appends those copies to a list.
 * getPerspectiveInBetween interpolates a Perspective from a tick-ordered Animation list, and
 * getTransformationMatrix builds a TransformationMatrix from rotation, translation and scale.
 */
package com.evravan.nightmarecraft.items.firearms.renderer;

import com.evravan.nightmarecraft.items.firearms.renderer.guns.Animation;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Perspective;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.TransformationMatrix;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.common.model.TransformationHelper;

//This class is used to dynamically build gun models based on the item properties
public abstract class ModifiedModel implements IBakedModel {

    /**
     * The wrapped model; the queries below that return origin's answer fall back to it.
     */
    protected IBakedModel origin;
    /**
     * Render context captured at construction; world and entity may be null.
     */
    protected ItemStack stack;
    protected ClientWorld world;
    protected LivingEntity entity;

    public ModifiedModel(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity) {
        this.origin = origin;
        this.stack = stack;
        this.world = world;
        this.entity = entity;
    }


    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        return origin.func_200117_a(state, side, rand);
    }

    @Override
    public boolean func_177555_b() {
        return origin.func_177555_b();
    }

    @Override
    public boolean func_177556_c() {
        return origin.func_177556_c();
    }

    /**
     * Returns false instead of asking origin.
     */
    @Override
    public boolean func_230044_c_() {
        return false;
    }

    @Override
    public boolean func_188618_c() {
        return origin.func_188618_c();
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return origin.func_177554_e();
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return null;
    }

    /**
     * Moves every vertex of quad in place along direction, with amount given in sixteenths, so 4
     * becomes 0.25.
     */
    protected void translateQuad(BakedQuad quad, Direction direction, float amount) {
        //flip items Y stuff because for whatever reason left handed items have them flipped.
        if(direction.func_176740_k() == Direction.Axis.Y && Minecraft.func_71410_x().field_71474_y.field_186715_A == HandSide.LEFT) direction = direction.func_176734_d();

        int[] vertex = quad.func_178209_a();

        amount /= 16f;
        int index;
        // index picks the x (0), y (1) or z (2) slot of the first vertex, and DOWN, WEST and NORTH
        // negate amount.
        switch (direction) {
            case UP:
            case DOWN:
                index = 1;
                if (direction == Direction.DOWN) amount = -amount;
                break;
            case EAST:
            case WEST:
                index = 0;
                if (direction == Direction.WEST) amount = -amount;
                break;
            case SOUTH:
            case NORTH:
            default:
                index = 2;
                if (direction == Direction.NORTH) amount = -amount;
                break;
        }

        // Four vertices of equal size are assumed; for example, 32 ints give a stride of 8, so a Y
        // move touches slots 1, 9, 17 and 25.
        int stride = vertex.length / 4;

        while(index < vertex.length) {
            // Positions are stored as raw float bits in int slots, so each one is decoded, shifted
            // and encoded again.
            vertex[index] = Float.floatToRawIntBits((Float.intBitsToFloat(vertex[index]) + amount));
            index += stride;
        }
    }

    protected void merge(List<BakedQuad> origin, ModelResourceLocation rel, BlockState state, Random random) {
        merge(origin, rel, state, random, quad -> {});
    }

    /**
     * The origin parameter hides the field of the same name, so quads go into the caller's list.
     */
    protected void merge(List<BakedQuad> origin, ModelResourceLocation rel, BlockState state, Random random, Consumer<BakedQuad> modify) {
        origin.addAll(get(rel, state, random, modify));
    }

    protected ArrayList<BakedQuad> get(ModelResourceLocation rel) {
        return get(rel, null, null);
    }

    protected ArrayList<BakedQuad> get(ModelResourceLocation rel, BlockState state, Random random) {
        return get(rel, state, random, quad -> {});
    }

    protected ArrayList<BakedQuad> get(ModelResourceLocation rel, BlockState state, Random random, Consumer<BakedQuad> modify) {
        // The model is fetched by location on every call; nothing is cached.
        IBakedModel newModel = Minecraft.func_71410_x().func_209506_al().func_174953_a(rel);
        ArrayList<BakedQuad> origin = new ArrayList<>();
        // Only the quads for a null side are collected.
        for(BakedQuad quad : newModel.func_200117_a(state, null, random)) {
            // The vertex array is cloned so that modify, such as translateQuad, edits the copy and
            // not the fetched model's quad.
            BakedQuad newQuad = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.func_239287_f_());
            modify.accept(newQuad);
            origin.add(newQuad);
        }

        return origin;
    }

    /**
     * @param animations Sorted perspective list which will then allow it to create perspectives to be able to animate.
     * @param currentTicks Tick counter which is used to know which animation should currently be playing.
     * @return Current perspective
     */
    public static Perspective getPerspectiveInBetween(List<Animation> animations, int currentTicks) {
        return getPerspectiveInBetween(animations, currentTicks, Minecraft.func_71410_x().func_184121_ak());
    }
    public static Perspective getPerspectiveInBetween(List<Animation> animations, int currentTicks, float partialTicks) {
        // -1 stands for the client's current partial tick, which the two-argument overload
        // fetches.
        if (partialTicks == -1) return getPerspectiveInBetween(animations, currentTicks);

        // test clamps an index to 0..size-1; with size 5, for example, -1 maps to 0 and 7 maps to
        // 4.
        Function<Integer, Integer> test = index -> Math.max(Math.min(index, animations.size() - 1), 0);

        // animations must be non-empty for this lookup.
        Animation last = animations.get(animations.size() - 1);
        if(currentTicks == last.targetTicks)
            return last.target3f;
        else if(animations.size() < last.targetTicks) {
            // Having fewer entries than the last targetTicks means there are gaps, and each gap is
            // filled in the caller's list. For example, with frames at ticks 0 and 4, i=1 sees
            // tick 4, adds a tick-1 frame between 0 and 4, and sorts to 0,1,4; ticks 2 and 3
            // follow, giving 0..4, so later calls skip this step.
            for(int i = 0; i < last.targetTicks; i++) {
                if(animations.get(i).targetTicks != i) {
                    Animation prev = animations.get(Math.max(i-1, 0));
                    Animation current = animations.get(i);
                    animations.add(new Animation(i, prev.getPerspectiveInBetween(current, i)));
                    animations.sort(Comparator.comparingInt(anim -> anim.targetTicks));
                }
            }
        }

        // After filling, index equals tick; for example, currentTicks 3 and partialTicks 0.5 blend
        // the tick-2 frame toward the tick-3 frame by 0.5.
        return animations.get(test.apply(currentTicks - 1)).target3f
                .getPerspectivePartial(animations.get(test.apply(currentTicks)).target3f, partialTicks);
    }

    /**
     * translation and scale are changed in place by the calls below, so a caller's vectors come
     * back altered.
     */
    protected TransformationMatrix getTransformationMatrix(@Nullable Vector3f rotation, @Nullable Vector3f translation, @Nullable Vector3f scale) {
        if(translation != null) {
            translation.func_195898_a(0.0625F);
            translation.func_195901_a(-5, 5);
        }

        if(scale != null) scale.func_195901_a(-16, 16);

        // The true flag makes quatFromXYZ read rotation as degrees.
        return new TransformationMatrix(translation, TransformationHelper.quatFromXYZ(rotation, true), scale, null);
    }

    protected static Vector3f vector3f(float f) {
        return new Vector3f(f, f, f);
    }

}
