// Stand-in for Minecraft 1.16.5: ITag (a set of registry entries named by a tag).
package net.minecraft.tags;

import java.util.List;
import java.util.Random;

import net.minecraft.util.ResourceLocation;

public interface ITag<T> {
	/** contains */
	boolean func_230235_a_(T element);

	/** getAllElements */
	List<T> func_230236_b_();

	/** getRandomElement */
	default T func_205596_a(Random random) {
		List<T> list = this.func_230236_b_();
		return list.get(random.nextInt(list.size()));
	}

	interface INamedTag<T> extends ITag<T> {
		/** getName */
		ResourceLocation func_230234_a_();
	}
}
