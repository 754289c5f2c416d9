/*
 * Builds one static lookup table, filled once when the class is first initialized, that maps a
 * block to an array of 72 weights indexed by layer. Each populate method starts from a zeroed
 * array from getDefault, writes weights into a band of indices, and stores the array in chart
 * under one block. Most bands ramp up in even steps, hold a plateau, and ramp back down, so every
 * index outside the band keeps the weight 0.0. Callers read chart directly and get null for any
 * block that has no entry.
 */
package com.evravan.nightmarecraft.commands;

import com.evravan.nightmarecraft.init.ModBlocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;

/**
 * Holds only static state and static methods, so the table is shared by every caller in the
 * process.
 */
public class OreChart {

    /**
     * Keyed by block, one array per block. The map object is final but its contents are not, so
     * both entries and array values can still be changed after initialization. Two populate
     * methods putting the same block would leave only the later array.
     */
    public static final Map<Block, double[]> chart = new HashMap<>();

    /**
     * Length of every array from getDefault, so valid indices run from 0 to 71. Writing index 72
     * or above in a populate method would throw during class initialization, and the class could
     * not be used at all.
     */
    public static final int LAYERS = 72;

    /**
     * Returns a new zero-filled array on each call, so no two blocks share an array and unset
     * layers read as 0.0.
     */
    public static double[] getDefault() {
        return new double[LAYERS];
    }

    static {
        // Runs once, during class initialization. The ModBlocks get() calls inside some populate
        // methods run at that moment, so OreChart must not be touched before those entries can
        // supply their blocks.
        populateCoal();
        populateNetherite();
        populateDiamond();
        populateEmerald();
        populateGold();
        populateIron();
        populateWater();
        populateCitrine();
        populateRedstone();
        populateAmethyst();
        populateAquamarine();
        populateSapphire();
        populateLava();
        populateClay();
    }

    /**
     * Unlike the other populate methods this one is public, and calling it again replaces the
     * stored array with a fresh one. The d suffix makes each division floating point: 1 / 4d is
     * 0.25, while 1 / 4 would be integer 0. Weights here go above 1: 0.25 to 1.0 over 21-24, then
     * 1.25 across 25-50, then steps of 1.0 up to 6.25 at 55-60, then down through 5.0, 3.75 and
     * 2.5 to 1.25 at 64.
     */
    public static void populateClay() {
        double[] per = getDefault();
        per[21] = 1 / 4d;
        per[22] = 2 / 4d;
        per[23] = 3 / 4d;
        per[24] = 4 / 4d;
        per[25] = 5 / 4d;
        per[26] = 5 / 4d;
        per[27] = 5 / 4d;
        per[28] = 5 / 4d;
        per[29] = 5 / 4d;
        per[30] = 5 / 4d;
        per[31] = 5 / 4d;
        per[32] = 5 / 4d;
        per[33] = 5 / 4d;
        per[34] = 5 / 4d;
        per[35] = 5 / 4d;
        per[36] = 5 / 4d;
        per[37] = 5 / 4d;
        per[38] = 5 / 4d;
        per[39] = 5 / 4d;
        per[40] = 5 / 4d;
        per[41] = 5 / 4d;
        per[42] = 5 / 4d;
        per[43] = 5 / 4d;
        per[44] = 5 / 4d;
        per[45] = 5 / 4d;
        per[46] = 5 / 4d;
        per[47] = 5 / 4d;
        per[48] = 5 / 4d;
        per[49] = 5 / 4d;
        per[50] = 5 / 4d;
        per[51] = 9 / 4d;
        per[52] = 13 / 4d;
        per[53] = 17 / 4d;
        per[54] = 21 / 4d;
        per[55] = 25 / 4d;
        per[56] = 25 / 4d;
        per[57] = 25 / 4d;
        per[58] = 25 / 4d;
        per[59] = 25 / 4d;
        per[60] = 25 / 4d;
        per[61] = 5 / 1d;
        per[62] = 15 / 4d;
        per[63] = 10 / 4d;
        per[64] = 5 / 4d;
        chart.put(Blocks.field_150435_aG, per);
    }

