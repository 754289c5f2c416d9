/*
 * Converts GeckoLib bone data into world-space positions by rebuilding a bone's render transform
 * on a new MatrixStack and passing a point through it. One route walks a root-first bone list with
 * GeckoLib's own steps. Another recurses up a bone's parent chain with translateRotateGeckolib. A
 * plain vector route also exists. Model values are in pixels, so every pivot or position is
 * divided by 16 to get blocks.
 */
package com.evravan.nightmarecraft.util;

import com.evravan.nightmarecraft.client.geo.MowzieGeoBone;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.util.RenderUtils;

public class EntityRenderUtil {

    /**
     * The list must be non-empty and ordered root first, with the target bone last. Only the
     * rotation-and-scale part of the stack acts on the target's pivot, so translations on the
     * stack do not move it. The result is then offset by the interpolated render position.
     */
    public static Vector3d getWorldPosFromModel(Entity entity, List<GeoBone> boneList, float partialTicks) {
        MatrixStack stack = new MatrixStack();
        getBonePosViaMatrix(stack, boneList);

        // Turns the stack by the yaw blended between the previous and current tick, in degrees
        // about the vertical axis.
        stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialTicks,
                entity.field_70126_B, entity.field_70177_z)));
        GeoBone targetBone = boneList.get(boneList.size() - 1);
        Vector3f vec = new Vector3f(targetBone.getPivotX() / 16, targetBone.getPivotY() / 16,
                targetBone.getPivotZ() / 16);
        vec.func_229188_a_(stack.func_227866_c_().func_227872_b_());

        return new Vector3d(vec.func_195899_a(), vec.func_195900_b(), vec.func_195902_c())
                .func_178787_e(getRenderPos(entity, partialTicks));
    }

    public static void translateRotateGeckolib(GeoBone bone, MatrixStack matrixStackIn) {
        // The rotation point is given in pixels. Angles are applied Z, then Y, then X, in radians,
        // and an angle of exactly 0 is skipped because it would leave the stack unchanged.
        matrixStackIn.func_227861_a_(bone.rotationPointX / 16, bone.rotationPointY / 16, bone.rotationPointZ / 16);
        if (bone.getRotationZ() != 0) {
            matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_(bone.getRotationZ()));
        }

        if (bone.getRotationY() != 0) {
            matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_(bone.getRotationY()));
        }

        if (bone.getRotationX() != 0) {
            matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_(bone.getRotationX()));
        }
        matrixStackIn.func_227862_a_(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
    }

    /**
     * Recurses to the root before transforming, so for a chain root, arm, hand the stack gets
     * root, then arm, then hand.
     */
    public static void matrixStackFromModel(MatrixStack matrixStack, GeoBone geoBone) {
        GeoBone parent = geoBone.parent;
        if (parent != null) {
            matrixStackFromModel(matrixStack, parent);
        }
        translateRotateGeckolib(geoBone, matrixStack);
    }

    /**
     * Uses the current rather than the interpolated position. It turns the stack by 180 minus the
     * yaw, flips X and Y, and drops 1.5 blocks before applying the bone chain. Transforming the
     * point (0, 0, 0, 1) gives where the bone's transformed origin lands in the world.
     */
    public static Vector3d getWorldPosFromModel(Entity entity, float entityYaw, MowzieGeoBone geoBone) {
        MatrixStack matrixStack = new MatrixStack();
        matrixStack.func_227861_a_(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        matrixStack
                .func_227863_a_(new Quaternion(0.0f, -entityYaw + 180f, 0.0f, true));
        matrixStack.func_227862_a_(-1, -1, 1);

        matrixStack.func_227861_a_(0.0f, -1.5, 0.0f);

        matrixStackFromModel(matrixStack, geoBone);

        MatrixStack.Entry matrixEntry = matrixStack.func_227866_c_();
        Matrix4f matrix4f = matrixEntry.func_227870_a_();
        Vector4f vec = new Vector4f(0.0F, 0.0F, 0.0F, 1.0F);
        vec.func_229372_a_(matrix4f);

        return new Vector3d(vec.func_195910_a(), vec.func_195913_b(), vec.func_195914_c());
    }

    /**
     * Mutates the given stack instead of returning a position. Moving to the pivot before rotating
     * and scaling makes both happen about the pivot.
     */
    public static void getBonePosViaMatrix(MatrixStack stack, List<GeoBone> boneList) {

        for (GeoBone bone : boneList) {
            RenderUtils.translate(bone, stack);
            RenderUtils.moveToPivot(bone, stack);
            RenderUtils.rotate(bone, stack);
            RenderUtils.scale(bone, stack);
            RenderUtils.moveBackFromPivot(bone, stack);
        }
    }

    /**
     * Starts at index 1, so the root adds no offset. Each bone adds its position offset. Its pivot
     * is then taken relative to the running total, rotated by the previous bone's angles and
     * added. Fewer than two bones returns zero.
     */
    public static Vector3d getRelativeBonePos(List<GeoBone> boneStack) {
        Vector3d aggregatePos = Vector3d.field_186680_a;

        for (int i = 1; i < boneStack.size(); i++) {
            GeoBone lastBone = boneStack.get(i - 1);
            GeoBone currentBone = boneStack.get(i);
            assert currentBone != null;

            // Adjust the aggregate position by the current bone's position
            aggregatePos = aggregatePos.func_178787_e(getPositionForBone(currentBone));
            // Calculate the relative position of pivot from the pivot of parent and
            // rotate around parent
            Vector3d currentBonePos = getPivotForBone(currentBone).func_178788_d(aggregatePos);
            currentBonePos = currentBonePos.func_178789_a(lastBone.getRotationX());
            currentBonePos = currentBonePos.func_178785_b(lastBone.getRotationY());
            currentBonePos = currentBonePos.func_242988_c(lastBone.getRotationZ());

            // Adjust the aggregate position by the rotated pivot offset
            aggregatePos = aggregatePos.func_178787_e(currentBonePos);
        }
        return aggregatePos;
    }

    public static Vector3d getPivotForBone(GeoBone bone) {
        // 0.0625 is 1/16, so a pivot of (8, 24, 0) becomes (0.5, 1.5, 0) blocks.
        return new Vector3d(bone.getPivotX(), bone.getPivotY(), bone.getPivotZ()).func_186678_a(0.0625);
    }

    public static Vector3d getPositionForBone(GeoBone bone) {
        return new Vector3d(bone.getPositionX(), bone.getPositionY(), bone.getPositionZ()).func_186678_a(0.0625);

    }

    public static Vector3d getRenderPos(Entity entity, float partialTicks) {
        // partialTicks 0 gives the previous-tick position, 1 the current one, and 0.5 the
        // midpoint.
        double x = MathHelper.func_219803_d(partialTicks, entity.field_70169_q, entity.func_226277_ct_());
        double y = MathHelper.func_219803_d(partialTicks, entity.field_70167_r, entity.func_226278_cu_());
        double z = MathHelper.func_219803_d(partialTicks, entity.field_70166_s, entity.func_226281_cx_());
        return new Vector3d(x, y, z);
    }

    /**
     * Uses the same entity frame as the bone overload but no bone transforms. A modelPos of (0,
     * 24, 0) pixels enters the frame as (0, 1.5, 0).
     */
    public static Vector3d getWorldPosFromModel(Entity entity, float entityYaw, Vector3d modelPos) {
        MatrixStack matrixStack = new MatrixStack();
        matrixStack.func_227861_a_(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        matrixStack.func_227863_a_(new Quaternion(0.0f, -entityYaw + 180f, 0.0f, true));
        matrixStack.func_227862_a_(-1, -1, 1);

        matrixStack.func_227861_a_(0.0f, -1.5, 0.0f);
        MatrixStack.Entry matrixEntry = matrixStack.func_227866_c_();
        Matrix4f matrix4f = matrixEntry.func_227870_a_();
        Vector4f vec = new Vector4f((float) modelPos.field_72450_a / 16, (float) modelPos.field_72448_b / 16,
                (float) modelPos.field_72449_c / 16, 1.0F);
        vec.func_229372_a_(matrix4f);
        return new Vector3d(vec.func_195910_a(), vec.func_195913_b(), vec.func_195914_c());
    }
}
