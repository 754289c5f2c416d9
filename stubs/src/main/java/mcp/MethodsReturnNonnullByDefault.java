// Stand-in for Minecraft 1.16.5: MethodsReturnNonnullByDefault (a marker: methods of the annotated package return non-null).
package mcp;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.PACKAGE, ElementType.TYPE, ElementType.METHOD })
public @interface MethodsReturnNonnullByDefault {
}
