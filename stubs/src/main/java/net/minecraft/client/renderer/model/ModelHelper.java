// Stand-in for Minecraft 1.16.5: ModelHelper, arm poses for bow and crossbow holding (sets part angles).
package net.minecraft.client.renderer.model;

public class ModelHelper {
	/** func_239104_a_: bow-like arm pose, aiming along the head's angles */
	public static void func_239104_a_(ModelRenderer rightArm, ModelRenderer leftArm, ModelRenderer head, boolean rightHanded) {
		ModelRenderer main = rightHanded ? rightArm : leftArm;
		ModelRenderer other = rightHanded ? leftArm : rightArm;
		main.field_78796_g = (rightHanded ? -0.3F : 0.3F) + head.field_78796_g;
		other.field_78796_g = (rightHanded ? 0.6F : -0.6F) + head.field_78796_g;
		main.field_78795_f = (-(float) Math.PI / 2F) + head.field_78795_f + 0.1F;
		other.field_78795_f = -1.5F + head.field_78795_f;
	}
}
