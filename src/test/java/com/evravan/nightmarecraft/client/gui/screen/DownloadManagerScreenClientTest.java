/*
 * Checks the map download screen and the Download class against a local HTTP server or a local
 * file URL, so no outside address is contacted. Helpers open the screen, find its buttons by
 * translated label, start a one-handler server on the loopback address with a free port, and poll
 * a download's status for up to ten seconds. The three runnables cover three cases: an error
 * answer followed by cancel, a download from an address handed in when the property is unset, and
 * a full download and unzip of a generated map. Each cleans up in finally, clearing the URL
 * property and removing the server and the files and directories it made.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.download.Download;
import com.sun.net.httpserver.HttpServer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * The download manager screen and the map download. No outside network: the Download fetches the address it is handed,
 * or the one the setting ({@link Download#URL_PROPERTY}) names; here a server on this machine or a local file: URL to a
 * zip the test makes.
 */
class DownloadManagerScreenClientTest {

	@Test
	void anAddressThatAnswersAnErrorShowsTheErrorStateAndCancelReturnsToIdle() {
		GameStart.client().run(ErrorAnswer.class.getName());
	}

	@Test
	void withNoSettingTheAddressHandedInIsFetched() {
		GameStart.client().run(HandedAddress.class.getName());
	}

	@Test
	void startDownloadsTheMapAndUnzipsItIntoSavesThenOffersFinish() {
		GameStart.client().run(LocalMap.class.getName());
	}

	static Button button(DownloadManagerScreen screen, String key) {
		for (IGuiEventListener l : screen.func_231039_at__()) {
			// A button matches when its shown text equals the translation of
			// gui.nightmarecraft.download plus the key, so the lookup follows the current
			// language.
			if (l instanceof Button && ((Button) l).func_230458_i_().getString().equals(new TranslationTextComponent("gui.nightmarecraft.download." + key).getString())) return (Button) l;
		}
		// A missing button fails with its key instead of returning null.
		throw new AssertionError("no button " + key);
	}

	static DownloadManagerScreen open() {
		DownloadManagerScreen screen = new DownloadManagerScreen(new StringTextComponent("Download map"), null);
		Minecraft.func_71410_x().func_147108_a(screen);
		return screen;
	}

