/*
 * Locks world-list entries whose recorded game type differs from the running proxy's type, and
 * swaps their description for a red type-mismatch message. Both injections run at the head of
 * their target and call doesTypeMatch, which checks a gameType.txt marker in the save folder on
 * first use and caches the result in per-instance fields.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.NMCZAProxy;
import com.evravan.nightmarecraft.NightmareCraft;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.storage.WorldSummary;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WorldSummary.class)
public class WorldSummaryMixin {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Fixed when the summary is constructed, from whether the running proxy is an NMCZAProxy.
     */
    private final boolean shouldBeNMCZA = (NightmareCraft.gameProxy() instanceof NMCZAProxy);

    private boolean typeChecked = false;

    /**
     * Defaults to the current type, so a missing, empty or unreadable marker counts as a match.
     */
    private boolean isNMCZA = shouldBeNMCZA;

    @Shadow @Final private String field_75797_a;

    @Inject(method = "isLocked", at = @At("HEAD"), cancellable = true)
    private void onIsLocked(CallbackInfoReturnable<Boolean> ci) {
        // Only a mismatch sets a return value; otherwise the original isLocked logic runs.
        if(!doesTypeMatch()) ci.setReturnValue(true);
    }

    @Inject(method = "createDescription", at = @At("HEAD"), cancellable = true)
    private void onCreateDescription(CallbackInfoReturnable<ITextComponent> ci) {
        // On a match nothing is set and the original description is built.
        if(!doesTypeMatch()) ci.setReturnValue(new TranslationTextComponent("nightmarecraft.selectWorld.typeMismatch").func_240699_a_(TextFormatting.RED));
    }

    // Writes the current game type into a new save, or reads it from an existing one, once per summary.
    private boolean doesTypeMatch(){
        if(!typeChecked) {
            final Minecraft mc = Minecraft.func_71410_x();

            // The marker sits in saves, inside the folder named by field_75797_a.
            File file = new File(mc.field_71412_D.toPath().resolve("saves").resolve(field_75797_a).toFile(), "gameType.txt");

            try {
                // createNewFile returns true only when the file was absent, so a save without a
                // marker is stamped with the current type and then matches.
                if (file.createNewFile()) {
                    try (FileWriter myWriter = new FileWriter(file)) {
                        if (shouldBeNMCZA) {
                            myWriter.write("NMCZA");
                        } else {
                            myWriter.write("NMC");
                        }

                    } catch (Exception e) {
                        LOGGER.error("An error occurred writing the game type file.");
                        e.printStackTrace();
                    }
                } else
                    try (Scanner myReader = new Scanner(file)) {
                        if (myReader.hasNextLine()) {
                            String data = myReader.nextLine();

                            // Any first line other than exactly "NMCZA", such as "NMC" or "nmcza",
                            // is treated as the other type.
                            isNMCZA = data.equals("NMCZA");
                        }
                    } catch (Exception e) {
                        LOGGER.error("An error occurred reading the game type file.");
                        e.printStackTrace();
                    }
            } catch (IOException e) {
                LOGGER.error("An error occurred creating the game type file.");
                e.printStackTrace();
            }

            // Set even after an error, so a failed check is not retried for this summary.
            typeChecked = true;
        }

        // Running NMCZA against a marker reading "NMC" gives false == true, so the entry is
        // locked.
        return isNMCZA == shouldBeNMCZA;
    }
}
