// Stand-in for Minecraft Forge 1.16.5: DeferredRegister (skeleton: members added as the mod needs them).
package net.minecraftforge.registries;

public class DeferredRegister<T> {
}
