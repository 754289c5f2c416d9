/*
 * Loads the Discord Game SDK native library from the classpath and shows a fixed rich presence
 * activity for the mod. init() hands all the work to one single-threaded scheduled executor. That
 * task calls initCore up to five times, then sets the activity and schedules the SDK callbacks on
 * the same thread. initCore picks the library file name from the OS and its folder from the CPU
 * architecture, copies the resource into a fresh temp folder and starts the SDK from that copy.
 * CORE and ACTIVITY are static state shared by init, activity and close.
 */
package com.evravan.nightmarecraft.integration;

import com.evravan.nightmarecraft.NightmareCraft;

import de.jcm.discordgamesdk.Core;
import de.jcm.discordgamesdk.CreateParams;
import de.jcm.discordgamesdk.LogLevel;
import de.jcm.discordgamesdk.activity.Activity;
import de.jcm.discordgamesdk.activity.ActivityAssets;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DiscordRichPresence {
    /**
     * Outcome of one initCore call: FAILED_UNRECOVERABLE ends the retry loop in init, FAILED_RETRY
     * lets it try again, and SUCCESS breaks out of it.
     */
    private enum InitResult { FAILED_UNRECOVERABLE, FAILED_RETRY, SUCCESS }

    // Constants
    private static final long CLIENT_ID = 0L; // Discord application id placeholder
    /**
     * Passed by init to activity() as the details line of the activity.
     */
    private static final String DETAILS = "Experimental RPG Survival Mod for Minecraft.";
    private static final String ASSET_LOGO = "nmc_logo";
    private static final String ASSET_LOGO_TEXT = "Nightmare Craft";

    // Discord rich presence specific
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    // Runtime
    private static Core CORE = null;

    // Current Discord activity
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private static Activity ACTIVITY = null;

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private DiscordRichPresence() {}


    /**
     * Returns at once. The retries, the activity update and every callbacks run happen one after
     * another on EXECUTOR's single thread, never in parallel with each other.
     */
    public static void init() {
        EXECUTOR.submit(() -> {
            NightmareCraft.LOGGER.info("DiscordRichPresence: Initialising");

            // Run the initialisation
            for (int tries = 1; tries <= 5; tries++) {
                // Attempts follow one another with no delay between them.
                InitResult result = initCore();

                // Give up if it can't be fixed, otherwise retry
                if (result == InitResult.FAILED_UNRECOVERABLE) {
                    // Unrecoverable cases are an unknown OS, a missing resource or a failed temp
                    // copy. They return from the task, so no activity is set and no callbacks are
                    // scheduled.
                    NightmareCraft.LOGGER.info("DiscordRichPresence: Initialisation failed - will not try again");
                    return;
                } else if (result == InitResult.FAILED_RETRY) {
                    NightmareCraft.LOGGER.info("DiscordRichPresence: Initialisation attempt #{} failed - trying again", tries);
                } else {
                    // SUCCESS leaves the loop early, with CORE holding the new core.
                    break;
                }
            }

            // Create the activity
            activity(DETAILS);

            // Schedule callbacks
            NightmareCraft.LOGGER.info("DiscordRichPresence: Starting callbacks thread");
            // The first callbacks run 10 ms after scheduling and then every 20 ms. Because they
            // share the executor's thread, two runs never overlap.
            EXECUTOR.scheduleAtFixedRate(() -> CORE.runCallbacks(), 10L, 20L, TimeUnit.MILLISECONDS);

            // Log status
            NightmareCraft.LOGGER.info("DiscordRichPresence: Initialised successfully");
        });
    }

    /**
     * Initialise the core
     *
     * @return the result of the initialisation attempt
     */
    private static InitResult initCore() {
        // A null name means the OS was not recognised, which another attempt cannot change.
        String name = getDiscordLibName();

        if (name == null) {
            return InitResult.FAILED_UNRECOVERABLE;
        }

        // Example: on Windows with os.arch amd64 this gives
        // discord_game_sdk/lib/x86_64/discord_game_sdk.dll.
        String path = getDiscordLibPath(name);

        // Create a temp file for the SDK to copy as the SDK is embedded in the jar file

        NightmareCraft.LOGGER.info("DiscordRichPresence: Trying to load SDK from path {}", path);
        // Resolved through the class loader, so the path is relative to the classpath root and has
        // no leading slash.
        URL url = DiscordRichPresence.class.getClassLoader().getResource(path);

        if (url == null) {
            NightmareCraft.LOGGER.error("DiscordRichPresence: Could not find SDK at path {}", path);
            return InitResult.FAILED_UNRECOVERABLE;
        }

        // Each attempt copies into its own new temp folder, so a retry never reuses an earlier
        // copy.
        File file = createTempFile(name, url);
        if (file == null) {
            return InitResult.FAILED_UNRECOVERABLE;
        }

        // Attempt to initialise the native SDK
        try {
            // Failures from here on count as possibly transient and are reported as FAILED_RETRY.
            Core.init(file);
        } catch (Exception e) {
            NightmareCraft.LOGGER.error("DiscordRichPresence: Error trying to initialising core", e);
            return InitResult.FAILED_RETRY;
        }

        // Setup the parameters for the new core
        CreateParams params = new CreateParams();
        params.setClientID(CLIENT_ID);
        // NO_REQUIRE_DISCORD lets the core be created without requiring a running Discord client.
        params.setFlags(CreateParams.Flags.NO_REQUIRE_DISCORD);

        // Try and create the core
        try {
            CORE = new Core(params);
        } catch (Exception e) {
            NightmareCraft.LOGGER.error("DiscordRichPresence: Error trying to create core", e);
            params.close();
            return InitResult.FAILED_RETRY;
        }

        // SDK messages at DEBUG level and above go to the mod's logger at info level, with the SDK
        // level included in the text.
        CORE.setLogHook(LogLevel.DEBUG, (logLevel, s) -> NightmareCraft.LOGGER.info("DiscordRichPresence [{}]: {}", logLevel, s));

        return InitResult.SUCCESS;
    }

    private static String getDiscordLibName() {
        String lib;
        // Locale.ROOT keeps lower-casing independent of the user's locale, so the contains checks
        // below match reliably. Example: "Mac OS X" becomes "mac os x" and selects .dylib.
        String osName = System.getProperty("os.name").toLowerCase(Locale.ROOT);

        if (osName.contains("windows")) {
            lib = ".dll";
        } else if (osName.contains("linux")) {
            lib = ".so";
        } else if (osName.contains("mac os")) {
            lib = ".dylib";
        } else {
            NightmareCraft.LOGGER.error("DiscordRichPresence: Couldn't determine OS '{}'", osName);
            return null;
        }

        return "discord_game_sdk" + lib;
    }

    private static String getDiscordLibPath(String name) {
        String arch = System.getProperty("os.arch").toLowerCase(Locale.ROOT);

        // amd64 is the only architecture name that is rewritten; any other os.arch value is used
        // unchanged as the folder name.
        if (arch.equals("amd64")) {
            arch = "x86_64";
        }

        return "discord_game_sdk/lib/" + arch + "/" + name;
    }

    private static File createTempFile(String name, URL url) {
        // System.nanoTime makes the folder name differ between attempts. If the folder already
        // exists or cannot be made, mkdir returns false and null is returned.
        File temp = new File(System.getProperty("java.io.tmpdir"), "java-discord_game_sdk-" + System.nanoTime());

        if (!temp.mkdir()) {
            NightmareCraft.LOGGER.error("DiscordRichPresence: Failed to create temp folder at {}", temp.getAbsolutePath());
            return null;
        }

        // deleteOnExit deletes in reverse order of registration. The file registered below is
        // therefore removed before this folder, which must be empty to be deleted.
        temp.deleteOnExit();

        File file = new File(temp, name);
        file.deleteOnExit();

        try (InputStream in = url.openStream()) {
            // Files.copy refuses an existing target, but the folder was just created, so it starts
            // empty.
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            NightmareCraft.LOGGER.error("DiscordRichPresence: Failed to copy SDK to temporary file '{}'", file.getAbsolutePath());
            // Null makes initCore report FAILED_UNRECOVERABLE.
            return null;
        }

        return file;
    }

    /**
     * Create a new rich presence activity
     */
    private static void activity(String details) {
        // Without a core there is nothing to update, so the call does nothing.
        if (CORE == null) {
            return;
        }

        if (ACTIVITY != null) {
            // The previous activity is closed before the field is replaced by the new one.
            ACTIVITY.close();
        }

        NightmareCraft.LOGGER.info("DiscordRichPresence: Setting activity to '{}'", details);

        // Setup the activity with a start timestamp
        ACTIVITY = new Activity();
        // A start time of now makes the presence show time elapsed since this call.
        ACTIVITY.timestamps().setStart(Instant.now());

        // Set the status messages
        ACTIVITY.setDetails(details);

        // Set the assets
        ActivityAssets assets = ACTIVITY.assets();
        // The large image is chosen by asset key, with ASSET_LOGO_TEXT as its hover text.
        assets.setLargeImage(ASSET_LOGO);
        assets.setLargeText(ASSET_LOGO_TEXT);

        // Set the activity
        CORE.activityManager().updateActivity(ACTIVITY);
    }

    /**
     * Close discord and cleanup
     */
    @SuppressWarnings("unused")
    private static void close() {
        // Shutdown the executor
        EXECUTOR.shutdown();

        // Close the activity
        if (ACTIVITY != null) {
            // The executor is shut down before these closes, which stops the periodic runCallbacks
            // task from being started again.
            ACTIVITY.close();
            ACTIVITY = null;
        }

        // Close the core
        if (CORE != null) {
            // Both fields are set to null after closing, so a later activity() call finds no core
            // and returns early.
            CORE.close();
            CORE = null;
        }
    }
}
