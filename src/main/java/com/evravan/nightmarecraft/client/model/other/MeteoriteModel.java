package com.evravan.nightmarecraft.client.model.other;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A rough rock: a core block with smaller lumps on its faces, tumbling as it falls (the whole
 * rock turns with the entity's age).
 */
public class MeteoriteModel<T extends Entity> extends EntityModel<T>
{
	private final ModelRenderer rock;

	public MeteoriteModel()
	{
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		// Centred 12 pixels up, so the 16-pixel core sits on the entity's feet.
		this.rock = new ModelRenderer(this);
		this.rock.func_78793_a(0.0F, 16.0F, 0.0F);
		this.rock.func_78784_a(0, 0).func_228303_a_(-8.0F, -8.0F, -8.0F, 16.0F, 16.0F, 16.0F, 0.0F, false);

		ModelRenderer lumps = new ModelRenderer(this);
		lumps.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rock.func_78792_a(lumps);
		lumps.func_78784_a(0, 32).func_228303_a_(-5.0F, -11.0F, -4.0F, 9.0F, 3.0F, 8.0F, 0.0F, false);
		lumps.func_78784_a(0, 32).func_228303_a_(-4.0F, 8.0F, -5.0F, 8.0F, 3.0F, 9.0F, 0.0F, false);
		lumps.func_78784_a(34, 32).func_228303_a_(-11.0F, -4.0F, -4.0F, 3.0F, 8.0F, 7.0F, 0.0F, false);
		lumps.func_78784_a(34, 32).func_228303_a_(8.0F, -3.0F, -5.0F, 3.0F, 7.0F, 8.0F, 0.0F, false);
		lumps.func_78784_a(0, 44).func_228303_a_(-4.0F, -4.0F, -11.0F, 8.0F, 7.0F, 3.0F, 0.0F, false);
		lumps.func_78784_a(0, 44).func_228303_a_(-3.0F, -5.0F, 8.0F, 7.0F, 8.0F, 3.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// One turn about x every 40 ticks and about z every 60.
		this.rock.field_78795_f = ageInTicks * (float) (Math.PI * 2.0D / 40.0D);
		this.rock.field_78808_h = ageInTicks * (float) (Math.PI * 2.0D / 60.0D);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		this.rock.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
