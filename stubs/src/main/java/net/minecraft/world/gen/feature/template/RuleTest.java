// Stand-in for Minecraft 1.16.5: RuleTest (decides whether a block state may be replaced).
package net.minecraft.world.gen.feature.template;

import java.util.Random;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.block.BlockState;

public abstract class RuleTest {
	/** Rule tests are kept by identity here: encoding gives the kind's name, decoding cannot rebuild one. */
	public static final Codec<RuleTest> field_237127_c_ = Codec.STRING.comapFlatMap(s -> DataResult.<RuleTest>error("rule tests cannot be decoded: " + s), r -> r.getClass().getSimpleName());

	public abstract boolean func_215181_a(BlockState state, Random random);
}
