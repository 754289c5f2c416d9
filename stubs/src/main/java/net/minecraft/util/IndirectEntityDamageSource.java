// Stand-in for Minecraft 1.16.5: IndirectEntityDamageSource (damage by a projectile or the like, with its shooter).
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class IndirectEntityDamageSource extends EntityDamageSource {
	@Nullable
	private final Entity indirectEntity;

	public IndirectEntityDamageSource(String damageType, Entity source, @Nullable Entity indirectEntity) {
		super(damageType, source);
		this.indirectEntity = indirectEntity;
	}

	@Override
	@Nullable
	public Entity func_76364_f() {
		return this.field_76386_o;
	}

	@Override
	@Nullable
	public Entity func_76346_g() {
		return this.indirectEntity;
	}

	@Override
	public ITextComponent func_151519_b(LivingEntity entity) {
		ITextComponent by = this.indirectEntity == null ? this.field_76386_o.func_145748_c_() : this.indirectEntity.func_145748_c_();
		// Unlike Minecraft, the ".item" key for a shooter holding a named item is never used.
		return new TranslationTextComponent("death.attack." + this.field_76373_n, entity.func_145748_c_(), by);
	}
}
