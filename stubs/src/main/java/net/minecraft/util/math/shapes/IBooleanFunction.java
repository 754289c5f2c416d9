// Stand-in for Minecraft 1.16.5: IBooleanFunction (how two shapes combine, cell by cell).
package net.minecraft.util.math.shapes;

public interface IBooleanFunction {
	/** FALSE */
	IBooleanFunction field_223230_a_ = (a, b) -> false;
	/** NOT_OR */
	IBooleanFunction field_223231_b_ = (a, b) -> !a && !b;
	/** ONLY_SECOND */
	IBooleanFunction field_223232_c_ = (a, b) -> b && !a;
	/** NOT_FIRST */
	IBooleanFunction field_223233_d_ = (a, b) -> !a;
	/** ONLY_FIRST */
	IBooleanFunction field_223234_e_ = (a, b) -> a && !b;
	/** NOT_SECOND */
	IBooleanFunction field_223235_f_ = (a, b) -> !b;
	/** NOT_SAME */
	IBooleanFunction field_223236_g_ = (a, b) -> a != b;
	/** NOT_AND */
	IBooleanFunction field_223237_h_ = (a, b) -> !a || !b;
	/** AND */
	IBooleanFunction field_223238_i_ = (a, b) -> a && b;
	/** SAME */
	IBooleanFunction field_223239_j_ = (a, b) -> a == b;
	/** SECOND */
	IBooleanFunction field_223240_k_ = (a, b) -> b;
	/** CAUSES */
	IBooleanFunction field_223241_l_ = (a, b) -> !a || b;
	/** FIRST */
	IBooleanFunction field_223242_m_ = (a, b) -> a;
	/** CAUSED_BY */
	IBooleanFunction field_223243_n_ = (a, b) -> a || !b;
	/** OR */
	IBooleanFunction field_223244_o_ = (a, b) -> a || b;
	/** TRUE */
	IBooleanFunction field_223245_p_ = (a, b) -> true;

	boolean apply(boolean a, boolean b);
}
