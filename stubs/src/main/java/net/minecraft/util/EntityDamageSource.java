// Stand-in for Minecraft 1.16.5: EntityDamageSource (damage caused directly by an entity).
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class EntityDamageSource extends DamageSource {
	@Nullable
	protected final Entity field_76386_o;
	private boolean isThornsDamage;

	public EntityDamageSource(String damageType, @Nullable Entity source) {
		super(damageType);
		this.field_76386_o = source;
	}

	@Override
	@Nullable
	public Entity func_76346_g() {
		return this.field_76386_o;
	}

	@Override
	public ITextComponent func_151519_b(LivingEntity entity) {
		// Unlike Minecraft, this never uses the ".item" key when the source holds a named item.
		if (this.field_76386_o == null) return super.func_151519_b(entity);
		return new TranslationTextComponent("death.attack." + this.field_76373_n, entity.func_145748_c_(), this.field_76386_o.func_145748_c_());
	}

	@Override
	public boolean func_76350_n() {
		return this.field_76386_o != null && this.field_76386_o instanceof LivingEntity && !(this.field_76386_o instanceof net.minecraft.entity.player.PlayerEntity);
	}

	@Override
	@Nullable
	public Vector3d func_188404_v() {
		return this.field_76386_o != null ? this.field_76386_o.func_213303_ch() : null;
	}

	@Override
	public String toString() {
		return "EntityDamageSource (" + this.field_76386_o + ")";
	}
}
