// Stand-in for Minecraft Forge 1.16.5: ObfuscationReflectionHelper, finds fields and methods by their SRG name (the stand-in's members carry those names) and makes them accessible.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ObfuscationReflectionHelper {
	/** The field, declared in clazz itself, made accessible; UnableToFindFieldException when there is none. */
	public static Field findField(Class<?> clazz, String fieldName) {
		try {
			// The name is looked up as given, with no mapping step, here and in findMethod; Forge
			// first maps the SRG name to the runtime name.
			Field f = clazz.getDeclaredField(fieldName);
			f.setAccessible(true);
			return f;
		} catch (NoSuchFieldException e) {
			throw new UnableToFindFieldException(e);
		}
	}

	public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
		try {
			Method m = clazz.getDeclaredMethod(methodName, parameterTypes);
			m.setAccessible(true);
			return m;
		} catch (NoSuchMethodException e) {
			throw new UnableToFindMethodException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String fieldName) {
		try {
			return (T) findField(classToAccess, fieldName).get(instance);
		} catch (IllegalAccessException e) {
			throw new UnableToAccessFieldException(e);
		}
	}

	public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String fieldName) {
		try {
			findField(classToAccess, fieldName).set(instance, value);
		} catch (IllegalAccessException e) {
			throw new UnableToAccessFieldException(e);
		}
	}

	public static class UnableToFindFieldException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public UnableToFindFieldException(Exception e) {
			super(e);
		}
	}

	public static class UnableToFindMethodException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public UnableToFindMethodException(Throwable failed) {
			super(failed);
		}
	}

	public static class UnableToAccessFieldException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public UnableToAccessFieldException(Exception e) {
			super(e);
		}
	}
}
