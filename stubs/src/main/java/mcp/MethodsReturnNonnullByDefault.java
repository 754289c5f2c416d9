// Stand-in for Minecraft 1.16.5: MethodsReturnNonnullByDefault (skeleton: members added as the mod needs them).
package mcp;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface MethodsReturnNonnullByDefault {
}
