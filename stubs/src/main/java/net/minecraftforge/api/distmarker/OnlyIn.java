// Stand-in for Minecraft Forge 1.16.5: OnlyIn (skeleton: members added as the mod needs them).
package net.minecraftforge.api.distmarker;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface OnlyIn {
}
