// Stand-in for Minecraft Forge 1.16.5: ObjectHolder (skeleton: members added as the mod needs them).
package net.minecraftforge.registries;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface ObjectHolder {
}
