// Stand-in for Minecraft 1.16.5: StringUtils (null/empty test, tick formatting, formatting-code strip).
package net.minecraft.util;

import java.util.regex.Pattern;

import javax.annotation.Nullable;

public class StringUtils {
	private static final Pattern PATTERN_CONTROL_CODE = Pattern.compile("(?i)\\u00A7[0-9A-FK-OR]");

	/** isNullOrEmpty */
	public static boolean func_151246_b(@Nullable String s) {
		return org.apache.commons.lang3.StringUtils.isEmpty(s);
	}
}
