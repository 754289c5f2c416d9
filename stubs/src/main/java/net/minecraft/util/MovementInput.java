// Stand-in for Minecraft 1.16.5: MovementInput (a client player's movement keys this tick).
package net.minecraft.util;

import net.minecraft.util.math.vector.Vector2f;

public class MovementInput {
	/** moveStrafe */
	public float field_78902_a;
	/** moveForward */
	public float field_192832_b;
	/** forwardKeyDown */
	public boolean field_187255_c;
	/** backKeyDown */
	public boolean field_187256_d;
	/** leftKeyDown */
	public boolean field_187257_e;
	/** rightKeyDown */
	public boolean field_187258_f;
	/** jump */
	public boolean field_78901_c;
	/** sneaking */
	public boolean field_228350_h_;

	/** getMoveVector */
	public Vector2f func_190020_b() {
		return new Vector2f(this.field_78902_a, this.field_192832_b);
	}
}
