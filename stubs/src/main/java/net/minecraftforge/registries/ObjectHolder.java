// Stand-in for Minecraft Forge 1.16.5: ObjectHolder, static fields filled with registered objects (see ObjectHolderRegistry).
package net.minecraftforge.registries;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ObjectHolder {
	/** On a class: the namespace; on a field: the name ("path" or "ns:path"). */
	String value();
}
