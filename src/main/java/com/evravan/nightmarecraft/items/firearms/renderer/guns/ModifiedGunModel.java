/*
 * Base for gun item models that reads the stack's NBT compound once, at construction, into fire,
 * reload, aiming and melee counters and four attachment slots, then shapes each render transform
 * from that snapshot. A subclass picks base vectors for a transform type and passes them through
 * modifyPerspective, which swaps in reload keyframes or adds a firing tilt for the hand holding
 * the gun. It then calls transformAndGet to push the matrix and return the baked model. Subclasses
 * supply reload keyframes through getReloadAnimation and may override aim.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns;

import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.gun.FlamethrowerItem;
import com.evravan.nightmarecraft.items.firearms.renderer.ModifiedModel;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.TransformationMatrix;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public abstract class ModifiedGunModel extends ModifiedModel {
    /**
     * Represents how long you have been firing
     */
    protected int fire;
    /**
     * Represents how long you have been reloading
     */
    protected int reload;
    /**
     * The instance of rand shared by all models
     */
    public static final Random RAND = new Random();
    /**
     * Melee counter from the "melee" int tag; a nonzero value selects a melee sequence in
     * AK47Model.
     */
    protected int melee;
    /**
     * Read from the boolean "aiming" tag; AK47Model checks it before any other animation.
     */
    protected boolean aiming;
    /**
     * One item per attachment slot 0 to 3; stays null for FlamethrowerItem stacks because the
     * constructor fills it only for other items.
     */
    protected Item[] attachments;

    public ModifiedGunModel(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity) {
        super(origin, stack, world, entity);
        CompoundNBT compound = stack.func_196082_o();
        // Integer division gives fire in steps of 20 ticks of the raw counter, so a fireCounter of
        // 45 gives 2 and anything under 20 gives 0.
        this.fire = compound.func_74762_e("fireCounter") / 20;
        this.reload = compound.func_74762_e("reload");
        this.aiming = compound.func_74767_n("aiming");
        this.melee = compound.func_74762_e("melee");

        IItemHandler cap = null;

        if (!(stack.func_77973_b() instanceof FlamethrowerItem)) {
            try {
                // orElseThrow turns a missing capability into an exception, caught below so cap
                // stays null.
                cap = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElseThrow(NullPointerException::new);
            } catch (Exception e) {
                // ERROR is static, so only the first failing stack across all models is printed.
                if (!ERROR) {
                    System.out.println(stack);
                    ERROR = true;

                }
            }

            attachments = new Item[4];
            for (int i = 0; i < 4; i++) {
                // Without a handler every slot gets Items.field_190931_a, so subclasses compare
                // slots against it rather than against null.
                attachments[i] = cap == null ? Items.field_190931_a : cap.getStackInSlot(i).func_77973_b();
            }
        }
    }

    private static boolean ERROR = false;

    /**
     * Transforms the perspective.
     *
     * @param rotation    The rotation
     * @param translation The translation
     * @param scale       The scale
     * @param mat         The instance of {@link MatrixStack} passed
     * @return The base model
     */
    protected IBakedModel transformAndGet(Vector3f rotation, Vector3f translation, Vector3f scale, MatrixStack mat) {
        final boolean leftHanded = Minecraft.func_71410_x().field_71474_y.field_186715_A == HandSide.LEFT;

        if (leftHanded) {
            rotation.func_229192_b_(1.0F, 1.0F, 1.0F);
            translation.func_229192_b_(1.0F, 1.0F, 1.0F);
        }

        // An identity matrix is not pushed, leaving mat untouched; either way the result is
        // getBakedModel().
        final TransformationMatrix transformationMatrix = getTransformationMatrix(rotation, translation, scale);

        if (!transformationMatrix.isIdentity()) {
            transformationMatrix.push(mat);
        }

        return getBakedModel();
    }

    /**
     * @return The {@link net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType} for the main hand
     */
    protected ItemCameraTransforms.TransformType getMainHandType() {
        // A left-handed setting maps the main hand to the left first-person type; getOffHandType
        // returns the opposite.
        return Minecraft.func_71410_x().field_71474_y.field_186715_A == HandSide.LEFT
                ? ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND
                : ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND;
    }

    /**
     * @return The {@link net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType} to the off hand
     */
    protected ItemCameraTransforms.TransformType getOffHandType() {
        return Minecraft.func_71410_x().field_71474_y.field_186715_A == HandSide.RIGHT
                ? ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND
                : ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND;
    }

    protected boolean mainHandNotDualWield(final ItemCameraTransforms.TransformType type) {
        // Reads entity, so the model must have been built with a non-null entity; true only for
        // the main-hand type when isDualWielding is false for this stack and the stack from
        // entity.func_184592_cb.
        return type == getMainHandType() && !isDualWielding(this.stack, this.entity.func_184592_cb());
    }

    /**
     * Modifies the perspective such as timing animations
     *
     * @param rotation    The rotation
     * @param translation The translation
     * @param scale       The scale
     * @param type        The {@link net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType}
     */
    protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        this.modifyPerspective(rotation, translation, scale, type, true);
    }

    /**
     * Modifies the perspective such as timing animations
     *
     * @param rotation         The rotation
     * @param translation      The translation
     * @param scale            The scale
     * @param type             The {@link net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType}
     * @param shouldTiltOnFire Whether this gun should tilt on fire
     */
    protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type, boolean shouldTiltOnFire) {
        // && binds tighter than ||, so the main hand always qualifies and the off hand only when
        // FirearmItem.canDualWield(stack) holds; other types are left unchanged.
        if (type == getMainHandType() || FirearmItem.canDualWield(this.stack) && type == getOffHandType()) {
            // Reload takes priority over firing: all three vectors are replaced by the perspective
            // getPerspectiveInBetween returns for the current reload tick from the subclass
            // keyframes.
            if (this.reload != 0) {
                final Perspective perspective = this.getPerspectiveInBetween(this.getReloadAnimation(), this.reload);
                rotation.set(perspective.getRotation());
                translation.set(perspective.getTranslation());
                scale.set(perspective.getScale());
            } else if (this.fire > 0 && shouldTiltOnFire && this.stack.func_77973_b() instanceof FirearmItem && (this.fire * 20F > ((FirearmItem) this.stack.func_77973_b()).getFireRate() - 40)) {
                rotation.func_195904_b(2.75F, 0, 0);
                translation.func_195904_b(0, 0, 1.15F);
            }
        }
    }

    /**
     * Empty hook; AK47Model overrides it for the aiming pose and ends by calling it.
     */
    protected void aim(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
    }

    protected static boolean isDualWielding(ItemStack main, ItemStack off) {
        // True when both items are FirearmItem with equal dualWield values; a non-firearm in
        // either hand gives false.
        if (main.func_77973_b() instanceof FirearmItem && off.func_77973_b() instanceof FirearmItem)
            return ((FirearmItem) main.func_77973_b()).dualWield == ((FirearmItem) off.func_77973_b()).dualWield;
        return false;
    }

    /**
     * Keyframes used while reload is nonzero, looked up by reload tick.
     */
    protected abstract ArrayList<Animation> getReloadAnimation();
}
