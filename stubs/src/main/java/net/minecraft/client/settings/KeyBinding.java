// Stand-in for Minecraft 1.16.5: KeyBinding, a named key with its pressed state and press count.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyBinding implements Comparable<KeyBinding> {
	private static final Map<String, KeyBinding> KEYBIND_ARRAY = new LinkedHashMap<>();

	private final String keyDescription;
	private final InputMappings.Input keyCodeDefault;
	private final String keyCategory;
	private InputMappings.Input keyCode;
	private IKeyConflictContext keyConflictContext;
	private boolean pressed;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category) {
		this(description, InputMappings.Type.KEYSYM, keyCode, category);
	}

	public KeyBinding(String description, InputMappings.Type type, int code, String category) {
		this(description, KeyConflictContext.UNIVERSAL, type, code, category);
	}

	public KeyBinding(String description, IKeyConflictContext conflictContext, InputMappings.Type type, int code, String category) {
		this.keyDescription = description;
		this.keyCode = type.func_197944_a(code);
		this.keyCodeDefault = this.keyCode;
		this.keyCategory = category;
		this.keyConflictContext = conflictContext;
		KEYBIND_ARRAY.put(description, this);
	}

	/** the binding of a description, as a text supplier (getDisplayString) */
	public static Supplier<ITextComponent> func_193626_b(String description) {
		KeyBinding binding = KEYBIND_ARRAY.get(description);
		return binding == null ? () -> new TranslationTextComponent(description) : binding::func_238171_j_;
	}

	/** setKeyBindState: press or release every binding on this key */
	public static void func_197980_a(InputMappings.Input key, boolean held) {
		for (KeyBinding binding : KEYBIND_ARRAY.values()) {
			if (binding.keyCode == key) {
				binding.func_225593_a_(held);
			}
		}
	}

	/** onTick: count one press on every binding on this key */
	public static void func_197981_a(InputMappings.Input key) {
		// A press is counted on every binding on the key whatever its conflict context, whereas
		// the real onTick counts only the one active binding on that key.
		for (KeyBinding binding : KEYBIND_ARRAY.values()) {
			if (binding.keyCode == key) {
				binding.pressTime++;
			}
		}
	}

	/** unPressAllKeys */
	public static void func_74506_a() {
		for (KeyBinding binding : KEYBIND_ARRAY.values()) {
			binding.pressed = false;
			binding.pressTime = 0;
		}
	}

	/** updateKeyBindState: each binding on a keyboard key is held as its key is held in the game's window now (no press is counted) */
	public static void func_74508_b() {
		for (KeyBinding binding : KEYBIND_ARRAY.values()) {
			if (binding.keyCode.func_197938_b() == InputMappings.Type.KEYSYM && binding.keyCode != InputMappings.field_197958_a) {
				binding.pressed = InputMappings.func_216506_a(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), binding.keyCode.func_197937_c());
			}
		}
	}

	public static List<KeyBinding> getAll() {
		return new ArrayList<>(KEYBIND_ARRAY.values());
	}

	/** isKeyDown */
	public boolean func_151470_d() {
		// No key modifier is checked in this stub, unlike the Forge binding, which also requires
		// its modifier to be active.
		return pressed && keyConflictContext.isActive();
	}

	/** isPressed: takes one counted press */
	public boolean func_151468_f() {
		if (pressTime == 0) {
			return false;
		}
		pressTime--;
		return true;
	}

	/** setPressed */
	public void func_225593_a_(boolean value) {
		this.pressed = value;
		// A press is counted here too, so func_197980_a alone makes func_151468_f return true; the
		// real setPressed only sets the held state.
		if (value) {
			pressTime++;
		}
	}

	/** getKeyCategory */
	public String func_151466_e() {
		return keyCategory;
	}

	/** getKeyDescription */
	public String func_151464_g() {
		return keyDescription;
	}

	/** getTranslatedKeyMessage */
	public ITextComponent func_238171_j_() {
		return new TranslationTextComponent(keyCode.func_197935_d());
	}

	/** conflicts */
	public boolean func_197983_b(KeyBinding other) {
		// Only this binding's context is asked about the other; the Forge version checks both
		// directions and also compares key modifiers.
		return this.keyConflictContext.conflicts(other.keyConflictContext) && this.keyCode == other.keyCode;
	}

	/** isInvalid */
	public boolean func_197986_j() {
		return keyCode.func_197937_c() == -1;
	}

	/** getDefault */
	public InputMappings.Input func_197977_i() {
		return keyCodeDefault;
	}

	/** bind */
	public void func_197979_b(InputMappings.Input key) {
		this.keyCode = key;
	}

	public InputMappings.Input getKey() {
		return keyCode;
	}

	public IKeyConflictContext getKeyConflictContext() {
		return keyConflictContext;
	}

	public void setKeyConflictContext(IKeyConflictContext context) {
		this.keyConflictContext = context;
	}

	@Override
	public int compareTo(KeyBinding other) {
		return keyDescription.compareTo(other.keyDescription);
	}
}
