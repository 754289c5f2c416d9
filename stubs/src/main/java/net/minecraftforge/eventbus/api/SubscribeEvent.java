// Stand-in for Minecraft Forge 1.16.5: SubscribeEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.eventbus.api;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
