// Stand-in for Minecraft 1.16.5: CrashReport (a described failure with detail sections).
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a description, a cause and sections; unlike Minecraft's CrashReport, it builds no report
 * text and saves nothing.
 */
public class CrashReport {
	private final String description;
	private final Throwable cause;
	private final List<CrashReportCategory> crashReportSections = new ArrayList<CrashReportCategory>();

	public CrashReport(String description, Throwable cause) {
		this.description = description;
		this.cause = cause;
	}

	/** makeCrashReport */
	public static CrashReport func_85055_a(Throwable cause, String description) {
		if (cause instanceof ReportedException) return ((ReportedException) cause).func_71575_a();
		return new CrashReport(description, cause);
	}

	/** getDescription */
	public String func_71501_a() {
		return this.description;
	}

	/** getCrashCause */
	public Throwable func_71505_b() {
		return this.cause;
	}

	/** makeCategory */
	public CrashReportCategory func_85058_a(String name) {
		CrashReportCategory c = new CrashReportCategory(this, name);
		this.crashReportSections.add(c);
		return c;
	}
}
