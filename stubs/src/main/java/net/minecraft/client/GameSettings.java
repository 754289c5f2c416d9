// Stand-in for Minecraft 1.16.5: GameSettings, the client options and the stock key bindings.
package net.minecraft.client;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.client.tutorial.TutorialSteps;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.HandSide;
import net.minecraft.util.SoundCategory;

/**
 * Keeps the client options and the stock key bindings in memory, with sound levels defaulting to
 * 1.0 for categories never set.
 */
public class GameSettings {
	private static final String MOVEMENT = "key.categories.movement";
	private static final String GAMEPLAY = "key.categories.gameplay";
	private static final String INVENTORY = "key.categories.inventory";
	private static final String MISC = "key.categories.misc";

	/** mouseSensitivity */
	public double field_74341_c = 0.5D;
	/** renderDistanceChunks */
	public int field_151451_c = 12;
	/** fov */
	public double field_74334_X = 70.0D;
	/** viewBobbing */
	public boolean field_74336_f = true;
	/** showDebugInfo */
	public boolean field_74330_P;
	/** hideGUI */
	public boolean field_74319_N;
	/** autoJump */
	public boolean field_189989_R = true;
	/** invertMouse */
	public boolean field_74338_d;
	/** mainHand */
	public HandSide field_186715_A = HandSide.RIGHT;
	/** tutorialStep */
	public TutorialSteps field_193631_S = TutorialSteps.MOVEMENT;
	/** gamma */
	public double field_74333_Y = 0.5D;
	/** guiScale */
	public int field_74335_Z;

	public final KeyBinding field_74351_w = new KeyBinding("key.forward", 87, MOVEMENT);
	public final KeyBinding field_74370_x = new KeyBinding("key.left", 65, MOVEMENT);
	public final KeyBinding field_74368_y = new KeyBinding("key.back", 83, MOVEMENT);
	public final KeyBinding field_74366_z = new KeyBinding("key.right", 68, MOVEMENT);
	public final KeyBinding field_74314_A = new KeyBinding("key.jump", 32, MOVEMENT);
	/** keyBindSneak */
	public final KeyBinding field_228046_af_ = new KeyBinding("key.sneak", 340, MOVEMENT);
	public final KeyBinding field_151444_V = new KeyBinding("key.sprint", 341, MOVEMENT);
	/** keyBindInventory */
	public final KeyBinding field_151445_Q = new KeyBinding("key.inventory", 69, INVENTORY);
	/** keyBindSwapHands */
	public final KeyBinding field_186718_X = new KeyBinding("key.swapOffhand", 70, INVENTORY);
	/** keyBindDrop */
	public final KeyBinding field_74316_C = new KeyBinding("key.drop", 81, INVENTORY);
	/** keyBindUseItem */
	public final KeyBinding field_74313_G = new KeyBinding("key.use", InputMappings.Type.MOUSE, 1, GAMEPLAY);
	/** keyBindAttack */
	public final KeyBinding field_74312_F = new KeyBinding("key.attack", InputMappings.Type.MOUSE, 0, GAMEPLAY);
	/** keyBindPickBlock */
	public final KeyBinding field_74322_I = new KeyBinding("key.pickItem", InputMappings.Type.MOUSE, 2, GAMEPLAY);
	public final KeyBinding field_74310_D = new KeyBinding("key.chat", 84, MISC);
	public final KeyBinding field_74321_H = new KeyBinding("key.playerlist", 258, MISC);
	public final KeyBinding field_74323_J = new KeyBinding("key.command", 47, MISC);
	/** keyBindScreenshot */
	public final KeyBinding field_151447_Z = new KeyBinding("key.screenshot", 291, MISC);
	/** keyBindTogglePerspective */
	public final KeyBinding field_151457_aa = new KeyBinding("key.togglePerspective", 294, MISC);
	/** keyBindsHotbar */
	public final KeyBinding[] field_151456_ac = new KeyBinding[9];

	private final Map<SoundCategory, Float> soundLevels = new HashMap<>();
	private PointOfView pointOfView = PointOfView.FIRST_PERSON;
	private final File optionsFile;
	private int saves;

	/**
	 * Only the path of options.txt is kept and the file is never read. Minecraft's constructor
	 * loads the saved options from it, so every field here starts at its coded default.
	 */
	public GameSettings(Minecraft mc, File gameDir) {
		this.optionsFile = new File(gameDir, "options.txt");
		for (int i = 0; i < 9; i++) {
			field_151456_ac[i] = new KeyBinding("key.hotbar." + (i + 1), 49 + i, INVENTORY);
		}
	}

	/** getPointOfView */
	public PointOfView func_243230_g() {
		return pointOfView;
	}

	/** setPointOfView */
	public void func_243229_a(PointOfView pov) {
		this.pointOfView = pov;
	}

	/** getSoundLevel */
	public float func_186711_a(SoundCategory category) {
		Float level = soundLevels.get(category);
		return level == null ? 1.0F : level;
	}

	/** setSoundLevel */
	public void func_186712_a(SoundCategory category, float volume) {
		soundLevels.put(category, volume);
	}

	/** getChatBackgroundColor: the default colour (no background opacity option here) */
	public int func_216839_a(int defaultColor) {
		// Minecraft can return a colour built from the text background opacity option instead of
		// `defaultColor`.
		return defaultColor;
	}

	/** saveOptions: counts saves (nothing is written) */
	public void func_74303_b() {
		// Minecraft writes every option to options.txt here. This stub only increments the counter
		// that `getSaveCount` reports.
		saves++;
	}

	public int getSaveCount() {
		return saves;
	}
}