	/** A server on this machine that answers every path with the given status and body. */
	static HttpServer serve(int status, byte[] body) throws IOException {
		// Port 0 lets the system pick a free port; local reads the chosen port back from the bound
		// address.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// Every request gets the same status and body, whatever its path.
			exchange.sendResponseHeaders(status, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	static String local(HttpServer server, String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	static void await(Download download, int status) throws InterruptedException {
		// Polls every 20 ms for up to 10000 ms; on timeout the assertion fails and shows the
		// download's error message.
		long until = System.currentTimeMillis() + 10000;
		while (download.getStatus() != status && System.currentTimeMillis() < until) Thread.sleep(20);
		assertEquals(status, download.getStatus(), download.getErrorMessage());
	}

	public static class ErrorAnswer implements Runnable {
		@Override
		public void run() {
			HttpServer server = null;
			try {
				// A 404 with an empty body is meant to leave the download in its error state.
				server = serve(404, new byte[0]);
				// The property points the screen's download at this server's address.
				System.setProperty(Download.URL_PROPERTY, local(server, "/missing.zip"));
				DownloadManagerScreen screen = open();
				// Before starting, Start is active and Cancel is not.
				assertTrue(button(screen, "start").field_230693_o_);
				assertFalse(button(screen, "cancel").field_230693_o_);

				button(screen, "start").func_230930_b_();
				await(screen.getDownload(), Download.ERROR);
				// In the error state Start is inactive, Finish is not offered, and Cancel is both
				// offered and usable.
				assertFalse(button(screen, "start").field_230693_o_);
				assertFalse(button(screen, "finish").field_230694_p_);
				assertTrue(button(screen, "cancel").field_230694_p_ && button(screen, "cancel").field_230693_o_);

				button(screen, "cancel").func_230930_b_();
				// Cancel drops the download, which reads back as null, and returns the screen to
				// idle.
				assertEquals(null, screen.getDownload());
				assertTrue(button(screen, "start").field_230693_o_, "idle again: Start is offered");
				Minecraft.func_71410_x().func_147108_a(null);
			} catch (IOException | InterruptedException e) {
				throw new AssertionError(e);
			} finally {
				System.clearProperty(Download.URL_PROPERTY);
				if (server != null) server.stop(0);
			}
		}
	}

	public static class HandedAddress implements Runnable {
		@Override
		public void run() {
			// Cleared first, so the address passed to the constructor is the one fetched.
			System.clearProperty(Download.URL_PROPERTY);
			File file = new File(Download.DOWNLOAD_DIR, "nmc-handed.zip");
			HttpServer server = null;
			try {
				server = serve(200, "map".getBytes(StandardCharsets.UTF_8));
				// The Download is created and polled without any screen; a 200 answer with the
				// body map should complete.
				await(new Download(new URL(local(server, "/nmc-handed.zip"))), Download.COMPLETE);
				// The file in DOWNLOAD_DIR is named after the last path segment, nmc-handed.zip,
				// and holds exactly the served bytes.
				assertEquals("map", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			} catch (IOException | InterruptedException e) {
				throw new AssertionError(e);
			} finally {
				if (server != null) server.stop(0);
				file.delete();
				// The directory delete only succeeds when the directory is empty, so it runs after
				// the file delete.
				Download.DOWNLOAD_DIR.delete();
			}
		}
	}

	public static class LocalMap implements Runnable {
		@Override
		public void run() {
			File zip = new File(Download.DOWNLOAD_DIR, "nmc-test-map.zip");
			File world = new File("saves/NmcTestWorld");
			try {
				// The zip is built in a temporary file, with one entry under NmcTestWorld and one
				// whose path climbs out with ../.
				File source = Files.createTempFile("nmc-map", ".zip").toFile();
				try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(source))) {
					out.putNextEntry(new ZipEntry("NmcTestWorld/level.dat"));
					out.write("level".getBytes(StandardCharsets.UTF_8));
					// This entry's path leads above the folder the zip unpacks into; the check
					// below expects it not to be written.
					out.putNextEntry(new ZipEntry("../escaped.txt"));
					out.write("x".getBytes(StandardCharsets.UTF_8));
				}
				// The Download names its file after the last path segment of the address.
				File named = new File(source.getParentFile(), "nmc-test-map.zip");
				// The move renames the file so the file URL ends in nmc-test-map.zip, the name the
				// downloaded copy is checked under.
				Files.move(source.toPath(), named.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
				System.setProperty(Download.URL_PROPERTY, named.toURI().toString());

				DownloadManagerScreen screen = open();
				button(screen, "start").func_230930_b_();
				// Waits up to 10 seconds for Finish to become active, polling every 20 ms; the
				// assertions below fail if it never does.
				long until = System.currentTimeMillis() + 10000;
				while (!button(screen, "finish").field_230693_o_ && System.currentTimeMillis() < until) Thread.sleep(20);

				assertTrue(button(screen, "finish").field_230693_o_ && button(screen, "finish").field_230694_p_, "Finish offered");
				assertFalse(button(screen, "cancel").field_230694_p_);
				// The downloaded copy lands in DOWNLOAD_DIR under the URL's last segment.
				assertTrue(zip.isFile(), "downloaded into downloads/");
				// The NmcTestWorld folder from the zip becomes saves/NmcTestWorld, relative to the
				// working directory.
				assertEquals("level", new String(Files.readAllBytes(new File(world, "level.dat").toPath()), StandardCharsets.UTF_8));
				// ../escaped.txt resolved from saves/ would be escaped.txt in the working
				// directory, which must not exist.
				assertFalse(new File("escaped.txt").exists(), "an entry outside saves/ is skipped");
				button(screen, "finish").func_230930_b_();
				// Finish leaves no screen open.
				assertEquals(null, Minecraft.func_71410_x().field_71462_r);
				named.delete();
			} catch (IOException | InterruptedException e) {
				throw new AssertionError(e);
			} finally {
				System.clearProperty(Download.URL_PROPERTY);
				zip.delete();
				Download.DOWNLOAD_DIR.delete();
				FileUtils.deleteQuietly(world);
				// saves is removed only if it is empty, since a directory delete returns false and
				// leaves a non-empty directory in place.
				new File("saves").delete();
			}
		}
	}
}
