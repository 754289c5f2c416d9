// Stand-in for Minecraft 1.16.5: CrashReportCategory (named details of a crash report).
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

public class CrashReportCategory {
	private final CrashReport crashReport;
	private final String name;
	private final List<String[]> children = new ArrayList<String[]>();

	public CrashReportCategory(CrashReport report, String name) {
		this.crashReport = report;
		this.name = name;
	}

	/** addDetail(name, detail supplier) */
	public CrashReportCategory func_189529_a(String name, ICrashReportDetail<String> detail) {
		try {
			this.func_71507_a(name, detail.call());
		} catch (Throwable t) {
			this.func_71507_a(name, "~~ERROR~~ " + t);
		}
		return this;
	}

	/** addDetail(name, value) */
	public CrashReportCategory func_71507_a(String name, Object value) {
		// A null value is stored as the text null here, while Minecraft's entry shows ~~NULL~~.
		this.children.add(new String[] { name, String.valueOf(value) });
		return this;
	}

	public CrashReport getCrashReport() {
		return this.crashReport;
	}
}
