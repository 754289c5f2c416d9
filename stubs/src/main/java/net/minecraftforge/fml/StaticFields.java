// Stand-in for Minecraft Forge 1.16.5: StaticFields, sets a static (even final) field, as Forge's injectors (@ObjectHolder, @CapabilityInject) do.
package net.minecraftforge.fml;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class StaticFields {
	private StaticFields() {
	}

	/** Initialises the field's class first, so its static initialiser can't overwrite the value afterwards. */
	public static void set(Field f, Object value) {
		try {
			Class.forName(f.getDeclaringClass().getName(), true, f.getDeclaringClass().getClassLoader());
			if (!Modifier.isFinal(f.getModifiers())) {
				f.setAccessible(true);
				f.set(null, value);
				return;
			}
			Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
			Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
			theUnsafe.setAccessible(true);
			Object unsafe = theUnsafe.get(null);
			Method base = unsafeClass.getMethod("staticFieldBase", Field.class);
			Method offset = unsafeClass.getMethod("staticFieldOffset", Field.class);
			Method put = unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class);
			put.invoke(unsafe, base.invoke(unsafe, f), offset.invoke(unsafe, f), value);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Cannot set static field " + f, e);
		}
	}
}
