/*
 * Extracts every entry of a zip archive into destDir on a daemon thread started by the
 * constructor, so callers poll the public volatile fields or listen as observers. Observers hear
 * after each entry and once more at the end, whether the run finished, was cancelled or failed;
 * done is set only by a full run and failed only by an IOException.
 */
package com.evravan.nightmarecraft.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Observable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks a zip file into a folder in its own thread, telling its observers as it goes.
 * progress runs 0..1 over the entries; done is set once everything is written. Entries that
 * would land outside the folder are skipped.
 */
public class Unzipper extends Observable implements Runnable {
	public volatile float progress = 0.0F;
	public volatile boolean done = false;
	public volatile boolean failed = false;
	public volatile String errorMessage = "";

	private final File zipFile;
	private final File destDir;
	private volatile boolean cancelled = false;

	public Unzipper(File zipFile, File destDir) {
		this.zipFile = zipFile;
		this.destDir = destDir;
		Thread thread = new Thread(this, "NightmareCraft unzip");
		thread.setDaemon(true);
		thread.start();
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void run() {
		try (ZipFile zip = new ZipFile(zipFile)) {
			// The trailing separator stops a sibling folder such as dest2 from passing a prefix
			// check meant for dest.
			String root = destDir.getCanonicalPath() + File.separator;
			// At least 1 so an empty archive does not divide by zero; skipped entries still count,
			// e.g. 4 entries step progress by 0.25.
			int total = Math.max(1, zip.size());
			int count = 0;
			byte[] buffer = new byte[8192];
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements() && !cancelled) {
				ZipEntry entry = entries.nextElement();
				File target = new File(destDir, entry.getName());
				if (target.getCanonicalPath().startsWith(root)) {
					if (entry.isDirectory()) {
						target.mkdirs();
					} else {
						File parent = target.getParentFile();
						if (parent != null) parent.mkdirs();
						try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
							int read;
							while ((read = in.read(buffer)) != -1) {
								out.write(buffer, 0, read);
							}
						}
					}
				}
				count++;
				progress = (float) count / total;
				changed();
			}
			// A cancelled run leaves done false and progress where it stopped.
			if (!cancelled) {
				progress = 1.0F;
				done = true;
			}
		} catch (IOException e) {
			failed = true;
			errorMessage = e.getMessage() == null ? e.toString() : e.getMessage();
		}
		changed();
	}

	private void changed() {
		setChanged();
		notifyObservers();
	}
}
