/*
 * Reads and writes JSON config files in the Forge config directory through one shared Gson
 * instance that knows how to handle NBT tags and item stacks, and wraps the Forge config builder
 * so each spec entry can also get a GUI display entry. ConfigBuilderWrapper mirrors every section
 * push onto its own name stack, so each entry's key is the dotted section path under
 * "options.nightmarecraft.". The visual classes hold a pending savedValue: generate loads it from
 * the spec, resetToDefault restores the default, and save writes it back to the spec.
 */
package com.evravan.nightmarecraft.config;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.client.gui.elements.ISavableOption;
import com.evravan.nightmarecraft.util.TypeAdapters;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.commons.io.IOUtils;

public class ConfigHelper {
    /**
     * Registering both a serializer and a deserializer per type makes reads and writes go through
     * the same adapters; complex map key serialization lets maps with non-string keys be written
     * as arrays of key/value pairs.
     */
    public static final Gson CUSTOM_GSON = new GsonBuilder()
            .registerTypeAdapter(CompoundNBT.class, TypeAdapters.compoundNBTDeserializer)
            .registerTypeAdapter(CompoundNBT.class, TypeAdapters.compoundNBTSerializer)
            .registerTypeAdapter(ItemStack.class, TypeAdapters.itemDeserializer)
            .registerTypeAdapter(ItemStack.class, TypeAdapters.itemSerializer)
            .setPrettyPrinting()
            .enableComplexMapKeySerialization()
            .create();

    /**
     * Lowercases before checking the suffix, so "Buy Station" becomes "buy_station.json" and
     * "Foo.JSON" becomes "foo.json" with no second extension; only spaces are replaced.
     */
    private static String coerceToFileName(String name) {
        String result = name.toLowerCase().replace(" ", "_");

        if (!result.endsWith(".json")) {
            result = result.concat(".json");
        }

        return result;
    }

    /**
     * Returns null when the file is missing, cannot be read, or holds malformed JSON, so callers
     * must null-check.
     */
    public static <T> T readConfigFile(String configName, Type typeOf) {
        Path file = FMLPaths.CONFIGDIR.get().resolve(coerceToFileName(configName));
        
        try {
            if (Files.exists(file)) {
                try (BufferedReader br = new BufferedReader(new FileReader(file.toString()))) {
                    StringBuilder sb = new StringBuilder();
                    String line;

                    // Line breaks are dropped while joining, which JSON tolerates because they
                    // only separate tokens.
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }

                    return readConfigString(sb.toString(), typeOf);
                }
                catch (IOException e) {
                    NightmareCraft.LOGGER.error("Unable to find expected Buy Station config file: {}", file);
                }
            }
            else {
                NightmareCraft.LOGGER.error("Unable to find expected config file: {}", file);
            }
        }
        catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The resource is looked up relative to the NightmareCraft class unless the path starts with
     * "/"; any failure, including a parse error, is logged and yields null.
     */
    public static <T> T readConfigFromResources(String filePath, Type typeOf) {
        try (InputStream inputStream = NightmareCraft.class.getResourceAsStream(filePath)) {
            return readConfigString(IOUtils.toString(inputStream, StandardCharsets.UTF_8), typeOf);
        }
        catch (Exception e) {
            NightmareCraft.LOGGER.error("Error reading config file {}", filePath);
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parses into a tree first and then maps it to typeOf through the custom Gson, so the NBT and
     * item adapters apply; malformed text throws JsonSyntaxException to the caller.
     */
    public static <T> T readConfigString(String file, Type typeOf) {
        return CUSTOM_GSON.fromJson(new JsonParser().parse(file), typeOf);
    }

    /**
     * Uses the same name coercion as readConfigFile, so a write followed by a read with the same
     * name hits one file; the file is overwritten, and failures are logged rather than thrown.
     */
    public static <T> void writeConfigFile(String configName, T object) {
        Path file = FMLPaths.CONFIGDIR.get().resolve(coerceToFileName(configName));
        
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(file.toString()))) {
            bw.write(CUSTOM_GSON.toJson(object));
        }
        catch (Exception e) {
            NightmareCraft.LOGGER.error("Failed to write {} Config file", configName, e);
        }
    }