    /**
     * Rises by 0.2 per layer from 0.2 at index 20 to 1.0 at 24, then stays at 1.0 up to index 71,
     * the last slot, so this band has no falling edge.
     */
    private static void populateWater() {
        double[] per = getDefault();
        per[20] = 1 / 5d;
        per[21] = 2 / 5d;
        per[22] = 3 / 5d;
        per[23] = 4 / 5d;
        per[24] = 5 / 5d;
        per[25] = 5 / 5d;
        per[26] = 5 / 5d;
        per[27] = 5 / 5d;
        per[28] = 5 / 5d;
        per[29] = 5 / 5d;
        per[30] = 5 / 5d;
        per[31] = 5 / 5d;
        per[32] = 5 / 5d;
        per[33] = 5 / 5d;
        per[34] = 5 / 5d;
        per[35] = 5 / 5d;
        per[36] = 5 / 5d;
        per[37] = 5 / 5d;
        per[38] = 5 / 5d;
        per[39] = 5 / 5d;
        per[40] = 5 / 5d;
        per[41] = 5 / 5d;
        per[42] = 5 / 5d;
        per[43] = 5 / 5d;
        per[44] = 5 / 5d;
        per[45] = 5 / 5d;
        per[46] = 5 / 5d;
        per[47] = 5 / 5d;
        per[48] = 5 / 5d;
        per[49] = 5 / 5d;
        per[50] = 5 / 5d;
        per[51] = 5 / 5d;
        per[52] = 5 / 5d;
        per[53] = 5 / 5d;
        per[54] = 5 / 5d;
        per[55] = 5 / 5d;
        per[56] = 5 / 5d;
        per[57] = 5 / 5d;
        per[58] = 5 / 5d;
        per[59] = 5 / 5d;
        per[60] = 5 / 5d;
        per[61] = 5 / 5d;
        per[62] = 5 / 5d;
        per[63] = 5 / 5d;
        per[64] = 5 / 5d;
        per[65] = 5 / 5d;
        per[66] = 5 / 5d;
        per[67] = 5 / 5d;
        per[68] = 5 / 5d;
        per[69] = 5 / 5d;
        per[70] = 5 / 5d;
        per[71] = 5 / 5d;
        chart.put(Blocks.field_150355_j, per);
    }

    /**
     * Two-step profile: 0.05 to 0.2 over 8-11, a 0.25 plateau over 12-29, a climb of 0.15 per
     * layer to 1.0 at 34-39, then a fall of 0.2 per layer to 0.2 at 43.
     */
    private static void populateAmethyst() {
        double[] per = getDefault();
        per[8] = 3 / 60d;
        per[9] = 6 / 60d;
        per[10] = 9 / 60d;
        per[11] = 12 / 60d;
        per[12] = 15 / 60d;
        per[13] = 15 / 60d;
        per[14] = 15 / 60d;
        per[15] = 15 / 60d;
        per[16] = 15 / 60d;
        per[17] = 15 / 60d;
        per[18] = 15 / 60d;
        per[19] = 15 / 60d;
        per[20] = 15 / 60d;
        per[21] = 15 / 60d;
        per[22] = 15 / 60d;
        per[23] = 15 / 60d;
        per[24] = 15 / 60d;
        per[25] = 15 / 60d;
        per[26] = 15 / 60d;
        per[27] = 15 / 60d;
        per[28] = 15 / 60d;
        per[29] = 15 / 60d;
        per[30] = 24 / 60d;
        per[31] = 33 / 60d;
        per[32] = 42 / 60d;
        per[33] = 51 / 60d;
        per[34] = 60 / 60d;
        per[35] = 60 / 60d;
        per[36] = 60 / 60d;
        per[37] = 60 / 60d;
        per[38] = 60 / 60d;
        per[39] = 60 / 60d;
        per[40] = 48 / 60d;
        per[41] = 36 / 60d;
        per[42] = 24 / 60d;
        per[43] = 12 / 60d;
        chart.put(ModBlocks.AMETHYST_ORE.get(), per);
    }

