/*
 * Declares the mod's client key bindings, all filed under one controls category. Bindings built
 * through the keyboard or mouse helpers are gathered into KEY_BINDINGS as the static fields
 * initialise, and register later hands each gathered binding to the client registry and empties
 * the set. Bindings constructed directly with new KeyBinding never enter the set, so register does
 * not pass them on.
 */
package com.evravan.nightmarecraft.client;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.glfw.GLFW;

public class ModSettings {
    private static final String SECTION_NAME = "NightmareCraft";
    /**
     * Reports itself active in every context and never clashing with any other context, so a
     * binding using it is not flagged as a conflict even when it shares a key.
     */
    private static final IKeyConflictContext NEVER_CONFLICT = new IKeyConflictContext() {
        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public boolean conflicts(IKeyConflictContext other) {
            return false;
        }
    };


    /**
     * Must stay declared above the binding fields: static initialisers run top to bottom, and reg
     * would hit a null set if the binding fields came first.
     */
    private static final Set<KeyBinding> KEY_BINDINGS = new HashSet<>();

    private ModSettings() {
    }

    /**
     * Because the set is cleared afterwards, a second call registers nothing.
     */
    public static void register() {
        KEY_BINDINGS.forEach(ClientRegistry::registerKeyBinding);
        KEY_BINDINGS.clear();
    }

    private static KeyBinding keyboard(String description, int key, IKeyConflictContext conflictContext) {
        return reg(new KeyBinding(description, conflictContext, InputMappings.Type.KEYSYM, key, SECTION_NAME));
    }

    private static KeyBinding mouse(String description, int button, IKeyConflictContext conflictContext) {
        return reg(new KeyBinding(description, conflictContext, InputMappings.Type.MOUSE, button, SECTION_NAME));
    }

    private static KeyBinding reg(KeyBinding keyBinding) {
        KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }

    public static final KeyBinding MISSION_TRACKER = keyboard("keybind.mission_tracker", GLFW.GLFW_KEY_TAB, NEVER_CONFLICT);
    /**
     * Created without reg, so these are not in KEY_BINDINGS and register leaves them out.
     */
    public static final KeyBinding RELOAD = new KeyBinding("keybind.reload", GLFW.GLFW_KEY_R, SECTION_NAME);
    public static final KeyBinding MELEE_ATTACK_WITH_GUN = new KeyBinding("keybind.melee_attack_with_gun", InputMappings.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_MIDDLE, SECTION_NAME);
    public static final KeyBinding OPEN_ATTACHMENTS_SCREEN = new KeyBinding("keybind.open_attachments_screen", GLFW.GLFW_KEY_I, SECTION_NAME);
    public static final KeyBinding TACTICAL_FLASHLIGHT = new KeyBinding("keybind.flashlight", GLFW.GLFW_KEY_C, SECTION_NAME);
    public static final KeyBinding SKIP_TEXT = new KeyBinding("keybind.skip_text", GLFW.GLFW_KEY_SPACE, SECTION_NAME);
    public static final KeyBinding TOGGLE_ENTITY_LIGHT = new KeyBinding("keybind.entitylighting", GLFW.GLFW_KEY_L, SECTION_NAME);
    public static final KeyBinding HOME_TP = new KeyBinding("keybind.home_tp", GLFW.GLFW_KEY_H, SECTION_NAME);
    public static final KeyBinding CYCLE_ENHANCEMENT = new KeyBinding("keybind.enhancement", GLFW.GLFW_KEY_M, SECTION_NAME);
}