    public static class ConfigBuilderWrapper {
        /**
         * Package-private so ServerConfig can define entries directly on the Forge builder,
         * bypassing the visual list.
         */
        ForgeConfigSpec.Builder builder;
        /**
         * Stack of open section names; must stay in step with the Forge builder's own push/pop
         * stack.
         */
        public List<String> path = new ArrayList<>();
        public List<SimpleConfigVisual> configDisplayData = new ArrayList<>();

        public ConfigBuilderWrapper(ForgeConfigSpec.Builder builder) {
            this.builder = builder;
        }

        public List<SimpleConfigVisual> getVisuals() {
            return configDisplayData;
        }

        /**
         * With path ["boosts", "health"] and name "iron" this yields
         * "options.nightmarecraft.boosts.health.iron"; with an empty path it yields
         * "options.nightmarecraft.iron".
         */
        public String getFullPath(String name) {
            String acc = "";

            for (String string : path) {
                acc += string;
                acc += ".";
            }

            acc += name;
            return "options.nightmarecraft." + acc;
        }

        public void push(String name) {
            // The full path is computed before the name is added, so a root push("test") gives the
            // header key "options.nightmarecraft.test".
            String trueName = getFullPath(name);

            builder.push(name);
            path.add(name);
            configDisplayData.add(new SimpleConfigVisual(trueName));
        }

        public void pushNoVisual(String name) {
            builder.push(name);
            path.add(name);
        }

        /**
         * Pops must match pushes one for one; popping with an empty path makes the ArrayList
         * removal throw.
         */
        public void pop() {
            builder.pop();
            path.remove(path.size() - 1);
        }

        /**
         * Same as pop, because push leaves no visual that would need removing.
         */
        public void popNoVisual() {
            pop();
        }

        public ForgeConfigSpec.BooleanValue define(String name, boolean defaultValue) {
            String path = getFullPath(name);
            // The full translation path is the key handed to the Forge builder, so the stored key
            // and the GUI label share one string.
            ForgeConfigSpec.BooleanValue config = builder.define(path, defaultValue);
            configDisplayData.add(new BooleanConfigVisual(path, config, defaultValue));

            return config;
        }

        public ForgeConfigSpec.IntValue define(String name, int defaultValue, int minValue, int maxValue) {
            String trueName = getFullPath(name);
            ForgeConfigSpec.IntValue ret = builder.defineInRange(trueName, defaultValue, minValue, maxValue);
            configDisplayData.add(new IntegerConfigVisual(trueName, ret, defaultValue, minValue, maxValue));

            return ret;
        }

        public ForgeConfigSpec.DoubleValue define(String name, double defaultValue, double minValue, double maxValue) {
            String trueName = getFullPath(name);
            ForgeConfigSpec.DoubleValue ret = builder.defineInRange(trueName, defaultValue, minValue, maxValue);
            configDisplayData.add(new DoubleConfigVisual(trueName, ret, defaultValue, minValue, maxValue));

            return ret;
        }

        /**
         * Same key and range as the visual define, but nothing is added to configDisplayData.
         */
        public ForgeConfigSpec.IntValue defineNoVisual(String name, int defaultValue, int minValue, int maxValue) {
            return builder.defineInRange(getFullPath(name), defaultValue, minValue, maxValue);
        }

        public ForgeConfigSpec.DoubleValue defineNoVisual(String name, double defaultValue, double minValue, double maxValue) {
            return builder.defineInRange(getFullPath(name), defaultValue, minValue, maxValue);
        }
    }

    /**
     * Used directly as a section header: it has no value, so generate and resetToDefault do
     * nothing.
     */
    public static class SimpleConfigVisual {
        public String displayPath;
        
        public SimpleConfigVisual(String displayPath) {
            this.displayPath = displayPath;
        }

        public ITextComponent getText() {
            return new TranslationTextComponent(displayPath);
        }

        public void generate() {}

        public void resetToDefault() {}
    }

    public static class NumericalConfigVisual<T> extends SimpleConfigVisual implements ISavableOption {
        /**
         * Chooses how getText formats the value; min and max are carried along but not checked in
         * this class.
         */
        public Class<T> configClass;
        public ForgeConfigSpec.ConfigValue<T> configSpec;
        public T defaultValue;
        public T minValue;
        public T maxValue;
        /**
         * Pending value shown and edited by the GUI; it starts at the default, not the stored
         * value, until generate runs.
         */
        public T savedValue;