    /**
     * Same steps as populateAmethyst, except the 0.25 plateau runs through index 39, so the 1.0
     * peak sits at 44-49 and the last nonzero value, 0.2, is at 53.
     */
    private static void populateCitrine() {
        double[] per = getDefault();
        per[8] = 3 / 60d;
        per[9] = 6 / 60d;
        per[10] = 9 / 60d;
        per[11] = 12 / 60d;
        per[12] = 15 / 60d;
        per[13] = 15 / 60d;
        per[14] = 15 / 60d;
        per[15] = 15 / 60d;
        per[16] = 15 / 60d;
        per[17] = 15 / 60d;
        per[18] = 15 / 60d;
        per[19] = 15 / 60d;
        per[20] = 15 / 60d;
        per[21] = 15 / 60d;
        per[22] = 15 / 60d;
        per[23] = 15 / 60d;
        per[24] = 15 / 60d;
        per[25] = 15 / 60d;
        per[26] = 15 / 60d;
        per[27] = 15 / 60d;
        per[28] = 15 / 60d;
        per[29] = 15 / 60d;
        per[30] = 15 / 60d;
        per[31] = 15 / 60d;
        per[32] = 15 / 60d;
        per[33] = 15 / 60d;
        per[34] = 15 / 60d;
        per[35] = 15 / 60d;
        per[36] = 15 / 60d;
        per[37] = 15 / 60d;
        per[38] = 15 / 60d;
        per[39] = 15 / 60d;
        per[40] = 24 / 60d;
        per[41] = 33 / 60d;
        per[42] = 42 / 60d;
        per[43] = 51 / 60d;
        per[44] = 60 / 60d;
        per[45] = 60 / 60d;
        per[46] = 60 / 60d;
        per[47] = 60 / 60d;
        per[48] = 60 / 60d;
        per[49] = 60 / 60d;
        per[50] = 48 / 60d;
        per[51] = 36 / 60d;
        per[52] = 24 / 60d;
        per[53] = 12 / 60d;
        chart.put(ModBlocks.CITRINE_ORE.get(), per);
    }

    /**
     * Three plateaus: 1.0 at 12-19, 2.0 at 24-29, back down to 1.0 at 34-39, then 3.0 at 44-49.
     * From there it falls by 0.6 per layer (2.4, 1.8, 1.2, 0.6) to index 53.
     */
    private static void populateCoal() {
        double[] per = getDefault();
        per[8] = 3 / 15d;
        per[9] = 6 / 15d;
        per[10] = 9 / 15d;
        per[11] = 12 / 15d;
        per[12] = 15 / 15d;
        per[13] = 15 / 15d;
        per[14] = 15 / 15d;
        per[15] = 15 / 15d;
        per[16] = 15 / 15d;
        per[17] = 15 / 15d;
        per[18] = 15 / 15d;
        per[19] = 15 / 15d;
        per[20] = 18 / 15d;
        per[21] = 21 / 15d;
        per[22] = 24 / 15d;
        per[23] = 27 / 15d;
        per[24] = 30 / 15d;
        per[25] = 30 / 15d;
        per[26] = 30 / 15d;
        per[27] = 30 / 15d;
        per[28] = 30 / 15d;
        per[29] = 30 / 15d;
        per[30] = 27 / 15d;
        per[31] = 24 / 15d;
        per[32] = 21 / 15d;
        per[33] = 18 / 15d;
        per[34] = 15 / 15d;
        per[35] = 15 / 15d;
        per[36] = 15 / 15d;
        per[37] = 15 / 15d;
        per[38] = 15 / 15d;
        per[39] = 15 / 15d;
        per[40] = 21 / 15d;
        per[41] = 27 / 15d;
        per[42] = 33 / 15d;
        per[43] = 39 / 15d;
        per[44] = 45 / 15d;
        per[45] = 45 / 15d;
        per[46] = 45 / 15d;
        per[47] = 45 / 15d;
        per[48] = 45 / 15d;
        per[49] = 45 / 15d;
        per[50] = 36 / 15d;
        per[51] = 27 / 15d;
        per[52] = 18 / 15d;
        per[53] = 9 / 15d;
        chart.put(Blocks.field_150365_q, per);
    }

