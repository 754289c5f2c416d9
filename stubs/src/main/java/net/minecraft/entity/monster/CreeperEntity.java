// Stand-in for Minecraft 1.16.5: CreeperEntity (a creeper).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class CreeperEntity extends MonsterEntity {
	public CreeperEntity(EntityType<? extends CreeperEntity> type, World worldIn) {
		super(type, worldIn);
	}

	private int fuseState = -1;
	private boolean charged;
	private boolean ignited;
	protected int field_82225_f;
	protected int field_82226_g = 30;

	public static AttributeModifierMap.MutableAttribute func_234278_m_() {
		return MonsterEntity.func_234295_eP_().func_233815_a_(Attributes.field_233821_d_, 0.25D);
	}

	public int func_70832_p() {
		return this.fuseState;
	}

	public void func_70829_a(int state) {
		this.fuseState = state;
	}

	public boolean func_225509_J__() {
		return this.charged;
	}

	public boolean func_146078_ca() {
		return this.ignited;
	}

	public void func_146079_cb() {
		this.ignited = true;
	}

	protected void func_146077_cc() {
		this.explode();
	}

	private void explode() {
		if (!this.field_70170_p.field_72995_K) {
			// Always DESTROY with radius 3, doubled when charged; Minecraft uses NONE when mob
			// griefing is off and leaves a cloud of the creeper's potion effects.
			this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 3.0F * (this.charged ? 2.0F : 1.0F), net.minecraft.world.Explosion.Mode.DESTROY);
			this.func_70106_y();
		}
	}
}
