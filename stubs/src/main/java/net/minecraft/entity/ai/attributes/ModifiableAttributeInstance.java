// Stand-in for Minecraft 1.16.5: ModifiableAttributeInstance (base value plus modifiers, computed value).
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class ModifiableAttributeInstance {
	private final Attribute genericAttribute;
	private final Map<AttributeModifier.Operation, Set<AttributeModifier>> mapByOperation = new EnumMap<AttributeModifier.Operation, Set<AttributeModifier>>(AttributeModifier.Operation.class);
	private final Map<UUID, AttributeModifier> instanceMap = new LinkedHashMap<UUID, AttributeModifier>();
	private final Set<AttributeModifier> persistentModifiers = new HashSet<AttributeModifier>();
	private double baseValue;
	private boolean requiresComputation = true;
	private double cachedValue;
	private final Consumer<ModifiableAttributeInstance> onChange;

	public ModifiableAttributeInstance(Attribute attribute, Consumer<ModifiableAttributeInstance> onChange) {
		this.genericAttribute = attribute;
		this.onChange = onChange;
		this.baseValue = attribute.func_111110_b();
	}

	public Attribute func_111123_a() {
		return this.genericAttribute;
	}

	public Attribute getAttribute() {
		return func_111123_a();
	}

	public double func_111125_b() {
		return this.baseValue;
	}

	public double getBaseValue() {
		return func_111125_b();
	}

	public void func_111128_a(double value) {
		if (value != this.baseValue) {
			this.baseValue = value;
			this.compute();
		}
	}

	public void setBaseValue(double value) {
		func_111128_a(value);
	}

	public Set<AttributeModifier> func_225504_a_(AttributeModifier.Operation operation) {
		Set<AttributeModifier> set = this.mapByOperation.get(operation);
		if (set == null) {
			set = new HashSet<AttributeModifier>();
			this.mapByOperation.put(operation, set);
		}
		return set;
	}

	public Set<AttributeModifier> func_220368_a() {
		return Collections.unmodifiableSet(new HashSet<AttributeModifier>(this.instanceMap.values()));
	}

	public Set<AttributeModifier> getModifierListCopy() {
		return func_220368_a();
	}

	@Nullable
	public AttributeModifier func_111127_a(UUID uuid) {
		return this.instanceMap.get(uuid);
	}

	@Nullable
	public AttributeModifier getModifier(UUID uuid) {
		return func_111127_a(uuid);
	}

	public boolean func_180374_a(AttributeModifier modifier) {
		return this.instanceMap.get(modifier.func_111167_a()) != null;
	}

	public boolean hasModifier(AttributeModifier modifier) {
		return func_180374_a(modifier);
	}

	private void applyModifier(AttributeModifier modifier) {
		AttributeModifier old = this.instanceMap.get(modifier.func_111167_a());
		if (old != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		this.instanceMap.put(modifier.func_111167_a(), modifier);
		this.func_225504_a_(modifier.func_220375_c()).add(modifier);
		this.compute();
	}

	public void func_233767_b_(AttributeModifier modifier) {
		this.applyModifier(modifier);
	}

	public void applyNonPersistentModifier(AttributeModifier modifier) {
		func_233767_b_(modifier);
	}

	public void func_233769_c_(AttributeModifier modifier) {
		this.applyModifier(modifier);
		this.persistentModifiers.add(modifier);
	}

	public void applyPersistentModifier(AttributeModifier modifier) {
		func_233769_c_(modifier);
	}

	protected void compute() {
		this.requiresComputation = true;
		// A null callback is tolerated here; Minecraft calls the callback without a null check.
		if (this.onChange != null) this.onChange.accept(this);
	}

	public void func_111124_b(AttributeModifier modifier) {
		this.func_225504_a_(modifier.func_220375_c()).remove(modifier);
		this.instanceMap.remove(modifier.func_111167_a());
		this.persistentModifiers.remove(modifier);
		this.compute();
	}

	public void removeModifier(AttributeModifier modifier) {
		func_111124_b(modifier);
	}

	public void func_188479_b(UUID uuid) {
		AttributeModifier modifier = this.func_111127_a(uuid);
		if (modifier != null) this.func_111124_b(modifier);
	}

	public void removeModifier(UUID uuid) {
		func_188479_b(uuid);
	}

	public boolean func_233770_c_(UUID uuid) {
		AttributeModifier modifier = this.func_111127_a(uuid);
		if (modifier != null && this.persistentModifiers.contains(modifier)) {
			this.func_111124_b(modifier);
			return true;
		}
		return false;
	}

	public void func_142049_d() {
		for (AttributeModifier modifier : new ArrayList<AttributeModifier>(this.instanceMap.values())) this.func_111124_b(modifier);
	}

	public void removeAllModifiers() {
		func_142049_d();
	}

	public double func_111126_e() {
		if (this.requiresComputation) {
			this.cachedValue = this.computeValue();
			this.requiresComputation = false;
		}
		return this.cachedValue;
	}

	public double getValue() {
		return func_111126_e();
	}

	private double computeValue() {
		double base = this.func_111125_b();
		for (AttributeModifier m : this.func_225504_a_(AttributeModifier.Operation.ADDITION)) base += m.func_111164_d();
		double value = base;
		for (AttributeModifier m : this.func_225504_a_(AttributeModifier.Operation.MULTIPLY_BASE)) value += base * m.func_111164_d();
		for (AttributeModifier m : this.func_225504_a_(AttributeModifier.Operation.MULTIPLY_TOTAL)) value *= 1.0D + m.func_111164_d();
		return this.genericAttribute.func_111109_a(value);
	}

	public Collection<AttributeModifier> func_225505_c_() {
		return Collections.unmodifiableCollection(this.persistentModifiers);
	}

	/** writeInstances: the attribute's registry name, its base value and its persistent modifiers, as the host saves them. */
	public CompoundNBT writeInstances() {
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74778_a("Name", String.valueOf(this.genericAttribute.getRegistryName()));
		nbt.func_74780_a("Base", this.baseValue);
		if (!this.persistentModifiers.isEmpty()) {
			ListNBT list = new ListNBT();
			for (AttributeModifier m : this.persistentModifiers) list.add(m.func_233801_e_());
			nbt.func_218657_a("Modifiers", list);
		}
		return nbt;
	}

	/** readInstances: the saved base value, and the saved modifiers added back as persistent ones. */
	public void readInstances(CompoundNBT nbt) {
		this.baseValue = nbt.func_74769_h("Base");
		ListNBT list = nbt.func_150295_c("Modifiers", 10);
		for (int i = 0; i < list.size(); ++i) {
			// No null check follows the read, unlike Minecraft, which skips a saved modifier that
			// could not be read.
			AttributeModifier m = AttributeModifier.func_233800_a_(list.func_150305_b(i));
			this.instanceMap.put(m.func_111167_a(), m);
			this.func_225504_a_(m.func_220375_c()).add(m);
			this.persistentModifiers.add(m);
		}
		this.compute();
	}

	public void func_233763_a_(ModifiableAttributeInstance other) {
		this.baseValue = other.baseValue;
		this.mapByOperation.clear();
		this.instanceMap.clear();
		this.persistentModifiers.clear();
		// Copying goes through applyModifier, so compute and the change callback run once per
		// copied modifier and again below, while Minecraft copies the maps directly and runs
		// compute once.
		for (AttributeModifier m : other.instanceMap.values()) this.applyModifier(m);
		this.persistentModifiers.addAll(other.persistentModifiers);
		this.compute();
	}
}
