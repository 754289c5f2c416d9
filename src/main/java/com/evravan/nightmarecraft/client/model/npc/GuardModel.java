/*
 * Builds a hand-assembled box model for GuardEntity and poses it on the client. The constructor
 * lays out parts rooted at Body, and the render override draws only Body. func_212843_a_ swings
 * legs and arms from the walk cycle. func_225597_a_ layers the held-item poses stored in
 * leftArmPose and rightArmPose, choosing which side is applied last. func_225599_a_ moves the
 * matrix stack to the arm picked by getArmForSide. The pose code reads and overwrites the same
 * shared angle fields on the parts.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.GuardEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelHelper;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class GuardModel<T extends GuardEntity> extends EntityModel<T> implements IHasArm {
  private final ModelRenderer Body;
  private final ModelRenderer Body2;
  private final ModelRenderer RightArm;
  private final ModelRenderer rightarmhold;
  private final ModelRenderer LeftArm;
  private final ModelRenderer leftarmhold;
  private final ModelRenderer Head;
  private final ModelRenderer LeftLeg;
  private final ModelRenderer RightLeg;
  /**
   * These fields are public and start as EMPTY, and nothing in this class changes them, so
   * whatever sets them decides which switch branch runs.
   */
  public ArmPose leftArmPose = ArmPose.EMPTY;
  public ArmPose rightArmPose = ArmPose.EMPTY;

  /**
   * Each part is created against this model, placed with func_78793_a and passed to its parent's
   * func_78792_a. It then gets boxes through func_78784_a followed by func_228303_a_. Body2 and
   * both legs go to Body, while the arms and Head go to Body2.
   */
  public GuardModel() {
    field_78090_t = 128;
    field_78089_u = 128;

    Body = new ModelRenderer(this);
    Body.func_78793_a(0.0F, 5.0F, 0.0F);
    Body.func_78784_a(0, 18).func_228303_a_(-4.0F, -3.0F, -4.0F, 8.0F, 9.0F, 8.0F, 0.0F, false);

    Body2 = new ModelRenderer(this);
    Body2.func_78793_a(0.0F, 2.0F, 0.0F);
    Body.func_78792_a(Body2);
    Body2.func_78784_a(0, 0).func_228303_a_(-6.0F, -10.0F, -4.0F, 12.0F, 10.0F, 8.0F, 0.25F, false);

    RightArm = new ModelRenderer(this);
    RightArm.func_78793_a(-6.0F, -7.0F, 0.0F);
    Body2.func_78792_a(RightArm);
    RightArm.func_78784_a(56, 0).func_228303_a_(-4.0F, -1.0304F, -1.6527F, 4.0F, 13.0F, 4.0F, 0.0F, false);
    RightArm.func_78784_a(32, 43).func_228303_a_(-4.0F, -2.0304F, -1.6527F, 4.0F, 14.0F, 4.0F, 0.25F, false);

    // rightarmhold and leftarmhold get an offset and are linked to their arm, but no boxes are
    // added to them.
    rightarmhold = new ModelRenderer(this);
    rightarmhold.func_78793_a(-2.0F, 11.0F, 0.25F);
    RightArm.func_78792_a(rightarmhold);

    LeftArm = new ModelRenderer(this);
    LeftArm.func_78793_a(6.0F, -7.0F, 0.0F);
    Body2.func_78792_a(LeftArm);
    LeftArm.func_78784_a(0, 53).func_228303_a_(0.0F, -1.0437F, -2.4158F, 4.0F, 13.0F, 4.0F, 0.0F, false);
    LeftArm.func_78784_a(16, 43).func_228303_a_(0.0F, -2.0437F, -2.4158F, 4.0F, 14.0F, 4.0F, 0.25F, false);

    leftarmhold = new ModelRenderer(this);
    leftarmhold.func_78793_a(2.0F, 11.0F, -0.25F);
    LeftArm.func_78792_a(leftarmhold);

    Head = new ModelRenderer(this);
    Head.func_78793_a(0.0F, -9.0F, 0.0F);
    Body2.func_78792_a(Head);
    Head.func_78784_a(24, 27).func_228303_a_(-4.0F, -9.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
    Head.func_78784_a(32, 10).func_228303_a_(-4.0F, -8.989F, -4.2091F, 8.0F, 7.0F, 8.0F, 0.5F, false);

    LeftLeg = new ModelRenderer(this);
    LeftLeg.func_78793_a(1.9F, 7.0F, 0.0F);
    Body.func_78792_a(LeftLeg);
    LeftLeg.func_78784_a(48, 48).func_228303_a_(-2.0F, -1.0F, -2.0F, 4.0F, 13.0F, 4.0F, 0.0F, false);

    RightLeg = new ModelRenderer(this);
    RightLeg.func_78793_a(-1.9F, 7.0F, 0.0F);
    Body.func_78792_a(RightLeg);
    RightLeg.func_78784_a(0, 35).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
  }

  @Override
  public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    // Applies the held-item arm poses; the order depends on the primary hand
    boolean handSide = entityIn.func_184591_cq() == HandSide.RIGHT;
    // The limb and head arguments are unused. side takes the straight flag of the left pose when
    // the primary hand is right, and of the right pose otherwise. If the two booleans differ, the
    // left pose runs first and the right pose last; if not, the right runs first and the left
    // last. The later call wins for any angle both write. Example: a right-handed guard with
    // leftArmPose EMPTY gives true != false, so the right pose lands last. With leftArmPose
    // BOW_AND_ARROW both are true, so the left bow pose lands last and sets both arms.
    boolean side = handSide ? leftArmPose.isStraightArmPose() : rightArmPose.isStraightArmPose();
    if (handSide != side) {
      this.switchLeftArmPose();
      this.switchRightArmPose();
    } else {
      this.switchRightArmPose();
      this.switchLeftArmPose();
    }
  }

  @Override
  public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    // Only Body is drawn directly; the rest is reached through the links made in the constructor.
    // The colour and alpha arguments are not passed on.
    Body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
  }

  /**
   * Writes x, y and z to field_78795_f, field_78796_g and field_78808_h, the fields the pose code
   * uses. Nothing in this class calls it.
   */
  public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
    modelRenderer.field_78795_f = x;
    modelRenderer.field_78796_g = y;
    modelRenderer.field_78808_h = z;
  }

  @Override
  public void func_212843_a_(T entityIn, float limbSwing, float limbSwingAmount, float partialTick) {
    super.func_212843_a_(entityIn, limbSwing, limbSwingAmount, partialTick);
    // Adding π to the argument inverts the wave, so the legs swing in opposite phase. Amplitude is
    // 1.4 times limbSwingAmount, so a guard with amount 0 gets 0 on all four parts.
    RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    LeftLeg.field_78795_f = MathHelper.func_76134_b((limbSwing * 0.6662F) + (float) Math.PI) * 1.4F * limbSwingAmount;

    // Each arm copies the phase of the opposite leg, so the arms counter-swing against the legs.
    RightArm.field_78795_f = MathHelper.func_76134_b((limbSwing * 0.6662F) + (float) Math.PI) * 1.4F * limbSwingAmount;
    LeftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
  }

  @Override
  public void func_225599_a_(HandSide sideIn, MatrixStack matrixStackIn) {
    // The 0.4 shift on y is applied before the arm's func_228307_a_ gets the stack, so whatever
    // the caller draws next is offset from that arm.
    float f = 0.4F;
    matrixStackIn.func_227861_a_(0.0D, (double) f, 0.0D);
    this.getArmForSide(sideIn).func_228307_a_(matrixStackIn);
  }

  protected ModelRenderer getArmForSide(HandSide side) {
    // Any side other than LEFT, including null, yields RightArm.
    return side == HandSide.LEFT ? this.LeftArm : this.RightArm;
  }

  /**
   * EMPTY only clears the y angle and keeps the x swing. ITEM halves the current x angle and
   * subtracts π/10, so 0.4 becomes 0.2 - 0.314 = -0.114. TWO_HANDED_ITEM, CROSSBOW_HOLD and
   * BOW_AND_ARROW write to both arms, not just the left.
   */
  private void switchLeftArmPose() {
    switch (leftArmPose) {
      case EMPTY:
        LeftArm.field_78796_g = 0.0F;
        break;
      case ITEM:
        LeftArm.field_78795_f = LeftArm.field_78795_f * 0.5F - ((float) Math.PI / 10F);
        LeftArm.field_78796_g = 0.0F;
        break;
      case TWO_HANDED_ITEM:
        ModelHelper.func_239104_a_(this.RightArm, this.LeftArm, this.Head, false);
        break;
      case BOW_AND_ARROW:
        // Here the extra 0.4 goes on RightArm's y, so with head yaw 0 the right arm gets -0.5 and
        // the left gets 0.1.
        this.RightArm.field_78796_g = -0.1F + this.Head.field_78796_g - 0.4F;
        this.LeftArm.field_78796_g = 0.1F + this.Head.field_78796_g;
        this.RightArm.field_78795_f = -((float) Math.PI / 2F) + this.Head.field_78795_f;
        this.LeftArm.field_78795_f = -((float) Math.PI / 2F) + this.Head.field_78795_f;
        break;
      case CROSSBOW_HOLD:
        ModelHelper.func_239104_a_(this.RightArm, this.LeftArm, this.Head, false);
    }
  }

  /**
   * Mirrors switchLeftArmPose for rightArmPose. Only the bow branch differs: it adds the 0.4 to
   * LeftArm, giving -0.1 and 0.5 at head yaw 0.
   */
  private void switchRightArmPose() {
    switch (rightArmPose) {
      case EMPTY:
        RightArm.field_78796_g = 0.0F;
        break;
      case ITEM:
        RightArm.field_78795_f = RightArm.field_78795_f * 0.5F - ((float) Math.PI / 10F);
        RightArm.field_78796_g = 0.0F;
        break;
      case TWO_HANDED_ITEM:
        ModelHelper.func_239104_a_(this.RightArm, this.LeftArm, this.Head, false);
        break;
      case BOW_AND_ARROW:
        this.RightArm.field_78796_g = -0.1F + this.Head.field_78796_g;
        this.LeftArm.field_78796_g = 0.1F + this.Head.field_78796_g + 0.4F;
        this.RightArm.field_78795_f = -((float) Math.PI / 2F) + this.Head.field_78795_f;
        this.LeftArm.field_78795_f = -((float) Math.PI / 2F) + this.Head.field_78795_f;
        break;
      case CROSSBOW_HOLD:
        ModelHelper.func_239104_a_(this.RightArm, this.LeftArm, this.Head, false);
    }
  }

  /**
   * The straight flag is true for the three poses that move both arms and false for EMPTY and
   * ITEM. func_225597_a_ reads it to order the two switch calls.
   */
  @OnlyIn(Dist.CLIENT)
  public
  enum ArmPose {
    EMPTY(false),
    ITEM(false),
    TWO_HANDED_ITEM(true),
    BOW_AND_ARROW(true),
    CROSSBOW_HOLD(true);

    private final boolean straightArmPose;

    ArmPose(boolean straightArmPose) {
      this.straightArmPose = straightArmPose;
    }

    public boolean isStraightArmPose() {
      return straightArmPose;
    }
  }
}
