// Stand-in for Minecraft 1.16.5: ICrashReportDetail (a lazily computed crash detail).
package net.minecraft.crash;

import java.util.concurrent.Callable;

@FunctionalInterface
public interface ICrashReportDetail<V> extends Callable<V> {
}
