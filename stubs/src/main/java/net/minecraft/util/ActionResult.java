// Stand-in for Minecraft 1.16.5: ActionResult (a result type with a value).
package net.minecraft.util;

public class ActionResult<T> {
	private final ActionResultType type;
	private final T result;

	public ActionResult(ActionResultType type, T result) {
		this.type = type;
		this.result = result;
	}

	public ActionResultType func_188397_a() {
		return this.type;
	}

	public ActionResultType getType() {
		return this.type;
	}

	public T getResult() {
		return this.result;
	}

	/** resultSuccess */
	public static <T> ActionResult<T> func_226248_a_(T value) {
		return new ActionResult<T>(ActionResultType.SUCCESS, value);
	}

	/** resultConsume */
	public static <T> ActionResult<T> func_226249_b_(T value) {
		return new ActionResult<T>(ActionResultType.CONSUME, value);
	}

	/** resultPass */
	public static <T> ActionResult<T> func_226250_c_(T value) {
		return new ActionResult<T>(ActionResultType.PASS, value);
	}

	/** resultFail */
	public static <T> ActionResult<T> func_226251_d_(T value) {
		return new ActionResult<T>(ActionResultType.FAIL, value);
	}

	/** func_233538_a_: success on the client, consume on the server. */
	public static <T> ActionResult<T> func_233538_a_(T value, boolean isClient) {
		return isClient ? func_226248_a_(value) : func_226249_b_(value);
	}
}