        public NumericalConfigVisual(Class<T> configClass, ForgeConfigSpec.ConfigValue<T> config, String displayPath, T defaultValue, T minValue, T maxValue) {
            super(displayPath);
            this.configClass = configClass;
            this.configSpec = config;
            this.defaultValue = defaultValue;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.savedValue = defaultValue;
        }

        @Override
        public ITextComponent getText() {
            if (configClass == Double.class) {
                // Doubles are shown with two decimals, for example 0.5 as "0.50"; the separator
                // follows the default locale.
                return new TranslationTextComponent(displayPath, String.format("%.2f", savedValue));
            }
            else {
                return new TranslationTextComponent(displayPath, savedValue);
            }
        }

        @Override
        public void generate() {
            // Should run before the entry is shown so editing starts from the stored value rather
            // than the default.
            this.savedValue = configSpec.get();
        }

        @Override
        public void save() {
            configSpec.set(this.savedValue);
        }

        @Override
        public void resetToDefault() {
            // Only changes the pending value; the spec keeps its stored value until save is
            // called.
            this.savedValue = defaultValue;
        }
    }

    // Saves the entity and strips per-instance data so the tag can be reused as a template
    public static CompoundNBT makeExampleEntityTag(Entity entity) {
        CompoundNBT tag = new CompoundNBT();
        entity.func_189511_e(tag);
        tag.func_82580_o("UUID");
        tag.func_82580_o("ForgeCaps");
        tag.func_82580_o("HandDropChances");
        tag.func_82580_o("Motion");
        tag.func_82580_o("Rotation");
        tag.func_82580_o("ArmorDropChances");
        tag.func_82580_o("Pos");
        return tag;
    }

    /**
     * Same generate/save/reset lifecycle as NumericalConfigVisual but with no range or class, for
     * values that need no number formatting.
     */
    public static abstract class SimpleValueConfigVisual<T> extends SimpleConfigVisual implements ISavableOption {
        protected final ForgeConfigSpec.ConfigValue<T> configSpec;
        public final T defaultValue;
        public T savedValue;

        public SimpleValueConfigVisual(String displayPath, ForgeConfigSpec.ConfigValue<T> configSpec, T defaultValue) {
            super(displayPath);
            this.configSpec = configSpec;
            this.defaultValue = defaultValue;
            this.savedValue = defaultValue;
        }

        @Override
        public TextComponent getText() {
            return new TranslationTextComponent(displayPath, savedValue);
        }

        @Override
        public void generate() {
            this.savedValue = configSpec.get();
        }
        
        @Override
        public void save() {
            configSpec.set(this.savedValue);
        }

        @Override
        public void resetToDefault() {
            this.savedValue = this.defaultValue;
        }
    }

    /**
     * A Boolean argument renders as "true" or "false" in the translated text.
     */
    public static class BooleanConfigVisual extends SimpleValueConfigVisual<Boolean> {
        public BooleanConfigVisual(String displayPath, ForgeConfigSpec.ConfigValue<Boolean> configSpec, boolean defaultValue) {
            super(displayPath, configSpec, defaultValue);
        }
    }

    /**
     * Passing Integer.class makes the inherited getText use the unformatted branch.
     */
    public static class IntegerConfigVisual extends NumericalConfigVisual<Integer> {
        public IntegerConfigVisual(String displayPath, ForgeConfigSpec.ConfigValue<Integer> configSpec, int defaultValue, int minValue, int maxValue) {
            super(Integer.class, configSpec, displayPath, defaultValue, minValue, maxValue);
        }
    }

    public static class DoubleConfigVisual extends NumericalConfigVisual<Double> {
        public DoubleConfigVisual(String displayPath, ForgeConfigSpec.ConfigValue<Double> configSpec, double defaultValue, double minValue, double maxValue) {
            super(Double.class, configSpec, displayPath, defaultValue, minValue, maxValue);
        }

        /**
         * Applies the same two-decimal formatting as the parent's Double branch, but with the
         * narrower TextComponent return type.
         */
        @Override
        public TextComponent getText() {
            return new TranslationTextComponent(displayPath, String.format("%.2f", savedValue));
        }
    }
}
