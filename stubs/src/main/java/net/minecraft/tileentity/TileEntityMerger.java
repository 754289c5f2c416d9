// Stand-in for Minecraft 1.16.5: TileEntityMerger (callbacks over a single or double chest).
package net.minecraft.tileentity;

public class TileEntityMerger {
	public interface ICallback<S, T> {
		/** both halves */
		T func_225539_a_(S first, S second);

		/** single */
		T func_225538_a_(S single);

		/** none */
		T func_225537_b_();
	}

	public interface ICallbackWrapper<S> {
		<T> T apply(TileEntityMerger.ICallback<? super S, T> callback);
	}
}
