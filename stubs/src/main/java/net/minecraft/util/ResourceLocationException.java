// Stand-in for Minecraft 1.16.5: ResourceLocationException (thrown for a malformed location).
package net.minecraft.util;

public class ResourceLocationException extends RuntimeException {
	public ResourceLocationException(String message) {
		super(message);
	}

	public ResourceLocationException(String message, Throwable cause) {
		super(message, cause);
	}
}
