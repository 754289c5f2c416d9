// Stand-in for Minecraft 1.16.5: AttributeModifier (id, name, amount and operation applied to an attribute).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;

/**
 * Holds an id, a lazily supplied name, an amount and an operation, compares by id and round-trips
 * through NBT.
 */
public class AttributeModifier {
	private final double amount;
	private final AttributeModifier.Operation operation;
	private final Supplier<String> name;
	private final UUID id;

	public AttributeModifier(String nameIn, double amountIn, AttributeModifier.Operation operationIn) {
		this(UUID.randomUUID(), nameIn, amountIn, operationIn);
	}

	public AttributeModifier(UUID uuid, final String nameIn, double amountIn, AttributeModifier.Operation operationIn) {
		this(uuid, new Supplier<String>() {
			@Override
			public String get() {
				return nameIn;
			}
		}, amountIn, operationIn);
	}

	public AttributeModifier(UUID uuid, Supplier<String> nameIn, double amountIn, AttributeModifier.Operation operationIn) {
		this.id = uuid;
		this.name = nameIn;
		this.amount = amountIn;
		this.operation = operationIn;
	}

	public UUID func_111167_a() {
		return this.id;
	}

	public UUID getID() {
		return func_111167_a();
	}

	public String func_111166_b() {
		return this.name.get();
	}

	public String getName() {
		return func_111166_b();
	}

	public AttributeModifier.Operation func_220375_c() {
		return this.operation;
	}

	public AttributeModifier.Operation getOperation() {
		return func_220375_c();
	}

	public double func_111164_d() {
		return this.amount;
	}

	public double getAmount() {
		return func_111164_d();
	}

	public CompoundNBT func_233801_e_() {
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74778_a("Name", this.func_111166_b());
		nbt.func_74780_a("Amount", this.amount);
		nbt.func_74768_a("Operation", this.operation.func_220372_a());
		nbt.func_186854_a("UUID", this.id);
		return nbt;
	}

	public static AttributeModifier func_233800_a_(CompoundNBT nbt) {
		// A bad operation id or malformed tag throws here, while Minecraft logs a warning and
		// returns null.
		return new AttributeModifier(nbt.func_186857_a("UUID"), nbt.func_74779_i("Name"), nbt.func_74769_h("Amount"), AttributeModifier.Operation.func_220370_a(nbt.func_74762_e("Operation")));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AttributeModifier && this.id.equals(((AttributeModifier) o).id);
	}

	@Override
	public int hashCode() {
		return this.id.hashCode();
	}

	@Override
	public String toString() {
		return "AttributeModifier{amount=" + this.amount + ", operation=" + this.operation + ", name='" + this.name.get() + "', id=" + this.id + '}';
	}

	public static enum Operation {
		ADDITION(0), MULTIPLY_BASE(1), MULTIPLY_TOTAL(2);

		private final int id;

		private Operation(int id) {
			this.id = id;
		}

		public int func_220372_a() {
			return this.id;
		}

		public int getId() {
			return this.id;
		}

		public static AttributeModifier.Operation func_220370_a(int id) {
			if (id < 0 || id >= values().length) throw new IllegalArgumentException("No operation with value " + id);
			return values()[id];
		}

		public static AttributeModifier.Operation byId(int id) {
			return func_220370_a(id);
		}
	}
}
