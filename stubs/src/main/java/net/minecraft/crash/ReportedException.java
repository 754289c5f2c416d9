// Stand-in for Minecraft 1.16.5: ReportedException (an unchecked exception carrying a crash report).
package net.minecraft.crash;

public class ReportedException extends RuntimeException {
	private final CrashReport crashReport;

	public ReportedException(CrashReport report) {
		super(report.func_71501_a(), report.func_71505_b());
		this.crashReport = report;
	}

	/** getCrashReport */
	public CrashReport func_71575_a() {
		return this.crashReport;
	}

	@Override
	public Throwable getCause() {
		return this.crashReport.func_71505_b();
	}

	@Override
	public String getMessage() {
		return this.crashReport.func_71501_a();
	}
}
