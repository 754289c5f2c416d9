// Stand-in for Minecraft 1.16.5: ILocationArgument, a typed position that resolves against the command source's position.
package net.minecraft.command.arguments;

import net.minecraft.command.CommandSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public interface ILocationArgument {
	/** getPosition */
	Vector3d func_197300_a(CommandSource source);

	/** getBlockPos */
	default BlockPos func_197280_c(CommandSource source) {
		return new BlockPos(func_197300_a(source));
	}

	/** isXRelative, isYRelative, isZRelative */
	boolean func_200386_b();

	boolean func_200385_b_();

	boolean func_200387_c();
}
