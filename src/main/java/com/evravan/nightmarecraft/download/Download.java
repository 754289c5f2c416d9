/*
 * Fetches one URL into a file under the downloads folder on a daemon thread, and notifies
 * observers of every status or byte-count change on the thread that made it. The constructor
 * resolves the address, takes the file name from its path and starts the first worker. pause and
 * cancel only change status, which the worker's read loop checks between chunks. resume starts a
 * new worker that waits for the old one and then requests only the bytes after those already
 * written.
 */
package com.evravan.nightmarecraft.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Observable;

/**
 * Downloads one file in its own thread into the "downloads" folder, resumable after pause(),
 * telling its observers of every change.
 *
 * The file fetched is the URL handed in, unless the setting names another address: the system
 * property {@value #URL_PROPERTY} or else the environment variable {@value #URL_ENV}.
 */
public class Download extends Observable implements Runnable {
	public static final String URL_PROPERTY = "nightmarecraft.download.url";
	public static final String URL_ENV = "NIGHTMARECRAFT_DOWNLOAD_URL";
	public static final File DOWNLOAD_DIR = new File("downloads");

	private static final int BUFFER_SIZE = 8192;

	public static final int DOWNLOADING = 0;
	public static final int PAUSED = 1;
	public static final int COMPLETE = 2;
	public static final int CANCELLED = 3;
	public static final int ERROR = 4;

	private final URL requested;
	private URL url;
	/**
	 * -1 until a content length is known; the volatile fields are written by the worker and read
	 * from other threads.
	 */
	private volatile long size = -1;
	private volatile long downloaded = 0;
	private volatile int status;
	private volatile String errorMessage = "";
	/**
	 * Only this thread's read loop may keep writing; a newer worker replaces it, so an older loop
	 * stops.
	 */
	private volatile Thread worker;
	private File file;

	public Download(URL requested) {
		this.requested = requested;
		this.status = DOWNLOADING;
		String configured = configuredAddress();
		try {
			this.url = configured == null ? requested : new URL(configured);
		} catch (MalformedURLException e) {
			// file stays null and no thread starts, so currPath gives an empty string for this
			// download.
			error("Bad download address: " + configured);
			return;
		}
		this.file = new File(DOWNLOAD_DIR, fileName(this.url));
		download();
	}

	/** The address the setting names, or null. */
	public static String configuredAddress() {
		String value = System.getProperty(URL_PROPERTY);
		if (value == null || value.trim().isEmpty()) value = System.getenv(URL_ENV);
		return value == null || value.trim().isEmpty() ? null : value.trim();
	}

	private static String fileName(URL url) {
		String path = url.getPath();
		// Example: path /files/pack.zip gives pack.zip; a path ending in a slash gives an empty
		// name and so download.zip.
		String name = path.substring(path.lastIndexOf('/') + 1);
		return name.isEmpty() ? "download.zip" : name;
	}

	public URL getRequestedUrl() {
		return requested;
	}

	public URL getUrl() {
		return url;
	}

	public int getStatus() {
		return status;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	/** Fraction done, 0..1 (0 while the size is unknown). */
	public float getProgress() {
		return size > 0 ? (float) downloaded / size : 0.0F;
	}

	/** "downloaded / total" in readable units, e.g. "1.5 MB / 10.0 MB". */
	public String getProgressSize() {
		return readable(downloaded) + " / " + (size > 0 ? readable(size) : "?");
	}

	/**
	 * Example: 1536 gives 1.5 KB and 1572864 gives 1.5 MB; Locale.ROOT keeps the decimal point a
	 * dot on every system locale.
	 */
	private static String readable(long bytes) {
		if (bytes < 1024) return bytes + " B";
		double kb = bytes / 1024.0D;
		if (kb < 1024) return String.format(Locale.ROOT, "%.1f KB", kb);
		double mb = kb / 1024.0D;
		if (mb < 1024) return String.format(Locale.ROOT, "%.1f MB", mb);
		return String.format(Locale.ROOT, "%.1f GB", mb / 1024.0D);
	}

	/** Path of the file being written. */
	public String currPath() {
		return file == null ? "" : file.getPath();
	}

	public void pause() {
		if (status == DOWNLOADING) {
			status = PAUSED;
			stateChanged();
		}
	}

	/** Carries on from the bytes already written. */
	public void resume() {
		if (status == PAUSED) {
			status = DOWNLOADING;
			stateChanged();
			download();
		}
	}

	public void cancel() {
		if (status == DOWNLOADING || status == PAUSED) {
			status = CANCELLED;
			stateChanged();
		}
	}

	private void error(String message) {
		errorMessage = message;
		status = ERROR;
		stateChanged();
	}

	private void download() {
		final Thread previous = worker;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Joining the previous worker keeps two threads from writing the file at once and
				// settles downloaded before it becomes the range start.
				if (previous != null) {
					try {
						previous.join();
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						return;
					}
				}
				Download.this.run();
			}
		}, "NightmareCraft download");
		thread.setDaemon(true);
		worker = thread;
		thread.start();
	}

	@Override
	public void run() {
		InputStream in = null;
		RandomAccessFile out = null;
		try {
			URLConnection connection = url.openConnection();
			if (downloaded > 0) {
				// Example: with 4000 bytes on disk the request asks for bytes=4000-.
				connection.setRequestProperty("Range", "bytes=" + downloaded + "-");
			}
			connection.connect();
			if (connection instanceof HttpURLConnection) {
				int code = ((HttpURLConnection) connection).getResponseCode();
				if (code / 100 != 2) {
					error("Server answered " + code);
					return;
				}
				// 200 instead of 206 means the whole file is coming again, so writing restarts at
				// offset 0 and setLength(0) below truncates the old part.
				if (downloaded > 0 && code != HttpURLConnection.HTTP_PARTIAL) {
					// The server ignored the range: start over.
					downloaded = 0;
				}
			}
			long length = connection.getContentLengthLong();
			if (size == -1 && length >= 0) {
				// The content length counts only what is still to come: 4000 written plus 6000
				// sent gives a size of 10000.
				size = downloaded + length;
				stateChanged();
			}
			if (!DOWNLOAD_DIR.exists() && !DOWNLOAD_DIR.mkdirs()) {
				error("Cannot create " + DOWNLOAD_DIR);
				return;
			}
			out = new RandomAccessFile(file, "rw");
			if (downloaded == 0) out.setLength(0);
			out.seek(downloaded);
			in = connection.getInputStream();
			byte[] buffer = new byte[BUFFER_SIZE];
			int read;
			// Pause, cancel or a newer worker ends the loop after the current chunk, and the check
			// below then skips COMPLETE.
			while (status == DOWNLOADING && worker == Thread.currentThread() && (read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
				downloaded += read;
				stateChanged();
			}
			if (status == DOWNLOADING && worker == Thread.currentThread()) {
				if (size < 0) size = downloaded;
				status = COMPLETE;
				stateChanged();
			}
		} catch (IOException e) {
			// Some IOExceptions carry no message; toString at least names the exception class.
			error(e.getMessage() == null ? e.toString() : e.getMessage());
		} finally {
			close(out);
			close(in);
		}
	}

	private static void close(java.io.Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (IOException ignored) {
		}
	}

	private void stateChanged() {
		setChanged();
		notifyObservers();
	}
}
