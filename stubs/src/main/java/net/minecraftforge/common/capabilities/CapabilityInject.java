// Stand-in for Minecraft Forge 1.16.5: CapabilityInject (skeleton: members added as the mod needs them).
package net.minecraftforge.common.capabilities;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface CapabilityInject {
}
