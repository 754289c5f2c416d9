// Stand-in for Minecraft Forge 1.16.5: Event, the base of every bus event (cancel flag, result, phase).
package net.minecraftforge.eventbus.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class Event {
	/** Marks an event class whose getResult/setResult mean something to the poster. */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface HasResult {
	}

	public enum Result {
		DENY, DEFAULT, ALLOW
	}

	private boolean canceled;
	private Result result = Result.DEFAULT;
	private EventPriority phase;

	public Event() {
	}

	/** True when this class or a superclass carries {@link Cancelable}. */
	public boolean isCancelable() {
		return hasAnnotation(getClass(), Cancelable.class);
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		if (!isCancelable()) {
			throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
		}
		this.canceled = cancel;
	}

	public boolean hasResult() {
		return hasAnnotation(getClass(), HasResult.class);
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result value) {
		this.result = value;
	}

	public EventPriority getPhase() {
		return phase;
	}

	public void setPhase(EventPriority value) {
		this.phase = value;
	}

	private static boolean hasAnnotation(Class<?> c, Class<? extends java.lang.annotation.Annotation> a) {
		for (; c != null && c != Object.class; c = c.getSuperclass()) {
			if (c.isAnnotationPresent(a)) {
				return true;
			}
		}
		return false;
	}
}