    /**
     * The only band that starts at index 0. Writing 0 / 12d there leaves the default 0.0
     * unchanged. Index 1 jumps straight to 4.0, then 4.5 and 4.75, holds 5.0 at 4-7, and falls by
     * 1.0 per layer to 1.0 at 11.
     */
    private static void populateNetherite() {
        double[] per = getDefault();
        per[0] = 0 / 12d;
        per[1] = 48 / 12d;
        per[2] = 54 / 12d;
        per[3] = 57 / 12d;
        per[4] = 60 / 12d;
        per[5] = 60 / 12d;
        per[6] = 60 / 12d;
        per[7] = 60 / 12d;
        per[8] = 48 / 12d;
        per[9] = 36 / 12d;
        per[10] = 24 / 12d;
        per[11] = 12 / 12d;
        chart.put(Blocks.field_235398_nh_, per);
    }

    /**
     * Starts at 1.4 on index 8 with no ramp from zero, rises 0.4 per layer to a 3.0 plateau at
     * 12-19, then falls by 0.6 per layer to 0.6 at 23.
     */
    private static void populateDiamond() {
        double[] per = getDefault();
        per[8] = 21 / 15d;
        per[9] = 27 / 15d;
        per[10] = 33 / 15d;
        per[11] = 39 / 15d;
        per[12] = 45 / 15d;
        per[13] = 45 / 15d;
        per[14] = 45 / 15d;
        per[15] = 45 / 15d;
        per[16] = 45 / 15d;
        per[17] = 45 / 15d;
        per[18] = 45 / 15d;
        per[19] = 45 / 15d;
        per[20] = 36 / 15d;
        per[21] = 27 / 15d;
        per[22] = 18 / 15d;
        per[23] = 9 / 15d;
        chart.put(Blocks.field_150482_ag, per);
    }

    /**
     * Ramps 0.2 to 0.8 over 8-11 and holds 1.0 at 12-16. Index 17 is never written, so the weight
     * drops from 1.0 straight to 0.0 there.
     */
    private static void populateLava() {
        double[] per = getDefault();
        per[8] = 3 / 15d;
        per[9] = 6 / 15d;
        per[10] = 9 / 15d;
        per[11] = 12 / 15d;
        per[12] = 15 / 15d;
        per[13] = 15 / 15d;
        per[14] = 15 / 15d;
        per[15] = 15 / 15d;
        per[16] = 15 / 15d;
        chart.put(Blocks.field_150353_l, per);
    }

    /**
     * Holds 1.0 at 12-19, rises 0.4 per layer to 3.0 at 24-29, and falls by 0.6 per layer to 0.6
     * at 33.
     */
    private static void populateEmerald() {
        double[] per = getDefault();
        per[8] = 3 / 15d;
        per[9] = 6 / 15d;
        per[10] = 9 / 15d;
        per[11] = 12 / 15d;
        per[12] = 15 / 15d;
        per[13] = 15 / 15d;
        per[14] = 15 / 15d;
        per[15] = 15 / 15d;
        per[16] = 15 / 15d;
        per[17] = 15 / 15d;
        per[18] = 15 / 15d;
        per[19] = 15 / 15d;
        per[20] = 21 / 15d;
        per[21] = 27 / 15d;
        per[22] = 33 / 15d;
        per[23] = 39 / 15d;
        per[24] = 45 / 15d;
        per[25] = 45 / 15d;
        per[26] = 45 / 15d;
        per[27] = 45 / 15d;
        per[28] = 45 / 15d;
        per[29] = 45 / 15d;
        per[30] = 36 / 15d;
        per[31] = 27 / 15d;
        per[32] = 18 / 15d;
        per[33] = 9 / 15d;
        chart.put(Blocks.field_150412_bA, per);
    }

