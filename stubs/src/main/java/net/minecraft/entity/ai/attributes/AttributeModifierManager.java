// Stand-in for Minecraft 1.16.5: AttributeModifierManager (an entity's live attribute instances, made from its kind's map).
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class AttributeModifierManager {
	private final Map<Attribute, ModifiableAttributeInstance> instanceMap = new HashMap<Attribute, ModifiableAttributeInstance>();
	private final AttributeModifierMap templateMap;

	public AttributeModifierManager(AttributeModifierMap templateMap) {
		this.templateMap = templateMap;
	}

	@Nullable
	public ModifiableAttributeInstance func_233779_a_(Attribute attribute) {
		ModifiableAttributeInstance inst = this.instanceMap.get(attribute);
		if (inst == null && this.templateMap != null) {
			// The change callback here does nothing, whereas Minecraft passes one that records
			// attributes marked to be watched so they can be synced to clients, so nothing in this
			// stub tracks changed attributes.
			inst = this.templateMap.func_233806_a_(new Consumer<ModifiableAttributeInstance>() {
				@Override
				public void accept(ModifiableAttributeInstance changed) {
				}
			}, attribute);
			if (inst != null) this.instanceMap.put(attribute, inst);
		}
		return inst;
	}

	@Nullable
	public ModifiableAttributeInstance createInstanceIfAbsent(Attribute attribute) {
		return func_233779_a_(attribute);
	}

	public boolean func_233790_b_(Attribute attribute) {
		return this.instanceMap.get(attribute) != null || (this.templateMap != null && this.templateMap.func_233809_c_(attribute));
	}

	public boolean hasAttributeInstance(Attribute attribute) {
		return func_233790_b_(attribute);
	}

	public double func_233795_c_(Attribute attribute) {
		ModifiableAttributeInstance inst = this.instanceMap.get(attribute);
		if (inst != null) return inst.func_111126_e();
		return this.templateMap == null ? attribute.func_111110_b() : this.templateMap.func_233804_a_(attribute);
	}

	public double getAttributeValue(Attribute attribute) {
		return func_233795_c_(attribute);
	}

	public double func_233796_d_(Attribute attribute) {
		ModifiableAttributeInstance inst = this.instanceMap.get(attribute);
		if (inst != null) return inst.func_111125_b();
		return this.templateMap == null ? attribute.func_111110_b() : this.templateMap.func_233807_b_(attribute);
	}

	/** removeModifiers: each modifier leaves its attribute. */
	public void func_233785_a_(com.google.common.collect.Multimap<Attribute, AttributeModifier> modifiers) {
		for (java.util.Map.Entry<Attribute, AttributeModifier> entry : modifiers.entries()) {
			// This creates an instance from the template just to remove modifiers from it, unlike
			// Minecraft, which looks only in the live instances and skips attributes the entity
			// has no instance for.
			ModifiableAttributeInstance inst = this.func_233779_a_(entry.getKey());
			if (inst != null) inst.func_111124_b(entry.getValue());
		}
	}

	/** reapplyModifiers: each modifier replaces the one with its id on its attribute. */
	public void func_233793_b_(com.google.common.collect.Multimap<Attribute, AttributeModifier> modifiers) {
		for (java.util.Map.Entry<Attribute, AttributeModifier> entry : modifiers.entries()) {
			ModifiableAttributeInstance inst = this.func_233779_a_(entry.getKey());
			if (inst != null) {
				inst.func_188479_b(entry.getValue().func_111167_a());
				inst.func_233767_b_(entry.getValue());
			}
		}
	}

	/** serialize: each instance the entity has, as the host saves it under "Attributes". */
	public ListNBT serialize() {
		ListNBT list = new ListNBT();
		for (ModifiableAttributeInstance inst : this.instanceMap.values()) list.add(inst.writeInstances());
		return list;
	}

	/** deserialize: each saved attribute that is registered and that the entity can have is read into its instance. */
	public void deserialize(ListNBT list) {
		for (int i = 0; i < list.size(); ++i) {
			CompoundNBT nbt = list.func_150305_b(i);
			ResourceLocation name = ResourceLocation.func_208304_a(nbt.func_74779_i("Name"));
			Attribute attribute = name == null ? null : ForgeRegistries.ATTRIBUTES.getValue(name);
			ModifiableAttributeInstance inst = attribute == null ? null : this.func_233779_a_(attribute);
			if (inst != null) inst.readInstances(nbt);
		}
	}

	public Collection<ModifiableAttributeInstance> func_233789_b_() {
		return this.instanceMap.values();
	}
}
