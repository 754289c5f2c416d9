// Stand-in for Minecraft 1.16.5: AttributeModifierMap (the attributes an entity kind has, with base values) and its builder.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

public class AttributeModifierMap {
	private final Map<Attribute, ModifiableAttributeInstance> attributeMap;

	public AttributeModifierMap(Map<Attribute, ModifiableAttributeInstance> map) {
		this.attributeMap = new LinkedHashMap<Attribute, ModifiableAttributeInstance>(map);
	}

	@Nullable
	private ModifiableAttributeInstance getInstance(Attribute attribute) {
		return this.attributeMap.get(attribute);
	}

	public double func_233804_a_(Attribute attribute) {
		ModifiableAttributeInstance inst = this.getInstance(attribute);
		// An attribute missing from the map yields its default value in this stub, unlike
		// Minecraft, which throws IllegalArgumentException; the base value lookup below behaves
		// the same way.
		return inst == null ? attribute.func_111110_b() : inst.func_111126_e();
	}

	public double func_233807_b_(Attribute attribute) {
		ModifiableAttributeInstance inst = this.getInstance(attribute);
		return inst == null ? attribute.func_111110_b() : inst.func_111125_b();
	}

	@Nullable
	public ModifiableAttributeInstance func_233806_a_(Consumer<ModifiableAttributeInstance> onChange, Attribute attribute) {
		ModifiableAttributeInstance template = this.attributeMap.get(attribute);
		if (template == null) return null;
		ModifiableAttributeInstance inst = new ModifiableAttributeInstance(attribute, onChange);
		inst.func_233763_a_(template);
		return inst;
	}

	public boolean func_233809_c_(Attribute attribute) {
		return this.attributeMap.containsKey(attribute);
	}

	public boolean hasAttribute(Attribute attribute) {
		return func_233809_c_(attribute);
	}

	public static AttributeModifierMap.MutableAttribute func_233803_a_() {
		return new AttributeModifierMap.MutableAttribute();
	}

	public static AttributeModifierMap.MutableAttribute createMutableAttribute() {
		return func_233803_a_();
	}

	public static class MutableAttribute {
		private final Map<Attribute, ModifiableAttributeInstance> attributeMap = new LinkedHashMap<Attribute, ModifiableAttributeInstance>();
		private boolean edited;

		public MutableAttribute() {
		}

		public MutableAttribute(AttributeModifierMap existing) {
			this.attributeMap.putAll(existing.attributeMap);
		}

		private ModifiableAttributeInstance create(Attribute attribute) {
			ModifiableAttributeInstance inst = new ModifiableAttributeInstance(attribute, new Consumer<ModifiableAttributeInstance>() {
				@Override
				public void accept(ModifiableAttributeInstance changed) {
					if (MutableAttribute.this.edited) throw new UnsupportedOperationException("Tried to change value for default attribute instance: " + changed.func_111123_a().getRegistryName());
				}
			});
			this.attributeMap.put(attribute, inst);
			return inst;
		}

		public AttributeModifierMap.MutableAttribute func_233814_a_(Attribute attribute) {
			this.create(attribute);
			return this;
		}

		public AttributeModifierMap.MutableAttribute createMutableAttribute(Attribute attribute) {
			return func_233814_a_(attribute);
		}

		public AttributeModifierMap.MutableAttribute func_233815_a_(Attribute attribute, double value) {
			this.create(attribute).func_111128_a(value);
			return this;
		}

		public AttributeModifierMap.MutableAttribute createMutableAttribute(Attribute attribute, double value) {
			return func_233815_a_(attribute, value);
		}

		public AttributeModifierMap func_233813_a_() {
			this.edited = true;
			return new AttributeModifierMap(this.attributeMap);
		}

		public AttributeModifierMap create() {
			return func_233813_a_();
		}
	}
}