    /**
     * A single symmetric hump: 0.2 to 0.8 over 8-11, 1.0 at 12-19, then 0.8 down to 0.2 over
     * 20-23.
     */
    private static void populateSapphire() {
        double[] per = getDefault();
        per[8] = 3 / 15d;
        per[9] = 6 / 15d;
        per[10] = 9 / 15d;
        per[11] = 12 / 15d;
        per[12] = 15 / 15d;
        per[13] = 15 / 15d;
        per[14] = 15 / 15d;
        per[15] = 15 / 15d;
        per[16] = 15 / 15d;
        per[17] = 15 / 15d;
        per[18] = 15 / 15d;
        per[19] = 15 / 15d;
        per[20] = 12 / 15d;
        per[21] = 9 / 15d;
        per[22] = 6 / 15d;
        per[23] = 3 / 15d;
        chart.put(ModBlocks.SAPPHIRE_ORE.get(), per);
    }

    /**
     * Same shape as populateAmethyst but ten layers lower: the 0.25 plateau ends at 19, the 1.0
     * peak is at 24-29, and it reaches 0.2 at 33.
     */
    private static void populateAquamarine() {
        double[] per = getDefault();
        per[8] = 3 / 60d;
        per[9] = 6 / 60d;
        per[10] = 9 / 60d;
        per[11] = 12 / 60d;
        per[12] = 15 / 60d;
        per[13] = 15 / 60d;
        per[14] = 15 / 60d;
        per[15] = 15 / 60d;
        per[16] = 15 / 60d;
        per[17] = 15 / 60d;
        per[18] = 15 / 60d;
        per[19] = 15 / 60d;
        per[20] = 24 / 60d;
        per[21] = 33 / 60d;
        per[22] = 42 / 60d;
        per[23] = 51 / 60d;
        per[24] = 60 / 60d;
        per[25] = 60 / 60d;
        per[26] = 60 / 60d;
        per[27] = 60 / 60d;
        per[28] = 60 / 60d;
        per[29] = 60 / 60d;
        per[30] = 48 / 60d;
        per[31] = 36 / 60d;
        per[32] = 24 / 60d;
        per[33] = 12 / 60d;
        chart.put(ModBlocks.AQUAMARINE_ORE.get(), per);
    }

    /**
     * 1.0 from 12 through 29, then up 0.4 per layer to 3.0 at 34-39, then down 0.6 per layer to
     * 0.6 at 43.
     */
    private static void populateGold() {
        double[] per = getDefault();
        per[8] = 3 / 15d;
        per[9] = 6 / 15d;
        per[10] = 9 / 15d;
        per[11] = 12 / 15d;
        per[12] = 15 / 15d;
        per[13] = 15 / 15d;
        per[14] = 15 / 15d;
        per[15] = 15 / 15d;
        per[16] = 15 / 15d;
        per[17] = 15 / 15d;
        per[18] = 15 / 15d;
        per[19] = 15 / 15d;
        per[20] = 15 / 15d;
        per[21] = 15 / 15d;
        per[22] = 15 / 15d;
        per[23] = 15 / 15d;
        per[24] = 15 / 15d;
        per[25] = 15 / 15d;
        per[26] = 15 / 15d;
        per[27] = 15 / 15d;
        per[28] = 15 / 15d;
        per[29] = 15 / 15d;
        per[30] = 21 / 15d;
        per[31] = 27 / 15d;
        per[32] = 33 / 15d;
        per[33] = 39 / 15d;
        per[34] = 45 / 15d;
        per[35] = 45 / 15d;
        per[36] = 45 / 15d;
        per[37] = 45 / 15d;
        per[38] = 45 / 15d;
        per[39] = 45 / 15d;
        per[40] = 36 / 15d;
        per[41] = 27 / 15d;
        per[42] = 18 / 15d;
        per[43] = 9 / 15d;
        chart.put(Blocks.field_150352_o, per);
    }

    /**
     * Same steps as populateGold, shifted ten layers up: 1.0 through index 39, 3.0 at 44-49, and
     * 0.6 at 53.
     */
    private static void populateIron() {
        double[] per = getDefault();
        per[8] = 3 / 15d;
        per[9] = 6 / 15d;
        per[10] = 9 / 15d;
        per[11] = 12 / 15d;
        per[12] = 15 / 15d;
        per[13] = 15 / 15d;
        per[14] = 15 / 15d;
        per[15] = 15 / 15d;
        per[16] = 15 / 15d;
        per[17] = 15 / 15d;
        per[18] = 15 / 15d;
        per[19] = 15 / 15d;
        per[20] = 15 / 15d;
        per[21] = 15 / 15d;
        per[22] = 15 / 15d;
        per[23] = 15 / 15d;
        per[24] = 15 / 15d;
        per[25] = 15 / 15d;
        per[26] = 15 / 15d;
        per[27] = 15 / 15d;
        per[28] = 15 / 15d;
        per[29] = 15 / 15d;
        per[30] = 15 / 15d;
        per[31] = 15 / 15d;
        per[32] = 15 / 15d;
        per[33] = 15 / 15d;
        per[34] = 15 / 15d;
        per[35] = 15 / 15d;
        per[36] = 15 / 15d;
        per[37] = 15 / 15d;
        per[38] = 15 / 15d;
        per[39] = 15 / 15d;
        per[40] = 21 / 15d;
        per[41] = 27 / 15d;
        per[42] = 33 / 15d;
        per[43] = 39 / 15d;
        per[44] = 45 / 15d;
        per[45] = 45 / 15d;
        per[46] = 45 / 15d;
        per[47] = 45 / 15d;
        per[48] = 45 / 15d;
        per[49] = 45 / 15d;
        per[50] = 36 / 15d;
        per[51] = 27 / 15d;
        per[52] = 18 / 15d;
        per[53] = 9 / 15d;
        chart.put(Blocks.field_150366_p, per);
    }

    /**
     * Starts at index 20 with 0.1 steps: 0.1 to 0.4, a 0.5 plateau at 24-29, 0.6 to 0.9, and 1.0
     * at 34-39. It then falls by 0.2 per layer to 0.2 at 43.
     */
    private static void populateRedstone() {
        double[] per = getDefault();
        per[20] = 3 / 30d;
        per[21] = 6 / 30d;
        per[22] = 9 / 30d;
        per[23] = 12 / 30d;
        per[24] = 15 / 30d;
        per[25] = 15 / 30d;
        per[26] = 15 / 30d;
        per[27] = 15 / 30d;
        per[28] = 15 / 30d;
        per[29] = 15 / 30d;
        per[30] = 18 / 30d;
        per[31] = 21 / 30d;
        per[32] = 24 / 30d;
        per[33] = 27 / 30d;
        per[34] = 30 / 30d;
        per[35] = 30 / 30d;
        per[36] = 30 / 30d;
        per[37] = 30 / 30d;
        per[38] = 30 / 30d;
        per[39] = 30 / 30d;
        per[40] = 24 / 30d;
        per[41] = 18 / 30d;
        per[42] = 12 / 30d;
        per[43] = 6 / 30d;
        chart.put(Blocks.field_150450_ax, per);
    }

}
