/*
 * Builds the mod's English language table for Forge data generation. Each add call puts one
 * translation key and its English text into the LanguageProvider's map, and Forge writes that map
 * out as assets/nightmarecraft/lang/en_us.json. addTranslations is the single entry point: it
 * lists most entries inline and hands the rest to storyTracker, advancementTranslations,
 * vanillaReplacements, addItemGroup and the addBlocks/addEffects/addEntities/addItems group. Keys
 * are either literal strings or come from registry objects through the provider's typed overloads.
 * Two families are derived at run time, one per FirearmItem.ColorName constant and one per
 * BossTextHelper.TEXTS entry. The provider's key map is the only shared state, so a key must not
 * be added twice anywhere, while call order has no effect on the written file.
 */
package com.evravan.nightmarecraft.datagen.assets;

import com.evravan.nightmarecraft.entities.boss.BossTextHelper;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModEnchants;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.ModItemGroup;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.nmc_za.NMCZABlocks;

import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.item.FilledMapItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraftforge.common.data.LanguageProvider;

// Registers the English translation strings for items, blocks, entities, effects, commands and GUI screens.
public class ModLanguageProvider extends LanguageProvider {
    
    /**
     * Hands Forge's LanguageProvider the mod id and the locale. When the data generator runs this
     * provider, it uses that pair to write every collected entry into
     * assets/nightmarecraft/lang/en_us.json. The provider does not require keys to start with that
     * mod id, which is why keys in the game's own namespaces, such as key.keyboard.*,
     * effect.minecraft.* and advancements.adventure.*, can sit in the same output.
     */
    public ModLanguageProvider(DataGenerator gen) {
        super(gen, "nightmarecraft", "en_us");		
    }
    
    /**
     * Adds one name per FirearmItem.ColorName constant for a single firearm key, so each call
     * produces as many entries as the enum has constants. The white constant keeps the plain key
     * and the plain name. Every other constant gets a key ending in _dm_ plus the constant's
     * toString(), and a name that starts with its getColor() text. For a constant whose toString()
     * is t and whose getColor().toString() is p, the AK-47 call adds ak47_dm_t with p followed by
     * AK-47, next to the white entry ak47 with AK-47.
     */
    private void addItemColoredName(String key, String name) {
    	// Walks values() in declaration order. Order does not change the written file because the
    	// provider keeps its entries sorted by key. However, two constants with the same
    	// toString() would produce the same suffixed key and trip the provider's duplicate check.
    	for (FirearmItem.ColorName color : FirearmItem.ColorName.values()) {
    		// For white the prefix is the empty string, so the base item keeps its plain display
    		// name. For any other constant, the toString() of its getColor() object is placed
    		// directly in front of the name with no separator, so whatever it returns becomes the
    		// first characters of the shown name.
    		String prefix = color == FirearmItem.ColorName.white ? "" : color.getColor().toString();
    		// The suffix follows the same rule as the prefix: white adds nothing, so its entry
    		// lands on exactly the key passed in. A firearm's base key therefore must not also be
    		// registered with a plain add call, or the provider would see that key twice.
    		String sufix = color == FirearmItem.ColorName.white ? "" : "_dm_"+color.toString();
    		// Writes one key/value pair per pass. Across the 23 firearm calls further down, the
    		// number of firearm name entries is 23 times the number of ColorName constants.
    		add(key+sufix, prefix+name);
    	}
    }

    /**
     * Entry point that Forge's LanguageProvider calls once during data generation; everything
     * added here and in the helpers it calls ends up in the one en_us file. The calls affect each
     * other only through the provider's key map. Adding the same key twice anywhere in this method
     * or its helpers makes the provider throw, so search for an existing entry before adding a
     * key. Where an entry sits in this method does not decide where it appears in the output,
     * because the provider writes entries sorted by key.
     */
    protected void addTranslations() {
        // The four room-key lore entries share the same second sentence and differ only in the
        // heading before the embedded newline. Nothing here builds them from a common string, so a
        // change to the rental rule text must be made in all four values.
        add("item_lore.nightmarecraft.small_room_key", 
        "Small Room Key\n" + 
        "Stay at the Hotel! You own the room until you leave it. If you sleep in the bed, you will respawn in it once.");
        
        add("item_lore.nightmarecraft.medium_room_key", 
        "Medium Room Key\n" +
        "Stay at the Hotel! You own the room until you leave it. If you sleep in the bed, you will respawn in it once.");
        
        add("item_lore.nightmarecraft.large_room_key", 
        "Large Room Key\n" +
        "Stay at the Hotel! You own the room until you leave it. If you sleep in the bed, you will respawn in it once.");
        
        add("item_lore.nightmarecraft.penthouse_room_key", 
        "PentHouse Room Key\n" +
        "Stay at the Hotel! You own the room until you leave it. If you sleep in the bed, you will respawn in it once.");

        // Lore for the treasury key is a single line with no heading, unlike the four room keys
        // above. The item's name comes from addItems through ModItems.TREASURY_KEY, and the
        // treasury_unlocked advancement text in chapter1 describes the same key opening the door.
        add("item_lore.nightmarecraft.treasury_key", "Use this to open and close the door of your own personal Treasury within the Castle Walls.");
        
    	// ADS sensitivity option labels exist only for the zoom levels x0, x1, x2, x3, x4, x6, x8
    	// and x10. A key built for x5, x7 or x9 has no entry, and the client shows a key with no
    	// entry as the raw key string. The 2x, 3x, 4x, 6x, 8x and 10x levels line up with the
    	// scope magnifications named on the gun attachment items further down.
    	add("nightmarecraft.options.sensitivity_x0", "X0 ADS Sensitivity");
    	add("nightmarecraft.options.sensitivity_x1", "X1 ADS Sensitivity");
    	add("nightmarecraft.options.sensitivity_x2", "X2 ADS Sensitivity");
    	add("nightmarecraft.options.sensitivity_x3", "X3 ADS Sensitivity");
    	add("nightmarecraft.options.sensitivity_x4", "X4 ADS Sensitivity");
    	add("nightmarecraft.options.sensitivity_x6", "X6 ADS Sensitivity");
    	add("nightmarecraft.options.sensitivity_x8", "X8 ADS Sensitivity");
    	add("nightmarecraft.options.sensitivity_x10", "X10 ADS Sensitivity");
    	
    	// These entries reuse the game's own key.keyboard.* and key.mouse.* names instead of a
    	// nightmarecraft key, so the text here is this file's value for keys the game also uses
    	// when it labels bindings. unknown covers an unbound key, and the mouse entries cover the
    	// three main buttons plus buttons 4 through 8.
    	add("key.keyboard.unknown", "Key is not bound");
    	add("key.mouse.left", "Left Button");
    	add("key.mouse.right", "Right Button");
    	add("key.mouse.middle", "Middle Button");
    	add("key.mouse.4", "Mouse Button 4");
    	add("key.mouse.5", "Mouse Button 5");
    	add("key.mouse.6", "Mouse Button 6");
    	add("key.mouse.7", "Mouse Button 7");
    	add("key.mouse.8", "Mouse Button 8");
    	// Digit keys map to the digit itself, and the run from 0 to 9 has no gaps, so every digit
    	// key has a value here.
    	add("key.keyboard.0", "0");
    	add("key.keyboard.1", "1");
    	add("key.keyboard.2", "2");
    	add("key.keyboard.3", "3");
    	add("key.keyboard.4", "4");
    	add("key.keyboard.5", "5");
    	add("key.keyboard.6", "6");
    	add("key.keyboard.7", "7");
    	add("key.keyboard.8", "8");
    	add("key.keyboard.9", "9");
    	// Letter keys a through z map to the lowercase letter, all 26 present, so bound letters
    	// read in lowercase wherever these keys are shown.
    	add("key.keyboard.a", "a");
    	add("key.keyboard.b", "b");
    	add("key.keyboard.c", "c");
    	add("key.keyboard.d", "d");
    	add("key.keyboard.e", "e");
    	add("key.keyboard.f", "f");
    	add("key.keyboard.g", "g");
    	add("key.keyboard.h", "h");
    	add("key.keyboard.i", "i");
    	add("key.keyboard.j", "j");
    	add("key.keyboard.k", "k");
    	add("key.keyboard.l", "l");
    	add("key.keyboard.m", "m");
    	add("key.keyboard.n", "n");
    	add("key.keyboard.o", "o");
    	add("key.keyboard.p", "p");
    	add("key.keyboard.q", "q");
    	add("key.keyboard.r", "r");
    	add("key.keyboard.s", "s");
    	add("key.keyboard.t", "t");
    	add("key.keyboard.u", "u");
    	add("key.keyboard.v", "v");
    	add("key.keyboard.w", "w");
    	add("key.keyboard.x", "x");
    	add("key.keyboard.y", "y");
    	add("key.keyboard.z", "z");
    	// Function keys run from F1 to F25 with no gap; each value is the key name in upper case.
    	add("key.keyboard.f1", "F1");
    	add("key.keyboard.f2", "F2");
    	add("key.keyboard.f3", "F3");
    	add("key.keyboard.f4", "F4");
    	add("key.keyboard.f5", "F5");
    	add("key.keyboard.f6", "F6");
    	add("key.keyboard.f7", "F7");
    	add("key.keyboard.f8", "F8");
    	add("key.keyboard.f9", "F9");
    	add("key.keyboard.f10", "F10");
    	add("key.keyboard.f11", "F11");
    	add("key.keyboard.f12", "F12");
    	add("key.keyboard.f13", "F13");
    	add("key.keyboard.f14", "F14");
    	add("key.keyboard.f15", "F15");
    	add("key.keyboard.f16", "F16");
    	add("key.keyboard.f17", "F17");
    	add("key.keyboard.f18", "F18");
    	add("key.keyboard.f19", "F19");
    	add("key.keyboard.f20", "F20");
    	add("key.keyboard.f21", "F21");
    	add("key.keyboard.f22", "F22");
    	add("key.keyboard.f23", "F23");
    	add("key.keyboard.f24", "F24");
    	add("key.keyboard.f25", "F25");
    	// Num lock and the keypad: ten keypad digit entries, then the add, decimal, enter, equal,
    	// multiply, divide and subtract keys, which show their operator symbol or word after the
    	// word Keypad.
    	add("key.keyboard.num.lock", "Num Lock");
    	add("key.keyboard.keypad.0", "\tKeypad 0");
    	add("key.keyboard.keypad.1", "\tKeypad 1");
    	add("key.keyboard.keypad.2", "\tKeypad 2");
    	add("key.keyboard.keypad.3", "\tKeypad 3");
    	add("key.keyboard.keypad.4", "\tKeypad 4");
    	add("key.keyboard.keypad.5", "\tKeypad 5");
    	add("key.keyboard.keypad.6", "\tKeypad 6");
    	add("key.keyboard.keypad.7", "\tKeypad 7");
    	add("key.keyboard.keypad.8", "\tKeypad 8");
    	add("key.keyboard.keypad.9", "\tKeypad 9");
    	add("key.keyboard.keypad.add", "Keypad +");
    	add("key.keyboard.keypad.decimal", "Keypad Decimal");
    	add("key.keyboard.keypad.enter", "Keypad Enter");
    	add("key.keyboard.keypad.equal", "Keypad =");
    	add("key.keyboard.keypad.multiply", "Keypad *");
    	add("key.keyboard.keypad.divide", "Keypad /");
    	add("key.keyboard.keypad.subtract", "Keypad -");
    	// The four arrow keys use the direction word followed by Arrow.
    	add("key.keyboard.down", "Down Arrow");
    	add("key.keyboard.left", "Left Arrow");
    	add("key.keyboard.right", "Right Arrow");
    	add("key.keyboard.up", "Up Arrow");
    	// Punctuation keys mostly show a single glyph. Backslash is spelled out as a word, so the
    	// Java string needs no escape for it.
    	add("key.keyboard.apostrophe", "'");
    	add("key.keyboard.backslash", "backslash");
    	add("key.keyboard.comma", ",");
    	add("key.keyboard.equal", "=");
    	add("key.keyboard.grave.accent", "`");
    	add("key.keyboard.left.bracket", "(");
    	add("key.keyboard.minus", "-");
    	add("key.keyboard.period", ".");
    	add("key.keyboard.right.bracket", ")");
    	add("key.keyboard.semicolon", ";");
    	add("key.keyboard.slash", "/");
    	// Space, tab and the left and right pairs of alt, control, shift and win each get a word
    	// label, so a binding on a modifier reads as a name rather than a symbol.
    	add("key.keyboard.space", "Space");
    	add("key.keyboard.tab", "Tab");
    	add("key.keyboard.left.alt", "Left Alt");
    	add("key.keyboard.left.control", "Left Control");
    	add("key.keyboard.left.shift", "Left Shift");
    	add("key.keyboard.left.win", "Left Win");
    	add("key.keyboard.right.alt", "Right Alt");
    	add("key.keyboard.right.control", "Right Control");
    	add("key.keyboard.right.shift", "Right Shift");
    	add("key.keyboard.right.win", "\tRight Win");
    	// Editing and navigation keys, from enter through page up, and the lock and system keys
    	// after them each get a plain English label.
    	add("key.keyboard.enter", "Enter");
    	add("key.keyboard.escape", "Escape");
    	add("key.keyboard.backspace", "Backspace");
    	add("key.keyboard.delete", "Delete");
    	add("key.keyboard.end", "End");
    	add("key.keyboard.home", "Home");
    	add("key.keyboard.insert", "Insert");
    	add("key.keyboard.page.down", "Page Down");
    	add("key.keyboard.page.up", "Page Up");
    	add("key.keyboard.caps.lock", "Caps Lock");
    	add("key.keyboard.pause", "Pause");
    	add("key.keyboard.scroll.lock", "Scroll Lock");
    	add("key.keyboard.menu", "Menu");
    	add("key.keyboard.print.screen", "Print Screen");
    	// world.1 and world.2 complete the keyboard set with generic numbered labels.
    	add("key.keyboard.world.1", "World 1");
    	add("key.keyboard.world.2", "World 2");
    	
    	// Follows the game's biome.<namespace>.<path> key pattern, so the nc_default_biome part
    	// has to equal the path the biome is registered under for this name to be picked up.
    	add("biome.nightmarecraft.nc_default_biome", "Nightmarecraft Default");
    	
        // Vendor tooltip texts, each naming a reason a trade cannot go ahead. The same five
        // messages reappear under vendor_gui.trade_result.* with identical wording.
        add("vendor_gui.tooltip.not_enough", "Not enough resources");
        add("vendor_gui.tooltip.inv_full", "Not enough inventory space");
        add("vendor_gui.tooltip.unique", "This trade is unique");
        add("vendor_gui.tooltip.future_feature", "Trade available in a future update");
        add("vendor_gui.tooltip.wait_buy_cake", "Must wait before buying this cake again");
        // Two %d slots filled in order. By the wording, the first is how many the player may trade
        // and the second is the minutes to wait, so 3 and 15 give You may trade 3 of this in 15
        // minutes.
        add("vendor_gui.tooltip.wait", "You may trade %d of this in %d minutes");
        
        // A standalone label under vendor_gui for the Return text; no tier key depends on it.
        add("vendor_gui.return", "Return");
        
        // Vendor category labels, keyed by tier id. Several ids share a display text: traps and
        // trap both show Traps, and shotgun, double_barrel and ammo_shotgun all show Shotgun. This
        // is allowed because the provider only requires keys, not values, to be unique.
        add("vendor_gui.tier.weapons", "Weapons");
        add("vendor_gui.tier.power_cores", "Power Cores");
        add("vendor_gui.tier.traps", "Traps");
        add("vendor_gui.tier.seeds", "Seeds");
        add("vendor_gui.tier.potions", "Potions");
        add("vendor_gui.tier.saddle", "Saddles");
        add("vendor_gui.tier.blocks", "Blocks");
        add("vendor_gui.tier.buckets", "Buckets");
        add("vendor_gui.tier.nets", "Nets");
        add("vendor_gui.tier.taming", "Taming");
        add("vendor_gui.tier.inventory", "Inventory");
        add("vendor_gui.tier.spawners", "Spawners");
        add("vendor_gui.tier.misc", "Misc");
        add("vendor_gui.tier.normal", "Normal");
        add("vendor_gui.tier.super", "Super");
        add("vendor_gui.tier.holy", "Holy");
        add("vendor_gui.tier.miners_frenzy", "Mining");
        add("vendor_gui.tier.shield", "Shield");
        add("vendor_gui.tier.healing", "Healing");
        add("vendor_gui.tier.thor", "Thor");
        add("vendor_gui.tier.assault", "Assault");
        add("vendor_gui.tier.pistol", "Pistol");
        add("vendor_gui.tier.rocket", "Rocket");
        add("vendor_gui.tier.smg", "SMG");
        add("vendor_gui.tier.sniper", "Sniper");
        add("vendor_gui.tier.shotgun", "Shotgun");
        // Per-gun tiers use short menu names that do not always match the item names set by
        // addItemColoredName. six_shooter reads Revolver here but Six-Shooter on the item,
        // lord_of_light reads Beast instead of The Beast, and double_barrel reads Shotgun instead
        // of Double Barrel. Editing one side leaves the other unchanged.
        add("vendor_gui.tier.ak47", "AK-47");
        add("vendor_gui.tier.m4a1", "M4A1");
        add("vendor_gui.tier.famas", "Famas");
        add("vendor_gui.tier.glock", "Glock");
        add("vendor_gui.tier.enforcer", "Enforcer");
        add("vendor_gui.tier.deagle", "Deagle");
        add("vendor_gui.tier.six_shooter", "Revolver");
        add("vendor_gui.tier.p90", "P90");
        add("vendor_gui.tier.uzi", "UZI");
        add("vendor_gui.tier.mp5", "MP5");
        add("vendor_gui.tier.m110", "M110");
        add("vendor_gui.tier.model95", "Model95");
        add("vendor_gui.tier.double_barrel", "Shotgun");
        add("vendor_gui.tier.remington", "Remington");
        add("vendor_gui.tier.benelli", "Benelli M4");
        add("vendor_gui.tier.lord_of_light", "Beast");
        // Explosives, trap, arrow, ammunition and TNT categories. The ammo_* tiers after them
        // reuse the short weapon-class names (Pistol, SMG, Assault, Sniper, Shotgun) for the
        // ammunition sub-menus, with Rockets as the plural form.
        add("vendor_gui.tier.explosives", "Explosives");
        add("vendor_gui.tier.trap", "Traps");
        add("vendor_gui.tier.arrow", "Arrows");
        add("vendor_gui.tier.ammo", "Ammunition");
        add("vendor_gui.tier.tnt", "TNT");
        add("vendor_gui.tier.ammo_pistol", "Pistol");
        add("vendor_gui.tier.ammo_smg", "SMG");
        add("vendor_gui.tier.ammo_assault", "Assault");
        add("vendor_gui.tier.ammo_sniper", "Sniper");
        add("vendor_gui.tier.ammo_shotgun", "Shotgun");
        add("vendor_gui.tier.ammo_rocket", "Rockets");
        // These tier ids match the cake families named in the cake item entries further down:
        // undying legacy, holy shield, fortitude, unbreakable, supremacy and magnetosphere. Some
        // use shorter labels, such as Magneto for magnetosphere and Holy for holy_shield.
        add("vendor_gui.tier.undying", "Undying");
        add("vendor_gui.tier.holy_shield", "Holy");
        add("vendor_gui.tier.fortitude", "Fortitude");
        add("vendor_gui.tier.unbreakable", "Unbreakable");
        add("vendor_gui.tier.supremacy", "Supremacy");
        add("vendor_gui.tier.divine", "Divine");
        add("vendor_gui.tier.magnetosphere", "Magneto");
        add("vendor_gui.tier.bounties", "Bounties");
        add("vendor_gui.tier.hunting", "Hunting");
        add("vendor_gui.tier.machines", "Machines");
        add("vendor_gui.tier.tools", "Tools");
        
        // Trade outcome messages keyed by result name. true is the success text. poor, full,
        // unique, future and cooldown repeat the tooltip texts above word for word, so a wording
        // change has to be made in both places for the two to stay the same.
        add("vendor_gui.trade_result.true", "Trade Successful");
        add("vendor_gui.trade_result.poor", "Not enough resources");
    	add("vendor_gui.trade_result.full", "Not enough inventory space");
    	add("vendor_gui.trade_result.unique", "This trade is unique");
    	add("vendor_gui.trade_result.future", "Trade available in a future update");
    	add("vendor_gui.trade_result.cooldown", "Must wait before buying this cake again");
    	
    	// Plural names for the four currencies. The singular coin item names come from
    	// ModItems.GOLD_COIN and its siblings further down, and the money advancement texts count
    	// coins of any one of these kinds.
    	add("cointype.nightmarecraft.gold", "Gold Coins");
    	add("cointype.nightmarecraft.emerald", "Emerald Coins");
    	add("cointype.nightmarecraft.diamond", "Diamond Coins");
    	add("cointype.nightmarecraft.netherite", "Netherite Coins");
    	
    	// Registered through the Block overload, so the key comes from the block object rather
    	// than a literal string. If that key happened to equal one of the literal block keys
    	// written here, the provider would reject the second add.
    	// block.nightmarecraft.lightning_bomb, for example, carries the same EMP text.
    	add(ModBlocks.EMP_BLOCK.get(), "EMP");

        // Gryphon taming blocks. Their usage texts live under
        // description.nightmarecraft.gryphon_cake, gryphon_nest and gryphon_stick, while the
        // dragon counterparts get their names in addBlocks.
        add("block.nightmarecraft.kitten_basket", "Kitten Basket");
        add("block.nightmarecraft.gryphon_cake", "Gryphon Cake");
        add("block.nightmarecraft.gryphon_nest", "Gryphon Nest");
        add("block.nightmarecraft.gryphon_stick", "Gryphon Stick");

        // Grave robber TNT in four tiers. All four share the description Explodes a mineshaft.
        // under description.nightmarecraft.grave_robber_tnt_tier_N, so the tiers are told apart
        // only by their names.
        add("block.nightmarecraft.grave_robber_tnt_tier_1", "Grave Robber TNT Tier 1");
        add("block.nightmarecraft.grave_robber_tnt_tier_2", "Grave Robber TNT Tier 2");
        add("block.nightmarecraft.grave_robber_tnt_tier_3", "Grave Robber TNT Tier 3");
        add("block.nightmarecraft.grave_robber_tnt_tier_4", "Grave Robber TNT Tier 4");
        add("block.nightmarecraft.lightning_bomb", "EMP");
        add("block.nightmarecraft.neutron_bomb", "Neutron Bomb");

        // Extra potent TNT tiers 1 to 4. The chapter 2 dialogue tells the player to use this TNT
        // on the dark altars and inside the T-Rex.
        add("block.nightmarecraft.extra_potent_tnt_tier_1", "Extra Potent TNT Tier 1");
        add("block.nightmarecraft.extra_potent_tnt_tier_2", "Extra Potent TNT Tier 2");
        add("block.nightmarecraft.extra_potent_tnt_tier_3", "Extra Potent TNT Tier 3");
        add("block.nightmarecraft.extra_potent_tnt_tier_4", "Extra Potent TNT Tier 4");

        // The proxy mine's death message is added at the end of addTranslations under
        // death.attack.nightmarecraft.proxy_mine.
        add("block.nightmarecraft.proxy_mine", "Proxy Mine");

        // Ore variants in different host stones share one display name per metal, so the player
        // sees Iron Ore whether the host is diorite, granite or end stone. Only the key tells the
        // variants apart.
        add("block.nightmarecraft.iron_diorite_ore", "Iron Ore");
        add("block.nightmarecraft.iron_granite_ore", "Iron Ore");
        add("block.nightmarecraft.iron_endstone_ore", "Iron Ore");

        add("block.nightmarecraft.coal_diorite_ore", "Coal Ore");
        add("block.nightmarecraft.coal_granite_ore", "Coal Ore");
        add("block.nightmarecraft.coal_endstone_ore", "Coal Ore");

        // Gem ores: citrine, amethyst, aquamarine and sapphire each appear in several host stones,
        // and ruby only in obsidian further down. The cut gems and power cores later in the method
        // use the same gem names.
        add("block.nightmarecraft.citrine_ore", "Citrine Ore");
        add("block.nightmarecraft.citrine_diorite_ore", "Citrine Ore");
        add("block.nightmarecraft.citrine_granite_ore", "Citrine Ore");
        add("block.nightmarecraft.citrine_endstone_ore", "Citrine Ore");

        add("block.nightmarecraft.amethyst_ore", "Amethyst Ore");
        add("block.nightmarecraft.amethyst_diorite_ore", "Amethyst Ore");
        add("block.nightmarecraft.amethyst_granite_ore", "Amethyst Ore");
        add("block.nightmarecraft.amethyst_endstone_ore", "Amethyst Ore");
        add("block.nightmarecraft.amethyst_obsidian_ore", "Amethyst Ore");

        add("block.nightmarecraft.aquamarine_granite_ore", "Aquamarine Ore");
        add("block.nightmarecraft.aquamarine_ore", "Aquamarine Ore");
        add("block.nightmarecraft.aquamarine_obsidian_ore", "Aquamarine Ore");
        add("block.nightmarecraft.aquamarine_endstone_ore", "Aquamarine Ore");

        add("block.nightmarecraft.sapphire_obsidian_ore", "Sapphire Ore");
        add("block.nightmarecraft.sapphire_endstone_ore", "Sapphire Ore");
        add("block.nightmarecraft.sapphire_ore", "Sapphire Ore");

        // Replacement stone blocks carry names that set them apart from plain stone, such as
        // Marbleized Granite here and, further down, Fossilized End Stone and Hardened Obsidian.
        add("block.nightmarecraft.diorite", "Diorite");
        add("block.nightmarecraft.granite", "Marbleized Granite");

        add("block.nightmarecraft.gold_ore", "Gold Ore");
        add("block.nightmarecraft.gold_diorite_ore", "Gold Ore");
        add("block.nightmarecraft.gold_granite_ore", "Gold Ore");
        add("block.nightmarecraft.gold_endstone_ore", "Gold Ore");
        add("block.nightmarecraft.gold_obsidian_ore", "Gold Ore");

        add("block.nightmarecraft.redstone_ore", "Redstone Ore");


        add("block.nightmarecraft.redstone_diorite_ore", "Redstone Ore");
        add("block.nightmarecraft.redstone_granite_ore", "Redstone Ore");

        add("block.nightmarecraft.emerald_granite_ore", "Emerald Ore");
        add("block.nightmarecraft.emerald_obsidian_ore", "Emerald Ore");
        add("block.nightmarecraft.emerald_endstone_ore", "Emerald Ore");
        add("block.nightmarecraft.emerald_ore", "Emerald Ore");

        add("block.nightmarecraft.diamond_ore", "Diamond Ore");
        add("block.nightmarecraft.diamond_endstone_ore", "Diamond Ore");
        add("block.nightmarecraft.diamond_obsidian_ore", "Diamond Ore");

        add("block.nightmarecraft.end_stone", "Fossilized End Stone");
        add("block.nightmarecraft.ancient_debris", "Ancient Debris");
        add("block.nightmarecraft.obsidian", "Hardened Obsidian");
        add("block.nightmarecraft.ruby_obsidian_ore", "Ruby Ore");
        // Mud oven block name. The title of its container screen is
        // container.nightmarecraft.mud_oven and its description is under
        // description.nightmarecraft.mud_oven; these are three separate keys with their own
        // values.
        add("block.nightmarecraft.mud_oven", "Mud Oven");
        // The composter's name goes through the Block overload, while its description further down
        // is a literal key under description.nightmarecraft.
        add(ModBlocks.MECHANICAL_COMPOSTER.get(), "Mechanical Composter");
        // Hardened dirt is what the tutorial text says the mud oven makes from dirt, and eight of
        // it craft cobblestone according to the craft_cobblestone advancement and tracker texts.
        add("block.nightmarecraft.hardened_dirt", "Hardened Dirt");
        
        // Decorative colour sets: sparkly comes in six colours and sequin in four. The stairs and
        // slab entries below repeat exactly those colours, so a new colour needs a base, a stairs
        // and a slab entry to be complete.
        add("block.nightmarecraft.sparkly_pink", "Sparkly Pink");
        add("block.nightmarecraft.sparkly_blue", "Sparkly Blue");
        add("block.nightmarecraft.sparkly_green", "Sparkly Green");
        add("block.nightmarecraft.sparkly_purple", "Sparkly Purple");
        add("block.nightmarecraft.sparkly_red", "Sparkly Red");
        add("block.nightmarecraft.sparkly_yellow", "Sparkly Yellow");
        
        add("block.nightmarecraft.sequin_yellow", "Sequin Yellow");
        add("block.nightmarecraft.sequin_blue", "Sequin Blue");
        add("block.nightmarecraft.sequin_purple", "Sequin Purple");
        add("block.nightmarecraft.sequin_red", "Sequin Red");
        
        add("block.nightmarecraft.sparkly_pink_stairs", "Sparkly Pink Stairs");
        add("block.nightmarecraft.sparkly_blue_stairs", "Sparkly Blue Stairs");
        add("block.nightmarecraft.sparkly_green_stairs", "Sparkly Green Stairs");
        add("block.nightmarecraft.sparkly_purple_stairs", "Sparkly Purple Stairs");
        add("block.nightmarecraft.sparkly_red_stairs", "Sparkly Red Stairs");
        add("block.nightmarecraft.sparkly_yellow_stairs", "Sparkly Yellow Stairs");
        
        add("block.nightmarecraft.sequin_yellow_stairs", "Sequin Yellow Stairs");
        add("block.nightmarecraft.sequin_blue_stairs", "Sequin Blue Stairs");
        add("block.nightmarecraft.sequin_purple_stairs", "Sequin Purple Stairs");
        add("block.nightmarecraft.sequin_red_stairs", "Sequin Red Stairs");
        
        add("block.nightmarecraft.sparkly_pink_slab", "Sparkly Pink Slab");
        add("block.nightmarecraft.sparkly_blue_slab", "Sparkly Blue Slab");
        add("block.nightmarecraft.sparkly_green_slab", "Sparkly Green Slab");
        add("block.nightmarecraft.sparkly_purple_slab", "Sparkly Purple Slab");
        add("block.nightmarecraft.sparkly_red_slab", "Sparkly Red Slab");
        add("block.nightmarecraft.sparkly_yellow_slab", "Sparkly Yellow Slab");
        
        add("block.nightmarecraft.sequin_yellow_slab", "Sequin Yellow Slab");
        add("block.nightmarecraft.sequin_blue_slab", "Sequin Blue Slab");
        add("block.nightmarecraft.sequin_purple_slab", "Sequin Purple Slab");
        add("block.nightmarecraft.sequin_red_slab", "Sequin Red Slab");
        
        add("block.nightmarecraft.fireproof", "Fireproof");

        // Crop names begin with a section-sign formatting code, which the client reads as a colour
        // instruction rather than text. The Super crop blocks here use §6 and the Holy ones §4,
        // and the matching crop items and seeds further down use the same codes.
        add("block.nightmarecraft.compactor", "Compactor");
        add("block.nightmarecraft.super_carrot", "§6Super Carrot");
        add("block.nightmarecraft.super_wheat", "§6Super Wheat");
        add("block.nightmarecraft.super_beet", "§6Super Beet");
        add("block.nightmarecraft.super_potato", "§6Super Potato");
        add("block.nightmarecraft.holy_carrot", "§4Holy Carrot");
        add("block.nightmarecraft.holy_wheat", "§4Holy Wheat");
        add("block.nightmarecraft.holy_beet", "§4Holy Beet");
        add("block.nightmarecraft.holy_potato", "§4Holy Potato");

        add("block.nightmarecraft.super_pumpkin", "§6Super Pumpkin");
        add("block.nightmarecraft.super_melon", "§6Super Melon");
        // Each pumpkin and melon line has a growing stem and an attached stem, which gives four
        // stem keys per size class: super, franken and zilla.
        add("block.nightmarecraft.attched_super_pumpkin_stem", "§6Attached Super Pumpkin Stem");
        add("block.nightmarecraft.attched_super_melon_stem", "§6Attached Super Melon Stem");
        add("block.nightmarecraft.super_pumpkin_stem", "§6Super Pumpkin Stem");
        add("block.nightmarecraft.super_melon_stem", "§6Super Melon Stem");

        // Franken crops carry no formatting code, unlike the Super line above.
        add("block.nightmarecraft.franken_pumpkin", "Franken Pumpkin");
        add("block.nightmarecraft.franken_melon", "Franken Melon");
        add("block.nightmarecraft.attched_franken_pumpkin_stem", "Attached Franken Pumpkin Stem");
        add("block.nightmarecraft.attched_franken_melon_stem", "Attached Franken Melon Stem");
        add("block.nightmarecraft.franken_pumpkin_stem", "Franken Pumpkin Stem");
        add("block.nightmarecraft.franken_melon_stem", "Franken Melon Stem");

        // Zilla pumpkin and melon blocks with their stems, the third size class after super and
        // franken.
        add("block.nightmarecraft.pumpkinzilla", "Pumpkinzilla");
        add("block.nightmarecraft.melonzilla", "Melonzilla");
        add("block.nightmarecraft.attched_pumpkinzilla_stem", "Attached Pumpkinzilla Stem");
        add("block.nightmarecraft.attched_melonzilla_stem", "Attached Melonzilla Stem");
        add("block.nightmarecraft.pumpkinzilla_stem", "Pumpkinzilla Stem");
        add("block.nightmarecraft.melonzilla_stem", "Melonzilla Stem");

        // Sugarcane comes in the same three classes. The block names here, Franken-Cane and
        // Cane-Zilla, differ from the item names further down, Franken Sugarcane and
        // Sugarcane-Zilla, because those are separate keys.
        add("block.nightmarecraft.super_sugarcane", "§6Super Sugarcane");
        add("block.nightmarecraft.franken_sugarcane", "Franken-Cane");
        add("block.nightmarecraft.sugarcane_zilla", "Cane-Zilla");

        add("block.nightmarecraft.frozen_cobweb", "Frozen Cobweb");

        // Death match chest blocks in tiers 1 to 5. The container titles further down run from
        // dmchest_0 to dmchest_5, one more grade than the block tiers.
        add("block.nightmarecraft.dm_chest_1", "Death Match Chest Tier 1");
        add("block.nightmarecraft.dm_chest_2", "Death Match Chest Tier 2");
        add("block.nightmarecraft.dm_chest_3", "Death Match Chest Tier 3");
        add("block.nightmarecraft.dm_chest_4", "Death Match Chest Tier 4");
        add("block.nightmarecraft.dm_chest_5", "Death Match Chest Tier 5");

        // The three automation machines. Their long usage texts are under
        // description.nightmarecraft.crafter_master, cooker_master and sorter_master.
        add("block.nightmarecraft.crafter_master", "AutoCrafter");
        add("block.nightmarecraft.cooker_master", "AutoCooker");
        add("block.nightmarecraft.sorter_master", "AutoSorter");

        // Registry-object entries: the key is whatever each block reports, so it follows the block
        // if its registration changes. The literal block keys above have to be edited by hand
        // instead.
        add(ModBlocks.DIVINE_DISH_ATM.get(),"Divine Dish ATM");
        // Five pinball colours and two arcade colours. Each colour is its own registry object and
        // needs its own entry.
        add(ModBlocks.PINBALL_MACHINE_BLUE.get(),"Blue Pinball Machine");
        add(ModBlocks.PINBALL_MACHINE_BLACK.get(),"Black Pinball Machine");
        add(ModBlocks.PINBALL_MACHINE_GREEN.get(),"Green Pinball Machine");
        add(ModBlocks.PINBALL_MACHINE_PURPLE.get(),"Purple Pinball Machine");
        add(ModBlocks.PINBALL_MACHINE_RED.get(),"Red Pinball Machine");
        add(ModBlocks.ARCADE_MACHINE_BLUE.get(),"Blue Arcade Machine");
        add(ModBlocks.ARCADE_MACHINE_PURPLE.get(),"Purple Arcade Machine");

        // Names for the overflow hopper and timer come from their blocks. Their descriptions are
        // literal keys under description.nightmarecraft.overflow_hopper and
        // description.nightmarecraft.timer.
        add(ModBlocks.OVERFLOW_HOPPER.get(),"Overflow Hopper");
        add(ModBlocks.TIMER.get(),"Redstone Timer");

        // Money saplings and their fruit come in matching gold, diamond and emerald sets: one
        // block and one item per metal.
        add(ModBlocks.GOLD_MONEY_SAPLING.get(), "Gold Money Sapling");
        add(ModBlocks.DIAMOND_MONEY_SAPLING.get(), "Diamond Money Sapling");
        add(ModBlocks.EMERALD_MONEY_SAPLING.get(), "Emerald Money Sapling");

        add(ModItems.GOLD_SUPER_FRUIT.get(), "Gold Super Fruit");
        add(ModItems.DIAMOND_SUPER_FRUIT.get(), "Diamond Super Fruit");
        add(ModItems.EMERALD_SUPER_FRUIT.get(), "Emerald Super Fruit");

        // Map item names from registry objects. The other story maps further down use literal item
        // keys, such as item.nightmarecraft.oasis_map.
        add(ModItems.FOREST_GARDEN_MAP.get(), "Map to the Forest Garden");
        add(ModItems.SHIPWRECK_MAP.get(), "Map to the Shipwreck");
        add(ModItems.SPIDER_CAVE_MAP.get(), "Map to the Spider Cave");

        // Special variants of the centaur blood vial and the merfolk beads. The faerie adventure
        // tracker steps refer to both by these names.
        add(ModItems.SPECIAL_BLOOD_VIAL.get(), "Special Centaur Blood Vial");
        add(ModItems.SPECIAL_MERFOLK_BEADS.get(), "Special Merfolk Beads");

        // Region command feedback. %1$s is the region name in the created, removed, not_found,
        // already_exists and property_set messages, so passing spawn gives Region "spawn" created
        // successfully!
        add("commands.nightmarecraft.region.created", "Region \"%1$s\" created successfully!");
        add("commands.nightmarecraft.region.removed", "Region \"%1$s\" removed successfully!");
        add("commands.nightmarecraft.region.not_found", "Region \"%1$s\" not found!");
        add("commands.nightmarecraft.region.already_exists", "Region \"%1$s\" exists already!");
        add("commands.nightmarecraft.region.property_set", "Region \"%1$s\" exists already!");
        add("commands.nightmarecraft.region.wrong_property", "Region Property \"%1$s\" is invalid!");
        // Three positional slots in order: region name, property name and new value. Passing
        // spawn, pvp and false gives Region "spawn" Property "pvp" set to "false".
        add("commands.nightmarecraft.region.region_property_set", "Region \"%1$s\" Property \"%2$s\" set to \"%3$s\"");
        // Player-facing region messages sit under region.nightmarecraft rather than
        // commands.nightmarecraft. in_region and region_prevented_action take the region name;
        // not_in_region takes no argument.
        add("region.nightmarecraft.in_region", "You are standing inside the %1$s region!");
        add("region.nightmarecraft.not_in_region", "You are not standing inside of any region!");
        add("region.nightmarecraft.region_prevented_action", "Region \"%1$s\" prevents your action!");
        // Error texts for creating a region without usable positions: one for missing positions
        // and one for positions in different dimensions. The first names the Anti Grief Region
        // Wand, which gets its item name in addItems.
        add("commands.nightmarecraft.region.missing_positions", "Missing Region Positions! Either provide in the command, or through the Anti Grief Region Wand!");
        add("commands.nightmarecraft.region.different_dimension_positions", "The selected positions are not in the same dimension!");

        // Generic dialogue prompts. press_key_to_continue takes the key label as %1$s, so Space
        // gives Press Space to continue.
        add("dialogue.nightmarecraft.general.press_key_to_continue", "Press %1$s to continue.");
        add("dialogue.nightmarecraft.general.npc_wont_talk_right_now", "This NPC won`t talk with you right now.");
        add("dialogue.nightmarecraft.sheriff.sheriff_upstairs", "The Sheriff is upstairs, I`ll unlock the gate. Head on through!");

        // storyTracker adds the mission tracker, chapter and timer texts here. Its position among
        // the add calls does not matter for the output; what matters is that none of its keys are
        // added anywhere else.
        this.storyTracker();

        // Mission lookup failure for the mission command, taking the requested mission id as %1$s.
        add("commands.nightmarecraft.mission.not_found", "Mission \"%1$s\" not found!");
        
        // Mission area warnings and prompts. return_or_fail and return_dangerous are two warnings
        // for leaving the area, and returned_to_area is the matching all-clear.
        add("missions.nightmarecraft.mission.returned_to_area", "You've returned to the mission area.");
        add("missions.nightmarecraft.mission.return_or_fail", "Return to the mission area, or you will fail your mission!");
        add("missions.nightmarecraft.mission.return_dangerous", "It's dangerous here! Return to the mission area!");
        add("missions.nightmarecraft.mission.best_with_music", "This fight would be most enjoyable with music on.");
        add("missions.nightmarecraft.mission.welcome_to_your_new_home", "Welcome to your new home!");
        add("missions.nightmarecraft.mission.stay_close_to_creature", "You should stay close to this creature!");
        add("missions.nightmarecraft.mission.stay_on_path", "Stay the path.");
        add("missions.nightmarecraft.mission.come_back_with_soul_of_contagion", "Come back to this building with the Soul of Contagion!");
        add("missions.nightmarecraft.mission.stay_close_to_totem", "You're too far away from the Evil Eye Totem. It uses a powerful psychic attack. You should come closer to it.");

        add("block_interaction.nightmarecraft.garbage_too_dangerous_to_open", "It's too dangerous to open this chest with Garbage nearby!");
        // Boss and area labels under missions.nightmarecraft.boss. The spider lair and the spider
        // caves also get their own leave/return message pairs just below.
        add("missions.nightmarecraft.boss.spider_lair", "Spider Lair");
        add("missions.nightmarecraft.boss.spider_caves", "Spider Caves");

        add("missions.nightmarecraft.boss.skull", "Skull");
        add("missions.nightmarecraft.boss.rage", "Rage");
        add("missions.nightmarecraft.boss.chandelier", "Chandelier");
        
        // Each spider area has a warning when the player must go back and a confirmation once they
        // are back inside, the same pattern as the general mission area messages above.
        add("missions.nightmarecraft.spider_lair.return_to_lair", "You need to return to the Spider Lair!");
        add("missions.nightmarecraft.spider_lair.returned_to_lair", "You've returned to the Spider Lair.");

        add("missions.nightmarecraft.spider_caves.return_to_caves", "You need to return to the Spider Caves!");
        add("missions.nightmarecraft.spider_caves.returned_to_caves", "You've returned to the Spider Caves.");
        
        // Timer and call-out texts with %1$s. survive_for_time and time_left take a formatted
        // duration. The three call_player variants take the speaker's name, so Guard gives Guard:
        // This way, hero!
        add("missions.nightmarecraft.survive_for_time", "Survive for %1$s!");
        add("missions.nightmarecraft.time_left", "%1$s left...");
        add("missions.nightmarecraft.call_player_1", "%1$s: This way, hero!");
        add("missions.nightmarecraft.call_player_2", "%1$s: Come this way, hero!");
        add("missions.nightmarecraft.call_player_3", "%1$s: Hero, follow me!");
        
        // Rented room feedback. The first four messages take the room name as %1$s. key_wrong_tier
        // takes no argument and covers a key whose size class differs from the room's.
        add("rented_rooms.nightmarecraft.room_lost", "You no longer own the room \"%1$s\"");
        add("rented_rooms.nightmarecraft.room_does_not_exist", "ERROR: room \"%1$s\" does not exist!");
        add("rented_rooms.nightmarecraft.room_occupied", "room \"%1$s\" is already occupied!");
        add("rented_rooms.nightmarecraft.room_claimed", "You are now the occupant of room \"%1$s\"!");
        add("rented_rooms.nightmarecraft.key_wrong_tier", "This room is of a different tier than your key!");

        // Container titles and enchanting table labels. The two bookshelf labels each take a count
        // in %s, so 12 and 15 read Current Bookshelves: 12 and Required: 15.
        add("container.nightmarecraft.mud_oven", "Mud Oven");
        add("container.nightmarecraft.enchanting_table.current_bookshelves", "Current Bookshelves: %s");
        add("container.nightmarecraft.enchanting_table.required_bookshelves", "Required: %s");
        // dmchest is a label ending in a colon and a space. dmchest_0 to dmchest_5 name the loot
        // grades from Empty through Ender; grade 0 exists here even though the chest blocks above
        // only run from tier 1 to 5.
        add("container.nightmarecraft.dmchest", "Death Match chest : ");
        add("container.nightmarecraft.dmchest_0","Empty Loot Chest");
        add("container.nightmarecraft.dmchest_1","Basic Loot Chest");
        add("container.nightmarecraft.dmchest_2","Rare Loot Chest");
        add("container.nightmarecraft.dmchest_3","Epic Loot Chest");
        add("container.nightmarecraft.dmchest_4","Legendary Loot Chest");
        add("container.nightmarecraft.dmchest_5","Ender Loot Chest");

        // Intro narration lines keyed intro_N. The numbering skips intro_5 and intro_17, so code
        // that walks these keys by counting up from 1 gets no entry for those two numbers. Some
        // values contain a vertical bar, which the provider stores as an ordinary character.
        add("script.nightmarecraft.intro_1", "\"And behold a great red dragon, having seven heads and ten horns, and seven crowns upon his heads.");
        add("script.nightmarecraft.intro_2", "And his tail drew the third part of the stars of heaven, and did cast them to the earth.");
        add("script.nightmarecraft.intro_3", "The great dragon was hurled down - that ancient serpent called Satan, who leads the whole world astray.");
        add("script.nightmarecraft.intro_4", "He was hurled to the earth and his demons with him.\"| - Revelation 12:3,9");
        add("script.nightmarecraft.intro_6", "Prophesy foretells of an end of days where nightmares will wage carnage and terror upon the world, attempting to forever extinguish life itself.");
        add("script.nightmarecraft.intro_7", "A thunderous war will take place and many will die.");
        add("script.nightmarecraft.intro_8", "The heart of the world and all those souls that call it home are at stake and the winner will take all.");
        add("script.nightmarecraft.intro_9", "The Dark Lord cares nothing for those he corrupts, harvesting their eternal souls to do his bidding.");
        add("script.nightmarecraft.intro_10", "He asks everything and in return offers emptiness.");
        add("script.nightmarecraft.intro_11", "If you submit and take him as your master, he will enslave you and systematically stamp out every last shred of warmth inside of you.");
        add("script.nightmarecraft.intro_12", "He will bring you to your knees and to your final breath of life and keep you there forever.");
        add("script.nightmarecraft.intro_13", "With the Dark Lord as master, all will walk the earth as empty corpses, writhing in silent, searing pain, as they lead an empty and meaningless existence in eternal servitude to his dark empire.");
        add("script.nightmarecraft.intro_14", "With no one to care for them but ten thousand demons for each and every person, dark leeches of evil living under their skin and inside their minds, corrupting their hearts day and night,|they will rot forever in endless agony.");
        add("script.nightmarecraft.intro_15", "Though the Dark Lord`s hordes cast long shadows that will enshroud you, and his insidious and creeping evil will blacken everything about you, he will fall in the face of the immense power bursting from within:|The Hero of The Ages!");
        add("script.nightmarecraft.intro_16", "The time of the Apocalypse has come.|The world needs a great and legendary champion of light to stand up and fight to destroy the darkest nightmares in the history of creation.");
        add("script.nightmarecraft.intro_18", "The courage, strength, perseverance, focus, and friendship that will be needed to conquer an unimaginable foe has yet been shown, and many great heroes have already fallen in the face of evil`s burgeoning malady.");
        add("script.nightmarecraft.intro_19", "In a magical world filled with riches and wonders, a young kingdom has managed to keep evil at bay outside its formidable gates.");
        add("script.nightmarecraft.intro_20", "But its power is waning.");
        add("script.nightmarecraft.intro_21", "With its heroes cut thin, darkness gathers its strength, and the mind and soul of the king of the kingdom teeters on the edge of sickness and death.");
        add("script.nightmarecraft.intro_22", "Here, the heart of the war will be waged between|the Hero of The Ages and Satan himself.");
        add("script.nightmarecraft.intro_23", "For The Dark Lord knows that whoever claims final victory in this kingdom will surely claim for themselves all the world...");

        // Unicorn guidance script, keyed by short names rather than numbers. sticks through
        // sticks_3, and food and food_1, are consecutive parts of one instruction each.
        add("script.nightmarecraft.unicorn.hey.1", "Hey....");
        add("script.nightmarecraft.unicorn.hey.2", "Hey, wake up...");
        add("script.nightmarecraft.unicorn.wake_up", "Wake up!!");
        // The run line puts control hints after a vertical bar. The hint names keys as literal
        // text, so it stays the same if the player rebinds those controls.
        add("script.nightmarecraft.unicorn.run", "You need to run.|(Hold w and Left ctrl to run, press space to jump)");
        add("script.nightmarecraft.unicorn.keep_going", "Stay the path. Keep going.");
        add("script.nightmarecraft.unicorn.catch_you", "Don`t let them catch you.");
        add("script.nightmarecraft.unicorn.gaining", "They`re gaining on you...");
        add("script.nightmarecraft.unicorn.hide", "You can`t outrun them. You`re going to have to hide.|I know a place ahead. Keep going.");
        add("script.nightmarecraft.unicorn.turn_right", "Up ahead, take the broken path on the right.");
        add("script.nightmarecraft.unicorn.hide_inside", "Quickly, get inside, and shut the doors behind you.");
        add("script.nightmarecraft.unicorn.shhh", "Shh, don`t make a sound or they`ll hear you. Stay hidden right where you are.");
        add("script.nightmarecraft.unicorn.seek_the_light", "They`re gone. I`ve sent for help. Seek out the light ahead.|It will guide you.");
        add("script.nightmarecraft.unicorn.follow_the_light", "Follow the light.");
        add("script.nightmarecraft.unicorn.go_inside", "Find a way inside.");
        add("script.nightmarecraft.unicorn.get_rest", "Get some rest.");
        add("script.nightmarecraft.unicorn.sticks", "It`s safer during the day.");
        add("script.nightmarecraft.unicorn.sticks_1", "Sleep in a bed when the dark comes in order to avoid the worst.");
        add("script.nightmarecraft.unicorn.sticks_2", "Go outside and dig through the leaves to gather sticks.");
        // The numbers stated here, four sticks to a large stick and four large sticks to a wooden
        // axe, match the craft_large_stick and craft_wooden_axe texts in storyTracker.
        add("script.nightmarecraft.unicorn.sticks_3", "You need four sticks to craft a large stick,|and four large sticks for a wooden axe.");
        add("script.nightmarecraft.unicorn.food", "Before you head out, right click the chest|to find a few things I left for you. ");
        add("script.nightmarecraft.unicorn.food_1", "Drag some food into your inventory to keep yourself from starving.|You can access your inventory with `e` at any time.");

        // Progress texts for the intro milestones: wood, crafting, stone with its follow-up
        // stone_1, iron, and four divine_dish lines that close the intro.
        add("script.nightmarecraft.progress.wood", "Good, now you can gather wood from trees.");
        add("script.nightmarecraft.progress.crafting", "Now make yourself a crafting bench from that wood.");
        add("script.nightmarecraft.progress.stone", "You`re going to need to armor up for what`s ahead. I was able to send you a copy of my old house but... there was some interference.");
        // stone_1 describes the same path as the tutorial advancements: dirt into a mud oven,
        // smelted to hardened dirt, then crafted into cobblestone.
        add("script.nightmarecraft.progress.stone_1", "Eight dirt makes a mud oven at the crafting table.|Heat it up to make hardened dirt and turn that into cobblestone for better tools. From there you can mine for iron.");
        add("script.nightmarecraft.progress.iron", "Survival is only assured through strength. Craft a full suit of armor,|a proper sword and shield, and take back the house.");
        add("script.nightmarecraft.progress.divine_dish", "Congratulations on your victory.");
        add("script.nightmarecraft.progress.divine_dish_1", "Take some time to get your estate in order and develop your farm.");
        add("script.nightmarecraft.progress.divine_dish_2", "When you are abundant in your new superfood, take the road into town and bring some with you.");
        add("script.nightmarecraft.progress.divine_dish_3", "The people there will help you grow your power for the trials ahead.");

        // Gate dialogue. Guard lines and player lines are numbered separately, so by content
        // player_1 comes between guard_1 and guard_2; the key numbers alone do not give the
        // interleaved order.
        add("script.nightmarecraft.guard_1", "Stop! What business do you have here, stranger?");
        add("script.nightmarecraft.player_1", "I am new here. I would like to do business with your villagers.");
        add("script.nightmarecraft.guard_2", "Ah, business you say? What business could you have here?");
        add("script.nightmarecraft.player_2", "I want to sell my Divine Dish in the marketplace.");
        add("script.nightmarecraft.guard_3", "I see. Give me some of this food, and then we shall see if I will let you pass!");
        add("script.nightmarecraft.guard_4", "Oh!");
        add("script.nightmarecraft.guard_5", "Oh my God I feel FANTASTIC!!");
        add("script.nightmarecraft.guard_6", "Manman, here you must try this!!");
        add("script.nightmarecraft.guard_7", "Yes, yes you may enter!");
        add("script.nightmarecraft.guard_8", "I hope to purchase more of your Divine Dish soon!");        

        // Kennedy's conversation continues the player numbering from the gate scene, starting at
        // player_3, and uses suffixes such as kennedy_1_1 for further lines by the same speaker
        // before the next reply. The player numbers go from player_8 to player_10, and a separate
        // kennedy.player_1 key holds one more player line.
        add("script.nightmarecraft.kennedy_1", "Hello stranger. How did you make it past the guards?");
        add("script.nightmarecraft.kennedy_1_1", "They`ve been on edge since The Reckoning...");
        add("script.nightmarecraft.player_3", "What`s The Reckoning?");
        add("script.nightmarecraft.kennedy_2", "Wow, you really are new here.|Where did you come from?");
        add("script.nightmarecraft.player_4", "I don`t know. I just found myself here.");
        add("script.nightmarecraft.kennedy_3", "What?");
        add("script.nightmarecraft.player_5", "All I remember is running from the night creatures and finding shelter.|Now I have this recipe.");
        add("script.nightmarecraft.kennedy_4", "...Recipe?");
        add("script.nightmarecraft.player_6", "Divine Dish. It`s really good!");
        add("script.nightmarecraft.kennedy_5", "D-Divine Dish?... May I have one?");
        add("script.nightmarecraft.kennedy_6", "Oh my God... This is incredible!");
        add("script.nightmarecraft.player_7", ":) ");
        add("script.nightmarecraft.kennedy_7", "...Sigh...");
        add("script.nightmarecraft.kennedy_8", "It really must be you, then.|There is no other way you could be anything else...");
        add("script.nightmarecraft.player_8", "What?");
        add("script.nightmarecraft.kennedy_9", "Your coming was foretold!");
        add("script.nightmarecraft.player_10", "Huh?");
        add("script.nightmarecraft.kennedy_10", "My nona told me a story of an Angel who appeared |a generation after our kingdom was founded.");
        add("script.nightmarecraft.kennedy_11", "The people were suffering.");
        add("script.nightmarecraft.kennedy_11_1", "Even though this land is so rich, the darkness that had fallen upon it|since Master Ender's disappearance was crippling us.");
        add("script.nightmarecraft.kennedy_12", "The people called to the Heavens for help.|They prayed with all their might!");
        add("script.nightmarecraft.kennedy_13", "Then one day, an Angel appeared|on Market Street!");
        add("script.nightmarecraft.kennedy.player_1", "An Angel?");
        add("script.nightmarecraft.kennedy_14", "She said:");
        add("script.nightmarecraft.kennedy_15", "\"Do not be afraid, for I am a messenger of God.");
        add("script.nightmarecraft.kennedy_15_1", "I have come because I have been called by the One |to give you this message.\"");
        add("script.nightmarecraft.kennedy_15_2", "She said: \"The Heavens will one day send you a Hero|who will vanquish evil from the land!");
        add("script.nightmarecraft.kennedy_15_3", "The Hero will come bringing manna from God,|and this is how you will know them.\"");
        add("script.nightmarecraft.kennedy_16", "Initially, we thought it was our great King,|who erected these fortifications to keep out evil.");
        add("script.nightmarecraft.kennedy_16_1", "Within our castle walls we have survived, thrived even!");
        add("script.nightmarecraft.kennedy_16_2", "It is said the spirit of our founding father, Master Ender, was with our King, bringing him to safety from the brink of death, only to rise to greatness as our King!");
        add("script.nightmarecraft.kennedy_16_3", "But alas, our King has been unable to vanquish evil from these lands.|He can only keep out the evil from these walls. Nothing more...");
        add("script.nightmarecraft.kennedy_17", "Many, many great warriors have died attempting to vanquish the monsters of the land. All who have tried have failed...");
        add("script.nightmarecraft.player_11", "I... hope you`re not expecting that of me...|I`m just some person, I don`t even know who I am.");
        add("script.nightmarecraft.kennedy_18", "Do not worry, for you are foretold of by Angels and blessed by|God Himself! Surely you will triumph!");
        add("script.nightmarecraft.kennedy_18_1", "Surely it is you who will vanquish evil|and bring about an eternal peace in this land!");            
        add("script.nightmarecraft.kennedy_18_2", "Surely it is you who will usher in prosperity;|the Great Prophet foretold eons ago!");
        add("script.nightmarecraft.player_12", "I really don`t know...");
        add("script.nightmarecraft.kennedy_19", "We all can only do our own part, and here is mine: I will spread word|to the people, and they will take you in with kindness.");
        add("script.nightmarecraft.kennedy_19_1", "But they must be paid well for their efforts! We are a good people,|and we know riches and prosperity. This we will teach you!");
        add("script.nightmarecraft.player_13", "I can do with some riches...");
        add("script.nightmarecraft.kennedy_20", "You will grow in power with us. Here, this is my gift to you. |It will grant you access to the great wealth beneath your feet, deeper than many can go! ");
        add("script.nightmarecraft.kennedy_20_1", "This will bring you gold and jewels which you can|trade with my fellow countrymen.");
        add("script.nightmarecraft.kennedy_20_2", "They will grow to love you, and you will grow in power, chosen one!!");
        add("script.nightmarecraft.player_14", "Ok, I accept.");
        add("script.nightmarecraft.kennedy_21", "Take this, and go! Develop your power,|and when you are complete, return to me.");
        add("script.nightmarecraft.kennedy_21_1", "I will be ready to help you.");
        add("script.nightmarecraft.kennedy_21_2", "There is no time to waste! Go on now!!");  
        add("script.nightmarecraft.player_15", "Thank you for your help.");
        // Two alternative replies when the player returns: kennedy_22 for not yet ready, and
        // kennedy_23 onward for ready. They match the ready question and answers under
        // gui.nightmarecraft.dialogue_choice_screen.kennedy.
        add("script.nightmarecraft.kennedy_22", "You are still not ready. The mission I will send you on will be treacherous!|Gather your strength and increase your power more still! Return to me when you are fully equipped.");
        add("script.nightmarecraft.kennedy_23", "Ah, so you are ready!");
        add("script.nightmarecraft.kennedy_23_1", "There is nothing more anyone could ask of you, and you are well suited to the task. But first, I must give you this.");
        add("script.nightmarecraft.kennedy_23_2", "Trade it with the Potions Master, and she will get you|Thor, God of Thunder!");
        add("script.nightmarecraft.kennedy_23_3", "You`ll need it to defeat the adversary to come.|If you fail, return for more.");
        add("script.nightmarecraft.kennedy_23_4", "Surely none can defeat the Zombie Lord without it.");        

        // Kennedy's briefing for the Zombie Lord hunt: kennedy_24 and its five follow-ups end by
        // sending the player to the cartographer, whose route is given in the kevin_1 lines.
        add("script.nightmarecraft.kennedy_24", "Hero! You must vanquish the evil from the land.");
        add("script.nightmarecraft.kennedy_24_1", "Our King will surely notice if you return to him with|the Soul of Contagion. ");
        add("script.nightmarecraft.kennedy_24_2", "The Zombie Lord draws all his strength from this putrid darkness.|Slay him!");
        add("script.nightmarecraft.kennedy_24_3", "Return to me with his prize, and I will ensure your audience with|the King who will reward you amply. Take this also.");
        add("script.nightmarecraft.kennedy_24_4", "Bring it to Kevin, the Cartographer. |He will give you a map to the Zombie Lord.");
        add("script.nightmarecraft.kennedy_24_5", "Beware his hordes, for they will consume you, flesh and bone|if you are not careful.");

        add("script.nightmarecraft.kevin_1", "So... yeh wanna get the Zombie Lord?");
        add("script.nightmarecraft.kevin_1_1", "To the north of the castle, there`s an old goat path. ");
        add("script.nightmarecraft.kevin_1_2", "My map will take you only that far.");
        add("script.nightmarecraft.kevin_1_3", "It`s a long and treacherous road, but it`ll get you there.");
        add("script.nightmarecraft.kevin_1_4", "Follow the path until you find the goat lady`s cave.|She`ll help you get where you need to go.");

        // Potion master lines, numbered master_1 to master_5 under script.nightmarecraft.potions.
        // They describe the Thor potion's lightning effect and hand-off of the Lightning Spark.
        add("script.nightmarecraft.potions.master_1", "Hero!");
        add("script.nightmarecraft.potions.master_2", "Once you imbibe Thor, God of Thunder!, your sword strikes will send bolts of lightning through crowds of mobs.");
        add("script.nightmarecraft.potions.master_3", "Drink it only when the battle is upon you, for its effect is temporary.");
        add("script.nightmarecraft.potions.master_4", "Take the Lightning Spark to the goat lady.");
        add("script.nightmarecraft.potions.master_5", "She will have what she needs to brew you up a batch.");        

        add("script.nightmarecraft.kennedy_25", "ALAS!! YOU TRULY ARE THE|HERO OF THE AGES!!");

        // Kennedy's third briefing, kennedy_26 through kennedy_29_2, sends the player to High
        // Society Gardens. The guard there has the no/yes pair just below.
        add("script.nightmarecraft.kennedy_26", "Hero! I have some very grave news...|Our king has fallen ill!");
        add("script.nightmarecraft.kennedy_26_1", "My friends in high places have whispered to me about this.");
        add("script.nightmarecraft.kennedy_26_2", "Approaching him now with this would be a terrible mistake.");
        add("script.nightmarecraft.kennedy_26_3", "He has been a very angry King since The Reckoning.");
        add("script.nightmarecraft.kennedy_27", "I will send you on another adventure.");
        add("script.nightmarecraft.kennedy_27_1", "It takes great faith for me to tell you this...|my logic tells me you will certainly die...");
        add("script.nightmarecraft.kennedy_28", "It is a perilous journey, but completing it|MUST get the king`s attention!");
        add("script.nightmarecraft.kennedy_28_1", "My friend, Lau, and his wife, Alex have a home|just inside High Society Gardens.");
        add("script.nightmarecraft.kennedy_28_2", "It is a white mansion with a lovely garden just to the left of the road when you arrive.");
        add("script.nightmarecraft.kennedy_28_3", "They are one of the richest nobles and can sometimes turn the King`s ear.|I have told them about you, and they are eager to meet you, Hero!");
        add("script.nightmarecraft.kennedy_28_4", "Bring them the Soul of Contagion, and they will guide your way, Hero.");
        add("script.nightmarecraft.kennedy_29", "Before you go, I want to thank you from the bottom of my heart.");
        add("script.nightmarecraft.kennedy_29_1", "Only a great soul could conquer such a fearsome foe!");
        add("script.nightmarecraft.kennedy_29_2", "Take this with you. It`ll grant you access to|High Society Gardens whenever you wish.");

        // The mansion guard has one line for refusal and one for admission; the admission line
        // names the Golden Ticket item added in addItems.
        add("script.nightmarecraft.mansion_guard.no", "Access here is only for government officials and nobles. Please leave.");
        add("script.nightmarecraft.mansion_guard.yes", "Ah! That is a Golden Ticket! You may pass.");

        // Mansion keys use one turn counter shared by all speakers: voice_1, voice_2, alexandra_3,
        // alexandra_4, lau_5 and so on. The number therefore shows the order of lines across
        // speakers. Because the counter is shared, the speaker part of the key is what keeps
        // alexandra_33 and lau_33 apart in the later scene.
        add("script.nightmarecraft.mansion.voice_1", "Come here Great One, let me see your face.");
        add("script.nightmarecraft.mansion.voice_2", "Upstairs.");
        add("script.nightmarecraft.mansion.alexandra_3", "Ah, there you are. And what a lovely face you have!");
        add("script.nightmarecraft.mansion.alexandra_3_1", "It shines with God`s Glory and gleams with all His Might. You truly are favored indeed!");
        add("script.nightmarecraft.mansion.alexandra_4", "Come now young one, let us discuss matters of importance.");
        add("script.nightmarecraft.mansion.lau_5", "We know why you are here. ");
        add("script.nightmarecraft.mansion.lau_5_1", "We also know our great King is maybe not so great anymore.|Or maybe he was never great, but I digress. ");
        add("script.nightmarecraft.mansion.lau_5_2", "There is another king who must be slain.|He plagues this great land.");
        add("script.nightmarecraft.mansion.lau_5_3", "He is one of the seven terrors of this world. He saps the life from our kingdom and|keeps the land full of plague.");
        add("script.nightmarecraft.mansion.alexandra_6", "He is the Skeleton King, living in the northeastern snowy mountains.");
        add("script.nightmarecraft.mansion.alexandra_6_1", "His sword and his shield are mighty, and he has slain many good men.");
        add("script.nightmarecraft.mansion.lau_7", "You might wonder why our town would put one so innocent as you at stake.");
        add("script.nightmarecraft.mansion.alexandra_8", "It is because you are fierce! The fire in your eyes burns hot|from the smoldering desire for justice in your heart!");
        add("script.nightmarecraft.mansion.alexandra_8_1", "You know this world should not be darkened so!");
        add("script.nightmarecraft.mansion.alexandra_8_2", "This evil is a stain upon our land and our lives.");
        add("script.nightmarecraft.mansion.alexandra_8_3", "Injustice anywhere is a threat to justice everywhere!");
        add("script.nightmarecraft.mansion.lau_9", "The only thing necessary for evil to triumph|is for good people to do nothing.");
        add("script.nightmarecraft.mansion.player_10", "Why don`t you do something about it? Why make me?");
        add("script.nightmarecraft.mansion.alexandra_11", "We have. We have lost countless neighbors and loved ones, friends, people we cared deeply about in this fight!");
        add("script.nightmarecraft.mansion.lau_12", "We have even lost our own son. He was just 19 years old|when he perished in The Reckoning.");
        add("script.nightmarecraft.mansion.player_13", "What`s The Reckoning?");
        add("script.nightmarecraft.mansion.alexandra_14", "Many months ago, our kingdom became fed up, sick of the evil which has plagued us.");
        add("script.nightmarecraft.mansion.lau_15", "Our king felt strong, and rightfully so. This kingdom`s rage was at tipping point.");
        add("script.nightmarecraft.mansion.lau_15_1", "We were ready to stand up and fight, to pay everything, and if necessary, even die.");
        add("script.nightmarecraft.mansion.alexandra_16", "And die we did. We lost a large portion of our population.");
        add("script.nightmarecraft.mansion.lau_17", "It was hopeless. Countless many were slaughtered,|and none of the seven were vanquished.");
        add("script.nightmarecraft.mansion.alexandra_18", "But now you stand before us today with The Soul of Contagion!");
        add("script.nightmarecraft.mansion.alexandra_18_1", "What a kingdom could not achieve, you alone have!");
        add("script.nightmarecraft.mansion.alexandra_18_2", "What more could you be capable of?");
        add("script.nightmarecraft.mansion.lau_19", "We are doing something about it. We`re talking to you.");
        add("script.nightmarecraft.mansion.lau_19_1", "Right now, Hero, that`s all we are capable of. |But you... you are capable of so much more...");
        add("script.nightmarecraft.mansion.alexandra_20", "Please, Hero, will you help us?");
        add("script.nightmarecraft.mansion.player_21", "I will help you.");
        add("script.nightmarecraft.mansion.lau_22", "Good, and we don`t expect you to do it for free!");
        add("script.nightmarecraft.mansion.lau_22_1", "But we promise you, as rich as we are, it is our great king who is the richest of all.");
        add("script.nightmarecraft.mansion.lau_22_2", "You want to earn an audience with him. But right now, as you may have heard,|the price of an audience is much, much higher than usual.");
        add("script.nightmarecraft.mansion.alexandra_23", "With all the terrible losses suffered in The Reckoning, our great king is heartbroken, and incredibly angry.");
        add("script.nightmarecraft.mansion.alexandra_23_1", "He too lost a son... The crown prince Benjamin!!");
        add("script.nightmarecraft.mansion.lau_24", "I will give you what you need to get a map from Kevin, and I will also give you this voucher.");
        add("script.nightmarecraft.mansion.lau_24_1", "Exchange it at the Kingdom Armaments ground floor shop for a Diamond Shield [T2].");
        add("script.nightmarecraft.mansion.alexandra_25", "The Skeleton King and his minions will land terrible blows in battle.");
        add("script.nightmarecraft.mansion.alexandra_25_1", "Your current shield will shatter under his might.");
        add("script.nightmarecraft.mansion.alexandra_25_2", "But with a Diamond Shield you will be able to protect yourself from his attacks.");
        add("script.nightmarecraft.mansion.lau_26", "He is a terrible foe, and the right-hand demon of Satan himself.");
        add("script.nightmarecraft.mansion.lau_26_1", "He is bound here by the chains of misery and enslaved by an anvil of pain. Perhaps this is the key to your victory over him.");
        add("script.nightmarecraft.mansion.lau_26_2", "Send him back to Nether, from where he came!");
        add("script.nightmarecraft.mansion.alexandra_29", "Where no one else could win, you can conquer evil and turn the tides in this war on the devil!");
        add("script.nightmarecraft.mansion.lau_30", "Hero, before you go, leave The Soul of Contagion with us.");
        add("script.nightmarecraft.mansion.lau_30_1", "If it got into the hands of The Skeleton King, his terror would reign down the mountains and begin crashing up against these very castle walls in a fortnight.");
        add("script.nightmarecraft.mansion.lau_30_2", "It would be a terrible shame to risk that.");
        add("script.nightmarecraft.mansion.player_31", "Okay, here you go.");
        add("script.nightmarecraft.mansion.lau_32", "Thank you, and good luck!");
        add("script.nightmarecraft.mansion.alexandra_33", "Good luck, Hero. May you be blessed with the strength of God in battle!");

        // Kevin's second map briefing, kevin_2 to kevin_5, plus a kevin.player_1 reply. It gives
        // directions to the Oasis and the docks used in the Skeleton King part of the story.
        add("script.nightmarecraft.kevin_2", "Skeleton King, eh?");
        add("script.nightmarecraft.kevin_2_1", "Yes, you`re going to want a rowboat to get to him.");
        add("script.nightmarecraft.kevin_2_2", "I`d say be careful, but... you killed the Zombie Lord!!");
        add("script.nightmarecraft.kevin_2_3", "So, I think you`re probably good. At least, I hope so...");
        add("script.nightmarecraft.kevin_3", "Crazy old Captain Marty sells rowboats.");
        add("script.nightmarecraft.kevin_3_1", "You could swim the way there, or you could go talk to him. Your call, really.");
        add("script.nightmarecraft.kevin.player_1", "Thanks, Kevin.");
        add("script.nightmarecraft.kevin_4", "Here`s a map to the Oasis, north of town. It`s on top of the highest mountain.");
        add("script.nightmarecraft.kevin_4_1", "My map will take you there. Then, hop into the river and float your way to the end, just before the river`s mouth meets the ocean.");
        add("script.nightmarecraft.kevin_4_2", "There you`ll find some docks.");
        add("script.nightmarecraft.kevin_5", "Hero, be careful!");
        add("script.nightmarecraft.kevin_5_1", "The river is treacherous and leads to a hole in the world.");
        add("script.nightmarecraft.kevin_5_2", "Make sure you get out before then, or your journey will end there.");   

        // Captain Marty's conversation alternates marty_N and player_N under
        // script.nightmarecraft.captain. By content, marty_5 onward follows the diamond shield
        // being shown, matching the show_marty_shield tracker step.
        add("script.nightmarecraft.captain.marty_1", "Yo-ho-ho! Ahoy there, bucko! Ye got some dubloons fer me?");
        add("script.nightmarecraft.captain.player_1", "Uh, I was hoping for a boat.");
        add("script.nightmarecraft.captain.marty_2", "A boat!!! Well then scallywag, what ye be needin` it fer?");
        add("script.nightmarecraft.captain.player_2", "To slay the Skeleton King.");
        add("script.nightmarecraft.captain.marty_3", "PAHHHHHHHH HAHAHAHAHAHAHA! AHHH HAHAHAHAHAHA!!! Ahhh... Ya know it might be a bit too soon fer jokes like that, but I do love a good laugh jus the same!");
        add("script.nightmarecraft.captain.player_3", "I wasn`t joking.");
        add("script.nightmarecraft.captain.marty_4", "Shiver me timbers! This seadog is serious!");
        add("script.nightmarecraft.captain.marty_4_1", "Tell ya what, old salt!");
        add("script.nightmarecraft.captain.marty_4_2", "You show me a Diamond Shield, and I`ll GIVE ya a rowboat, free and clear.");
        add("script.nightmarecraft.captain.marty_4_3", "It`ll take ye all the way to the base of the icy mountains where the Skeleton King lives.");
        add("script.nightmarecraft.captain.marty_4_4", "But you gotta prove to me ye can deal with his attacks before I do.");
        add("script.nightmarecraft.captain.marty_4_5", "Otherwise, be off with ye, makin` jokes like that!");
        add("script.nightmarecraft.captain.marty_5", "Well, blow me down, bucko!");
        add("script.nightmarecraft.captain.marty_5_1", "You`re not just a young lad, but I sure hope ye won`t be feeding the fishes come sun up tomorrow!");
        add("script.nightmarecraft.captain.marty_5_2", "Here`s your galley, as promised. Best of luck to ye!");
        add("script.nightmarecraft.captain.marty_6", "Well now, off with ye! Don`t be gettin` all sentimental on me.");
        add("script.nightmarecraft.captain.marty_6_1", "I don`t want to get attached. Now go on, git!");

        // Gem shop introduction, jade_1 to jade_12 in order with no player lines. jade_9 gives the
        // compactor inputs, gem ores in the top and Redstone Blocks in the bottom, the same fuel
        // the compactor tooltips name.
        add("script.nightmarecraft.jade_1", "Hi there, welcome to `Gems and Jewels`!");
        add("script.nightmarecraft.jade_2", "I`m Jade!");
        add("script.nightmarecraft.jade_3", "Have you found any gem ores while exploring?");
        add("script.nightmarecraft.jade_4", "You can put them into a compactor, and it will process the ores into gemstones!");
        add("script.nightmarecraft.jade_5", "If you find gemstones, I would love to buy them from you for my shop.");
        add("script.nightmarecraft.jade_6", "You don`t have one yet?");
        add("script.nightmarecraft.jade_7", "Well, you`re in luck!");
        add("script.nightmarecraft.jade_8", "I just did inventory and found I have an extra one. Here you go!");
        add("script.nightmarecraft.jade_9", "Just put your gem ores in the top, and put Redstone Blocks for fuel in the bottom, and let it do its magic.");
        add("script.nightmarecraft.jade_10", "If you need more, I sell them right here in the shop.");
        add("script.nightmarecraft.jade_11", "Gemstones are rare, so don`t expect every ore to yield usable gems.");
        add("script.nightmarecraft.jade_12", "Ok, hope to see you around. Best of luck!");

        // Angel vendor lines are keyed angel_vendor_G_L, where G picks one of six encounters and L
        // the line within it. Encounter 1 has three lines, encounter 2 has two, and encounters 3
        // to 6 have one each.
        add("script.nightmarecraft.angel_vendor_1_1", "Hero, follow me.");
        add("script.nightmarecraft.angel_vendor_1_2", "Here, you'll want this.");
        add("script.nightmarecraft.angel_vendor_1_3", "Good luck, Hero of the Ages.");
        add("script.nightmarecraft.angel_vendor_2_1", "Hero of the Ages! I am an Angel of God. Do not be afraid. God has sent me to give you this.");
        add("script.nightmarecraft.angel_vendor_2_2", "You are the Master of your fate. You are the captain of your soul. Don't give up. Don't you ever give up. Fight on, Hero of the Ages!");
        add("script.nightmarecraft.angel_vendor_3_1", "You are in His Favour, Hero of the Ages. He is well pleased in you.");
        add("script.nightmarecraft.angel_vendor_4_1", "Have fun Hero of the Ages!");
        add("script.nightmarecraft.angel_vendor_5_1", "You must press on, Hero of the Ages! You must never quit!");
        add("script.nightmarecraft.angel_vendor_6_1", "Hero, up ahead is the Skeleton King's castle. Beware, you've never faced anything like it before. Stay focused, you can do this.");

        // Single fairy line, separate from the faerie_adventure rhyme added in chapter1.
        add("script.nightmarecraft.fairy_1", "Hero, wait! You'll need this.");
        
        // Mansion return scene after the Skeleton King. These lines point the player to General
        // Duncan, whose dialogue is added in chapter2().
        add("script.nightmarecraft.mansion.lau_33", "You did it, I knew you would!");
        add("script.nightmarecraft.mansion.alexandra_34", "Hero of the Ages.  It really is you, then, and we are all but saved.");
        add("script.nightmarecraft.mansion.lau_34", "This isn't a time to get excited, nor a time to become complacent.");
        add("script.nightmarecraft.mansion.lau_35", "These two villains were a gentle warm up for what is to come.");
        add("script.nightmarecraft.mansion.lau_36", "There are seven demi-gods of evil, leeching the land of our life force.");
        add("script.nightmarecraft.mansion.alexandra_35", "The king will still not see you, hero.");
        add("script.nightmarecraft.mansion.alexandra_36", "He is a broken man. Now is not the time to try.");
        add("script.nightmarecraft.mansion.alexandra_37", "However, we do know The General of the Army of The People's Kingdom.");
        add("script.nightmarecraft.mansion.alexandra_38", "General Duncan will assist you.");
        add("script.nightmarecraft.mansion.lau_37", "General Duncan knows to expect you.");
        add("script.nightmarecraft.mansion.lau_38", "Bring this with you and entrust both The Soul of Contagion and the All Seeing Eye of Evil to him for safe keeping.");
        add("script.nightmarecraft.mansion.lau_39", "You can trust his help.");
        add("script.nightmarecraft.mansion.lau_40", "You will find his office in the Castle Keep above.");
        add("script.nightmarecraft.mansion.alexandra_39", "Be blessed, blossoming hero.  Until next we meet!");
        add("script.nightmarecraft.mansion.player_32", "Bye, thank you.");
        // Goat lady scene. The goat_lady_N and player_N counters run independently, with
        // goat_lady_5_5 as an extra line between 5 and 6. Neither counter is contiguous, so lines
        // cannot be fetched by counting through the numbers.
        add("script.nightmarecraft.goat_lady.goat_lady_0", "STOP! WHO GOES THERE?!");
        add("script.nightmarecraft.goat_lady.player_1", "A young adventurer seeking the support of an ally of|the People`s Kingdom.");
        add("script.nightmarecraft.goat_lady.goat_lady_1", "...");
        add("script.nightmarecraft.goat_lady.player_2", "The Potions Master gave me this to bring to you.");
        add("script.nightmarecraft.goat_lady.player_3", "She said you could help me defeat the Zombie Lord.");
        add("script.nightmarecraft.goat_lady.goat_lady_2", "Ah.... The Zombie Lord... Yes...");
        add("script.nightmarecraft.goat_lady.goat_lady_3", "He is held prisoner in the crater just south of here.");
        add("script.nightmarecraft.goat_lady.goat_lady_4", "I have been keeping him at bay for many years now.");
        add("script.nightmarecraft.goat_lady.goat_lady_5", "My goats keep me good company.");
        add("script.nightmarecraft.goat_lady.player_4", "Let me help you. I will defeat him.");
        add("script.nightmarecraft.goat_lady.goat_lady_5_5", "Defeat? There is no defeating this evil.");
        add("script.nightmarecraft.goat_lady.goat_lady_6", "He`s too strong... far too strong.");
        add("script.nightmarecraft.goat_lady.goat_lady_7", "It`s best that you just run along home now.|There`s no need for more bloodshed...");
        add("script.nightmarecraft.goat_lady.goat_lady_8", "No need for more loss. I don`t know if my old bones can take any more loss...");
        add("script.nightmarecraft.goat_lady.player_5", "I am going to face him. Will you help me?");
        add("script.nightmarecraft.goat_lady.goat_lady_9", "There is fire in your veins, young adventurer.");
        add("script.nightmarecraft.goat_lady.goat_lady_10", "You`ve got that look in your eye. I know that look.");
        add("script.nightmarecraft.goat_lady.goat_lady_11", "It`s the look I gave the king when I told him I was going to stay here and keep the Zombie Lord at bay.");
        add("script.nightmarecraft.goat_lady.player_6", "The king?");
        add("script.nightmarecraft.goat_lady.goat_lady_12", "Yes, my husband.");
        add("script.nightmarecraft.goat_lady.player_7", "That makes you... You`re the queen?! Your Majesty!");
        add("script.nightmarecraft.goat_lady.goat_lady_13", "Indeed.");
        add("script.nightmarecraft.goat_lady.player_8", "Why leave the protection of the castle and the luxury of the palace for goats and a rocky cave?");
        add("script.nightmarecraft.goat_lady.goat_lady_14", "Some things are more important than luxury and protection, hero.");
        add("script.nightmarecraft.goat_lady.goat_lady_15", "Some things matter more than your comfort.");
        add("script.nightmarecraft.goat_lady.player_9", "So you came here to protect your people.");
        add("script.nightmarecraft.goat_lady.goat_lady_16", "I came here to do what is right.");
        add("script.nightmarecraft.goat_lady.player_11", "Let me help you. I will defeat the Zombie Lord.");
        add("script.nightmarecraft.goat_lady.goat_lady_18", "That you shall, Hero.");
        add("script.nightmarecraft.goat_lady.player_12", "You believe me?");
        add("script.nightmarecraft.goat_lady.goat_lady_19", "I know who you are. You are the Hero of The Ages.");
        add("script.nightmarecraft.goat_lady.goat_lady_20", "Your coming was foretold by the Angels.");
        add("script.nightmarecraft.goat_lady.goat_lady_21", "You were sent by God Himself.");
        add("script.nightmarecraft.goat_lady.player_13", "I`m not sure that I believe in God or Angels...");
        add("script.nightmarecraft.goat_lady.goat_lady_22", "You don`t have to.");
        add("script.nightmarecraft.goat_lady.player_14", "Huh?");
        add("script.nightmarecraft.goat_lady.goat_lady_23", "All you need do is believe in the love in your heart.");
        add("script.nightmarecraft.goat_lady.goat_lady_24", "That is where God lives.");
        add("script.nightmarecraft.goat_lady.player_15", "Okay...");
        // The goat lady's fight advice, goat_lady_25 to goat_lady_33, names the potion as Thor,
        // God of Thunder!, the same wording the potions master and Kennedy use.
        add("script.nightmarecraft.goat_lady.goat_lady_25", "The Zombie Lord is a terrible foe, Hero. You will not defeat him until you drain him of his power.");
        add("script.nightmarecraft.goat_lady.goat_lady_26", "He is a sick, rotten corpse. He is pure sickness and evil.");
        add("script.nightmarecraft.goat_lady.goat_lady_27", "It is all I can do to keep him contained and not choke on contagion.");
        add("script.nightmarecraft.goat_lady.goat_lady_28", "You will need Thor, God of Thunder! in order to defeat his hordes.");
        add("script.nightmarecraft.goat_lady.goat_lady_29", "Gather them up nice and thick, and then strike with your sword.");
        add("script.nightmarecraft.goat_lady.goat_lady_30", "Slay them. Slay them all, Hero!");
        add("script.nightmarecraft.goat_lady.goat_lady_31", "And then, when his hordes are culled, dash up to his high place and cut him down.");
        add("script.nightmarecraft.goat_lady.goat_lady_32", "Move fast, Hero, for his strength gathers quickly!");
        add("script.nightmarecraft.goat_lady.player_16", "I will!");
        add("script.nightmarecraft.goat_lady.goat_lady_33", "He spits toxic, festering, contagion.|Use your shield in your offhand to block him.");
        add("script.nightmarecraft.goat_lady.goat_lady_34", "Keep your wits about you and don`t be fooled by his lies.");
        add("script.nightmarecraft.goat_lady.goat_lady_35", "He`s a sick creature, Hero. He must be slain.");
        add("script.nightmarecraft.goat_lady.player_17", "Yes, Your Majesty.");
        add("script.nightmarecraft.goat_lady.goat_lady_36", "If you need some more Thor, God of Thunder!, come back here, and I`ll whip you up another batch.");
        add("script.nightmarecraft.goat_lady.player_18", "Yes, Your Majesty.");
        add("script.nightmarecraft.goat_lady.goat_lady_37", "Hero... Good luck!");
        add("script.nightmarecraft.goat_lady.goat_lady_38", "Look for the love in your heart...");
        // Zombie Lord confrontation. zombie_lord_N and player_N are numbered separately, with
        // suffixes such as 3_1, 4_1 and 6_1 for lines placed between whole numbers.
        add("script.nightmarecraft.zombie_lord.zombie_lord_1", "That`s close enough, Hero.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_2", "They sent you to kill me, didn`t they?");
        add("script.nightmarecraft.zombie_lord.player_1", "I will destroy you, creature!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_3", "Ohhh, I`m not so bad.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_4", "You don`t even know me, and yet you intend to kill me?");
        add("script.nightmarecraft.zombie_lord.player_2", "You are a blight upon this beautiful land, you must be annihilated!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_4_1", "A blight?! Oh heavens, no!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_5", "I am a liberator of this great and sacred place.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_6", "It is the People`s Kingdom who is the blight!");
        add("script.nightmarecraft.zombie_lord.player_3", "I don`t believe you!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_6_1", "Of course you don`t, and why would you?");
        add("script.nightmarecraft.zombie_lord.zombie_lord_7", "They probably got your head big and fat on their lies and their money.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_8", "That`s all they want, more! More money, more land, more death!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_9", "But not me, Hero.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_10", "I just want peace.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_11", "I just want freedom.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_12", "I just want harmony.");
        add("script.nightmarecraft.zombie_lord.player_3_1", "You speak of peace, freedom, and harmony, but why do you bring sickness and death?");
        add("script.nightmarecraft.zombie_lord.zombie_lord_13", "Sickness, death? I do not bring these things.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_14", "The People`s Kingdom bring all that!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_15", "They bring war and death to my foothills.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_16", "They spill blood.");
        add("script.nightmarecraft.zombie_lord.player_4", "Because you are rot and sickness itself.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_17", "No, Hero. I am a liberator.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_18", "I can bring you so much more than the puny People`s Kingdom and their absent, nonsense \"God\".");
        add("script.nightmarecraft.zombie_lord.zombie_lord_19", "Where is their strength?");
        add("script.nightmarecraft.zombie_lord.zombie_lord_20", "The master I serve is far greater.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_21", "He`s a man of purpose, of conviction, he`s a man of action.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_22", "He actually shows up when you call him.");
        add("script.nightmarecraft.zombie_lord.player_5", "The devil?");
        add("script.nightmarecraft.zombie_lord.zombie_lord_23", "Yes, Lucifer.");
        add("script.nightmarecraft.zombie_lord.player_6", "You want me to serve the devil?");
        add("script.nightmarecraft.zombie_lord.zombie_lord_24", "Join us, Hero. Let us help you.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_25", "The People`s Kingdom is using you for your gifts.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_26", "They don`t care about you, they only care about themselves.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_27", "Lucifer is kind and generous.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_28", "He has bestowed upon me great power.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_29", "He has given me purpose.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_30", "He has filled me with strength.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_31", "He can help you too.");
        add("script.nightmarecraft.zombie_lord.player_7", "But... You`re evil...");
        add("script.nightmarecraft.zombie_lord.zombie_lord_32", "What is evil? It`s merely perspective.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_33", "The People`s Kingdom and its corrupt King say I`m evil, but they`re the ones coming to slaughter me and my kind.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_34", "They`re the ones waging war against me.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_35", "They`re the invaders in our land.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_36", "We were living peacefully until they and their twisted founder, Master Ender, arrived and settled here.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_37", "A plague and sickness upon our once great and peaceful land.");
        add("script.nightmarecraft.zombie_lord.player_8", "But you slaughtered them. They were nearly wiped out!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_38", "What were we to do? We were merely protecting ourselves.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_39", "What would you have done if someone came to your home and tried to kill everyone you cared about?");
        add("script.nightmarecraft.zombie_lord.zombie_lord_40", "They only hate us because we are different.");
        add("script.nightmarecraft.zombie_lord.player_9", "So why not seek to have dialogue so there can be stable harmony?");
        add("script.nightmarecraft.zombie_lord.zombie_lord_41", "What is there to say? They are monsters.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_42", "They want nothing more than to destroy us and take our land for themselves.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_43", "What right do they have to this land?");
        add("script.nightmarecraft.zombie_lord.zombie_lord_44", "They are pillagers, leeches of our wealthy land, absorbing its prosperity and getting fat and rich from their conquest.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_45", "They are evil! They will stop at nothing until we are vanquished.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_46", "There is no dialogue to be had!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_47", "Do not be fooled by their luxurious veneer, they are rotten at their core!");
        add("script.nightmarecraft.zombie_lord.player_10", "So you`re saying I really do have to choose one or the other.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_48", "You are either with us, or against us!");
        add("script.nightmarecraft.zombie_lord.player_11", "I don`t know...");
        add("script.nightmarecraft.zombie_lord.zombie_lord_49", "Join us!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_50", "We will make you a great, and powerful ruler in our lands!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_51", "Join us, and we will make you strong, and victorious!");
        add("script.nightmarecraft.zombie_lord.player_12", "I am already strong and powerful...");
        add("script.nightmarecraft.zombie_lord.player_13", "I am already victorious...");
        add("script.nightmarecraft.zombie_lord.player_14", "I don`t need you for any of that.");
        // From here the boss lines are in upper case. The player's replies build to the refusal in
        // player_20, and zombie_lord_58 onward follow it.
        add("script.nightmarecraft.zombie_lord.zombie_lord_52", "FOOL!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_53", "YOU MUST JOIN US!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_54", "YOU MUST JOIN US, OR YOU WILL DIE!");
        add("script.nightmarecraft.zombie_lord.player_15", "I know what you are.");
        add("script.nightmarecraft.zombie_lord.player_16", "You are sickness.");
        add("script.nightmarecraft.zombie_lord.player_17", "You are death.");
        add("script.nightmarecraft.zombie_lord.player_18", "You are emptiness.");
        add("script.nightmarecraft.zombie_lord.player_19", "You are nothing.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_55", "IDIOT!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_56", "INFERIOR, STUPID, INSOLENT PEST!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_57", "YOU MUST OBEY OR YOU WILL SUFFER! YOU WILL DIE!" );
        add("script.nightmarecraft.zombie_lord.player_20", "To join you is to die. No, I will not join you. I will end you.");
        add("script.nightmarecraft.zombie_lord.zombie_lord_58", "FOOOOOOOL!!!!!!!!!!!!!!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_59", "ARISE!!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_60", "ARIIISSE MY MINIONS!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_61", "DO MY WILL! DESTROY THIS VERMIN INVADER!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_62", "REMOVE IT FROM OUR LANDS, AND SHOW IT SUFFERING AND SICKNESS LIKE IT HAS NEVER BEFORE SEEN!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_63", "WIPE IT FROM THE FACE OF THE WORLD!!!!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_64", "YOU WILL PAY FOR YOUR INSOLENCE, VERMIN!!!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_65", "WE WILL WIPE YOU AWAY!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_66", "DESTROY, MY PETS, ANNIIIHILATE!!!!!!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_67", "EAT ITS BRAIN, FEAST ON ITS FLESH!!!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_68", "YOU WORM, YOU DIDN`T THINK I WOULD MAKE IT THAT EASY, DID YOU?");
        add("script.nightmarecraft.zombie_lord.zombie_lord_69", "SUFFER! BURN! ROT! DIE!!!!!!!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_70", "YOU FILTHY, ROTTEN, DISEASE!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_71", "I WILL DEAL WITH YOU MYSELF!");
        add("script.nightmarecraft.zombie_lord.zombie_lord_72", "I WILL PUT YOU IN THE GROUND, AND YOU WILL *NEVER* GET BACK UP!!!!");    
        // Post-fight prompts. take_eye_to_kennedy is a fixed line; x_sickness_more takes the
        // number still to collect as %1$s, so 3 gives 3 more Sicknesses to collect.
        add("script.nightmarecraft.zombie_lord.player.take_eye_to_kennedy", "I should take this back to Kennedy now.");
        add("script.nightmarecraft.zombie_lord.player.x_sickness_more", "%1$s more Sicknesses to collect.");
        // Story reward and shortage messages. missing_cake takes the tier as %1$s and the cake
        // name as %2$s, so II and Supremacy give Missing tier II Supremacy cake. missing_ammo and
        // missing_x fill their slots the same positional way.
        add("script.nightmarecraft.home_cake", "Ability Unlocked: Home TP");
        add("script.nightmarecraft.missing_cake", "Missing tier %1$s %2$s cake");
        add("script.nightmarecraft.missing_ammo", "Missing %1$s %2$s ammo");
        add("script.nightmarecraft.missing_x", "Missing: %1$s");
        
        // Generic yes/no labels for the dialogue choice screen. The scene-specific choice sets
        // below use their own keys.
        add("gui.nightmarecraft.dialogue_choice_screen.yes", "Yes");
        add("gui.nightmarecraft.dialogue_choice_screen.no", "No");

        add("gui.nightmarecraft.dialogue_choice_screen.kennedy.prepared", "Are you ready?");
        add("gui.nightmarecraft.dialogue_choice_screen.kennedy.no", "No (trade with Kennedy)");
        
        // Difficulty choice: a question with a vertical bar before the note in parentheses, then
        // one label each for easy, normal and hard.
        add("gui.nightmarecraft.dialogue_choice_screen.difficulty.question", "Which difficulty would you like to play?|(You can also change difficulty at any time later)");
        add("gui.nightmarecraft.dialogue_choice_screen.difficulty.easy", "Easy (Story mode, you almost never die)");
        add("gui.nightmarecraft.dialogue_choice_screen.difficulty.normal", "Normal (It's not that hard)");
        add("gui.nightmarecraft.dialogue_choice_screen.difficulty.hard", "Hard (For gamers)");
        
        // Game mode pickers. The deathmatch and za screens each have a prompt and per-mode labels;
        // the player counts shown (4-8, 4-20, 1-4) are plain text inside the labels.
        add("gui.nightmarecraft.dialogue_choice_screen.deathmatch.start", "Choose a Deathmatch gamemode you wish to join:");
        add("gui.nightmarecraft.dialogue_choice_screen.deathmatch.mansion", "Mansion (4-8 players)");
        add("gui.nightmarecraft.dialogue_choice_screen.deathmatch.gardens", "Gardens (4-20 players)");

        add("gui.nightmarecraft.dialogue_choice_screen.general_duncan.prepared", "Are you ready?");
        
        add("gui.nightmarecraft.dialogue_choice_screen.za.start", "Choose a gamemode you`d like to join:");
        add("gui.nightmarecraft.dialogue_choice_screen.za.za", "Zombie Apocalypse (1-4 players)");

        // World patcher progress takes two values, done and total, so 3 and 10 give Updating map
        // area... 3/10. The two completion texts differ only in whether they say the world is
        // loading.
        add("gui.nightmarecraft.world_patcher.updating", "Updating map area... %1$s/%2$s");
        add("gui.nightmarecraft.world_patcher.updating_completed", "All updates are finished!");
        add("gui.nightmarecraft.world_patcher.updating_completed_loading_world", "All updates have finished, loading world...");
        
        add("gui.nightmarecraft.world_patcher.centaur.inform_player", "This is the area that will be changed if you accept the Centaur's offer.");
        
        add("gui.nightmarecraft.generic.press_esc_to_exit", "Please press ESC to exit.");

        // addEnchantment takes ModEnchants.DAMAGE as a supplier. The provider resolves it at this
        // call, so the key is the enchantment's own translation key rather than a literal.
        addEnchantment(ModEnchants.DAMAGE, "Damage");

        
        // Literal entity key for the zombie boss. The boss and mob names below mix literal keys
        // with registry-based entries.
        add("entity.nightmarecraft.zombie_boss","Zombie Lord");
        
        // Copies every key/value pair from BossTextHelper.TEXTS into the provider. An empty map
        // adds nothing. A map key that is also added anywhere else in this class makes the
        // provider throw, so a boss text belongs either in that map or here, not in both.
        for(Map.Entry<String, String> entry : BossTextHelper.TEXTS.entrySet()) {
        	add(entry.getKey(), entry.getValue());
        }
        
        // Entity names through the EntityType overload, so each key is the type's own translation
        // key. KOIFISH is added the same way further down.
        add(ModEntityTypes.CENTAUR.get(),"Centaur");
        add(ModEntityTypes.MERMAN_SOLDIER.get(),"Merman Soldier");
        add(ModEntityTypes.CRYING_MERMAID.get(),"Crying Mermaid");
        
        // Skeleton King totem lines: three single lines, then two two-part lines (4_1/4_2 and
        // 5_1/5_2).
        add("script.nightmarecraft.skeleton_king.totem_1", "Who dares enter my domain? You will die....");
        add("script.nightmarecraft.skeleton_king.totem_2", "What are you doing in my domain? You will die...");
        add("script.nightmarecraft.skeleton_king.totem_3", "Why have you come here? Why are you still living? You must die...");
        add("script.nightmarecraft.skeleton_king.totem_4_1", "Focus your attention on me, vile one.");
        add("script.nightmarecraft.skeleton_king.totem_4_2", "Find me.... I'm waiting to kill you...");
        add("script.nightmarecraft.skeleton_king.totem_5_1", "Yes.... YESS!!!!!! COME CLOSER VILE ONE!!!");
        add("script.nightmarecraft.skeleton_king.totem_5_2", "COME TO ME. I'M WAITING FOR YOU....");
        
        add("script.nightmarecraft.skeleton_king.player.1", "I will end you, demon!");
        
        // Skeleton King speech, skeleton_king_1 to skeleton_king_36. The _1/_2/_3 suffixes mark
        // where one number spans several lines, and a single player line is added just above.
        add("script.nightmarecraft.skeleton_king.skeleton_king_1", "Ahhhhh....");
        add("script.nightmarecraft.skeleton_king.skeleton_king_2", "So the vile one has arrived to my lair...");
        add("script.nightmarecraft.skeleton_king.skeleton_king_3", "Come closer vile one...");
        add("script.nightmarecraft.skeleton_king.skeleton_king_4", "You must die...");
        add("script.nightmarecraft.skeleton_king.skeleton_king_5", "You must die and then you may rise!!!");
        add("script.nightmarecraft.skeleton_king.skeleton_king_6", "Wellll thennn....");
        add("script.nightmarecraft.skeleton_king.skeleton_king_7", "You would face the King himself?");
        add("script.nightmarecraft.skeleton_king.skeleton_king_8", "I see you.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_9", "I see into your soul.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_10_1", "You harbor fear in your heart.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_10_2", "Sooo much fear.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_11", "You are not what they say you are.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_12", "You are no Hero...");
        add("script.nightmarecraft.skeleton_king.skeleton_king_13", "No...");
        add("script.nightmarecraft.skeleton_king.skeleton_king_14", "You are vile.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_15", "Let me help you....");
        add("script.nightmarecraft.skeleton_king.skeleton_king_16", "It is... Festering inside you...");
        add("script.nightmarecraft.skeleton_king.skeleton_king_17", "Waiting to get out.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_18", "Let me... Release it...");
        add("script.nightmarecraft.skeleton_king.skeleton_king_19", "Let me show you the power it has.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_20", "Yess....");
        add("script.nightmarecraft.skeleton_king.skeleton_king_21", "YESSSSSS!!!");
        add("script.nightmarecraft.skeleton_king.skeleton_king_22", "You do have the power...");
        add("script.nightmarecraft.skeleton_king.skeleton_king_23_1", "But you could be more...");
        add("script.nightmarecraft.skeleton_king.skeleton_king_23_2", "Sooo much more...");
        add("script.nightmarecraft.skeleton_king.skeleton_king_23_3", "So much greater than you are now.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_24", "You have so much potential...");
        add("script.nightmarecraft.skeleton_king.skeleton_king_25", "Show me, show me your power, vile one!!");
        add("script.nightmarecraft.skeleton_king.skeleton_king_26", "Your soul is sick with darkness.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_27", "Let it consume you.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_28", "Give into darkness.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_29", "Give in and Lucifer will take you in...");
        add("script.nightmarecraft.skeleton_king.skeleton_king_30", "You... must... set me free....");
        add("script.nightmarecraft.skeleton_king.skeleton_king_31", "You must... Untether me from this place.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_32", "You are the vile one!");
        add("script.nightmarecraft.skeleton_king.skeleton_king_33", "You are the one prophesied by Lucifer himself....");
        add("script.nightmarecraft.skeleton_king.skeleton_king_34", "I return to Lucifer now vile one...");
        add("script.nightmarecraft.skeleton_king.skeleton_king_35", "I will wait for you with my master in the Nether.");
        add("script.nightmarecraft.skeleton_king.skeleton_king_36", "He will show you the way...");
        // After the boss: get_back_to_castle is a fixed player line, and x_sickness_remaining
        // takes a count as %1$s. Its wording differs from the Zombie Lord's x_sickness_more.
        add("script.nightmarecraft.skeleton_king.player.get_back_to_castle", "I should take this back to Lau and Alex.");
        add("script.nightmarecraft.player.x_sickness_remaining", "%1$s sicknesses remaining.");

        // Fast-travel choice after the Skeleton King: a question plus the remain and fast_travel
        // answer labels.
        add("gui.nightmarecraft.dialogue_choice_screen.skeleton_king.tp_to_castle", "Fast Travel to the Castle?");
        add("gui.nightmarecraft.dialogue_choice_screen.skeleton_king.remain", "No (Remain where you are)");
        add("gui.nightmarecraft.dialogue_choice_screen.skeleton_king.fast_travel", "Yes (Skip to the castle)");

        // World patcher dialogue: a continue question, a message asking the player to reload once
        // the map update is finished, and the quit button label.
        add("gui.nightmarecraft.dialogue_choice_screen.world_patcher.continue", "Continue?");
        add("gui.nightmarecraft.dialogue_choice_screen.world_patcher.disconnect_message", "Your map has finished updating. Please reload the world to continue your adventure!");
        add("gui.nightmarecraft.dialogue_choice_screen.world_patcher.quit_world", "Quit World");
        
        // Centaur build offer with four answers: yes builds at once, wait allows up to ten
        // minutes, no forfeits the build, and spectator allows thirty seconds of looking around.
        // The time limits are written into the labels, so if those limits change these strings
        // must be edited as well.
        add("gui.nightmarecraft.dialogue_choice_screen.centaur.build_question", "Would you like for the centaur to build the farm over the shown area?");
        add("gui.nightmarecraft.dialogue_choice_screen.centaur.yes", "Yes (starts immediately, replacing existing area)");
        add("gui.nightmarecraft.dialogue_choice_screen.centaur.wait", "Wait (up to 10 minutes to reclaim any valuables in the area)");
        add("gui.nightmarecraft.dialogue_choice_screen.centaur.no", "No (you forfeit the build)");
        add("gui.nightmarecraft.dialogue_choice_screen.centaur.spectator", "Look around (30 second spectator mode)");

        // Fight hints: the call to help the merman, and three player thoughts about deflecting
        // projectiles with a sword and blocking with the diamond shield.
        add("script.nightmarecraft.faerie_adventure.merman.help_merman", "The Merman is taking damage, help him!");
        add("script.nightmarecraft.player.skull_tip", "I could use my sword to deflect the projectiles.");
        add("script.nightmarecraft.player.shield_tip", "I wonder if my Diamond Shield could reflect these lasers...");
        add("script.nightmarecraft.player.shield_use_often", "I should use my shield to block his attacks...");

        // Sound description entries keyed nightmarecraft.<sound name>, directly under the mod
        // namespace with no category segment. Many different sounds share generic texts such as
        // Footsteps or Bones rattle, which is allowed because only the keys need to differ.
        add("nightmarecraft.garbage_ambient","Garbage groans");
        add("nightmarecraft.garbage_attack","punch");
        add("nightmarecraft.garbage_dead","Garbage dies");
        add("nightmarecraft.garbage_hurt","Garbage hurts");
        add("nightmarecraft.garbage_walking","Footsteps");
        add("nightmarecraft.grunt","grunt");
        add("nightmarecraft.whisper","whispering");
        add("nightmarecraft.fart","fart");
        add("nightmarecraft.loudpig","oink");
        add("nightmarecraft.zone_chest_1","");
        add("nightmarecraft.zone_chest_2","");
        add("nightmarecraft.zone_chest_3","");
        add("nightmarecraft.giant_spider_hurt","Giant Spider hurts");
        add("nightmarecraft.giant_spider_death","Giant Spider dies");
        add("nightmarecraft.giant_spider_bite","Giant Spider bites");
        add("nightmarecraft.giant_spider_amp","");
        add("nightmarecraft.giant_spider_spit","Giant Spider spits");
        add("nightmarecraft.giant_spider_footstep","Footsteps");
        add("nightmarecraft.icicle_shatter","icicle shatters");
        add("nightmarecraft.spider_footstep_desert","Footsteps in sand");
        add("nightmarecraft.spider_footstep_ice","Footsteps in ice");
        add("nightmarecraft.spider_frozen_attack","");
        add("nightmarecraft.spider_frozen_web","Spider shoots frozen web");
        add("nightmarecraft.spider_leap","Spider leaps");
        add("nightmarecraft.spider_hurt","Spider hurts");
        add("nightmarecraft.spider_shoot_icicle","Spider shoots icicle");
        add("nightmarecraft.spider_spit","Spider spits");
        add("nightmarecraft.spider_summon_mini_spiders","Spider summons Mini-Spiders");
        add("nightmarecraft.werewolf_bite","Werewolf bite");
        add("nightmarecraft.werewolf_idle","Werewolf growls");
        add("nightmarecraft.werewolf_hurt","Werewolf hurts");
        add("nightmarecraft.werewolf_howl","Werewolf howls");
        add("nightmarecraft.werewolf_footstep","Footsteps");
        add("nightmarecraft.werewolf_death","Werewolf dies");
        add("nightmarecraft.werewolf_claw","Werewolf swipes");
        add("nightmarecraft.chieftan_ambient","Chieftan grunts");
        add("nightmarecraft.chieftan_call_start","Chieftan calls for reinforcements");
        add("nightmarecraft.chieftan_call_loop"," ");
        add("nightmarecraft.chieftan_death","Chieftan dies");
        add("nightmarecraft.chieftan_hurt","Chieftan hurts");
        add("nightmarecraft.chieftan_walking","Footsteps");
        // Minotaur sounds cover ambient, four attack styles (jab, overhead, slash, spin), a charge
        // loop, death, hurt and walking. Each attack style has its own text.
        add("nightmarecraft.minotaur_ambient","Minotaur growls");
        add("nightmarecraft.minotaur_attack_jab","Minotaur jabs");
        add("nightmarecraft.minotaur_attack_overhead","Minotaur slams axe down");
        add("nightmarecraft.minotaur_attack_slash","Minotaur slashes");
        add("nightmarecraft.minotaur_attack_spin","Minotaur spinning attack");
        add("nightmarecraft.minotaur_charge_loop","Minotaur stomping");
        add("nightmarecraft.minotaur_death","Minotaur dies");
        add("nightmarecraft.minotaur_hurt","Minotaur hurts");
        add("nightmarecraft.minotaur_walking","Footsteps");
        add("nightmarecraft.underlings_ambient","Underling mumbles");
        add("nightmarecraft.underlings_death","Underling dies");
        add("nightmarecraft.underlings_hurt","Underling hurts");
        add("nightmarecraft.underlings_walking","Footsteps");
        add("nightmarecraft.vampire_pirate_ambient","Vampire Pirate gasping");
        add("nightmarecraft.vampire_pirate_attack"," ");
        add("nightmarecraft.vampire_pirate_death","Vampire Pirate dies");
        add("nightmarecraft.vampire_pirate_hurt","Vampire Pirate hurts");
        add("nightmarecraft.vampire_pirate_walking","Footsteps");
        add("nightmarecraft.four_arms_skeleton_ambient","Bones rattle");
        add("nightmarecraft.four_arms_skeleton_death","Four Arm Skeleton dies");
        add("nightmarecraft.four_arms_skeleton_hurt","Four Arm Skeleton hurts");
        add("nightmarecraft.four_arms_skeleton_walking","Footsteps");
        add("nightmarecraft.four_arms_skeleton_attack_block","Four Arm Skeleton blocks");
        add("nightmarecraft.four_arms_skeleton_attack_stab","Four Arm Skeleton stabs");
        add("nightmarecraft.four_arms_skeleton_attack_swing","Four Arm Skeleton swings");
        add("nightmarecraft.boar_ambient","Boar grunts");
        add("nightmarecraft.boar_death","Boar dies");
        add("nightmarecraft.boar_hurt","Boar hurts");
        add("nightmarecraft.boar_walking","Footsteps");
        add("nightmarecraft.boar_attack"," ");
        add("nightmarecraft.dog_skeleton_ambient","Bones rattle");
        add("nightmarecraft.dog_skeleton_death","Dog Skeleton dies");
        add("nightmarecraft.dog_skeleton_hurt","Dog Skeleton hurts");
        add("nightmarecraft.dog_skeleton_walking","Footsteps");
        add("nightmarecraft.dog_skeleton_block","Dog Skeleton blocks");
        add("nightmarecraft.dog_skeleton_stab","Dog Skeleton stabs");
        add("nightmarecraft.dog_skeleton_swing","Dog Skeleton swings");
        add("nightmarecraft.tall_skeleton_ambient","Bones rattle");
        add("nightmarecraft.tall_skeleton_death","Tall Skeleton dies");
        add("nightmarecraft.tall_skeleton_hurt","Tall Skeleton hurts");
        add("nightmarecraft.tall_skeleton_walking","Footsteps");
        add("nightmarecraft.tall_skeleton_block","Tall Skeleton blocks");
        add("nightmarecraft.tall_skeleton_stab","Tall Skeleton stabs");
        add("nightmarecraft.tall_skeleton_swing","Tall Skeleton swings");
        // Dire werewolf sounds are the largest single creature set, covering bite, eating, howl,
        // idle, landing, leap, fire states, punches, stomp, walking, smelling blood, swipe, hurt,
        // death and bloodlust.
        add("nightmarecraft.direwerwolf_bite","Dire-Werewolf bite");
        add("nightmarecraft.direwerwolf_eat","Dire-Werewolf eats");
        add("nightmarecraft.direwerwolf_howl","Dire-Werewolf howls");
        add("nightmarecraft.direwerwolf_idle","Dire-Werewolf growls");
        add("nightmarecraft.direwerwolf_landing","Dire-Werewolf lands");
        add("nightmarecraft.direwerwolf_leap","Dire-Werewolf leaps");
        add("nightmarecraft.direwerwolf_fire_growl","Dire-Werewolf growls");
        add("nightmarecraft.direwerwolf_on_fire","Dire-Werewolf on fire");
        add("nightmarecraft.direwerwolf_on_fire_walk","Footsteps");
        add("nightmarecraft.direwerwolf_punch"," ");
        add("nightmarecraft.direwerwolf_punch_relentless"," ");
        add("nightmarecraft.direwerwolf_stomp","Stomping");
        add("nightmarecraft.direwerwolf_stuck_lightning"," ");
        add("nightmarecraft.direwerwolf_walk","Dire-Werewolf walks");
        add("nightmarecraft.direwerwolf_smell_blood","Dire-Werewolf smells blood");
        add("nightmarecraft.direwerwolf_swipe","Dire-Werewolf swips");
        add("nightmarecraft.direwerwolf_hurt","Dire-Werewolf hurts");
        add("nightmarecraft.direwerwolf_death","Dire-Werewolf dies");
        add("nightmarecraft.direwerwolf_blood_lust","Dire=Werewolf enters bloodlust");
        // Dragon and thunder dragon sounds use separate key sets. Some share texts, such as
        // stomping for their steps.
        add("nightmarecraft.dragon_death","Dragon dies");
        add("nightmarecraft.dragon_step","stomping");
        add("nightmarecraft.dragon_hurt","Dragon hurts");
        add("nightmarecraft.dragon_growl","Dragon growls");
        add("nightmarecraft.dragon_bite","Dragon bites");
        add("nightmarecraft.dragon_tail_swipe","Dragon tail swipes");
        add("nightmarecraft.dragon_wing_flap","Dragon wings flapping");
        add("nightmarecraft.dragon_fireball_whoosh","Dragon fireball woosh");
        add("nightmarecraft.dragon_fireball_impact","Dragon fireball impacts");
        add("nightmarecraft.thunder_dragon_death","Thunder dragon dies");
        add("nightmarecraft.thunder_dragon_step","stomping");
        add("nightmarecraft.thunder_dragon_growl","Thunder dragon growls");
        add("nightmarecraft.thunder_dragon_summon_thunder_screech","Dragon summons thunder screech");
        add("nightmarecraft.thunder_dragon_wing_flap","Thunder dragon wings flapping");
        // Vendor voice sounds mostly follow a four-part pattern per vendor (ambient, greet,
        // trade_accept, trade_cancel) with the vendor's display name in each text. The sheriff has
        // greet, trade_accept and trade_cancel only.
        add("nightmarecraft.cake_vendor_ambient","Kennedy mumbles");
        add("nightmarecraft.cake_vendor_greet","Kennedy greets you");
        add("nightmarecraft.cake_vendor_trade_accept","Kenndy agrres");
        add("nightmarecraft.cake_vendor_trade_cancel","Kennedy disagrees");
        add("nightmarecraft.sheriff_greet","The Sheriff greets you");
        add("nightmarecraft.sheriff_trade_accept","The Sheriff agrees");
        add("nightmarecraft.sheriff_trade_cancel","The Sheriff disagrees");
        // The four enchantment vendor tiers, t1 to t4, each repeat the same four sound keys with
        // the tier number in the text.
        add("nightmarecraft.enchantment_vendor_t1_ambient","Enchantment Vendor 1 mumbles");
        add("nightmarecraft.enchantment_vendor_t1_greet","Enchantment Vendor 1 greets you");
        add("nightmarecraft.enchantment_vendor_t1_trade_accept","Enchantment Vendor 1 agrees");
        add("nightmarecraft.enchantment_vendor_t1_trade_cancel","Enchantment Vendor 1 disagrees");
        add("nightmarecraft.enchantment_vendor_t2_ambient","Enchantment Vendor 2 mumbles");
        add("nightmarecraft.enchantment_vendor_t2_greet","Enchantment Vendor 2 greets you");
        add("nightmarecraft.enchantment_vendor_t2_trade_accept","Enchantment Vendor 2 agrees");
        add("nightmarecraft.enchantment_vendor_t2_trade_cancel","Enchantment Vendor 2 disagrees");
        add("nightmarecraft.enchantment_vendor_t3_ambient","Enchantment Vendor 3 mumbles");
        add("nightmarecraft.enchantment_vendor_t3_greet","Enchantment Vendor 3 greets you");
        add("nightmarecraft.enchantment_vendor_t3_trade_accept","Enchantment Vendor 3 agrees");
        add("nightmarecraft.enchantment_vendor_t3_trade_cancel","Enchantment Vendor 3 disagrees");
        add("nightmarecraft.enchantment_vendor_t4_ambient","Enchantment Vendor 4 mumbles");
        add("nightmarecraft.enchantment_vendor_t4_greet","Enchantment Vendor 4 greets you");
        add("nightmarecraft.enchantment_vendor_t4_trade_accept","Enchantment Vendor 4 agrees");
        add("nightmarecraft.enchantment_vendor_t4_trade_cancel","Enchantment Vendor 4 disagrees");
        add("nightmarecraft.map_vendor_ambient","Kevin mumbles");
        add("nightmarecraft.map_vendor_greet","Kevin greets you");
        add("nightmarecraft.map_vendor_trade_accept","Kevin agrees");
        add("nightmarecraft.map_vendor_trade_cancel","Kevin Disagrees");
        add("nightmarecraft.plant_vendor_ambient","Crop Vendor mumbles");
        add("nightmarecraft.plant_vendor_greet","Crop Vendor greets you");
        add("nightmarecraft.plant_vendor_trade_accept","Crop Vendor agrees");
        add("nightmarecraft.plant_vendor_trade_cancel","Crop Vendor disagrees");
        add("nightmarecraft.potion_master_ambient","Mathilda mumbles");
        add("nightmarecraft.potion_master_greet","Mathilda greets you");
        add("nightmarecraft.potion_master_trade_accept","Mathilda agrees");
        add("nightmarecraft.potion_master_trade_cancel","Mathilda disagrees");
        add("nightmarecraft.weapon_vendor_ambient","Weapon Vemdpr mumbles");
        add("nightmarecraft.weapon_vendor_greet","Weapon Vendor greets you");
        add("nightmarecraft.weapon_vendor_trade_accept","Weapon Vendor agrees");
        add("nightmarecraft.weapon_vendor_trade_cancel","Weapon Vendor disagrees");
        add("nightmarecraft.gemvendor_ambient","Jade mumbles");
        add("nightmarecraft.gemvendor_greet","Jade greets you");
        add("nightmarecraft.gemvendor_trade_accept","Jade agrees");
        add("nightmarecraft.gemvendor_trade_cancel","Jade disagrees");
        add("nightmarecraft.gunvendor_ambient","Blaez mumbles");
        add("nightmarecraft.gunvendor_greet","Blaez greets you");
        add("nightmarecraft.gunvendor_trade_accept","Blaez agrees");
        add("nightmarecraft.gunvendor_trade_cancel","Blaez disagrees");
        add("nightmarecraft.ammovendor_ambient","Dice mumbles");
        add("nightmarecraft.ammovendor_greet","Dice greets you");
        add("nightmarecraft.ammovendor_trade_accept","Dice Agrees");
        add("nightmarecraft.ammovendor_trade_cancel","Dice Disagrees");
        add("nightmarecraft.toolvendor_ambient","Tool Vendor mumbles");
        add("nightmarecraft.toolvendor_greet","Tool Vendor greets you");
        add("nightmarecraft.toolvendor_trade_accept","Tool Vendor agrees");
        add("nightmarecraft.toolvendor_trade_cancel","Tool Vendor disagrees");
        add("nightmarecraft.armorvendor_ambient","Armorer mumbles");
        add("nightmarecraft.armorvendor_greet","Armorer greets you");
        add("nightmarecraft.armorvendor_trade_accept","Armorer agrees");
        add("nightmarecraft.armorvendor_trade_cancel","Armorer disagrees");
        add("nightmarecraft.shrooms_vendor_ambient","Shroom Vendor mumbles");
        add("nightmarecraft.shrooms_vendor_greet","Shroom Vendor greets you");
        add("nightmarecraft.shrooms_vendor_trade_accept","Shroom Vendor agrees");
        add("nightmarecraft.shrooms_vendor_trade_cancel","Shroom Vendor disagrees");
        // Mike's sounds cover ambient, greet and attack only.
        add("nightmarecraft.zombie_boyfriend_ambient","Mike groans");
        add("nightmarecraft.zombie_boyfriend_greet","Mike greets you");
        add("nightmarecraft.zombie_boyfriend_attack"," ");
        // Creature sound texts in the same style, grouped by creature. Bear and bear cub, and doe
        // and stag, each get their own set.
        add("nightmarecraft.bear_ambient","Bear growls");
        add("nightmarecraft.bear_death","Bear dies");
        add("nightmarecraft.bear_hurt","Bear hurts");
        add("nightmarecraft.bear_walking","Footsteps");
        add("nightmarecraft.bear_attack_bite","Bear bites");
        add("nightmarecraft.bear_attack_claw","Bear claw swipes");
        add("nightmarecraft.bear_cub_ambient","Bear-Cub growls");
        add("nightmarecraft.bear_cub_death","Bear-Cub dies");
        add("nightmarecraft.bear_cub_hurt","Bear-Cub hurts");
        add("nightmarecraft.bear_cub_walking","Footsteps");
        add("nightmarecraft.centaur_ambient","Centaur grunts");
        add("nightmarecraft.centaur_death","Centaur dies");
        add("nightmarecraft.centaur_hurt","Centaur hurts");
        add("nightmarecraft.centaur_walking","Footsteps");
        add("nightmarecraft.cyclops_block","Cyclops blocks");
        add("nightmarecraft.cyclops_club_attack","Cyclops swings club");
        add("nightmarecraft.cyclops_death","Cyclops dies");
        add("nightmarecraft.cyclops_footstep","stomping");
        add("nightmarecraft.cyclops_grab","Cyclops grabs");
        add("nightmarecraft.cyclops_idle","Cyclops groans");
        add("nightmarecraft.cyclops_laserclub","Cyclops fires laser");
        add("nightmarecraft.cyclops_lasereye","Cyclops fires laser");
        add("nightmarecraft.cyclops_hurt","Cyclops hurts");
        add("nightmarecraft.cyclops_punch","Cyclops punches");
        add("nightmarecraft.cyclops_rip","Cyclops rips");
        add("nightmarecraft.cyclops_slash","Cyclops slashes");
        // Gryphon sounds, including separate texts for successful and unsuccessful taming.
        add("nightmarecraft.gryphon_death","Gryphon dies");
        add("nightmarecraft.gryphon_eat","Gryphon eats");
        add("nightmarecraft.gryphon_fly","Gryphon flapping wings");
        add("nightmarecraft.gryphon_hurt","Gryphon hurt");
        add("nightmarecraft.gryphon_idle","Gryphon chirps");
        add("nightmarecraft.gryphon_jump","Gryphon jumps");
        add("nightmarecraft.gryphon_step","Footsteps");
        add("nightmarecraft.gryphon_tame_successful","Gryphon tamed succesfully");
        add("nightmarecraft.gryphon_tame_unsuccessful","Gryphon tamed unsuccessfully");
        add("nightmarecraft.killersquid_death","Killer Squid dies");
        add("nightmarecraft.killersquid_grab_eat","Killer Squid eats");
        add("nightmarecraft.killersquid_hurt","Killer Squid hurts");
        add("nightmarecraft.killersquid_idle","Killer Squid moans");
        add("nightmarecraft.killersquid_inkspit","Killer Squid spits ink");
        add("nightmarecraft.killersquid_swim","Killer Squid swims");
        add("nightmarecraft.phoenix_dead","Phoenix dies");
        add("nightmarecraft.phoenix_eat","Phoenix eats");
        add("nightmarecraft.phoenix_fire_rain","Phoenix rains fire");
        add("nightmarecraft.phoenix_fireball","Phoenix fireball");
        add("nightmarecraft.phoenix_fly","Phoenix flapping wings");
        add("nightmarecraft.phoenix_footstep","Footsteps");
        add("nightmarecraft.phoenix_hurt","Phoenix hurts");
        add("nightmarecraft.phoenix_idle","chirping");
        add("nightmarecraft.sprite_ambient","Sprite singing");
        add("nightmarecraft.sprite_hurt","Sprite hurts");
        add("nightmarecraft.sprite_death","Sprite dies");
        add("nightmarecraft.sprite_flying","Sprite flaps wings");
        add("nightmarecraft.fairy_ambient","Fairy sings");
        add("nightmarecraft.fairy_hurt","Fairy hurts");
        add("nightmarecraft.fairy_death","Fairy dies");
        add("nightmarecraft.fairy_flying","Fairy flaps wings");
        add("nightmarecraft.doe_death","Doe dies");
        add("nightmarecraft.doe_idle","Doe chatters");
        add("nightmarecraft.doe_walking","Footsteps");
        add("nightmarecraft.stag_death","Stag dies");
        add("nightmarecraft.stag_eat","Stag eats");
        add("nightmarecraft.stag_hurt","Stag hurts");
        add("nightmarecraft.stag_idle","Stag calls");
        add("nightmarecraft.stag_walking","Footsteps");
        // Most pegasus sound texts call the creature a Mystical Horse rather than using the
        // Pegasus name the entity and spawn egg carry.
        add("nightmarecraft.pegasus_ambient","a Mystical Horse neighs");
        add("nightmarecraft.pegasus_death","a Mystical Horse dies");
        add("nightmarecraft.pegasus_eat","a Mystical Horse eats");
        add("nightmarecraft.pegasus_fall","a Mystical Horse falls");
        add("nightmarecraft.pegasus_flying","a Mystical Horse wings flap");
        add("nightmarecraft.pegasus_footstep","Footsteps");
        add("nightmarecraft.pegasus_hurt","a Mystical Horse hurts");
        add("nightmarecraft.pegasus_jump","a Mystical Horse jumps");
        add("nightmarecraft.pegasus_running","a Mystical Horse runs");
        add("nightmarecraft.pegasus_tame_fail","a Mystical Horse tame failed");
        add("nightmarecraft.pegasus_tame_success","a Mystical Horse tamed successfully");
        // Mountain goat and ram sound sets follow the same shape: death, eat, footstep, hurt,
        // idle, jump, run and tame outcomes.
        add("nightmarecraft.mountain_goat_death","Mountain Goat dies");
        add("nightmarecraft.mountain_goat_eat","Mountain Goat eats");
        add("nightmarecraft.mountain_goat_footstep","Footsteps");
        add("nightmarecraft.mountain_goat_hurt","Mountain Goat hurts");
        add("nightmarecraft.mountain_goat_idle","Mountain Goat bleats");
        add("nightmarecraft.mountain_goat_jump","Mountain Goat jumps");
        add("nightmarecraft.mountain_goat_run","Mountain Goat runs");
        add("nightmarecraft.mountain_goat_tame_fail","Mountain Goat tame failed");
        add("nightmarecraft.mountain_goat_tame_success","Mountain Goat tame successfully");
        add("nightmarecraft.ram_death","Ram dies");
        add("nightmarecraft.ram_eat","Ram eats");
        add("nightmarecraft.ram_footstep","Footsteps");
        add("nightmarecraft.ram_hurt","Ram hurts");
        add("nightmarecraft.ram_idle","Ram bleats");
        add("nightmarecraft.ram_jump","Ram jump");
        add("nightmarecraft.ram_run","Ram run");
        add("nightmarecraft.ram_tame_fail","Ram tame failed");
        add("nightmarecraft.ram_tame_success","Ram tamed successfully");
        // Leprechaun sounds cover throwing a bottle, death, footsteps, hurt, idle, whistle, being
        // caught, running, skipping and stabbing.
        add("nightmarecraft.leprechaun_bottle_throw","Leprechaun throws bottle");
        add("nightmarecraft.leprechaun_death","Leprechaun dies");
        add("nightmarecraft.leprechaun_footstep","Footsteps");
        add("nightmarecraft.leprechaun_hurt","Leprechaun hurts");
        add("nightmarecraft.leprechaun_idle","Leprechaun mutters");
        add("nightmarecraft.leprechaun_whistle","Leprechaun whistles");
        add("nightmarecraft.leprechaun_kidnap","Leprecuan caught");
        add("nightmarecraft.leprechaun_run","Leprechaun run");
        add("nightmarecraft.leprechaun_skip","Leprechaun skips");
        add("nightmarecraft.leprechaun_stab","Leprechaun stabs");
        add("nightmarecraft.seagull_idle","Seagulls chirping");
        // Zombie lord sounds for waking, death, hurt, idle, latch, rallying troops, spitting and
        // walking.
        add("nightmarecraft.zombie_lord_awake","Zombielord awakens");
        add("nightmarecraft.zombie_lord_death","Zombielord dies");
        add("nightmarecraft.zombie_lord_hurt","Zombielord groans");
        add("nightmarecraft.zombie_lord_idle","Zombielord groans");
        add("nightmarecraft.nightmarecraft.zombie_lord_latch","Zombielord latches");
        add("nightmarecraft.zombie_lord_raise","Zombielord rallies troops");
        add("nightmarecraft.zombie_lord_spit","Zombielord spits");
        add("nightmarecraft.zombie_lord_walk","Zombielord walks");
        // Pirate skeleton sound sets, one per variant (cape, small, tentacle, captain), each with
        // death, footstep, hurt, idle and swing. The captain adds bottle and vomit sounds.
        add("nightmarecraft.pirate_cape_death","Caped Skeleton Pirate dies");
        add("nightmarecraft.pirate_cape_footstep","Footsteps");
        add("nightmarecraft.pirate_cape_hurt","Caped Skeleton Pirate hurts");
        add("nightmarecraft.pirate_cape_idle","Bones rattle");
        add("nightmarecraft.pirate_cape_swing","Caped Skeleton Pirate swings");
        add("nightmarecraft.pirate_small_death","Small Skeleton Pirate Dies");
        add("nightmarecraft.pirate_small_footstep","Footsteps");
        add("nightmarecraft.pirate_small_hurt","Small Skeleton Pirate Hurts");
        add("nightmarecraft.pirate_small_idle","Bones Rattle");
        add("nightmarecraft.pirate_small_swing","Small Pirate Skeleton Swings");
        add("nightmarecraft.pirate_tentacle_death","Tentacle Skeleton Pirate dies");
        add("nightmarecraft.pirate_tentacle_footstep","Footsteps");
        add("nightmarecraft.pirate_tentacle_hurt","Tentacle Skeleton Pirate hurts");
        add("nightmarecraft.pirate_tentacle_idle","Bones rattle");
        add("nightmarecraft.pirate_tentacle_swing","Tentacle Skeleton Pirate swings");
        add("nightmarecraft.pirate_captain_bottle_break","Pirate Captain's bottle breaks");
        add("nightmarecraft.pirate_captain_bottle_cap"," ");
        add("nightmarecraft.pirate_captain_bottle_drink","Pirate Captain drinks from bottle");
        add("nightmarecraft.pirate_captain_death","Pirate Captain dies");
        add("nightmarecraft.pirate_captain_footstep","Footsteps");
        add("nightmarecraft.pirate_captain_hurt","Pirate Captain hurts");
        add("nightmarecraft.pirate_captain_idle","Pirate Captain mumbles");
        add("nightmarecraft.pirate_captain_swing","Pirate Captain swings");
        add("nightmarecraft.pirate_captain_vomit","Pirate Captain vomits");
        // Literal entity name keys. The provider does not check these strings against registered
        // entity types, so a key that differs from a type's id is still written out but does not
        // name that entity.
        add("entity.nightmarecraft.velociraptor", "Velociraptor");
        add("entity.nightmarecraft.brachiosaure", "Brachiosaurus");
        // Big and small piranhas share the display name Piranha; their spawn egg names further
        // down tell them apart.
        add("entity.nightmarecraft.big_piranha", "Piranha");
        add("entity.nightmarecraft.small_piranha", "Piranha");
        add("entity.nightmarecraft.guard", "Guard");
        add("entity.nightmarecraft.king", "King Avalon");
        add("entity.nightmarecraft.shopkeep", "Shopkeep");
        add("entity.nightmarecraft.bluewhale", "Blue Whale");
        add("entity.nightmarecraft.stag", "Stag");
        add("entity.nightmarecraft.doe", "Doe");
        add("entity.nightmarecraft.fawn", "Fawn");
        add("entity.nightmarecraft.bear", "Bear");
        add("entity.nightmarecraft.bearcub", "Bear Cub");
        add("entity.nightmarecraft.crocodile", "Crocodile");
        add("entity.nightmarecraft.giraffe", "Giraffe");
        add("entity.nightmarecraft.hippo", "Hippo");
        add("entity.nightmarecraft.ostrich", "Ostrich");
        add("entity.nightmarecraft.ram", "Ram");
        add("entity.nightmarecraft.mountaingoat", "Mountain Goat");
        add("entity.nightmarecraft.mer_people", "Mer People");
        add("entity.nightmarecraft.mermaid_soldier", "Mermaid Soldier");
        add("entity.nightmarecraft.desert_spider", "Desert Spider");
        add("entity.nightmarecraft.mini_spider", "Mini Spider");
        add("entity.nightmarecraft.frozen_spider", "Frozen Spider");
        // addEntityType calls get() on each supplier right away, so each of these types must
        // already be registered when the generator runs. The key then comes from the type itself.
        addEntityType(() -> ModEntityTypes.TRICERATOPS.get() , "Triceratops");
        addEntityType(() -> ModEntityTypes.UNDERLING.get() , "Raider Underling");
        addEntityType(() -> ModEntityTypes.CHIEFTAN.get() , "Raider Chieftain");
        addEntityType(() -> ModEntityTypes.SKELETON_BOSS.get() , "Skeleton King");
        addEntityType(() -> ModEntityTypes.SKELETON_MINION_MACE.get() , "Mace Minion");
        addEntityType(() -> ModEntityTypes.SKELETON_MINION_SCYTHE.get() , "Scythe Minion");
        addEntityType(() -> ModEntityTypes.DEMON_GOAT.get() , "Strange Goat Boss");        
        add("entity.nightmarecraft.babyseal", "Baby Seal");
        add("entity.nightmarecraft.shark", "Shark");
        add("entity.nightmarecraft.butterfly", "Butterfly");
        add("entity.nightmarecraft.minotaur", "Minotaur");
        add("entity.nightmarecraft.giant_spider_spit", "Giant Spider Spit");
        add("entity.nightmarecraft.enderman_t1", "Enderman T1");
        add("entity.nightmarecraft.enderman_t2", "Enderman T2");
        add("entity.nightmarecraft.worm_head", "Sandworm");
        add("entity.nightmarecraft.fourarms_skeleton_entity", "Four Arms Skeleton");
        add("entity.nightmarecraft.dog_skeleton_entity", "Dog Skeleton");
        add("entity.nightmarecraft.tall_skeleton_entity", "Tall Skeleton");
        add("entity.nightmarecraft.corrupted_fourarms_skeleton_entity", "Corrupted Four Arms Skeleton");
        add("entity.nightmarecraft.corrupted_dog_skeleton_entity", "Corrupted Dog Skeleton");
        add("entity.nightmarecraft.corrupted_tall_skeleton_entity", "Corrupted Tall Skeleton");
        add("entity.nightmarecraft.trex", "T-Rex");
        add("entity.nightmarecraft.boar", "Boar");
        add("entity.nightmarecraft.rhyno", "Rhino");
        add("entity.nightmarecraft.thunderdragon", "Thunder Dragon");
        add("entity.nightmarecraft.firedragon", "Fire Dragon");
        add("entity.nightmarecraft.icedragon", "Ice Dragon");
        add("entity.nightmarecraft.gryphon", "Gryphon");
        add("entity.nightmarecraft.sabertooth_tiger", "Sabertooth Tiger");
        add("entity.nightmarecraft.pegasus", "Pegasus");
        add("entity.nightmarecraft.yeti", "Killer Snow Yeti");
        add("entity.nightmarecraft.fairy", "Fairy");
        add("entity.nightmarecraft.sprite", "Sprite");
        // Farm animal tiers: chickens, cows, sheep and pigs have tiers 2 to 4 as entities, while
        // the spawner blocks further down cover tiers 1 to 4.
        add("entity.nightmarecraft.chicken2", "Chicken Tier 2 ");
        add("entity.nightmarecraft.chicken3", "Chicken Tier 3 ");
        add("entity.nightmarecraft.chicken4", "Chicken Tier 4 ");
        add("entity.nightmarecraft.cow2", "Cow Tier 2 ");
        add("entity.nightmarecraft.cow3", "Cow Tier 3 ");
        add("entity.nightmarecraft.cow4", "Cow Tier 4 ");
        add("entity.nightmarecraft.zebra", "Zebra");
        add("entity.nightmarecraft.werewolf", "Werewolf");
        add("entity.nightmarecraft.dark_knights", "Dark knight");
        add("entity.nightmarecraft.death_knights", "Death knight");
        add("entity.nightmarecraft.sheep2", "Sheep Tier 2 ");
        add("entity.nightmarecraft.sheep3", "Sheep Tier 3 ");
        add("entity.nightmarecraft.sheep4", "Sheep Tier 4 ");
        add("entity.nightmarecraft.pig2", "Pig Tier 2 ");
        add("entity.nightmarecraft.pig3", "Pig Tier 3 ");
        add("entity.nightmarecraft.pig4", "Pig Tier 4 ");
        add("entity.nightmarecraft.phoenix", "Phoenix");
        add("entity.nihgtmarecraft.centaur", "Centaur");
        add("entity.nightmarecraft.killer_whale", "Killer Whale");
        add("entity.nightmarecraft.unicorn", "Unicorn");
        // Enchanted book vendors in four tiers. Each has a matching tier-numbered spawn egg entry
        // among the items.
        add("entity.nightmarecraft.tier_1_enchanted_book_vendor", "Tier 1 Enchanted Book Vendor");
        add("entity.nightmarecraft.tier_2_enchanted_book_vendor", "Tier 2 Enchanted Book Vendor");
        add("entity.nightmarecraft.tier_3_enchanted_book_vendor", "Tier 3 Enchanted Book Vendor");
        add("entity.nightmarecraft.tier_4_enchanted_book_vendor", "Tier 4 Enchanted Book Vendor");
        add("entity.nightmarecraft.vampire_pirate", "Vampire Pirate");
        add("entity.nightmarecraft.giant_spider", "Giant Spider");            
        // Pirate skeleton entity names for the captain, small, tentacles and cape variants. Their
        // sound sets above use shorter key parts, such as pirate_cape and pirate_small.
        add("entity.nightmarecraft.captain_pirate_skeleton", "Captain Pirate Skeleton");
        add("entity.nightmarecraft.small_pirate_skeleton", "Small Pirate Skeleton");
        add("entity.nightmarecraft.tentacles_pirate_skeleton", "Tentacles Pirate Skeleton");
        add("entity.nightmarecraft.cape_pirate_skeleton", "Cape Pirate Skeleton");
        add("entity.nightmarecraft.agent", "Agent");           
        add("entity.nightmarecraft.dire_werewolf", "Dire Werewolf");
        add("entity.nightmarecraft.skeleton_cyclops", "Skeleton Cyclops");
        add("entity.nightmarecraft.ultrafiredragon", "Ultra Fire Dragon"); 
        add("entity.nightmarecraft.garbage", "Garbage");
        add("entity.nightmarecraft.leprechaun", "Leprechaun");
        add("entity.nightmarecraft.queen_leona", "Queen Leona");
        add("entity.nightmarecraft.eye_evil_totem", "Evil Eye Totem");
        
        // Creative tab names under itemGroup.*. The goo tab is added separately through
        // addItemGroup, which reads its key from the tab object instead of a literal.
        add("itemGroup.nightmarecraft_items", "NightmareCraft Items");
        add("itemGroup.nightmarecraft_shrooms", "NightmareCraft Shrooms");
        add("itemGroup.nightmarecraft_signs", "NightmareCraft Signs");
        add("itemGroup.nightmarecraft_enchantments", "NightmareCraft Enchantments");
        add("itemGroup.nightmarecraft_firearms", "NightmareCraft Firearms");
        add("itemGroup.nightmarecraft_npc_eggs", "NightmareCraft Npc Eggs");
        add("itemGroup.nightmarecraft_hostile_eggs", "NightmareCraft Monster Eggs");
        add("itemGroup.nightmarecraft_neutral_eggs", "NightmareCraft Neutral Eggs");
        add("itemGroup.nightmarecraft_potions", "NightmareCraft Potions");
        add("itemGroup.nightmarecraft_game_maker", "Game Maker");
        add("itemGroup.nightmarecraft_spawner", "Animal Spawner");
        
        
        // Literal item keys start here. A value that begins with a section sign carries a
        // formatting code in its first two characters. The three divine dish tiers each use a
        // different code.
        add("item.nightmarecraft.remote_detonator", "Remote Detonator");
        add("item.nightmarecraft.magic_fertilizer", "Magic Fertilizer");
        add("item.nightmarecraft.large_stick", "Large Stick");
        add("item.nightmarecraft.divine_dish", "§5Divine Dish I");
        add("item.nightmarecraft.divine_dish2", "§6Divine Dish II");
        add("item.nightmarecraft.divine_dish3", "§4Divine Dish III");
        add("item.nightmarecraft.super_potato", "§6Super Potato");
        add("item.nightmarecraft.super_beet", "§6Super Beet");
        add("item.nightmarecraft.super_carrot", "§6Super Carrot");
        add("item.nightmarecraft.super_bread", "§6Super Bread");
        add("item.nightmarecraft.super_wheat", "§6Super Wheat");
        add("item.nightmarecraft.holy_potato", "§4Holy Potato");
        add("item.nightmarecraft.holy_beet", "§4Holy Beet");
        add("item.nightmarecraft.holy_carrot", "§4Holy Carrot");
        add("item.nightmarecraft.holy_bread", "§4Holy Bread");
        add("item.nightmarecraft.holy_wheat", "§4Holy Wheat");
        add("item.nightmarecraft.cooked_super_beet", "§6Cooked Super Beet");
        add("item.nightmarecraft.cooked_super_carrot", "§6Cooked Super Carrot");
        add("item.nightmarecraft.cooked_super_potato", "§6Cooked Super Potato");
        add("item.nightmarecraft.cooked_holy_beet", "§4Cooked Holy Beet");
        add("item.nightmarecraft.cooked_holy_carrot", "§4Cooked Holy Carrot");
        add("item.nightmarecraft.cooked_holy_potato", "§4Cooked Holy Potato");
        add("item.nightmarecraft.hardboiled_egg", "Hardboiled Egg");
        add("item.nightmarecraft.cooked_carrot", "Cooked Carrot");
        add("item.nightmarecraft.cooked_beet", "Cooked Beet");
        // Mob drop materials. Each names the part a creature gives, and the creature itself has
        // its own entity key above.
        add("item.nightmarecraft.ruby", "Ruby");
        add("item.nightmarecraft.micheal_arrow", "Michael Arrow");
        add("item.nightmarecraft.fire_arrow", "Fire Arrow");
        add("item.nightmarecraft.ice_arrow", "Ice Arrow");               
        add("item.nightmarecraft.baby_unicorn_horn", "Baby Unicorn Horn");
        add("item.nightmarecraft.bear_claw", "Bear Claw");
        add("item.nightmarecraft.blue_whale_lard", "Blue Whale Lard");
        add("item.nightmarecraft.centaur_blood_vial", "Blood Vial");
        add("item.nightmarecraft.crocodile_tooth", "Crocodile Tooth");
        add("item.nightmarecraft.deer_hooves", "Deer Hooves");
        add("item.nightmarecraft.fairy_dust", "Fairy Dust");
        add("item.nightmarecraft.giraffe_neck", "Giraffe Neck");
        add("item.nightmarecraft.goat_horn", "Goat Horn");
        add("item.nightmarecraft.gryphon_beak", "Gryphon Beak");
        add("item.nightmarecraft.hippo_fang", "Hippo Fang");
        add("item.nightmarecraft.merfolk_beads", "Merfolk Beads");
        add("item.nightmarecraft.ostrich_feather", "Ostrich Feather");
        add("item.nightmarecraft.dire_werewolf_fang", "Dire Werewolf Fang");
        add("item.nightmarecraft.pegasus_wing", "Pegasus Wing");
        add("item.nightmarecraft.phoenix_dust", "Phoenix Dust");
        add("item.nightmarecraft.ram_horn", "Ram Horn");
        add("item.nightmarecraft.rhino_horns", "Rhino Horns");
        add("item.nightmarecraft.shark_tooth", "Shark Tooth");
        add("item.nightmarecraft.unicorn_horn", "Unicorn Horn");
        add("item.nightmarecraft.zebra_hide", "Zebra Hide");
        // Story items that the dialogue refers to by name, such as the All-Seeing Eye of Evil that
        // the mansion pair asks the player to give General Duncan, and the Essence of Pure
        // Manipulation from the chapter 2 briefing.
        add("item.nightmarecraft.eye_of_evil", "All-Seeing Eye of Evil");
        add("item.nightmarecraft.dark_heart_of_the_sea", "Dark Heart of the Sea");
        add("item.nightmarecraft.dragons_greed", "Dragons Greed");
        add("item.nightmarecraft.essence_of_manipulation", "Essence of Pure Manipulation");
        add("item.nightmarecraft.general_rank_badge", "General Rank Badge");
        add("item.nightmarecraft.lightening_spark", "Lightening Spark");        
        // Story map items. The four leprechaun maps also have
        // filled_map.locked.nightmarecraft.leprechaun_N_map texts further down, each saying
        // leprechauns might be spotted at that location.
        add("item.nightmarecraft.dock_map", "Map to the Dock");
        add("item.nightmarecraft.magma_lord_map", "Map to the Magma Lord Portal");
        add("item.nightmarecraft.nightmare_darkness_map", "Map to the Nightmare Darkness Itself");
        add("item.nightmarecraft.oasis_map", "Map to the Oasis");
        add("item.nightmarecraft.to_the_beach_map", "Map to the Beach");
        add("item.nightmarecraft.goat_path_map", "Map to the Goat Path");
        add("item.nightmarecraft.zombie_lord_map", "Map to the Zombie Lord");
        add("item.nightmarecraft.castle_path_map", "Map to the Castle");
        add("item.nightmarecraft.leprechaun_1_map", "Map to Leprechaun Location #1");
        add("item.nightmarecraft.leprechaun_2_map", "Map to Leprechaun Location #2");
        add("item.nightmarecraft.leprechaun_3_map", "Map to Leprechaun Location #3");
        add("item.nightmarecraft.leprechaun_4_map", "Map to Leprechaun Location #4");
        add("item.nightmarecraft.unicorn_map", "Map to Unicorn Location");
        add("item.nightmarecraft.giraffe_map", "Map to Giraffe Location");
        add("item.nightmarecraft.ostrich_map", "Map to Ostrich Location");
        add("item.nightmarecraft.zebra_map", "Map to Zebra Location");
        add("item.nightmarecraft.hippo_map", "Map to Hippo Location");        
        // Quest items. The supremacy voucher's name states tier 2, matching the chapter 2 tracker
        // step to eat the Supremacy 2 cake.
        add("item.nightmarecraft.sealed_letter", "Sealed Letter");
        add("item.nightmarecraft.soul_of_contagion", "Soul of Contagion");
        add("item.nightmarecraft.supremacy_voucher", "Supremacy 2 Voucher");
        add("item.nightmarecraft.shield_voucher", "Shield Voucher");
        add("item.nightmarecraft.t_rex_instructions", "T-Rex Instructions");
        add("item.nightmarecraft.pegasus_saddle", "Pegasus Saddle");
        
        
        add("item.nightmarecraft.lightning_spark", "Lightning Spark");
        // Butterfly catching items. The net's description says an empty jar in the off hand stores
        // the catch, and the jar with butterfly is the result.
        add("item.nightmarecraft.empty_jar","Empty Jar");
        add("item.nightmarecraft.jar_with_butterfly","Jar With Butterfly");
        add("item.nightmarecraft.butterfly_net","Butterfly Net");
        add("item.nightmarecraft.butterfly","Butterfly");        
        // The diamond sword shard carries §9, the code the diamond gear uses. The mission tracker
        // counts five shards toward the diamond sword.
        add("item.nightmarecraft.diamond_sword_shard","§9Diamond Sword Shard");
        // Registry-object items: compasses, the four coins, the arms upgrade and the shulker bot.
        // The coin names are singular, while cointype.nightmarecraft.* above holds the plural
        // currency names.
        add(ModItems.MAGENTA_COMPASS.get(),"Magenta Compass");
        add(ModItems.CRIMSON_COMPASS.get(),"Crimson Compass");
        add(ModItems.GOLD_COIN.get(),"Gold Coin");
        add(ModItems.EMERALD_COIN.get(),"Emerald Coin");
        add(ModItems.DIAMOND_COIN.get(),"Diamond Coin");
        add(ModItems.NETHERITE_COIN.get(),"Netherite Coin");
        add(ModItems.ARMOR_STAND_ARMS_UPGRADE.get(),"Armor Stand Arms Upgrade");
        add(ModItems.SHULKER_BOT.get(),"Shulker Bot");
        
        // LEPRECHAUN_MAP gets two entries. Its normal name goes through the Item overload. A
        // second key is built from the string func_77658_a returns with _x appended, and its value
        // takes one argument, so passing 2 gives Leprechaun Map 2.
        add(ModItems.LEPRECHAUN_MAP.get(), "Leprechaun Map");
        add(ModItems.LEPRECHAUN_MAP.get().func_77658_a()+"_x", "Leprechaun Map %1$s");
        
        // Spawner blocks form a four by four grid: pig, cow, chicken and sheep, each in tiers 1 to
        // 4, sixteen keys in all.
        add("block.nightmarecraft.pig_tier_1_spawner", "Pig Tier 1 Spawner");
        add("block.nightmarecraft.pig_tier_2_spawner", "Pig Tier 2 Spawner");
        add("block.nightmarecraft.pig_tier_3_spawner", "Pig Tier 3 Spawner");
        add("block.nightmarecraft.pig_tier_4_spawner", "Pig Tier 4 Spawner");
        add("block.nightmarecraft.cow_tier_1_spawner", "Cow Tier 1 Spawner");
        add("block.nightmarecraft.cow_tier_2_spawner", "Cow Tier 2 Spawner");
        add("block.nightmarecraft.cow_tier_3_spawner", "Cow Tier 3 Spawner");
        add("block.nightmarecraft.cow_tier_4_spawner", "Cow Tier 4 Spawner");
        add("block.nightmarecraft.chicken_tier_1_spawner", "Chicken Tier 1 Spawner");
        add("block.nightmarecraft.chicken_tier_2_spawner", "Chicken Tier 2 Spawner");
        add("block.nightmarecraft.chicken_tier_3_spawner", "Chicken Tier 3 Spawner");
        add("block.nightmarecraft.chicken_tier_4_spawner", "Chicken Tier 4 Spawner");
        add("block.nightmarecraft.sheep_tier_1_spawner", "Sheep Tier 1 Spawner");
        add("block.nightmarecraft.sheep_tier_2_spawner", "Sheep Tier 2 Spawner");
        add("block.nightmarecraft.sheep_tier_3_spawner", "Sheep Tier 3 Spawner");
        add("block.nightmarecraft.sheep_tier_4_spawner", "Sheep Tier 4 Spawner");
        add("block.nightmarecraft.advancement_block", "Advancement Block");
        // Mushroom blocks with joke names. Many have a matching effect name and .desc text under
        // effect.nightmarecraft, but the block and effect keys are not always spelled alike. The
        // your_brain_on_drugs block and the drugs effect, for example, carry the same name text.
        add("block.nightmarecraft.bad_yogi_spores", "Bad Yogi Spores");
        add("block.nightmarecraft.nyan_cat_shroom", "NyanCat");
        add("block.nightmarecraft.sassy_egirl_shroom", "Sassy E Girl");
        add("block.nightmarecraft.motivation_shroom", "Motivation Shroom");
        add("block.nightmarecraft.love_shroom", "Love Shroom");
        add("block.nightmarecraft.unicorn_shroom", "Unicorn Shroom");
        add("block.nightmarecraft.honey_badger_shroom", "Honey Badger Shroom");
        add("block.nightmarecraft.diabeetus_shroom", "Diabeetus Shroom");
        add("block.nightmarecraft.humble_pie_shroom", "Humble Pie");
        add("block.nightmarecraft.fear_itself_shroom", "Fear Itself");
        add("block.nightmarecraft.hubble_shroom", "Hubble Shroom");
        add("block.nightmarecraft.not_a_troll_shroom", "Not A Troll");
        add("block.nightmarecraft.whispers_shroom", "Whispers Shroom");
        add("block.nightmarecraft.beeswax_shroom", "Beeswax Shroom");
        add("block.nightmarecraft.frosty_earwax_shroom", "Frosty Earwax Shroom");
        add("block.nightmarecraft.dwight_shroote_shroom", "Dwight Shroote Shroom");
        add("block.nightmarecraft.mystery_shrum_shroom", "Mystery Shrum");
        add("block.nightmarecraft.lardo_shroom", "Lardo Shroom");
        add("block.nightmarecraft.youll_literally_regret_this", "You'll Literally Regret This");
        add("block.nightmarecraft.aged_shroom", "Aged Shroom");
        add("block.nightmarecraft.a_mind_of_their_own", "A Mind Of Their Own");
        add("block.nightmarecraft.why_would_you_eat_this", "Why would you eat this");
        add("block.nightmarecraft.ocd_aneurism", "OCD Aneurysm");
        add("block.nightmarecraft.china_still_cool", "China Still Cool");
        add("block.nightmarecraft.lucky_shroom", "Lucky Shroom");
        add("block.nightmarecraft.actually_famous", "Actually Famous");

        // Blocks named after town places and businesses. The apostrophes are plain characters in
        // the Java strings and need no escaping.
        add("block.nightmarecraft.enchanting_table", "Enchanting Table");
        add("block.nightmarecraft.burgeoning_botanicals", "Burgeoning Botanicals");
        add("block.nightmarecraft.captain_marty", "Captain Marty");
        add("block.nightmarecraft.church_of_union", "Church Of Union");
        add("block.nightmarecraft.degberts_speciality_goods", "Degbert's Speciality Goods");
        add("block.nightmarecraft.enchanted_books", "Enchanted Books");
        add("block.nightmarecraft.gems_and_jewels", "Gems and Jewels");
        add("block.nightmarecraft.hardware_store", "Hardware Store");
        add("block.nightmarecraft.kennedys_baked_goods", "Kennedy's Baked Goods");
        add("block.nightmarecraft.kevins_cartography", "Kevin's Cartography");
        add("block.nightmarecraft.kingdom_armorer", "Kingdom Armorer");
        add("block.nightmarecraft.kingdom_armaments", "Kingdom Armaments");
        add("block.nightmarecraft.kingdom_realty", "Kingdom Realty");
        add("block.nightmarecraft.lucky_cat_cafe", "Lucky Cat Cafe");
        add("block.nightmarecraft.mike_and_mathilda", "Mike and Mathilda");
        add("block.nightmarecraft.museum", "Museum");
        add("block.nightmarecraft.peoples_restaurant", "People's Kingdom Restaurant and Hotel");
        add("block.nightmarecraft.peoples_bank", "People's Bank");
        add("block.nightmarecraft.peoples_sheriff", "People's Sheriff");
        add("block.nightmarecraft.market_street", "Market Street");
        add("block.nightmarecraft.arcade", "Arcade");
        add("block.nightmarecraft.deathmatch", "Deathmatch");
        add("block.nightmarecraft.sunrise_island", "Sunrise Island");
        // The shield bash advancement uses the same text for title and description.
        add("advancements.nightmarecraft.shield_bash.description", "Shield Bash");
        add("advancements.nightmarecraft.shield_bash.title", "Shield Bash");
        add("block.nightmarecraft.toad_shroom", "Toad Shroom");
        add("block.nightmarecraft.cow_pie_fungus", "Cow Pie Fungus");
        add("block.nightmarecraft.porkicchini_confection_shroom", "Porkicchini Confection Shroom");
        add("block.nightmarecraft.steve_erkel_shroom", "What does Steve Erkel say");
        add("block.nightmarecraft.this_is_a_disease_shroom", "This Is A Disease");
        add("block.nightmarecraft.your_brain_on_drugs", "Thisisurbrainondrugs");
        add("block.nightmarecraft.good_yogi_spores", "Good Yogi Spores");
        add("block.nightmarecraft.nope", "Nope");
        add("block.nightmarecraft.steroids", "Actual Steroids");
        add("block.nightmarecraft.useful", "Useful Shroom");
        
        // Effect display names under effect.nightmarecraft. Most have a matching .desc entry
        // further down; the provider treats the name and the .desc entry as unrelated keys.
        add("effect.nightmarecraft.divine_dish", "Divine Dish");      
        add("effect.nightmarecraft.drugs", "Thisisurbrainondrugs");
        add("effect.nightmarecraft.humble_pie", "Humble Pie");
        add("effect.nightmarecraft.china_still_cool", "China Still Cool");
        add("effect.nightmarecraft.actually_famous", "Actually Famous");
        add("effect.nightmarecraft.hubble", "Hubble");
        add("effect.nightmarecraft.good_yogi_spores", "Good Yogi Spores");
        add("effect.nightmarecraft.nope", "Nope");
        add("effect.nightmarecraft.steroids", "Actual Steroids");
        add("effect.nightmarecraft.useful", "Useful");
        add("effect.nightmarecraft.big_guy", "Big Guy");
        add("effect.nightmarecraft.tiny_guy", "Tiny Guy");
        add("effect.nightmarecraft.bad_trip", "Bad Trip");
        add("effect.nightmarecraft.what_happened_last_night", "What Happened Last Night?");
        add("effect.nightmarecraft.stalker", "Stalker");
        add("effect.nightmarecraft.slightly_annoying", "Slightly Annoying");
        add("effect.nightmarecraft.magic_shroom", "Magic Shroom");
        add("effect.nightmarecraft.probably_dont_eat_this_one", "Probably Don't Eat This One");
        add("effect.nightmarecraft.this_is_a_disease", "This Is A Disease");
        add("effect.nightmarecraft.toad", "Toad");
        add("effect.nightmarecraft.whispers", "Whispers");
        add("effect.nightmarecraft.fear_itself", "Fear Itself");
        add("effect.nightmarecraft.aged", "Aged");
        add("effect.nightmarecraft.porkicchini_confection", "Porkicchini Confection");

        // Combat status effects and potion effects. bleeding is shown as Slowly Losing Health, and
        // the death messages for bleeding and the AOE effects follow below.
        add("effect.nightmarecraft.aoe_blast", "AOE Blast");
        add("effect.nightmarecraft.bleeding", "Slowly Losing Health");
        add("effect.nightmarecraft.aoe_electric", "AOE Electric");
        add("effect.nightmarecraft.immobility", "Immobility");
        add("effect.nightmarecraft.ink_blindness", "Ink Blindness");
        add("effect.nightmarecraft.healing_potion_1", "Healing Potion 1");
        add("effect.nightmarecraft.healing_potion_2", "Healing Potion 2");
        add("effect.nightmarecraft.healing_potion_3", "Healing Potion 3");
        add("effect.nightmarecraft.healing_potion_4", "Healing Potion 4");
        add("effect.nightmarecraft.cat_lover", "Cat Lover");
        add("effect.nightmarecraft.pished_as_a_fart", "Pished as a Fart");

        // A shooting restriction message filed under the item namespace as
        // item.nightmarecraft.generic, followed by healing potion item names that match the
        // healing_potion effect names above.
        add("item.nightmarecraft.generic.no_shooting_in_area", "You are not allowed to shoot in this area!");
        add("item.nightmarecraft.healing_potion_1", "Healing Potion 1");
        add("item.nightmarecraft.healing_potion_2", "Healing Potion 2");
        add("item.nightmarecraft.healing_potion_3", "Healing Potion 3");
        add("item.nightmarecraft.healing_potion_4", "Healing Potion 4");

        // Thor potion effects in four tiers named thor_potion_N. A second set of thor_N effect
        // names with the God of Thunder wording is added further down, and both sets get .desc
        // texts.
        add("effect.nightmarecraft.thor_potion_1", "Thor Potion 1");
        add("effect.nightmarecraft.thor_potion_2", "Thor Potion 2");
        add("effect.nightmarecraft.thor_potion_3", "Thor Potion 3");
        add("effect.nightmarecraft.thor_potion_4", "Thor Potion 4");

        // Death messages follow the game's death.attack.<damage id> pattern, so the part after
        // death.attack. must equal the damage source id exactly, spaces and capitals included. The
        // .player form is the one used when a killer is credited. %1$s is the victim's name, so a
        // player named P gives P has Bled Out.
        add("death.attack.Bleeding.player", "%1$s has Bled Out");
        add("death.attack.AOE Blast.player", "%1$s has been corrupted to death");
        add("death.attack.AOE Electric Blast.player", "%1$s hadn't learned that you shouldn't play with the electricity"); 
        add("death.attack.AOE Blast", "%1$s has been corrupted to death");
        add("death.attack.AOE Electric Blast", "%1$s hadn't learned that you shouldn't play with the electricity"); 

        add("item.nightmarecraft.thor_potion_1", "Thor Potion 1");
        add("item.nightmarecraft.thor_potion_2", "Thor Potion 2");
        add("item.nightmarecraft.thor_potion_3", "Thor Potion 3");
        add("item.nightmarecraft.thor_potion_4", "Thor Potion 4");

        // Shield potion effects and items in four tiers. Their descriptions appear twice further
        // down, under effect.nightmarecraft.shield_potion_N.desc and
        // description.nightmarecraft.shield_potion_N.
        add("effect.nightmarecraft.shield_potion_1", "Shield Potion 1");
        add("effect.nightmarecraft.shield_potion_2", "Shield Potion 2");
        add("effect.nightmarecraft.shield_potion_3", "Shield Potion 3");
        add("effect.nightmarecraft.shield_potion_4", "Shield Potion 4");

        add("item.nightmarecraft.shield_potion_1", "Shield Potion 1");
        add("item.nightmarecraft.shield_potion_2", "Shield Potion 2");
        add("item.nightmarecraft.shield_potion_3", "Shield Potion 3");
        add("item.nightmarecraft.shield_potion_4", "Shield Potion 4");

        // Effect descriptions use the effect key plus .desc. The provider has no link between a
        // name and its .desc entry, so renaming an effect key means renaming both entries.
        add("effect.nightmarecraft.divine_dish.desc", "Fills you up and makes you stronger!");
        add("effect.nightmarecraft.drugs.desc", "Thisisnice....yes?");
        add("effect.nightmarecraft.humble_pie.desc", "Contemplate your decisions.");
        add("effect.nightmarecraft.china_still_cool.desc", "Happy New Year... kinda");
        add("effect.nightmarecraft.actually_famous.desc", "Do you even know all these people?");
        add("effect.nightmarecraft.hubble.desc", "You might see aliens.");
        add("effect.nightmarecraft.good_yogi_spores.desc", "Zen powers... almost.");
        add("effect.nightmarecraft.nope.desc", "You had to eat it, didn't you?");
        add("effect.nightmarecraft.steroids.desc", "Enjoy.");
        add("effect.nightmarecraft.useful.desc", "USE IT!");
        add("effect.nightmarecraft.big_guy.desc", "Easy target.");
        add("effect.nightmarecraft.tiny_guy.desc", "Easy target.");
        add("effect.nightmarecraft.bad_trip.desc", "You ok?");
        add("effect.nightmarecraft.what_happened_last_night.desc", "???");
        add("effect.nightmarecraft.stalker.desc", "hiiiiiiiiiiiiiiiiiii");
        add("effect.nightmarecraft.slightly_annoying.desc", "x.x");
        add("effect.nightmarecraft.magic_shroom.desc", "o.o");
        add("effect.nightmarecraft.probably_dont_eat_this_one.desc", "How did you even got to read this?");
        add("effect.nightmarecraft.this_is_a_disease.desc", "Enjoy!");
        add("effect.nightmarecraft.toad.desc", "*ribbit ribbit*");
        add("effect.nightmarecraft.whispers.desc", "...");
        add("effect.nightmarecraft.fear_itself.desc", "Something might happen.");
        add("effect.nightmarecraft.aged.desc", "Welcome to the future.");
        add("effect.nightmarecraft.porkicchini_confection.desc", "Pork everywhere.");

        // Descriptions for the combat and potion effects. The four healing texts grow by tier from
        // some HP to a lot of HP, and they are repeated word for word under
        // description.nightmarecraft.healing_potion_N.
        add("effect.nightmarecraft.aoe_blast.desc", "You are losing health fast here.");
        add("effect.nightmarecraft.bleeding.desc", "You are losing health fast. Eat something to recuperate.");
        add("effect.nightmarecraft.aoe_electric.desc", "Slight electric tingles pass through you. You are vulnerable to thunder attacks."); 
        add("effect.nightmarecraft.immobility.desc", "You cannot move."); 
        add("effect.nightmarecraft.healing_potion_1.desc", "Heals some HP and Holy Shield.");
        add("effect.nightmarecraft.healing_potion_2.desc", "Heals HP and Holy Shield.");
        add("effect.nightmarecraft.healing_potion_3.desc", "Heals plenty of HP and Holy Shield.");
        add("effect.nightmarecraft.healing_potion_4.desc", "Heals a lot of HP and Holy Shield.");
        add("effect.nightmarecraft.cat_lover.desc", "A friend of the felines.");
        add("effect.nightmarecraft.pished_as_a_fart.desc", "You're not feeling very well.");
        // The thor_N.desc texts belong to the thor_N effect names added further down. The same
        // four sentences are repeated under thor_potion_N.desc and
        // description.nightmarecraft.thor_potion_N.
        add("effect.nightmarecraft.thor_1.desc", "Your sword strikes conjure thunders that pierce through enemies.");
        add("effect.nightmarecraft.thor_2.desc", "Your sword strikes conjure powerful thunders that pierce through enemies.");
        add("effect.nightmarecraft.thor_3.desc", "Your sword strikes conjure super powerful thunders that pierce through enemies.");
        add("effect.nightmarecraft.thor_4.desc", "Your sword strikes conjure extremly powerful thunders that pierce through enemies.");
         
        add("effect.nightmarecraft.shield_potion_1.desc", "Receive some extra Holy Shield.");
        add("effect.nightmarecraft.shield_potion_2.desc", "Receive extra Holy Shield.");
        add("effect.nightmarecraft.shield_potion_3.desc", "Receive more Holy Shield."); 
        add("effect.nightmarecraft.shield_potion_4.desc", "Receive even more Holy Shield."); 
        // Miners frenzy descriptions state ten percent per tier: tier 1 says 10% and tier 4 says
        // 40%. The percentages are text only, so a changed bonus must be edited by hand here and
        // in the matching description.nightmarecraft.miners_frenzy_potion_N texts.
        add("effect.nightmarecraft.miners_frenzy_1.desc", "Gives a 10% Increase to Movement and Mining Speed, also Provides The Effect of Fortune"); 
        add("effect.nightmarecraft.miners_frenzy_2.desc", "Gives a 20% Increase to Movement and Mining Speed, also Provides The Effect of Fortune"); 
        add("effect.nightmarecraft.miners_frenzy_3.desc", "Gives a 30% Increase to Movement and Mining Speed, also Provides The Effect of Fortune"); 
        add("effect.nightmarecraft.miners_frenzy_4.desc", "Gives a 40% Increase to Movement and Mining Speed, also Provides The Effect of Fortune");
 
        // Descriptions for the swim speed and ride boost effects, whose names are added further
        // down as Swimming Speed and Riding Speed.
        add("effect.nightmarecraft.swim_speed.desc", "Increases Swim Speed");
        add("effect.nightmarecraft.ride_boost.desc", "Increases Mounted Movement Speed");
         
        add("effect.nightmarecraft.ink_blindness.desc", "You cannot see... for a while!");

        // Item-side descriptions under description.nightmarecraft. Each mirrors an effect .desc
        // text above, so the same sentence is stored twice, and the two copies drift apart if only
        // one is edited.
        add("description.nightmarecraft.healing_potion_1", "Heals some HP and Holy Shield.");
        add("description.nightmarecraft.healing_potion_2", "Heals HP and Holy Shield.");
        add("description.nightmarecraft.healing_potion_3", "Heals plenty of HP and Holy Shield.");
        add("description.nightmarecraft.healing_potion_4", "Heals a lot of HP and Holy Shield.");

        add("description.nightmarecraft.shield_potion_1", "Receive some extra Holy Shield.");
        add("description.nightmarecraft.shield_potion_2", "Receive extra Holy Shield.");
        add("description.nightmarecraft.shield_potion_3", "Receive more Holy Shield.");
        add("description.nightmarecraft.shield_potion_4", "Receive even more Holy Shield.");

        add("description.nightmarecraft.thor_potion_1", "Your sword strikes conjure thunders that pierce through enemies.");
        add("description.nightmarecraft.thor_potion_2", "Your sword strikes conjure powerful thunders that pierce through enemies.");
        add("description.nightmarecraft.thor_potion_3", "Your sword strikes conjure super powerful thunders that pierce through enemies.");
        add("description.nightmarecraft.thor_potion_4", "Your sword strikes conjure extremly powerful thunders that pierce through enemies.");

        // Same ten-percent-per-tier wording as the miners frenzy effect descriptions above.
        add("description.nightmarecraft.miners_frenzy_potion_1", "Gives a 10% Increase to Movement and Mining Speed, also Provides The Effect of Fortune"); 
        add("description.nightmarecraft.miners_frenzy_potion_2", "Gives a 20% Increase to Movement and Mining Speed, also Provides The Effect of Fortune"); 
        add("description.nightmarecraft.miners_frenzy_potion_3", "Gives a 30% Increase to Movement and Mining Speed, also Provides The Effect of Fortune"); 
        add("description.nightmarecraft.miners_frenzy_potion_4", "Gives a 40% Increase to Movement and Mining Speed, also Provides The Effect of Fortune");

        add("description.nightmarecraft.swim_speed_potion", "Increases Swim Speed");
        add("description.nightmarecraft.ride_boost_potion","Increases Mounted Movement Speed");

        // Map notes keyed filled_map.locked.nightmarecraft.<map id>. The map id part matches the
        // item keys item.nightmarecraft.leprechaun_1_map to leprechaun_4_map above.
        add("filled_map.locked.nightmarecraft.leprechaun_1_map","At this location, Leprechauns might be spotted. If you don't find any, try again another time.");
        add("filled_map.locked.nightmarecraft.leprechaun_2_map","At this location, Leprechauns might be spotted. If you don't find any, try again another time.");
        add("filled_map.locked.nightmarecraft.leprechaun_3_map","At this location, Leprechauns might be spotted. If you don't find any, try again another time.");
        add("filled_map.locked.nightmarecraft.leprechaun_4_map","At this location,Leprechauns might be spotted. If you don't find any, try again another time.");
        
        // Descriptions for the remaining mushroom and special effects. Some effects get
        // descriptions under two spellings of their key, such as beeswax and beeswax_shroom or
        // hubble and hubble_shroom, with the same text in each.
        add("effect.nightmarecraft.rot_of_mold.desc","A powerful corruption takes over you. You are one step away from death. Nothing can take away this corruption.");
        add("effect.nightmarecraft.a_mind_of_their_own.desc","All your inventory has a little rebellion.");
        add("effect.nightmarecraft.aged_shroom.desc","Welcome to the future.");
        add("effect.nightmarecraft.beeswax.desc","Stop taking our honey.");
        add("effect.nightmarecraft.beeswax_shroom.desc","Stop taking our honey.");
        add("effect.nightmarecraft.cow_pie_fungus.desc","Happy little cows everywhere.");
        add("effect.nightmarecraft.dwight_shroote_shroom.desc","Nice view.");
        add("effect.nightmarecraft.frosty_earwax_shroom.desc","Stay frosty until it wears off. You can't move.");
        add("effect.nightmarecraft.hubble_shroom.desc","You might see aliens.");
        add("effect.nightmarecraft.humble_pie_shroom.desc","Contemplate your decisions.");
        add("effect.nightmarecraft.lardo.desc","Enjoy the ride.");
        add("effect.nightmarecraft.mystery_shrum_shroom.desc","Could be deadly?");
        // not_a_troll gets its name and description together here, while not_a_troll_shroom gets a
        // separate name further down.
        add("effect.nightmarecraft.not_a_troll","Not A Troll");
        add("effect.nightmarecraft.not_a_troll.desc","Seriously.");
        add("effect.nightmarecraft.ocd_aneurism.desc","Were these things like this before?");
        add("effect.nightmarecraft.porkicchini_confection_shroom.desc","Pork Party!");
        add("effect.nightmarecraft.pot_of_gold_shroom.desc","Ireland's secret cave.");
        add("effect.nightmarecraft.steve_erkel_shroom.desc","Flashy surprise.");
        add("effect.nightmarecraft.toad_shroom.desc","JUMP AROUND!");
        add("effect.nightmarecraft.whats_that_smell.desc", "The putrid smell decreases your movement speed. Stay away from the source.");
        add("effect.nightmarecraft.whispers_shroom.desc","Did you heat that?");
        add("effect.nightmarecraft.why_would_you_eat_this.desc","Things are not how they are supposed to be.");
        add("effect.nightmarecraft.youll_literally_regret_this.desc","Shuffle shuffle.");
        add("effect.nightmarecraft.thor_potion_1.desc", "Your sword strikes conjure thunders that pierce through enemies.");
        add("effect.nightmarecraft.thor_potion_2.desc", "Your sword strikes conjure powerful thunders that pierce through enemies.");
        add("effect.nightmarecraft.thor_potion_3.desc", "Your sword strikes conjure super powerful thunders that pierce through enemies.");
        add("effect.nightmarecraft.thor_potion_4.desc", "Your sword strikes conjure extremly powerful thunders that pierce through enemies.");
        // Yohoho effects in three escalating stages, each with a name and a .desc. The
        // descriptions warn that more hits make it worse, up to being fatal at stage 3.
        add("effect.nightmarecraft.yohoho_1.desc","Your vision is blurry and you cannot walk very well. Avoid getting hit more.");
        add("effect.nightmarecraft.yohoho_1","Yohoho 1");
        add("effect.nightmarecraft.yohoho_2.desc","Your vision is messed up and you cannot find your footing. Avoid getting hit more");
        add("effect.nightmarecraft.yohoho_2","Yohoho 2");
        add("effect.nightmarecraft.yohoho_3.desc","You can barely seen anything. Getting hit once more could be fatal.");
        add("effect.nightmarecraft.yohoho_3","Yohoho 3");
        // Descriptions for the game's own effects under the minecraft namespace, following the
        // same <effect key>.desc pattern as the mod's effects. The effect part of each key has to
        // match the game's effect id, such as jump_boost or dolphins_grace.
        add("effect.minecraft.speed.desc","Increases walking speed; higher levels make the player faster and increase their field of view");
        add("effect.minecraft.slowness.desc","Decreases walking speed; higher levels make the player slower and decrease their field of view");
        add("effect.minecraft.haste.desc","Increases mining and attack speed, higher levels increase the player's mining and attack speed");
        add("effect.minecraft.mining_fatigue.desc","Decreases mining and attack speed, higher levels decrease the player's mining and attack speed");
        add("effect.minecraft.strength.desc","Increases melee damage, higher levels make the player do more melee damage");
        add("effect.minecraft.instant_health.desc","Heals living entities, damages undead, higher levels heal more health");
        add("effect.minecraft.instant_damage.desc","Damages living entities, heals undead, higher levels do more damage");
        add("effect.minecraft.jump_boost.desc","Increases jump height and reduces fall damage, higher levels make the player jump higher and reduces more fall damage");
        add("effect.minecraft.nausea.desc","Wobbles and warps the screen");
        add("effect.minecraft.regeneration.desc","Regenerates health over time, higher levels make health regenerate quicker");
        add("effect.minecraft.resistance.desc","Reduces damage, higher levels reduce more damage");
        add("effect.minecraft.fire_resistance.desc","Prevents the player from taking damage due to Fire and lava.");
        add("effect.minecraft.water_breathing.desc","Prevents drowning and lets the player breathe underwater");
        add("effect.minecraft.invisibility.desc","Grants invisibility, making the player invisible (but not the item they hold or the armor they wear)");
        add("effect.minecraft.blindness.desc","Impairs vision and disables the ability to sprint and critical hit");
        add("effect.minecraft.night_vision.desc","Let's You See in the Dark");
        add("effect.minecraft.hunger.desc","Increases food exhaustion, higher levels cause the player to starve quicker");
        add("effect.minecraft.weakness.desc","Decreases melee damage, higher levels decrease more melee damage");
        add("effect.minecraft.poison.desc","Inflicts damage over time (but can't kill), higher levels do more damage per second");
        add("effect.minecraft.wither.desc","Inflicts damage over time (can kill), higher levels do more damage per second");
        add("effect.minecraft.health_boost.desc","Increases maximum health, higher levels give the player more health");
        add("effect.minecraft.absorption.desc","Adds damage absorption, higher levels give more absorption");
        add("effect.minecraft.saturation.desc","Restores hunger and saturation");
        add("effect.minecraft.glowing.desc","Outlines entities (can be seen through blocks)");
        add("effect.minecraft.levitation.desc","Floats entities upward");
        add("effect.minecraft.luck.desc","Can increase chances of high-quality and more loot, higher levels increase the chances of better loot");
        add("effect.minecraft.unluck.desc","Can reduce chances of high-quality and more loot, higher levels reduce the chance of good loot");
        add("effect.minecraft.slow_falling.desc","Decreases falling speed and negates fall damage");
        add("effect.minecraft.conduit_power.desc","Increases underwater visibility and mining speed, prevents drowning");
        add("effect.minecraft.dolphins_grace.desc","Increases swimming speed (only obtainable from dolphins)");
        add("effect.minecraft.bad_omen.desc","Causes an illager raid to start upon entering a village (only received from an Illager captain upon its death)");
        add("effect.minecraft.hero_of_the_village.desc","Gives discounts on trades with villagers, and makes villagers throw items at the player depending on their profession");      


        // Potion items: miners frenzy in four tiers, then the swim speed and riding potions, whose
        // descriptions are under description.nightmarecraft.*_potion.
        add("item.nightmarecraft.miners_frenzy_potion_1", "Miners Frenzy Potion 1"); 
        add("item.nightmarecraft.miners_frenzy_potion_2", "Miners Frenzy Potion 2");  
        add("item.nightmarecraft.miners_frenzy_potion_3", "Miners Frenzy Potion 3");   
        add("item.nightmarecraft.miners_frenzy_potion_4", "Miners Frenzy Potion 4");

        add("item.nightmarecraft.swim_speed_potion", "Swim Speed Potion");
        add("item.nightmarecraft.ride_boost_potion","Potion of Riding");

        // Saddles for rideable creatures. pegasus_saddle_item here is a different key from
        // item.nightmarecraft.pegasus_saddle added earlier with the same text.
        add("item.nightmarecraft.pegasus_saddle_item", "Pegasus Saddle"); 
        add("item.nightmarecraft.ram_saddle", "Ram Saddle");
        add("item.nightmarecraft.ostrich_saddle", "Ostrich Saddle");
        add("item.nightmarecraft.hippo_saddle", "Hippo Saddle");
        add("item.nightmarecraft.mountain_goat_saddle", "Mountain Goat Saddle");
        add("item.nightmarecraft.zebra_saddle", "Zebra Saddle");
        add("item.nightmarecraft.giraffe_saddle", "Giraffe Saddle");
        add("item.nightmarecraft.unicorn_saddle", "Unicorn Saddle");  

        // Cut gem items, sharing the gem names of the ores above. Ruby is added earlier among the
        // basic items.
        add("item.nightmarecraft.citrine", "Citrine");
        add("item.nightmarecraft.amethyst", "Amethyst");
        add("item.nightmarecraft.aquamarine", "Aquamarine");
        add("item.nightmarecraft.sapphire", "Sapphire");

        // Spawn egg names, mostly literal keys. KOIFISH_EGG and the raider eggs use the
        // registry-object overloads instead; the provider treats both forms the same once it has
        // the key.
        add("item.nightmarecraft.phoenix_egg", "Phoenix Spawn Egg");
        add("item.nightmarecraft.pegasus_spawn_egg", "Pegasus Spawn Egg");
        add("item.nightmarecraft.giant_spider_egg", "Giant Spider Spawn Egg");
        add("item.nightmarecraft.werewolf_spawn_egg", "Werewolf Spawn Egg");
        add("item.nightmarecraft.sabertooth_tiger_egg", "Sabertooth Tiger Spawn Egg");
        add("item.nightmarecraft.angry_hog_spawn_egg", "Angry Hog Spawn Egg");
        add("item.nightmarecraft.laser_skark_egg", "Laser Shark Spawn Egg");
        add("item.nightmarecraft.zombie_boss", "Zombie Boss Spawn Egg");
        add("item.nightmarecraft.velociraptor_egg", "Velociraptor Spawn Egg");
        add("item.nightmarecraft.brachiosaurus_egg", "Brachiosaurus Spawn Egg");
        add(ModItems.KOIFISH_EGG.get(), "Koifish Spawn Egg");
        add("item.nightmarecraft.chicken2_spawn_egg","Chicken Tier 2 Spawn Egg");
        add("item.nightmarecraft.chicken3_spawn_egg", "Chicken Tier 3 Spawn Egg");
        add("item.nightmarecraft.chicken4_spawn_egg", "Chicken Tier 4 Spawn Egg");
        add("item.nightmarecraft.zebra_spawn_egg", "Zebra Spawn Egg");
        add("item.nightmarecraft.demongoat_spawn_egg", "Demon Goat Spawn Egg");      
        add("item.nightmarecraft.sheep2_spawn_egg", "Sheep Tier 2 Spawn Egg");
        add("item.nightmarecraft.sheep3_spawn_egg", "Sheep Tier 3 Spawn Egg");
        add("item.nightmarecraft.sheep4_spawn_egg", "Sheep Tier 4 Spawn Egg");
        add("item.nightmarecraft.cow2_spawn_egg","Cow Tier 2 Spawn Egg");
        add("item.nightmarecraft.cow3_spawn_egg", "Cow Tier 3 Spawn Egg");
        add("item.nightmarecraft.cow4_spawn_egg", "Cow Tier 4 Spawn Egg");
        add("item.nightmarecraft.pig2_spawn_egg", "Pig Tier 2 Spawn Egg");
        add("item.nightmarecraft.pig3_spawn_egg", "Pig Tier 3 Spawn Egg");
        add("item.nightmarecraft.pig4_spawn_egg", "Pig Tier 4 Spawn Egg");  
        add("item.nightmarecraft.tier_1_enchanted_book_vendor_spawn_egg", "Tier 1 Enchanted Book Vendor Spawn Egg"); 
        add("item.nightmarecraft.tier_2_enchanted_book_vendor_spawn_egg", "Tier 2 Enchanted Book Vendor Spawn Egg");
        add("item.nightmarecraft.tier_3_enchanted_book_vendor_spawn_egg", "Tier 3 Enchanted Book Vendor Spawn Egg");
        add("item.nightmarecraft.tier_4_enchanted_book_vendor_spawn_egg", "Tier 4 Enchanted Book Vendor Spawn Egg");
        add("item.nightmarecraft.gun_vendor_spawn_egg", "Gun Vendor Spawn Egg");
        add("item.nightmarecraft.small_piranha_spawn_egg", "Small Piranha Spawn Egg");
        add("item.nightmarecraft.big_piranha_spawn_egg", "Big Piranha Spawn Egg");
        add("item.nightmarecraft.killer_squid_spawn_egg", "Killer Squid Spawn Egg");
        add("item.nightmarecraft.bluewhale_spawn_egg", "Blue Whale Spawn Egg");
        add("item.nightmarecraft.stag_spawn_egg", "Stag Spawn Egg");
        add("item.nightmarecraft.doe_spawn_egg", "Doe Spawn Egg");
        add("item.nightmarecraft.fawn_spawn_egg", "Fawn Spawn Egg");
        add("item.nightmarecraft.bearcub_spawn_egg", "Bear Cub Spawn Egg");
        add("item.nightmarecraft.bear_spawn_egg", "Bear Spawn Egg");
        add("item.nightmarecraft.crocodile_spawn_egg", "Crocodile Spawn Egg");
        add("item.nightmarecraft.desert_spider_egg", "Desert Spider Spawn Egg");
        add("item.nightmarecraft.frozen_spider_egg", "Frozen Spider Spawn Egg");
        add("item.nightmarecraft.mini_spider_egg", "Mini Spider Spawn Egg");
        add("item.nightmarecraft.babyseal_egg", "Baby Seal Spawn Egg");
        add("item.nightmarecraft.merpeople_egg", "Mer People Spawn Egg");
        add("item.nightmarecraft.butterfly_egg","Butterfly Spawn Egg");
        // addItem receives the registry handle itself as the supplier. The provider calls get() on
        // it immediately, so the item must exist at this point of data generation.
        addItem(ModItems.UNDERLING_EGG,"Raider Underling Spawn Egg");
        addItem(ModItems.CHIEFTAN_EGG,"Raider Chieftain Spawn Egg");
        add("item.nightmarecraft.minotaur_egg", "Minotaur Spawn Egg");
        add("item.nightmarecraft.shark_egg", "Shark Spawn Egg");
        add("item.nightmarecraft.fairy_egg", "Fairy Spawn Egg");
        add("item.nightmarecraft.sprite_egg", "Sprite Spawn Egg");
        add("item.nightmarecraft.giraffe_spawn_egg", "Giraffe Spawn Egg");
        add("item.nightmarecraft.hippo_spawn_egg", "Hippo Spawn Egg");
        add("item.nightmarecraft.ostrich_spawn_egg", "Ostrich Spawn Egg");
        add("item.nightmarecraft.ram_spawn_egg", "Ram Spawn Egg");
        add("item.nightmarecraft.mountaingoat_spawn_egg", "Mountain Goat Spawn Egg");
        add("item.nightmarecraft.boar_egg", "Boar Spawn Egg");
        add("item.nightmarecraft.rhyno_egg", "Rhyno Spawn Egg");
        add("item.nightmarecraft.enderman_t1_egg", "Enderman T1 Spawn Egg");
        add("item.nightmarecraft.enderman_t2_egg", "Enderman T2 Spawn Egg");
        add("item.nightmarecraft.fourarms_skeleton_egg", "Four Arms Skeleton Spawn Egg");
        add("item.nightmarecraft.dog_skeleton_egg", "Dog Skeleton Spawn Egg");
        add("item.nightmarecraft.tall_skeleton_egg", "Tall Skeleton Spawn Egg");
        add("item.nightmarecraft.corrupted_fourarms_skeleton_egg", "Corrupted Four Arms Skeleton Spawn Egg");
        add("item.nightmarecraft.corrupted_dog_skeleton_egg", "Corrupted Dog Skeleton Spawn Egg");
        add("item.nightmarecraft.corrupted_tall_skeleton_egg", "Corrupted Tall Skeleton Spawn Egg");
        add("item.nightmarecraft.dark_knights_egg", "Dark Knights Spawn Egg");
        add("item.nightmarecraft.death_knights_egg", "Death Knights Spawn Egg");
        add("item.nightmarecraft.dire_werewolf_egg", "Dire Werewolf Spawn Egg");
        add("item.nightmarecraft.trex_egg", "T-Rex Spawn Egg");
        add("item.nightmarecraft.thunderdragon_egg", "Thunder Dragon Spawn Egg");
        add("item.nightmarecraft.firedragon_egg", "Fire Dragon Spawn Egg");
        add("item.nightmarecraft.ultrafiredragon_egg", "Ultra Fire Dragon Spawn Egg");
        add("item.nightmarecraft.icedragon_egg", "Ice Dragon Spawn Egg");
        add("item.nightmarecraft.gryphon_egg", "Gryphon Spawn Egg");
        add("item.nightmarecraft.yeti_egg", "Yeti Spawn Egg");

        // NPC and vendor spawn eggs from registry objects. The angel eggs are told apart by the
        // (Gives Uzi) note, while the entity names they spawn are both Angel Vendor.
        add(ModItems.SHERIFF_DEPUTY_SPAWN_EGG.get(), "Sheriff Deputy Spawn Egg");
        add(ModItems.GENERAL_DUNCAN_SPAWN_EGG.get(), "General Duncan Spawn Egg");
        add(ModItems.BANK_TELLER_SPAWN_EGG.get(), "Bank Teller Spawn Egg");
        add(ModItems.TRICERATOPS_SPAWN_EGG.get(), "Triceratops Spawn Egg");
        add(ModItems.RECEPTIONIST_SPAWN_EGG.get(), "Receptionist Spawn Egg");
        add(ModItems.ANGEL_EGG.get(), "Angel Vendor Spawn Egg");
        add(ModItems.ANGEL_EGG_UZI.get(), "Angel Vendor (Gives Uzi) Spawn Egg");
        add(ModItems.HUNTER_EGG.get(), "Hunter Vendor Spawn Egg"); 
        add(ModItems.ANIMAL_WHISPERER.get(), "Animal Whisperer Spawn Egg");
        add("item.nightmarecraft.garbage_spawn_egg", "Garbage Spawn Egg");        

        // Holy equipment names start with §4, the same code the Holy crops, rails, battleaxe and
        // shield use. eternity_bow and sword_of_truth use §6.
        add("item.nightmarecraft.auto_planter", "§4Auto Planter");
        add("item.nightmarecraft.holy_longbow", "§4Holy Longbow");
        add("item.nightmarecraft.holy_hoe", "§4Holy Hoe");
        add("item.nightmarecraft.holy_shovel", "§4Holy Shovel");
        add("item.nightmarecraft.holy_pickaxe", "§4Holy Pickaxe");
        add("item.nightmarecraft.holy_axe", "§4Holy Axe");
        add("item.nightmarecraft.holy_helmet", "§4Holy Helmet");
        add("item.nightmarecraft.holy_chestplate", "§4Holy Chestplate");
        add("item.nightmarecraft.holy_greaves", "§4Holy Greaves");
        add("item.nightmarecraft.holy_boots", "§4Holy Boots");
        add("item.nightmarecraft.holy_sword", "§4Holy Sword");
        add("item.nightmarecraft.eternity_bow", "§6Bow of Eternity");
        add("item.nightmarecraft.sword_of_truth", "§6Sword of Truth");   

        // A second equipment set under hoby_* keys, with the §4 code and the same slots as the
        // holy set plus a shield.
        add("item.nightmarecraft.hoby_longbow", "§4HoBy Longbow");
        add("item.nightmarecraft.hoby_hoe", "§4Hoby Hoe");
        add("item.nightmarecraft.hoby_shovel", "§4Hoby Shovel");
        add("item.nightmarecraft.hoby_pickaxe", "§4Hoby Pickaxe");
        add("item.nightmarecraft.hoby_axe", "§4Hoby Axe");
        add("item.nightmarecraft.hoby_helmet", "§4Hoby Helmet");
        add("item.nightmarecraft.hoby_chestplate", "§4Hoby Chestplate");
        add("item.nightmarecraft.hoby_greaves", "§4Hoby Greaves");
        add("item.nightmarecraft.hoby_boots", "§4Hoby Boots");
        add("item.nightmarecraft.hoby_sword", "§4Hoby Sword");
        add("item.nightmarecraft.hoby_shield", "§4Hoby Shield");

        // One colour set per firearm through addItemColoredName. That helper writes each weapon's
        // base key as well, so none of these item.nightmarecraft.<gun> keys may be added again
        // with a plain add.
        addItemColoredName("item.nightmarecraft.ak47","AK-47");
        addItemColoredName("item.nightmarecraft.m4a1","M4A1");
        addItemColoredName("item.nightmarecraft.famas","Famas");
        addItemColoredName("item.nightmarecraft.glock","Glock");
        addItemColoredName("item.nightmarecraft.p90","P90");
        addItemColoredName("item.nightmarecraft.fgm_148_javelin","FGM-148-Javelin");
        addItemColoredName("item.nightmarecraft.rpg_7","RPG-7");
        addItemColoredName("item.nightmarecraft.mp5","MP-5");
        addItemColoredName("item.nightmarecraft.uzi","UZI");
        addItemColoredName("item.nightmarecraft.deagle","Desert Eagle");
        addItemColoredName("item.nightmarecraft.six_shooter","Six-Shooter");
        addItemColoredName("item.nightmarecraft.enforcer","Enforcer");
        addItemColoredName("item.nightmarecraft.m110","M110");
        addItemColoredName("item.nightmarecraft.model95","Model 95");
        addItemColoredName("item.nightmarecraft.minigun","Minigun");
        addItemColoredName("item.nightmarecraft.benelli_m4","Benelli M4");
        addItemColoredName("item.nightmarecraft.double_barrel","Double Barrel");
        addItemColoredName("item.nightmarecraft.lord_of_light","The Beast");
        addItemColoredName("item.nightmarecraft.remington","Remington");
        addItemColoredName("item.nightmarecraft.flamethrower","Flamethrower");
        addItemColoredName("item.nightmarecraft.bomb_arrow","Bomb Arrow");
        addItemColoredName("item.nightmarecraft.rpg_7_rocket","RPG-7 Rocket");
        addItemColoredName("item.nightmarecraft.mega_bomb_arrow","Mega Bomb Arrow");

        add(ModEntityTypes.KOIFISH.get(),"Koifish");
        
        // Bullet items by type. The per-class ammo items come later from ModItems in addItems.
        add("item.nightmarecraft.bullet","Bullets");
        add("item.nightmarecraft.bullet_shotgun","Shotgun Bullets");
        add("item.nightmarecraft.bullet_t3","T3 Bullets");
        add("item.nightmarecraft.bullet_t4","T4 Bullets");

        // Gun attachments are named <gun>_<part>. Each gun has its own subset of magazine,
        // silencer, flashlight, bayonet and scopes, so there is no fixed attachment set per gun:
        // the AK-47 has eight entries and the Uzi three.
        add("item.nightmarecraft.ak47_magazine","AK-47 Magazine");
        add("item.nightmarecraft.ak47_bayonet","AK-47 Bayonet");
        add("item.nightmarecraft.ak47_silencer","AK-47 Silencer");
        add("item.nightmarecraft.ak47_tactical_flashlight","AK-47 Tactical Flashlight");
        add("item.nightmarecraft.ak47_scope_red_dot","AK-47 Scope Red Dot");
        add("item.nightmarecraft.ak47_scope_2x","AK-47 Scope 2x");
        add("item.nightmarecraft.ak47_scope_3x","AK-47 Scope 3x");
        add("item.nightmarecraft.ak47_scope_4x","AK-47 Scope 4x");

        add("item.nightmarecraft.m4a1_magazine","M4A1 Magazine");
        add("item.nightmarecraft.m4a1_silencer","M4A1 Silencer");
        add("item.nightmarecraft.m4a1_tactical_flashlight","M4A1 Tactical Flashlight");
        add("item.nightmarecraft.m4a1_scope_2x","M4A1 Scope 2x");
        add("item.nightmarecraft.m4a1_scope_4x","M4A1 Scope 4x");

        add("item.nightmarecraft.famas_magazine","Famas Magazine");
        add("item.nightmarecraft.famas_silencer","Famas Silencer");
        add("item.nightmarecraft.famas_tactical_flashlight","Famas Tactical Flashlight");
        add("item.nightmarecraft.famas_scope_red_dot","Famas Scope Red Dot");
        add("item.nightmarecraft.famas_scope_2x","Famas Scope 2x");
        add("item.nightmarecraft.famas_scope_3x","Famas Scope 3x");
        add("item.nightmarecraft.famas_scope_4x","Famas Scope 4x");

        add("item.nightmarecraft.glock_magazine","Glock Magazine");
        add("item.nightmarecraft.glock_silencer","Glock Silencer");
        add("item.nightmarecraft.glock_tactical_flashlight","Glock Tactical Flashlight");
        add("item.nightmarecraft.glock_scope_red_dot","Glock Scope Red Dot");
        add("item.nightmarecraft.glock_scope_2x","Glock Scope 2x");

        add("item.nightmarecraft.p90_magazine","P90 Magazine");
        add("item.nightmarecraft.p90_silencer","P90 Silencer");
        add("item.nightmarecraft.p90_tactical_flashlight","P90 Tactical Flashlight");
        add("item.nightmarecraft.p90_scope_red_dot","P90 Scope Red Dot");
        add("item.nightmarecraft.p90_scope_2x","P90 Scope 2x");

        add("item.nightmarecraft.fgm_148_javelin_rocket","FGM-148-Javelin Rocket");

        add("item.nightmarecraft.mp5_magazine","MP-5 Magazine");
        add("item.nightmarecraft.mp5_silencer","MP-5 Silencer");
        add("item.nightmarecraft.mp5_tactical_flashlight","MP-5 Tactical Flashlight");
        add("item.nightmarecraft.mp5_scope_red_dot","MP-5 Scope Red Dot");
        add("item.nightmarecraft.mp5_scope_2x","MP-5 Scope 2x");

        add("item.nightmarecraft.uzi_magazine","UZI Magazine");
        add("item.nightmarecraft.uzi_silencer","UZI Silencer");
        add("item.nightmarecraft.uzi_scope_red_dot","UZI Scope Red Dot");

        add("item.nightmarecraft.deagle_magazine","Desert Eagle Magazine");
        add("item.nightmarecraft.deagle_silencer","Desert Eagle Silencer");
        add("item.nightmarecraft.deagle_tactical_flashlight","Desert Eagle Tactical Flashlight");
        add("item.nightmarecraft.deagle_scope_red_dot","Desert Eagle Scope Red Dot");
        add("item.nightmarecraft.deagle_scope_2x","Desert Eagle Scope 2X");

        add("item.nightmarecraft.enforcer_silencer","Enforcer Silencer");
        add("item.nightmarecraft.enforcer_tactical_flashlight","Enforcer Tactical Flashlight");
        add("item.nightmarecraft.enforcer_scope_red_dot","Enforcer Scope Red Dot");
        add("item.nightmarecraft.enforcer_scope_4x","Enforcer Scope 4X");

        add("item.nightmarecraft.six_shooter_silencer","Six-Shooter Silencer");
        add("item.nightmarecraft.six_shooter_tactical_flashlight","Six-Shooter Tactical Flashlight");
        add("item.nightmarecraft.six_shooter_scope_red_dot","Six-Shooter Scope Red Dot");

        add("item.nightmarecraft.m110_magazine","M110 Magazine");
        add("item.nightmarecraft.m110_silencer","M110 Silencer");
        // The scope magnifications on these attachments (2x, 3x, 4x, 6x, 8x, 10x) are among the
        // levels that have ADS sensitivity option labels at the top of addTranslations.
        add("item.nightmarecraft.m110_scope_4x","M110 Scope 4X");
        add("item.nightmarecraft.m110_scope_8x","M110 Scope 8X");

        add("item.nightmarecraft.model95_silencer","Model 95 Silencer");
        add("item.nightmarecraft.model95_scope_6x","Model 95 Scope 6X");
        add("item.nightmarecraft.model95_scope_10x","Model 95 Scope 10X");

        add("item.nightmarecraft.minigun_magazine","Minigun Bullet Crate");

        add("item.nightmarecraft.benelli_m4_silencer","Benelli M4 Silencer");
        add("item.nightmarecraft.benelli_m4_tactical_flashlight","Benelli M4 Tactical Flashlight");
        add("item.nightmarecraft.benelli_m4_scope_red_dot","Benelli M4 Scope Red Dot");

        add("item.nightmarecraft.double_barrel_tactical_flashlight","Double Barrel Tactical Flashlight");
        add("item.nightmarecraft.double_barrel_scope_red_dot","Double Barrel Scope Red Dot");

        add("item.nightmarecraft.lord_of_light_magazine","The Beast Magazine");
        add("item.nightmarecraft.lord_of_light_silencer","The Beast Silencer");
        add("item.nightmarecraft.lord_of_light_tactical_flashlight","The Beast Tactical Flashlight");
        add("item.nightmarecraft.lord_of_light_scope_red_dot","The Beast Scope Red Dot");

        add("item.nightmarecraft.remington_silencer","Remington Silencer");
        add("item.nightmarecraft.remington_tactical_flashlight","Remington Tactical Flashlight");
        add("item.nightmarecraft.remington_scope_red_dot","Remington Scope Red Dot");

        // Title for the magazine container, followed by four gun sound description texts under the
        // mod namespace.
        add("nightmarecraft.container.magazine","Magazine");

        add("nightmarecraft.bullet_hit","Bullet Hits");
        add("nightmarecraft.shoot_empty","Empty Clip");
        add("nightmarecraft.shoot","Gun Shots");
        add("nightmarecraft.reload","Gun Reloads");

        // Name from the ARMOR_DOOR block object. The locked message under
        // message.nightmarecraft.armor_door.locked states the iron armor and iron sword
        // requirement, close to the unlock_basement_door advancement text.
        add(ModBlocks.ARMOR_DOOR.get(), "Door for Iron Armor");

        add("item.nightmarecraft.flipper", "Flippers");

        // Cake names carry a formatting code per tier. Every tier 1 cake here uses §2, tier 2 §9,
        // tier 3 §5 and tier 4 §6, across fortitude, undying legacy, unbreakable, supremacy and
        // holy shield. A new tier that follows this sequence matches the rest.
        add("item.nightmarecraft.fortitude_cake_tier_1","§2Fortitude I");
        add("item.nightmarecraft.fortitude_cake_tier_2","§9Fortitude II");
        add("item.nightmarecraft.fortitude_cake_tier_3","§5Fortitude III");

        add("item.nightmarecraft.undying_legacy_cake_tier_1","§2Undying Legacy I");
        add("item.nightmarecraft.undying_legacy_cake_tier_2","§9Undying Legacy II");
        add("item.nightmarecraft.undying_legacy_cake_tier_3","§5Undying Legacy III");

        add("item.nightmarecraft.unbreakable_cake_tier_1","§2Unbreakable I");
        add("item.nightmarecraft.unbreakable_cake_tier_2","§9Unbreakable II");
        add("item.nightmarecraft.unbreakable_cake_tier_3","§5Unbreakable III");
        add("item.nightmarecraft.unbreakable_cake_tier_4","§6Unbreakable IV");
        
        add("item.nightmarecraft.supremacy_cake_tier_1","§2Supremacy I");
        add("item.nightmarecraft.supremacy_cake_tier_2","§9Supremacy II");
        add("item.nightmarecraft.supremacy_cake_tier_3","§5Supremacy III");
        add("item.nightmarecraft.supremacy_cake_tier_4","§6Supremacy IV");
        
        add("item.nightmarecraft.holy_shield_cake_tier_1","§2Holy Shield I");
        add("item.nightmarecraft.holy_shield_cake_tier_2","§9Holy Shield II");
        add("item.nightmarecraft.holy_shield_cake_tier_3","§5Holy Shield III");
        add("item.nightmarecraft.holy_shield_cake_tier_4","§6Holy Shield IV");

        // The four magnetosphere-line cakes all use §2, whatever their strength.
        add("item.nightmarecraft.magnetosphere_cake","§2Magnetosphere Cake");
        add("item.nightmarecraft.magnetosphere_2x_cake","§2Magnetosphere 2X Cake");
        add("item.nightmarecraft.black_hole_cake","§2Black Hole Cake");
        add("item.nightmarecraft.zero_gravity_cake","§2Zero Gravity Cake");

        // Seed and slice items for the three crop classes; only the super line carries a
        // formatting code.
        add("item.nightmarecraft.super_wheat_seeds", "§6Super Wheat Seeds");
        add("item.nightmarecraft.super_beet_seeds", "§6Super Beet Seeds");
        add("item.nightmarecraft.holy_wheat_seeds", "§4Holy Wheat Seeds");
        add("item.nightmarecraft.holy_beet_seeds", "§4Holy Beet Seeds");
        add("item.nightmarecraft.super_pumpkin_seeds", "§6Super Pumpkin Seeds");
        add("item.nightmarecraft.super_melon_seeds", "§6Super Melon Seeds");
        add("item.nightmarecraft.super_melon_slice", "§6Super Melon Slice");

        add("item.nightmarecraft.franken_pumpkin_seeds", "Franken Pumpkin Seeds");
        add("item.nightmarecraft.franken_melon_seeds", "Franken Melon Seeds");
        add("item.nightmarecraft.franken_melon_slice", "Franken Melon Slice");

        add("item.nightmarecraft.pumpkinzilla_seeds", "Pumpkinzilla Seeds");
        add("item.nightmarecraft.melonzilla_seeds", "Melonzilla Seeds");
        add("item.nightmarecraft.melonzilla_slice", "Melonzilla Slice");

        add("item.nightmarecraft.super_sugarcane", "§6Super Sugarcane");
        add("item.nightmarecraft.franken_sugarcane", "Franken Sugarcane");
        add("item.nightmarecraft.sugarcane_zilla", "Sugarcane-Zilla");

        // Power cores rise in strength from citrine to ruby. Their descriptions below give smelt
        // counts of about 1000, 2000, 4000, 10000 and 20000 items, and the recipe items and recipe
        // descriptions cover the same five gems.
        add("item.nightmarecraft.citrine_power_core", "Citrine Power Core");
        add("item.nightmarecraft.amethyst_power_core", "§2Amethyst Power Core");
        add("item.nightmarecraft.aquamarine_power_core", "§2Aquamarine Power Core");
        add("item.nightmarecraft.sapphire_power_core", "§9Sapphire Power Core");
        add("item.nightmarecraft.ruby_power_core", "§5Ruby Power Core");
        addItem(ModItems.KOI_BUCKET,"Bucket of Koi");

        add("item.nightmarecraft.recipe_citrine_power_core", "Recipe for Citrine Power Core");
        add("item.nightmarecraft.recipe_amethyst_power_core", "§2Recipe for Amethyst Power Core");
        add("item.nightmarecraft.recipe_aquamarine_power_core", "§2Recipe for Aquamarine Power Core");
        add("item.nightmarecraft.recipe_sapphire_power_core", "§9Recipe for Sapphire Power Core");
        add("item.nightmarecraft.recipe_ruby_power_core", "§5Recipe for Ruby Power Core");

        add("description.nightmarecraft.citrine_power_core", "Used as fuel. Can smelt around 1000 items.");
        add("description.nightmarecraft.amethyst_power_core", "Used as fuel. Can smelt around 2000 items.");
        add("description.nightmarecraft.aquamarine_power_core", "Used as fuel. Can smelt around 4000 items.");
        add("description.nightmarecraft.sapphire_power_core", "Used as fuel. Can smelt around 10000 items.");
        add("description.nightmarecraft.ruby_power_core", "Used as fuel. Can smelt around 20000 items.");

        add("description.nightmarecraft.recipe_citrine_power_core", "Unlocks the recipe for Citrine Power Core");
        add("description.nightmarecraft.recipe_amethyst_power_core", "Unlocks the recipe for Amethyst Power Core");
        add("description.nightmarecraft.recipe_aquamarine_power_core", "Unlocks the recipe for Aquamarine Power Core");
        add("description.nightmarecraft.recipe_sapphire_power_core", "Unlocks the recipe for Sapphire Power Core");
        add("description.nightmarecraft.recipe_ruby_power_core", "Unlocks the recipe for Ruby Power Core");

        // Cookie named after the cat lover effect, whose name and description are added above.
        add("item.nightmarecraft.cat_lover_cookie", "Cat Lover Cookie");

        // Leprechaun catching items: the booze bottle, the crate before and after a catch, the
        // treasure named Pot o' Gold, and three net sizes. The throw net description says an empty
        // crate in the off hand stores the catch.
        add("item.nightmarecraft.leprechaun_booze","Leprechaun's Booze Bottle");
        add("item.nightmarecraft.leprechaun_in_crate","Leprechaun in Crate");
        add("item.nightmarecraft.empty_crate","Empty Crate");
        addItem(ModItems.LEPRECHAUN_TREASURE,"Pot o' Gold");
        add("item.nightmarecraft.net","Net");
        add("item.nightmarecraft.throw_net","Small Net");
        add("item.nightmarecraft.big_net","Big Net");

        // Placement texts for the gryphon and dragon taming sets: cake to attract, nest to keep a
        // tamed creature nearby, stick to tame. The dragon blocks themselves are named in
        // addBlocks.
        add("description.nightmarecraft.gryphon_cake","Place this down to attract Gryphons for taming.");
        add("description.nightmarecraft.gryphon_nest","Place this down and your tamed Gryphon will remain in close vicinity to it.");
        add("description.nightmarecraft.gryphon_stick","Use this on a Gryphon to attempt taming it. Once tamed, place this in the ground and the Gryphon will stay around it.");
        add("description.nightmarecraft.dragon_cake","Place this down to attract Dragons for taming.");
        add("description.nightmarecraft.dragon_nest","Place this down and your tamed Dragon will remain in close vicinity to it.");
        add("description.nightmarecraft.dragon_stick","Use this on a Dragon to attempt taming it. Once tamed, place this in the ground and the Dragon will stay around it.");

        // All three fortitude tiers share one description, so the tiers are told apart only by
        // name and colour code.
        add("description.nightmarecraft.fortitude_cake_tier_1","Divine Dish lasts longer and you mine a bit faster.");
        add("description.nightmarecraft.fortitude_cake_tier_2","Divine Dish lasts longer and you mine a bit faster.");
        add("description.nightmarecraft.fortitude_cake_tier_3","Divine Dish lasts longer and you mine a bit faster.");

        // Undying legacy tiers 1 to 3 describe keeping some, more and all items through death.
        add("description.nightmarecraft.undying_legacy_cake_tier_1","Keeps some items through death.");
        add("description.nightmarecraft.undying_legacy_cake_tier_2","Keep even more items through death.");
        add("description.nightmarecraft.undying_legacy_cake_tier_3","Keep ALL your items through death.");
        // Unbreakable tiers map to equipment materials in order: iron, diamond, dragon and holy
        // for tiers 1 to 4.
        add("description.nightmarecraft.unbreakable_cake_tier_1","Enchanted Iron tools, weapons and armor cannot break.");
        add("description.nightmarecraft.unbreakable_cake_tier_2","Enchanted Diamond tools, weapons and armor cannot break.");
        add("description.nightmarecraft.unbreakable_cake_tier_3","Enchanted Dragon tools, weapons and armor cannot break.");
        add("description.nightmarecraft.unbreakable_cake_tier_4","Enchanted Holy tools, weapons and armor cannot break.");

        // By their text, supremacy tiers 1 to 4 each unlock a deeper mining level; tier 1 also
        // mentions townspeople becoming friendlier.
        add("description.nightmarecraft.supremacy_cake_tier_1","Eat it to receieve the ability to mine deeper into the underground. The people in town become friendlier after eating this.");
        add("description.nightmarecraft.supremacy_cake_tier_2","Eat it and you can dig even deeper. Take care and get rich!");
        add("description.nightmarecraft.supremacy_cake_tier_3","Eat it to unlock the next undeground level. Few people have gotten this deep in the underground.");
        add("description.nightmarecraft.supremacy_cake_tier_4","Eat this to access the deepest of undergrounds. You might be the first person to reach so deep underground!");

        add("description.nightmarecraft.holy_shield_cake_tier_1","Gives you extra protection in battles.");
        add("description.nightmarecraft.holy_shield_cake_tier_2","Gives even more protection in battles.");
        add("description.nightmarecraft.holy_shield_cake_tier_3","Gives extreme protection in battles.");
        add("description.nightmarecraft.holy_shield_cake_tier_4","Gives ULTIMATE protection in battles.");

        // Magnetosphere-line descriptions: the first two widen the pickup pull, black hole sets it
        // to a 4 chunk radius, and zero gravity turns pickup off.
        add("description.nightmarecraft.magnetosphere_cake","Loot becomes attracted to you from further away.");
        add("description.nightmarecraft.magnetosphere_2x_cake","Loot becomes attracted to you from even further away.");
        add("description.nightmarecraft.black_hole_cake","Loot becomes attracted to you in a 4 chunks radius around you.");
        add("description.nightmarecraft.zero_gravity_cake","Disable the ability to pick up items.");

        add("description.nightmarecraft.grave_robber_tnt_tier_1","Explodes a mineshaft.");
        add("description.nightmarecraft.grave_robber_tnt_tier_2","Explodes a mineshaft.");
        add("description.nightmarecraft.grave_robber_tnt_tier_3","Explodes a mineshaft.");
        add("description.nightmarecraft.grave_robber_tnt_tier_4","Explodes a mineshaft.");

        // Usage texts for tools and machines. magic_fertilizer contains an embedded newline
        // between its two paragraphs.
        add("description.nightmarecraft.enchanting_table","Used to apply enchantments to items. Needs Enchanted books and Lapis Lazuli.");
        add("description.nightmarecraft.butterfly_net","Used to catch butterflies. Hold an Empty Jar in your off hand to store the caught buttferly.");
        add("description.nightmarecraft.throw_net","Used to catch small entities. Hold an Empty Crate in your off hand to store the caught entity.");
        add("description.nightmarecraft.magic_fertilizer","Apply on wet, tiled soil to make it fertilized.\nFertilized soil doesn't get trampled and seeds planted on it don't need to be replanted when harvested. Crops grow twice as fast and they yeld maximum amount each time.");
        add("description.nightmarecraft.divine_dish_atm","Use to sell Divine Dish from the comfort of your home... or anywhere else you wish! It can receive Divine Dish automatically through the back using a Hopper, and it will sell it automatically for you. It collects the coins and you can pick them up at your leisure.");

        // The three machine descriptions state their footprint in the text, 9x9 for the crafter
        // and 3x3 by 7 tall for the cooker, along with their inputs and outputs.
        add("description.nightmarecraft.crafter_master","Occupies 9x9 space. Has 9 inputs and 1 output. Select a recipe to be crafted and collect the needed materials into the input slots via Hoppers. Power on with Redstone to start production. Place Chest/Hopper in front of the output to gather the crafted items.");
        add("description.nightmarecraft.cooker_master","Occupies 3x3 space and is 7 blocks tall. Has 4 slots that can be either input or output(front/back, above/below). Powered via redstone. Use either by placing an animal spawner inside to gather the cooked meat OR input up to 3 streams of items that can be cooked. Performance slows a bit as more items are to be cooked.");
        add("description.nightmarecraft.sorter_master","Set an item to be sorted through. Can be placed in any direction. Click on the main pipe to set/unset the item to be sorted and click on the secondary pipe to rotate the sorter.");

        add("description.nightmarecraft.mud_oven","Makes Hardened Dirt faster");
        add("description.nightmarecraft.mechanical_composter","Does everything a composter does, plus composts all animal products and all super and holy vegetables and seeds.");
        add("description.nightmarecraft.overflow_hopper","Connect this to a container. If that container is full, the Overflow Hopper will redirect items into the container below.");
        
        add("description.nightmarecraft.timer","Use to set up a cowntdown at the end of which a configurable amount of redstone pulses will be sent.");

        // Descriptions for the nano bots, which harvest pumpkins and melons on fertilized
        // farmland, and the shulker bot, which moves picked-up items into a free shulker box.
        add("description.nightmarecraft.nano_bot","Use on Magic Fertilized farmland where a pumpkin or melon of any size is planted. When the pumpkin or melon is grown, the bots will automatically harvest them and push them away from the stem.");
        add("description.nightmarecraft.shulkerbot","Place in your inventory. When your inventory is full, the Shulker Bot will automatically place picked up items inside one of your free Shulker Boxes.");

        // Effect names for shroom effects whose descriptions were added earlier; several of these
        // keys use the *_shroom spelling.
        add("effect.nightmarecraft.humble_pie_shroom","Humble Pie");
        add("effect.nightmarecraft.hubble_shroom","Hubble Shroom");
        add("effect.nightmarecraft.why_would_you_eat_this","Why would you eat this");
        add("effect.nightmarecraft.a_mind_of_their_own","A Mind of their own");
        add("effect.nightmarecraft.aged_shroom","Aged Shroom");
        add("effect.nightmarecraft.whispers_shroom","Whispers Shroom");
        add("effect.nightmarecraft.youll_literally_regret_this","You'll literally regret this");
        add("effect.nightmarecraft.lardo","Lardo");
        add("effect.nightmarecraft.not_a_troll_shroom","Not a troll shroom");
        add("effect.nightmarecraft.ocd_aneurism","OCD Aneurysm");

        // Names for the potion effects: riding, swimming, the four thor_N tiers with the God of
        // Thunder title, and the four miners frenzy tiers with Roman numerals.
        add("effect.nightmarecraft.ride_boost","Riding Speed");
        add("effect.nightmarecraft.swim_speed","Swimming Speed");
        add("effect.nightmarecraft.thor_1","Thor: God of Thunder I");
        add("effect.nightmarecraft.thor_2","Thor: God of Thunder II");
        add("effect.nightmarecraft.thor_3","Thor: God of Thunder III");
        add("effect.nightmarecraft.thor_4","Thor: God of Thunder IV");
        add("effect.nightmarecraft.miners_frenzy_1","Miners Frenzy I");
        add("effect.nightmarecraft.miners_frenzy_2","Miners Frenzy II");
        add("effect.nightmarecraft.miners_frenzy_3","Miners Frenzy III");
        add("effect.nightmarecraft.miners_frenzy_4","Miners Frenzy IV");

        // More shroom effect names, including pot_of_gold_shroom, whose description is above and
        // whose block follows below.
        add("effect.nightmarecraft.frosty_earwax_shroom","Frosty Earwax Shroom");
        add("effect.nightmarecraft.dwight_shroote_shroom","Dwight Shroote Shroom");
        add("effect.nightmarecraft.beeswax_shroom","Beeswax Shroom");
        add("effect.nightmarecraft.mystery_shrum_shroom","Mystery Shrum");
        add("effect.nightmarecraft.toad_shroom","Toad Shroom");
        add("effect.nightmarecraft.cow_pie_fungus","Cow Pie Fungus");
        add("effect.nightmarecraft.porkicchini_confection_shroom","Porkicchini Confection");
        add("effect.nightmarecraft.steve_erkel_shroom","What does Steve Erkel say");
        add("effect.nightmarecraft.pot_of_gold_shroom","Pot o'Gold");
        add("effect.nightmarecraft.beeswax","BeesWax");

        // Names for two effects whose descriptions were added earlier: whats_that_smell and
        // rot_of_mold.
        add("effect.nightmarecraft.whats_that_smell","What's That Smell?");
        add("effect.nightmarecraft.rot_of_mold","Rot of Mold");

        // Mushroom blocks whose effect names were added earlier with the same words, such as
        // big_guy and tiny_guy.
        add("block.nightmarecraft.big_guy","Big Guy");
        add("block.nightmarecraft.tiny_guy","Tiny Guy");
        add("block.nightmarecraft.bad_trip","Bad Trip");
        add("block.nightmarecraft.what_happened_last_night","What Happened Last Night?");
        add("block.nightmarecraft.stalker","Stalker");
        add("block.nightmarecraft.slightly_annoying_shroom","Slightly Annoying Shroom");
        add("block.nightmarecraft.magic_shroom","Magic Shroom");
        add("block.nightmarecraft.probably_dont_eat_this_one","Probably Don't Eat This One");
        add("block.nightmarecraft.pot_of_gold_shroom","Pot o'Gold Shroom");

        add("item.nightmarecraft.blessing_of_forgiveness", "Blessing of Forgiveness");
        add("item.nightmarecraft.home_cake", "§5Home Cake");

        // General item tooltip for the divine dish; the item names themselves are under
        // item.nightmarecraft.divine_dish, divine_dish2 and divine_dish3.
        add("tooltip.nightmarecraft.divine_dish", "Delicious food that gives you bonus strength and health");
        // home_cake0 ends with an opening quote and home_cake1 starts with a closing one. By that
        // shape, the two halves read as one sentence only with the home teleport key's label
        // placed between them.
        add("tooltip.nightmarecraft.home_cake0", "Grants Home Teleportation Permanent Enchantment. Hold \"");
        add("tooltip.nightmarecraft.home_cake1", "\" to TP Home. 1hr cooldown.");
        // Takes two numbers in order, so 12 and 30 give Amount: 12 / 30.
        add("tooltip.nightmarecraft.ammo", "Amount: %d / %d");
        // Compactor texts: the description and three help tooltips name Redstone Blocks as fuel
        // and a small gem chance per ore.
        add("description.nightmarecraft.compactor", "Uses Redstone Blocks as fuel to yield gems");
        add("tooltip.nightmarecraft.compactor_help1", "Fuel: Redstone Blocks");
        add("tooltip.nightmarecraft.compactor_help2", "Ore Gem");
        add("tooltip.nightmarecraft.compactor_help3", "Ores have a small chance of yielding gems.");
        // Slot hints. The cooker names a spawner slot, a cookable items slot and the furnace
        // output; the enchanting table names book, item and lapis.
        add("tooltip.nightmarecraft.cooker_spawner", "Put a spawner here");
        add("tooltip.nightmarecraft.cooker_cook", "Put cookable items here");
        add("tooltip.nightmarecraft.cooker_output", "Furnace output");
        add("tooltip.nightmarecraft.enchanting_table_help0", "Enchanted Book");
        add("tooltip.nightmarecraft.enchanting_table_help1", "Item to be enchanted");
        add("tooltip.nightmarecraft.enchanting_table_help2", "Lapis");

        add("tooltip.nightmarecraft.broken", "Broken");
        add("tooltip.nightmarecraft.bed_mover", "Click on a bed to break it!");

        // %s takes the key for cycling enhancements, the action labelled by keybind.enhancement
        // further down.
        add("tooltip.nightmarecraft.enhancement_cake.keybind", "Once eaten, press %s to cycle enhancements.");
        
        // Cake advancements use four keys per cake: trade_<cake> and eat_<cake>, each with a title
        // and a description. Fortitude and undying legacy have 3 tiers, and holy shield, supremacy
        // and unbreakable have 4, plus four single magnetosphere-line cakes. That gives 22 cakes
        // and 88 keys, besides the root and home cake entries.
        add("advancements.nightmarecraft.cakes.root.title", "Cakes");
        add("advancements.nightmarecraft.cakes.root.description", "Cakes");

        add("advancements.nightmarecraft.cakes.eat_home_cake.title", "Always have a way back home");
        add("advancements.nightmarecraft.cakes.eat_home_cake.description", "Always have a way back home");

        add("advancements.nightmarecraft.cakes.trade_fortitude_cake_1.description", "Trade Fortitude Cake Tier 1");
        add("advancements.nightmarecraft.cakes.eat_fortitude_cake_1.description", "Consume Fortitude Cake Tier 1");
        add("advancements.nightmarecraft.cakes.trade_fortitude_cake_1.title", "Fortitude Cake Tier 1");
        add("advancements.nightmarecraft.cakes.eat_fortitude_cake_1.title", "Fortitude Cake Tier 1");
        add("advancements.nightmarecraft.cakes.trade_fortitude_cake_2.description", "Trade Fortitude Cake Tier 2");
        add("advancements.nightmarecraft.cakes.eat_fortitude_cake_2.description", "Consume Fortitude Cake Tier 2");
        add("advancements.nightmarecraft.cakes.trade_fortitude_cake_2.title", "Fortitude Cake Tier 2");
        add("advancements.nightmarecraft.cakes.eat_fortitude_cake_2.title", "Fortitude Cake Tier 2");
        add("advancements.nightmarecraft.cakes.trade_fortitude_cake_3.description", "Trade Fortitude Cake Tier 3");
        add("advancements.nightmarecraft.cakes.eat_fortitude_cake_3.description", "Consume Fortitude Cake Tier 3");
        add("advancements.nightmarecraft.cakes.trade_fortitude_cake_3.title", "Fortitude Cake Tier 3");
        add("advancements.nightmarecraft.cakes.eat_fortitude_cake_3.title", "Fortitude Cake Tier 3");

        add("advancements.nightmarecraft.cakes.trade_holy_shield_cake_1.description", "Trade Holy Shield Cake Tier 1");
        add("advancements.nightmarecraft.cakes.eat_holy_shield_cake_1.description", "Consume Holy Shield Cake Tier 1");
        add("advancements.nightmarecraft.cakes.trade_holy_shield_cake_1.title", "Holy Shield Cake Tier 1");
        add("advancements.nightmarecraft.cakes.eat_holy_shield_cake_1.title", "Holy Shield Cake Tier 1");
        add("advancements.nightmarecraft.cakes.trade_holy_shield_cake_2.description", "Trade Holy Shield Cake Tier 2");
        add("advancements.nightmarecraft.cakes.eat_holy_shield_cake_2.description", "Consume Holy Shield Cake Tier 2");
        add("advancements.nightmarecraft.cakes.trade_holy_shield_cake_2.title", "Holy Shield Cake Tier 2");
        add("advancements.nightmarecraft.cakes.eat_holy_shield_cake_2.title", "Holy Shield Cake Tier 2");
        add("advancements.nightmarecraft.cakes.trade_holy_shield_cake_3.description", "Trade Holy Shield Cake Tier 3");
        add("advancements.nightmarecraft.cakes.eat_holy_shield_cake_3.description", "Consume Holy Shield Cake Tier 3");
        add("advancements.nightmarecraft.cakes.trade_holy_shield_cake_3.title", "Holy Shield Cake Tier 3");
        add("advancements.nightmarecraft.cakes.eat_holy_shield_cake_3.title", "Holy Shield Cake Tier 3");
        add("advancements.nightmarecraft.cakes.trade_holy_shield_cake_4.description", "Trade Holy Shield Cake Tier 4");
        add("advancements.nightmarecraft.cakes.eat_holy_shield_cake_4.description", "Consume Holy Shield Cake Tier 4");
        add("advancements.nightmarecraft.cakes.trade_holy_shield_cake_4.title", "Holy Shield Cake Tier 4");
        add("advancements.nightmarecraft.cakes.eat_holy_shield_cake_4.title", "Holy Shield Cake Tier 4");

        add("advancements.nightmarecraft.cakes.trade_supremacy_cake_1.description", "Trade Supremacy Cake Tier 1");
        add("advancements.nightmarecraft.cakes.eat_supremacy_cake_1.description", "Consume Supremacy Cake Tier 1");
        add("advancements.nightmarecraft.cakes.trade_supremacy_cake_1.title", "Supremacy Cake Tier 1");
        add("advancements.nightmarecraft.cakes.eat_supremacy_cake_1.title", "Supremacy Cake Tier 1");
        add("advancements.nightmarecraft.cakes.trade_supremacy_cake_2.description", "Trade Supremacy Cake Tier 2");
        add("advancements.nightmarecraft.cakes.eat_supremacy_cake_2.description", "Consume Supremacy Cake Tier 2");
        add("advancements.nightmarecraft.cakes.trade_supremacy_cake_2.title", "Supremacy Cake Tier 2");
        add("advancements.nightmarecraft.cakes.eat_supremacy_cake_2.title", "Supremacy Cake Tier 2");
        add("advancements.nightmarecraft.cakes.trade_supremacy_cake_3.description", "Trade Supremacy Cake Tier 3");
        add("advancements.nightmarecraft.cakes.eat_supremacy_cake_3.description", "Consume Supremacy Cake Tier 3");
        add("advancements.nightmarecraft.cakes.trade_supremacy_cake_3.title", "Supremacy Cake Tier 3");
        add("advancements.nightmarecraft.cakes.eat_supremacy_cake_3.title", "Supremacy Cake Tier 3");
        add("advancements.nightmarecraft.cakes.trade_supremacy_cake_4.description", "Trade Supremacy Cake Tier 4");
        add("advancements.nightmarecraft.cakes.eat_supremacy_cake_4.description", "Consume Supremacy Cake Tier 4");
        add("advancements.nightmarecraft.cakes.trade_supremacy_cake_4.title", "Supremacy Cake Tier 4");
        add("advancements.nightmarecraft.cakes.eat_supremacy_cake_4.title", "Supremacy Cake Tier 4");

        add("advancements.nightmarecraft.cakes.trade_unbreakable_cake_1.description", "Trade Unbreakable Cake Tier 1");
        add("advancements.nightmarecraft.cakes.eat_unbreakable_cake_1.description", "Consume Unbreakable Cake Tier 1");
        add("advancements.nightmarecraft.cakes.trade_unbreakable_cake_1.title", "Unbreakable Cake Tier 1");
        add("advancements.nightmarecraft.cakes.eat_unbreakable_cake_1.title", "Unbreakable Cake Tier 1");
        add("advancements.nightmarecraft.cakes.trade_unbreakable_cake_2.description", "Trade Unbreakable Cake Tier 2");
        add("advancements.nightmarecraft.cakes.eat_unbreakable_cake_2.description", "Consume Unbreakable Cake Tier 2");
        add("advancements.nightmarecraft.cakes.trade_unbreakable_cake_2.title", "Unbreakable Cake Tier 2");
        add("advancements.nightmarecraft.cakes.eat_unbreakable_cake_2.title", "Unbreakable Cake Tier 2");
        add("advancements.nightmarecraft.cakes.trade_unbreakable_cake_3.description", "Trade Unbreakable Cake Tier 3");
        add("advancements.nightmarecraft.cakes.eat_unbreakable_cake_3.description", "Consume Unbreakable Cake Tier 3");
        add("advancements.nightmarecraft.cakes.trade_unbreakable_cake_3.title", "Unbreakable Cake Tier 3");
        add("advancements.nightmarecraft.cakes.eat_unbreakable_cake_3.title", "Unbreakable Cake Tier 3");
        add("advancements.nightmarecraft.cakes.trade_unbreakable_cake_4.description", "Trade Unbreakable Cake Tier 4");
        add("advancements.nightmarecraft.cakes.eat_unbreakable_cake_4.description", "Consume Unbreakable Cake Tier 4");
        add("advancements.nightmarecraft.cakes.trade_unbreakable_cake_4.title", "Unbreakable Cake Tier 4");
        add("advancements.nightmarecraft.cakes.eat_unbreakable_cake_4.title", "Unbreakable Cake Tier 4");

        add("advancements.nightmarecraft.cakes.trade_undying_legacy_cake_1.description", "Trade Undying Legacy Cake Tier 1");
        add("advancements.nightmarecraft.cakes.eat_undying_legacy_cake_1.description", "Consume Undying Legacy Cake Tier 1");
        add("advancements.nightmarecraft.cakes.trade_undying_legacy_cake_1.title", "Undying Legacy Cake Tier 1");
        add("advancements.nightmarecraft.cakes.eat_undying_legacy_cake_1.title", "Undying Legacy Cake Tier 1");
        add("advancements.nightmarecraft.cakes.trade_undying_legacy_cake_2.description", "Trade Undying Legacy Cake Tier 2");
        add("advancements.nightmarecraft.cakes.eat_undying_legacy_cake_2.description", "Consume Undying Legacy Cake Tier 2");
        add("advancements.nightmarecraft.cakes.trade_undying_legacy_cake_2.title", "Undying Legacy Cake Tier 2");
        add("advancements.nightmarecraft.cakes.eat_undying_legacy_cake_2.title", "Undying Legacy Cake Tier 2");
        add("advancements.nightmarecraft.cakes.trade_undying_legacy_cake_3.description", "Trade Undying Legacy Cake Tier 3");
        add("advancements.nightmarecraft.cakes.eat_undying_legacy_cake_3.description", "Consume Undying Legacy Cake Tier 3");
        add("advancements.nightmarecraft.cakes.trade_undying_legacy_cake_3.title", "Undying Legacy Cake Tier 3");
        add("advancements.nightmarecraft.cakes.eat_undying_legacy_cake_3.title", "Undying Legacy Cake Tier 3");

        add("advancements.nightmarecraft.cakes.trade_magnetosphere_cake.description", "Trade Magnetosphere Cake");
        add("advancements.nightmarecraft.cakes.eat_magnetosphere_cake.description", "Consume Magnetosphere Cake");
        add("advancements.nightmarecraft.cakes.trade_magnetosphere_cake.title", "Magnetosphere Cake");
        add("advancements.nightmarecraft.cakes.eat_magnetosphere_cake.title", "Magnetosphere Cake");
        add("advancements.nightmarecraft.cakes.trade_magnetosphere_2x_cake.description", "Trade Magnetosphere 2X Cake");
        add("advancements.nightmarecraft.cakes.eat_magnetosphere_2x_cake.description", "Consume Magnetosphere 2X Cake");
        add("advancements.nightmarecraft.cakes.trade_magnetosphere_2x_cake.title", "Magnetosphere 2X Cake");
        add("advancements.nightmarecraft.cakes.eat_magnetosphere_2x_cake.title", "Magnetosphere 2X Cake");
        add("advancements.nightmarecraft.cakes.trade_black_hole_cake.description", "Trade Black Hole Cake");
        add("advancements.nightmarecraft.cakes.eat_black_hole_cake.description", "Consume Black Hole Cake");
        add("advancements.nightmarecraft.cakes.trade_black_hole_cake.title", "Black Hole Cake");
        add("advancements.nightmarecraft.cakes.eat_black_hole_cake.title", "Black Hole Cake");
        add("advancements.nightmarecraft.cakes.trade_zero_gravity_cake.description", "Trade Zero Gravity Cake");
        add("advancements.nightmarecraft.cakes.eat_zero_gravity_cake.description", "Consume Zero Gravity Cake");
        add("advancements.nightmarecraft.cakes.trade_zero_gravity_cake.title", "Zero Gravity Cake");
        add("advancements.nightmarecraft.cakes.eat_zero_gravity_cake.title", "Zero Gravity Cake");

        // Keybinding labels under keybind.*, outside the mod namespace. By its shape,
        // message.entitylighting_toggle ends with a colon and space so that a state can follow it.
        add("keybind.reload", "Reload");
        add("keybind.entitylighting", "Toggle All Entity Lights");
        add("message.entitylighting_toggle", "Entity Light System: ");
        add("keybind.flashlight", "Toggle Tactical Flashlight");
        add("keybind.melee_attack_with_gun", "Melee Attack with Gun");
        add("keybind.open_attachments_screen", "Open Gun Attachment Screen");
        add("keybind.skip_text", "Progress Dialogue");
        add("keybind.home_tp", "Teleport Home");
        add("keybind.enhancement", "Cycle Magneto Enhancements");

        // Takes the current enhancement in %s.
        add("enhancement.toggle", "Enhancement is set to %s");

        // Rail blocks in three classes: super with §6, holy with §4 and wtf with no code.
        add("block.nightmarecraft.super_rail", "§6Super Rail");
        add("block.nightmarecraft.super_powered_rail", "§6Super Powered Rail");
        add("block.nightmarecraft.wtf_rail", "WTF Rail");
        add("block.nightmarecraft.wtf_powered_rail", "WTF Powered Rail");
        add("block.nightmarecraft.holy_rail", "§4Holy Rail");
        add("block.nightmarecraft.holy_powered_rail", "§4Holy Powered Rail");

        // VANILLA POTIONS:
          
        add("item.minecraft.potion.effect.swim_speed", "Potion of Swim Speed");
        // Potion item names follow the game's item.minecraft.<potion form>.effect.<potion id>
        // pattern, so the ending after effect. must match the registered potion name. swim_speed
        // has plain, splash and tipped arrow forms here.
        add("item.minecraft.splash_potion.effect.swim_speed", "Splash Potion of Swim Speed");
        add("item.minecraft.tipped_arrow.effect.swim_speed", "Arrow of Swim Speed");

        // Each thor tier has all four forms, plain, splash, tipped arrow and lingering, giving
        // sixteen keys over the four tiers.
        add("item.minecraft.potion.effect.thor_1", "Potion of Thor: God of Thunder I");
        add("item.minecraft.splash_potion.effect.thor_1", "Splash Potion of Thor: God of Thunder I");
        add("item.minecraft.tipped_arrow.effect.thor_1", "Arrow of Thor: God of Thunder I");
        add("item.minecraft.lingering_potion.effect.thor_1", "Lingering Potion of Thor: God of Thunder I");

        add("item.minecraft.potion.effect.thor_2", "Potion of Thor: God of Thunder II");
        add("item.minecraft.splash_potion.effect.thor_2", "Splash Potion of Thor: God of Thunder II");
        add("item.minecraft.tipped_arrow.effect.thor_2", "Arrow of Thor: God of Thunder II");
        add("item.minecraft.lingering_potion.effect.thor_2", "Lingering Potion of Thor: God of Thunder II");

        add("item.minecraft.potion.effect.thor_3", "Potion of Thor: God of Thunder III");
        add("item.minecraft.splash_potion.effect.thor_3", "Splash Potion of Thor: God of Thunder III");
        add("item.minecraft.tipped_arrow.effect.thor_3", "Arrow of Thor: God of Thunder III");
        add("item.minecraft.lingering_potion.effect.thor_3", "Lingering Potion of Thor: God of Thunder III");

        add("item.minecraft.potion.effect.thor_4", "Potion of Thor: God of Thunder IV");
        add("item.minecraft.splash_potion.effect.thor_4", "Splash Potion of Thor: God of Thunder IV");
        add("item.minecraft.tipped_arrow.effect.thor_4", "Arrow of Thor: God of Thunder IV");
        add("item.minecraft.lingering_potion.effect.thor_4", "Lingering Potion of Thor: God of Thunder IV");

        // Boolean labels for the options screens.
        add("options.nightmarecraft.true", "Yes");
        add("options.nightmarecraft.false", "No");

        // HUD options. The scale label takes a number in %s, so 1.5 shows Scale : 1.5x.
        add("options.nightmarecraft.hud_options.title", "HUD Options");
        add("options.nightmarecraft.hud_options.scale", "Scale : %sx");
        add("options.nightmarecraft.hud_options.pos_x", "Horizontal Position");
        add("options.nightmarecraft.hud_options.pos_y", "Vertical Position");

        add("options.nightmarecraft.config_screen_title", "Nightmarecraft Config");
        add("options.nightmarecraft.config_exit", "Save and exit");
        add("options.nightmarecraft.reset_to_default", "Reset all to default");

        add("options.nightmarecraft.client_configs", "Client Settings");
        add("options.nightmarecraft.server_configs", "Server Settings");

        // Crosshair settings each take the current value in %s, so a red channel of 255 shows
        // Crosshair Color Red: 255.
        add("options.nightmarecraft.firearms", "Crosshair Options");
        add("options.nightmarecraft.firearms.type", "Crosshair Type: %s");
        add("options.nightmarecraft.firearms.red", "Crosshair Color Red: %s");
        add("options.nightmarecraft.firearms.green", "Crosshair Color Green: %s");
        add("options.nightmarecraft.firearms.blue", "Crosshair Color Blue: %s");
        add("options.nightmarecraft.firearms.transparency", "Crosshair Transparency: %s");
        add("options.nightmarecraft.firearms.scale", "Crosshair Scale: %s");

        add("options.nightmarecraft.mission_tracker", "Mission Tracker");
        add("options.nightmarecraft.mission_tracker.always_show", "Always Show");

        // More spawn eggs for creatures whose entity names appear above, such as Sandworm and
        // Skeleton Cyclops.
        add("item.nightmarecraft.sandworm_egg", "Sandworm Spawn Egg");
        add("item.nightmarecraft.skeleton_cyclops_egg","Skeleton Cyclops Spawn Egg");
        add("item.nightmarecraft.captain_pirate_skeleton_egg","Captain Pirate Skeleton Spawn Egg");
        add("item.nightmarecraft.cape_pirate_skeleton_egg","Cape Pirate Skeleton Spawn Egg");
        add("item.nightmarecraft.tentacles_pirate_skeleton_egg","Tentacles Pirate Skeleton Spawn Egg");
        add("item.nightmarecraft.small_pirate_skeleton_egg","Small Pirate Skeleton Spawn Egg");
        add("item.nightmarecraft.agent_egg","Agent Spawn Egg");
        add("item.nightmarecraft.leprechaun_spawn_egg", "Leprechaun Spawn Egg");
        add("item.nightmarecraft.scene_entity_spawn_egg", "Scene Entity Spawn Egg");

        add("item.nightmarecraft.gryphon_saddle", "Gryphon Saddle");
        add("item.nightmarecraft.dragon_saddle", "Dragon Saddle");
        add("item.nightmarecraft.acid_bucket", "Acid Bucket");

        add("item.nightmarecraft.nano_bot", "Nano Bots");

        // Zone system messages: wave and zone completion, door and chest states, and two command
        // confirmations for resetting and reloading zones.
        add("message.nightmarecraft.wave_complete", "Wave complete!");
        add("message.nightmarecraft.zone_complete", "Zone complete!");
        add("message.nightmarecraft.zone_door.isLocked", "Zone Door is locked!");
        add("message.nightmarecraft.zone_door.unlocked", "Zone Door unlocked!");
        add("message.nightmarecraft.zone_chest.unlocked", "Zone Chest unlocked!");
        add("commands.nightmarecraft.success.zone_reset_all", "All zones reset");
        add("commands.nightmarecraft.success.zone_update_all", "Re-loaded all zone definitions");

        // The locked door message has an embedded newline between the requirement and the
        // instruction.
        add("message.nightmarecraft.armor_door.locked", "You need to have equipped a full set of iron armor and and iron sword.\nOpen the door with the sword in your hand when you are ready.");

        // Game rule labels follow the game's gamerule.<rule name> pattern, with .description for
        // the explanation. enableUndergroundRegen must therefore match the rule's registered name
        // letter for letter, capitals included.
        add("gamerule.enableUndergroundRegen", "Enable Underground Regen");
        add("gamerule.enableUndergroundRegen.description", "Replaces underground world with nightmarecraft generation in realtime.");

        // %d receives the amount charged, so 50 gives You have been charged 50 death tax.
        add("message.nightmarecraft.death_tax", "You have been charged %d death tax.");

        // Buy station labels read as sentence pieces. instruction and cannot_afford end where a
        // price phrase can start; buy_price and sell_price take a coin count in %d, and
        // boss_token_price takes a token count.
        add("message.nightmarecraft.buy_station.instruction", "Shift + Click to");
        add("message.nightmarecraft.buy_station.cannot_afford", "Cannot afford to");
        add("message.nightmarecraft.buy_station.need_n_more_tokens", "Unlock with");
        add("message.nightmarecraft.buy_station.buy_price", "Buy for %d coins");
        add("message.nightmarecraft.buy_station.sell_price", "Sell for %d coins");
        add("message.nightmarecraft.buy_station.boss_token_price", "%d more boss tokens");
        add("message.nightmarecraft.buy_station.boss_token_sell", "unlock more items");
        
        add("block.nightmarecraft.buy_station", "Buy Station");
        
        // Command confirmations for clearing coins and boss tokens.
        add("commands.nightmarecraft.success.coins_reset", "Where did all your coins go?");
        add("commands.nightmarecraft.success.tokens_reset", "Now you have to kill all the bosses again!!");

        // Mob spawning command confirmations: reset, reload, start and stop.
        add("commands.nightmarecraft.success.spawning_reset", "All mob spawns reset");
        add("commands.nightmarecraft.success.spawning_update", "Re-loaded all mob spawning definitions");
        add("commands.nightmarecraft.success.spawning_start", "Starting the mob spawning system");
        add("commands.nightmarecraft.success.spawning_stop", "Stopping all mob spawning");

        // Adds the story, mob and money advancement texts through advancementTranslations, which
        // splits them across four helpers.
        this.advancementTranslations();
        
        // Spawn painter tool texts: mode names, first-position feedback with the position in %s,
        // and tooltip lines. The pos tooltip takes x and z as two %s slots in that order.
        add("nightmarecraft.spawn_painter.mode.single", "Single");
        add("nightmarecraft.spawn_painter.mode.rectangle", "Rectangle");
        
        add("nightmarecraft.spawn_painter.pos.set", "First position set to %s");
        add("nightmarecraft.spawn_painter.pos.clear", "First position cleared");

        add("tooltip.nightmarecraft.spawn_painter.selected", "Selected: ");
        add("tooltip.nightmarecraft.spawn_painter.mode", "Mode: ");
        add("tooltip.nightmarecraft.spawn_painter.pos", "First Position: x %s, z %s");
        add("tooltip.nightmarecraft.spawn_painter.left_click", "Left Click to clear the spawns");
        add("tooltip.nightmarecraft.spawn_painter.right_click", "Right Click to set the spawns");
        add("tooltip.nightmarecraft.spawn_painter.shift_right_click", "Shift Right Click to open the spawns selection");
        
        // Spawn painter screen. success and fail both take the spawn list name in %s.
        add("gui.nightmarecraft.spawn_painter.title", "Spawn Painter");
        add("gui.nightmarecraft.spawn_painter.filter", "Filter");
        add("gui.nightmarecraft.spawn_painter.ok", "OK");
        add("gui.nightmarecraft.spawn_painter.success", "Set spawn list to '%s'");
        add("gui.nightmarecraft.spawn_painter.fail", "The spawn list '%s' doesn't exist!");
        
        // Anti grief region screen. pos_set takes the position number and then the coordinates, so
        // 1 and 10 64 10 give Position 1 set to 10 64 10. selected_positions takes both corners.
        add("gui.nightmarecraft.region.title", "Anti Grief Regions");
        add("gui.nightmarecraft.region.remove", "Remove");
        add("gui.nightmarecraft.region.pos_set", "Position %1$s set to %2$s");
        add("gui.nightmarecraft.region.create_region", "Create Region %1$s");
        add("gui.nightmarecraft.region.remove_region", "Remove Region %1$s");
        add("gui.nightmarecraft.region.selected_positions", "Position 1: %1$s | Position 2: %2$s");
        
        add("gui.nightmarecraft.credits.title", "Credits");
        
        // Spawn list overlay. looking takes two values, a position and the list there, which gives
        // At <pos>: <list>.
        add("overlay.nightmarecraft.spawn_list.mode", "Mode: %s");
        add("overlay.nightmarecraft.spawn_list.selected", "Selected: %s");
        add("overlay.nightmarecraft.spawn_list.looking", "At %s: %s");
        
        // Main menu and download screen labels, plus two labels for external community links. page
        // takes the current and the total page, so 2 and 5 give Page 2/5.
        add("gui.nightmarecraft.menu.hud_options", "HUD Options");
        add("gui.nightmarecraft.menu.patreon", "Connect To Patreon");
        add("gui.nightmarecraft.menu.download_map", "Download Map");
        add("gui.nightmarecraft.download.start", "Start");
        add("gui.nightmarecraft.download.pause", "Pause");
        add("gui.nightmarecraft.download.resume", "Resume");
        add("gui.nightmarecraft.download.cancel", "Cancel");
        add("gui.nightmarecraft.download.finish", "Finish");
        add("gui.nightmarecraft.page", "Page %1$s/%2$s");
        add("gui.nightmarecraft.previous", "Previous");
        add("gui.nightmarecraft.discord", "Discord");
        add("gui.nightmarecraft.patreon", "Patreon");
        add("gui.nightmarecraft.next", "Next");
        add("gui.nightmarecraft.close", "Close");
        add("gui.nightmarecraft.credits", "Credits");
        add("gui.nightmarecraft.download_map", "Download Map");
        add("gui.nightmarecraft.wrong_map_detected", "Error: Nightmare Craft requires the official map to function.  Please exit and ensure you have downloaded the correct map.");
        
        // Ammo type names with the same texts as the ammo items registered in addItems; one set is
        // keyed by ammo type, the other by item.
        add("ammotype.nightmarecraft.pistol", "Pistol Ammo");
        add("ammotype.nightmarecraft.smg", "SMG Ammo");
        add("ammotype.nightmarecraft.assault_rifle", "Assault Rifle Ammo");
        add("ammotype.nightmarecraft.sniper", "Sniper Ammo");
        add("ammotype.nightmarecraft.shotgun", "Shotgun Ammo");

        // Gun death message with three slots: victim, shooter and weapon name. A, B and Glock give
        // A was killed by B's Glock.
        add("death.attack.gun", "%1$s was killed by %2$s's %3$s");

        // Goo tab name through addItemGroup, which derives the key from the tab object.
        this.addItemGroup(ModItemGroup.GOO_TAB, "Nightmarecraft Goos");

        // Vanilla tool renames, then the four grouped helpers. They are separate methods, but all
        // of them write into the same key map as the inline calls.
        this.vanillaReplacements();

        this.addBlocks();
        this.addEffects();
        this.addEntities();
        this.addItems();

        // Story reset confirmation, taking the chapter number in %s.
        add("commands.nightmarecraft.success.reset_story", "Successfully reverted Chapter %s");

        // Proxy mine death message: %1$s is the victim and %2$s the player whose mine it was.
        add("death.attack.nightmarecraft.proxy_mine", "%1$s was blown up by %2$s's Proxy Mine");
    }


    /*
     * Registers display names for blocks, entities, effects and items, along
     * with their related advancement and recipe text.
     */

    protected void addBlocks() {
        // Forge's addBlock calls get() on the supplier at once and adds the entry under the
        // block's own key. Some entries pass the ModBlocks field as the supplier, and others wrap
        // field.get() in a lambda. Both reach the same overload, and either way the block must be
        // registered before this runs.
        this.addBlock(ModBlocks.CAMP_MATTRESS_TIER1, "Mattress Bed Tier 1");
        this.addBlock(ModBlocks.CAMP_MATTRESS_TIER2, "Mattress Bed Tier 2");
        this.addBlock(ModBlocks.CAMP_MATTRESS_TIER3, "Mattress Bed Tier 3");
        this.addBlock(() -> ModBlocks.DENSE_NETHERITE_BLOCK.get(), "Dense Netherite Block");
        this.addBlock(() -> ModBlocks.NOTHERITE_BLOCK.get(), "§5Notherite Block");
        this.addBlock(ModBlocks.DIVINE_DISH_RECIPE_BLOCK, "Divine Dish Recipe");
        this.addBlock(ModBlocks.DIVINE_DISH_RECIPE_II_BLOCK, "Divine Dish II Recipe");
        this.addBlock(ModBlocks.DIVINE_DISH_RECIPE_III_BLOCK, "Divine Dish III Recipe");
        this.addBlock(() -> ModBlocks.DRAGON_CAKE.get(), "Dragon Cake");
        this.addBlock(() -> ModBlocks.DRAGON_STICK.get(), "Dragon Stick");
        this.addBlock(() -> ModBlocks.DRAGON_NEST.get(), "Dragon Nest");
        // Dragon and creature head blocks. The two skeleton cyclops heads, blue and red, share one
        // display name under two keys.
        this.addBlock(ModBlocks.FIRE_DRAGON_HEAD, "Fire Dragon Head Block");
        this.addBlock(ModBlocks.ICE_DRAGON_HEAD, "Ice Dragon Head Block");
        this.addBlock(() -> ModBlocks.LARGE_ROOM_DOOR.get(), "Large Room Door");
        this.addBlock(ModBlocks.LARGETRAPBLOCKITEM, "Large Trap");
        this.addBlock(() -> ModBlocks.MEDIUM_ROOM_DOOR.get(), "Medium Room Door");
        this.addBlock(ModBlocks.MEDIUMTRAPBLOCKITEM, "Medium Trap");
        this.addBlock(() -> ModBlocks.PENTHOUSE_ROOM_DOOR.get(), "Penthouse Room Door");
        this.addBlock(ModBlocks.SANDWORM_HEAD, "Sandworm Head Block");
        this.addBlock(ModBlocks.SHARK_LASER_HEAD, "Shark Laser Head Block");
        this.addBlock(ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE, "Skeleton Cyclops Head Block");
        this.addBlock(ModBlocks.SKELETON_CYCLOPS_HEAD_RED, "Skeleton Cyclops Head Block");
        this.addBlock(() -> ModBlocks.SMALL_ROOM_DOOR.get(), "Small Room Door");
        this.addBlock(ModBlocks.SMALLTRAPBLOCKITEM, "Small Trap");
        this.addBlock(ModBlocks.THUNDER_DRAGON_HEAD, "Thunder Dragon Head Block");
        this.addBlock(() -> ModBlocks.TREASURY_DOOR.get(), "Treasury Door");
        this.addBlock(ModBlocks.ULTRA_FIRE_DRAGON_HEAD, "Ultra Fire Dragon Head Block");

        // Zone system blocks: spawner, two door materials, start and end markers, and three bonus
        // chest grades with their own start marker.
        this.addBlock(() -> ModBlocks.ZONE_SPAWNER.get(), "Zone Spawner");
        this.addBlock(() -> ModBlocks.ZONE_DOOR_IRON.get(), "Iron Zone Door");
        this.addBlock(() -> ModBlocks.ZONE_DOOR_OAK.get(), "Oak Zone Door");
        this.addBlock(() -> ModBlocks.ZONE_MARKER_START.get(), "Zone Start Marker");
        this.addBlock(() -> ModBlocks.ZONE_MARKER_END.get(), "Zone End Marker");
        this.addBlock(() -> ModBlocks.ZONE_CHEST_1.get(), "Bonus Chest");
        this.addBlock(() -> ModBlocks.ZONE_CHEST_2.get(), "Rare Bonus Chest");
        this.addBlock(() -> ModBlocks.ZONE_CHEST_3.get(), "Legendary Bonus Chest");
        this.addBlock(() -> ModBlocks.ZONE_CHEST_START_MARKER.get(), "Zone Chest Start Marker");

        // The NMCZABlocks buy stations are read as plain fields without get(), so the lambda is
        // what turns each field into the supplier addBlock expects. addBlock runs the lambda
        // immediately, so the field must already hold the block.
        this.addBlock(() -> NMCZABlocks.BUY_STATION_TIER_1, "Buy Station");
        this.addBlock(() -> NMCZABlocks.BUY_STATION_TIER_2, "Rare Buy Station");
        this.addBlock(() -> NMCZABlocks.BUY_STATION_TIER_3, "Epic Buy Station");
        this.addBlock(() -> NMCZABlocks.BUY_STATION_TIER_4, "Legendary Buy Station");
    }

    /**
     * Vendor and NPC names through addEntityType. ANGEL_VENDOR and ANGEL_VENDOR_UZI both show
     * Angel Vendor, and the two deposit box guards both show Bank Guard; the spawn egg names in
     * addItems tell these pairs apart.
     */
    protected void addEntities() {
        this.addEntityType(() -> ModEntityTypes.ANGRY_HOG.get(), "Angry Hog");
        this.addEntityType(() -> ModEntityTypes.ARMOR_VENDOR.get(), "Armorer");
        this.addEntityType(() -> ModEntityTypes.CROPS_VENDOR.get(), "Crop Vendor");
        this.addEntityType(() -> ModEntityTypes.RECEPTIONIST.get(), "Receptionist");
        this.addEntityType(() -> ModEntityTypes.DEPOSIT_BOX_VENDOR.get(), "Safety Deposit Box Vendor");
        this.addEntityType(() -> ModEntityTypes.DEPOSIT_BOX_GUARD_2.get(), "Bank Guard");
        this.addEntityType(() -> ModEntityTypes.DEPOSIT_BOX_GUARD_3.get(), "Bank Guard");
        this.addEntityType(() -> ModEntityTypes.EXPLOSIVES_AMMUNITION_VENDOR.get(), "Explosives and Ammunition Vendor");
        this.addEntityType(() -> ModEntityTypes.BASE_CAMP_VENDOR.get(), "Base Camp Vendor");
        this.addEntityType(() -> ModEntityTypes.GOAT_LADY.get(), "Goat Lady");
        this.addEntityType(() -> ModEntityTypes.BANK_TELLER.get(), "Bank Teller");
        this.addEntityType(() -> ModEntityTypes.KITTEN.get(), "Kitten");
        this.addEntityType(() -> ModEntityTypes.MIKE.get(), "Mike");
        this.addEntityType(() -> ModEntityTypes.CAPTAIN.get(), "Captain Marty");
        this.addEntityType(() -> ModEntityTypes.DEGBERT_VENDOR.get(), "Degbert Vendor");
        this.addEntityType(() -> ModEntityTypes.GEM_VENDOR.get(), "Gem Vendor");
        this.addEntityType(() -> ModEntityTypes.GUN_VENDOR.get(), "Gun Vendor");
        this.addEntityType(() -> ModEntityTypes.KENNEDY_VENDOR.get(), "Kennedy");
        this.addEntityType(() -> ModEntityTypes.LUCKY_CAT_CAFE_VENDOR.get(), "Lucky Cat Cafe Vendor");
        this.addEntityType(() -> ModEntityTypes.MAP_VENDOR.get(), "Kevin");
        this.addEntityType(() -> ModEntityTypes.MATTRESS_VENDOR.get(), "Innkeeper");
        this.addEntityType(() -> ModEntityTypes.PEOPLES_BANK_VENDOR.get(), "Bank Director");
        this.addEntityType(() -> ModEntityTypes.POTION_VENDOR.get(), "Mathilda");
        this.addEntityType(() -> ModEntityTypes.REALTY_VENDOR.get(), "Realtor");
        this.addEntityType(() -> ModEntityTypes.SHERIFF.get(), "Sheriff");
        this.addEntityType(() -> ModEntityTypes.SHERIFF_DEPUTY.get(), "Sheriff Deputy");
        this.addEntityType(() -> ModEntityTypes.GENERAL_DUNCAN.get(), "General Duncan");
        this.addEntityType(() -> ModEntityTypes.SHROOM_VENDOR.get(), "Shroom Vendor");
        this.addEntityType(() -> ModEntityTypes.TOOLMAKER_VENDOR.get(), "Toolmaker");
        this.addEntityType(() -> ModEntityTypes.WEAPONSMITH_VENDOR.get(), "Weaponsmith");
        this.addEntityType(() -> ModEntityTypes.ANGEL_VENDOR.get(), "Angel Vendor");
        this.addEntityType(() -> ModEntityTypes.ANGEL_VENDOR_UZI.get(), "Angel Vendor");
        this.addEntityType(() -> ModEntityTypes.HUNTER_VENDOR.get(), "Hunter Vendor");
        this.addEntityType(() -> ModEntityTypes.BANNED_GOODS_VENDOR.get(), "Banned Goods Vendor");
        this.addEntityType(() -> ModEntityTypes.EGIRL_VENDOR.get(), "EGirl Vendor");
    }

    /**
     * Uses the three-argument addEffect below, so each effect gets its name and description in one
     * call.
     */
    protected void addEffects() {
        this.addEffect(ModEffects.SHERPA.get(), "Sherpa", "baaaah");
        this.addEffect(ModEffects.DWIGHT_SHROOTE.get(), "Dwight Shroote", "Nice view");
    }

    /**
     * Adds the name through the provider's Effect overload and the description under the string
     * from func_76393_a with .desc appended. Both keys come from the effect object, so no literal
     * key is involved.
     */
    private void addEffect(Effect key, String name, String description) {
        this.add(key, name);
        this.add(key.func_76393_a()+".desc", description);
    }

    /**
     * Anvil recipe advancements, recipe items, ammo items and assorted item names. The netherite_*
     * entries carry Dragon names, and the recipe items use §5 for those and §9 for the diamond
     * ones, the same pairing vanillaReplacements uses for Dragon and Diamond tools.
     */
    protected void addItems() {
        this.add("advancements.nightmarecraft.recipes.root.title", "Unlocked Recipes");
        this.add("advancements.nightmarecraft.recipes.root.description", "Unlocked Anvil Recipes");
        this.add("advancements.nightmarecraft.netherite_shovel_recipe.title", "§5Dragon Shovel Recipe");
        this.add("advancements.nightmarecraft.netherite_shovel_recipe.description", "Use Netherite Shovel Recipe");
        this.add("advancements.nightmarecraft.netherite_axe_recipe.title", "§5Dragon Axe Recipe");
        this.add("advancements.nightmarecraft.netherite_axe_recipe.description", "Use Netherite Axe Recipe");
        this.add("advancements.nightmarecraft.netherite_hoe_recipe.title", "§5Dragon Hoe Recipe");
        this.add("advancements.nightmarecraft.netherite_hoe_recipe.description", "Use Netherite Hoe Recipe");
        this.add("advancements.nightmarecraft.netherite_pickaxe_recipe.title", "§5Dragon Pickaxe Recipe");
        this.add("advancements.nightmarecraft.netherite_pickaxe_recipe.description", "Use Dragon Pickaxe Recipe");
        this.add("advancements.nightmarecraft.diamond_shovel_recipe.title", "Diamond Shovel Recipe");
        this.add("advancements.nightmarecraft.diamond_shovel_recipe.description", "Use Diamond Shovel Recipe");
        this.add("advancements.nightmarecraft.diamond_axe_recipe.title", "Diamond Axe Recipe");
        this.add("advancements.nightmarecraft.diamond_axe_recipe.description", "Use Diamond Axe Recipe");
        this.add("advancements.nightmarecraft.diamond_hoe_recipe.title", "Diamond Hoe Recipe");
        this.add("advancements.nightmarecraft.diamond_hoe_recipe.description", "Use Diamond Hoe Recipe");
        this.add("advancements.nightmarecraft.diamond_pickaxe_recipe.title", "Diamond Pickaxe Recipe");
        this.add("advancements.nightmarecraft.diamond_pickaxe_recipe.description", "Use Diamond Pickaxe Recipe");

        this.add("item.nightmarecraft.netherite_shovel_recipe", "§5Dragon Shovel Recipe");
        this.add("item.nightmarecraft.netherite_axe_recipe", "§5Dragon Axe Recipe");
        this.add("item.nightmarecraft.netherite_hoe_recipe", "§5Dragon Hoe Recipe");
        this.add("item.nightmarecraft.netherite_pickaxe_recipe", "§5Dragon Pickaxe Recipe");
        this.add("item.nightmarecraft.diamond_shovel_recipe", "§9Diamond Shovel Recipe");
        this.add("item.nightmarecraft.diamond_axe_recipe", "§9Diamond Axe Recipe");
        this.add("item.nightmarecraft.diamond_hoe_recipe", "§9Diamond Hoe Recipe");
        this.add("item.nightmarecraft.diamond_pickaxe_recipe", "§9Diamond Pickaxe Recipe");

        // Ammo items from registry objects, with the same texts as the ammotype.nightmarecraft.*
        // entries.
        this.add(ModItems.AMMO_PISTOL.get(), "Pistol Ammo");
        this.add(ModItems.AMMO_SMG.get(), "SMG Ammo");
        this.add(ModItems.AMMO_ASSAULT_RIFLE.get(), "Assault Rifle Ammo");
        this.add(ModItems.AMMO_SNIPER.get(), "Sniper Ammo");
        this.add(ModItems.AMMO_SHOTGUN.get(), "Shotgun Ammo");
        // Item names through addItem with registry handles. Shields and bows follow the material
        // code pairing §2 iron, §9 diamond, §5 dragon and §4 holy, while the battleaxes carry no
        // code.
        this.addItem(ModItems.ARMOR_VENDOR_SPAWN_EGG, "Armor Vendor Spawn Egg");
        this.addItem(ModItems.BLUE_ROTTEN_MEAT, "Blue Rotten Meat");
        this.addItem(ModItems.CAPTAIN_SPAWN_EGG, "Captain Marty Spawn Egg");
        this.addItem(ModItems.CENTAUR_EGG, "Centaur Spawn Egg");
        this.addItem(ModItems.CROPS_VENDOR_SPAWN_EGG, "Crop Vendor Spawn Egg");
        this.addItem(ModItems.DEGBERT_VENDOR_SPAWN_EGG, "Degbert Spawn Egg");
        this.addItem(ModItems.DEPOSIT_BOX_VENDOR_SPAWN_EGG, "Deposit Box Vendor Spawn Egg");
        this.addItem(ModItems.DEPOSIT_BOX_GUARD_2_SPAWN_EGG, "Deposit Box Guard 2 Spawn Egg");
        this.addItem(ModItems.DEPOSIT_BOX_GUARD_3_SPAWN_EGG, "Deposit Box Guard 3 Spawn Egg");
        this.addItem(ModItems.BASE_CAMP_VENDOR_SPAWN_EGG, "Base Camp Vendor Spawn Egg");
        this.addItem(ModItems.Goat_Lady_VENDOR_SPAWN_EGG, "Goat Lady Vendor Spawn Egg");
        this.addItem(ModItems.DIAMOND_SHIELD, "§9Diamond Shield");
        this.addItem(ModItems.DRAGON_SHIELD, "§5Dragon Shield");
        this.addItem(ModItems.DARK_GLOBE, "Dark Globe");
        this.addItem(ModItems.DEATH_GLOBE, "Death Globe");
        this.addItem(ModItems.DIAMOND_BATTLEAXE, "Diamond Battleaxe");
        this.addItem(ModItems.DIAMOND_CROSSBOW, "§9Diamond Crossbow");
        this.addItem(ModItems.DIAMOND_SHORTBOW, "§9Diamond Shortbow");
        this.addItem(ModItems.DRAGON_CROSSBOW, "§5Dragon Crossbow");
        this.addItem(ModItems.DRAGON_LONGBOW, "§5Dragon Longbow");
        this.addItem(ModItems.DROWNED_VAMPIRE_FANG, "Drowned Vampire Fang");
        this.addItem(ModItems.EXPLOSIVES_AMMUNITION_VENDOR_SPAWN_EGG, "Explosives and Ammunition Vendor Spawn Egg");
        this.addItem(ModItems.FLAMETHROWER_TANK, "Flamethrower Fuel Tank");
        this.addItem(ModItems.GEM_VENDOR_SPAWN_EGG, "Gem Vendor Spawn Egg");
        this.addItem(ModItems.ALEXANDRA_SPAWN_EGG, "Alexandra Spawn Egg");
        this.addItem(ModItems.LAU_SPAWN_EGG, "Lau Spawn Egg");
        this.addItem(ModItems.GIANT_EGG, "Spawn Giant");
        this.addItem(ModItems.GOLDEN_BATTLEAXE, "Golden Battleaxe");
        this.addItem(ModItems.GOLDEN_TICKET, "Golden Ticket");
        this.addItem(ModItems.GOO, "Goo");
        this.addItem(ModItems.GUARD_SPAWN_EGG, "Guard Spawn Egg");
        this.addItem(ModItems.HEAVENS_GATE, "Heaven's Gate");
        this.addItem(ModItems.HOG_HIDE, "Hog Hide");
        this.addItem(ModItems.HOLY_BATTLEAXE, "§4Holy Battleaxe");
        this.addItem(ModItems.HOLY_SHIELD, "§4Holy Shield");
        this.addItem(ModItems.IRON_BATTLEAXE, "Iron Battleaxe");
        this.addItem(ModItems.IRON_SHIELD, "§2Iron Shield");
        this.addItem(ModItems.IRON_SHORTBOW, "§2Iron Shortbow");
        this.addItem(ModItems.LUCKY_CAT_CAFE_VENDOR_SPAWN_EGG, "Lucky Cat Cafe Vendor Spawn Egg");
        this.addItem(ModItems.KENNEDY_VENDOR_SPAWN_EGG, "Kennedy Vendor Spawn Egg");
        this.addItem(ModItems.KILLER_WHALE_SPAWN_EGG, "Killer Whale Spawn Egg");
        this.addItem(ModItems.KING_SPAWN_EGG, "King Spawn Egg");
        this.addItem(ModItems.KITTEN_SPAWN_EGG, "Kitten Spawn Egg");
        this.addItem(ModItems.LARGE_ROOM_KEY, "Large Room Key");
        this.addItem(ModItems.LARGE_BONE, "Large Bone");
        this.addItem(ModItems.LARGE_CORRUPTED_BONE, "Large Corrupted Bone");
        this.addItem(ModItems.MAGIC_ENDER_PEARL, "Magic Ender Pearl");
        this.addItem(ModItems.MAP_VENDOR_SPAWN_EGG, "Kevin Spawn Egg");
        this.addItem(ModItems.MATTRESS_VENDOR_SPAWN_EGG, "Innkeeper Spawn Egg");
        this.addItem(ModItems.MEDIUM_ROOM_KEY, "Medium Room Key");
        this.addItem(ModItems.MIKE_SPAWN_EGG, "Mike Spawn Egg");
        this.addItem(ModItems.MINOTAUR_TUSK, "Minotaur Tusk");
        this.addItem(ModItems.NETHERITE_BATTLEAXE, "Netherite Battleaxe");
        this.addItem(ModItems.PEOPLES_BANK_VENDOR_SPAWN_EGG, "Bank Director Spawn Egg");
        this.addItem(ModItems.PIRANHA_TOOTH, "Piranha Tooth");
        this.addItem(ModItems.POTION_VENDOR_SPAWN_EGG, "Mathilda Spawn Egg");
        this.addItem(ModItems.REALTY_VENDOR_SPAWN_EGG, "Realtor Vendor Spawn Egg");
        this.addItem(ModItems.RAIDER_TALISMAN, "Raider Talisman");
        this.addItem(ModItems.PENTHOUSE_ROOM_KEY, "Penthouse Room Key");
        this.addItem(ModItems.SABERTOOTH_HIDE, "Sabertooth Hide");
        this.addItem(ModItems.SAFETY_DEPOSIT_BOX_KEY, "Safety Deposit Box Key");
        this.addItem(ModItems.SHERIFF_SPAWN_EGG, "Sheriff Spawn Egg");
        this.addItem(ModItems.SHERPA_SHROOM, "Sherpa Shroom");
        this.addItem(ModItems.SHROOM_VENDOR_SPAWN_EGG, "Shroom Vendor Spawn Egg");
        this.addItem(ModItems.SMALL_ROOM_KEY, "Small Room Key");
        this.addItem(ModItems.SPAWN_PAINTER, "Spawn Painter");
        this.addItem(ModItems.SQUID_EYE, "Squid Eye");
        this.addItem(ModItems.STONE_BATTLEAXE, "Stone Battleaxe");
        this.addItem(ModItems.TOOLMAKER_VENDOR_SPAWN_EGG, "Toolmaker Vendor Spawn Egg");
        this.addItem(ModItems.TREASURY_KEY, "Treasury Key");
        this.addItem(ModItems.UNICORN_EGG, "Unicorn Spawn Egg");
        this.addItem(ModItems.VAMPIRE_PIRATE_SPAWN_EGG, "Vampire Pirate Spawn Egg");
        this.addItem(ModItems.WEAPONSMITH_VENDOR_SPAWN_EGG, "Weaponsmith Vendor Spawn Egg");
        this.addItem(ModItems.WEREWOLF_FANG, "Werewolf Fang");
        this.addItem(ModItems.WOODEN_BATTLEAXE, "Wooden Battleaxe");
        this.addItem(ModItems.YETI_HORN, "Yeti Horn");
        this.addItem(ModItems.YOHOHOHO_BOTTLE, "Yohoho Bottle");
        this.addItem(ModItems.ANTI_GRIEF_REGION_WAND, "Anti Grief Region Wand");
        this.addItem(ModItems.ZONE_KEY, "Zone Key");

        this.addItem(ModItems.BED_MOVER, "Bed Mover");
        this.addItem(ModItems.NOTHERITE_INGOT, "§5Notherite Ingot");
    }



    /**
     * Public helper. The key is the string form of the text component that func_242392_c returns
     * for the tab, so the entry follows whatever key the tab itself reports.
     */
    public void addItemGroup(ItemGroup group, String name) {
        this.add(group.func_242392_c().getString(), name);
    }

    // Renames vanilla tools with a colour code per material tier
    protected void vanillaReplacements() {
        this.addItem(() -> Items.field_151046_w, "\u00a79Diamond Pickaxe");
        this.addItem(() -> Items.field_151035_b, "\u00a72Iron Pickaxe");
        this.addItem(() -> Items.field_234756_kK_, "\u00a75Dragon Pickaxe");
        this.addItem(() -> Items.field_151047_v, "\u00a79Diamond Shovel");
        this.addItem(() -> Items.field_151056_x, "\u00a79Diamond Axe");
        this.addItem(() -> Items.field_151012_L, "\u00a79Diamond Hoe");
        this.addItem(() -> Items.field_234757_kL_, "\u00a75Dragon Axe");
        this.addItem(() -> Items.field_234758_kU_, "\u00a75Dragon Hoe");
        this.addItem(() -> Items.field_234755_kJ_, "\u00a75Dragon Shovel");
        this.addItem(() -> Items.field_151036_c, "\u00a72Iron Axe");
        this.addItem(() -> Items.field_151019_K, "\u00a72Iron Hoe");
        this.addItem(() -> Items.field_151037_a, "\u00a72Iron Shovel");
        this.addItem(() -> Items.field_151048_u, "\u00a79Diamond Sword");
        this.addItem(() -> Items.field_234754_kI_, "\u00a75Dragon Sword");
        this.addItem(() -> Items.field_151040_l, "\u00a72Iron Sword");
        // Gives the game's sleep_in_bed advancement title a value from the mod file, under
        // advancements.adventure outside the mod namespace.
        this.add("advancements.adventure.sleep_in_bed.title", "Found Shelter");
    }

    /**
     * Runs the four advancement helpers in turn. Each writes its own key family, and none depends
     * on another.
     */
    private void advancementTranslations() {
        chapter1();
        chapter2();
        mobs();
        money();
    }

    /**
     * Storyline advancements for both chapter roots and the chapter 1 milestones, each with a
     * title and a description; many use the same text for both. The chapter 2 root is added here,
     * while chapter2() holds only dialogue.
     */
    private void chapter1() {
        this.add("advancements.nightmarecraft.storyline.root.title", "Nightmare Craft - Chapter 1");
        this.add("advancements.nightmarecraft.storyline.root.description", "Your story begins");

        this.add("advancements.nightmarecraft.storyline2.root2.title", "Nightmare Craft - Chapter 2");
        this.add("advancements.nightmarecraft.storyline2.root2.description", "Your story continues...");

        this.add("advancements.nightmarecraft.storyline.new_game.title", "The People's Kingdom");
        this.add("advancements.nightmarecraft.storyline.new_game.description", "Learned a little history of the Kingdom");

        this.add("advancements.nightmarecraft.storyline.escaped_the_werewolves.title", "Escaped The Werewolves");
        this.add("advancements.nightmarecraft.storyline.escaped_the_werewolves.description", "Escaped The Werewolves");

        this.add("advancements.nightmarecraft.storyline.dream_ride.title", "Dream Ride");
        this.add("advancements.nightmarecraft.storyline.dream_ride.description", "Dream Ride");

        this.add("advancements.nightmarecraft.storyline.gather_sticks.title", "Gather Sticks");
        // The 16 sticks here match the gather_sticks tracker text in storyTracker.
        this.add("advancements.nightmarecraft.storyline.gather_sticks.description", "Gather 16 Sticks");

        this.add("advancements.nightmarecraft.storyline.craft_large_stick.title", "Large Stick");
        this.add("advancements.nightmarecraft.storyline.craft_large_stick.description", "Craft a Large Stick");

        this.add("advancements.nightmarecraft.storyline.craft_wooden_axe.title", "Wooden Axe");
        this.add("advancements.nightmarecraft.storyline.craft_wooden_axe.description", "Craft a Wooden Axe");

        this.add("advancements.nightmarecraft.storyline.magical_tree_punching.title", "Magical Tree Punching");
        this.add("advancements.nightmarecraft.storyline.magical_tree_punching.description", "Unlocks the ability to punch trees");

        this.add("advancements.nightmarecraft.storyline.obtain_wood.title", "Get Wood");
        this.add("advancements.nightmarecraft.storyline.obtain_wood.description", "Use your Axe to chop down a tree");

        this.add("advancements.nightmarecraft.storyline.place_crafting_table.title", "Use Crafting Table");
        this.add("advancements.nightmarecraft.storyline.place_crafting_table.description", "Place a crafting table and use it");

        this.add("advancements.nightmarecraft.storyline.place_mud_oven.title", "Craft and place a Mud Oven");
        this.add("advancements.nightmarecraft.storyline.place_mud_oven.description", "Craft and place a Mud Oven");

        this.add("advancements.nightmarecraft.storyline.smelt_dirt.title", "Smelt Dirt");
        this.add("advancements.nightmarecraft.storyline.smelt_dirt.description", "Smelt Dirt into Hardened Dirt");

        this.add("advancements.nightmarecraft.storyline.craft_cobblestone.title", "Craft Cobblestone");
        this.add("advancements.nightmarecraft.storyline.craft_cobblestone.description", "Craft Cobblestone from 8 Hardened Dirt");

        this.add("advancements.nightmarecraft.storyline.craft_stone_pickaxe.title", "Craft Stone Pickaxe");
        this.add("advancements.nightmarecraft.storyline.craft_stone_pickaxe.description", "Craft Stone Pickaxe");

        this.add("advancements.nightmarecraft.storyline.mine_iron_ore.title", "Mine Iron Ore");
        this.add("advancements.nightmarecraft.storyline.mine_iron_ore.description", "Mine Iron Ore");

        this.add("advancements.nightmarecraft.storyline.take_back_house.title", "Take Back The House");
        this.add("advancements.nightmarecraft.storyline.take_back_house.description", "Take Back The House");

        this.add("advancements.nightmarecraft.storyline.unlock_basement_door.title", "Unlock The Basement Door");
        this.add("advancements.nightmarecraft.storyline.unlock_basement_door.description", "Gain access to the basement door by equipping a full set of iron.");

        this.add("advancements.nightmarecraft.storyline.access_castle.title", "Passed The Main Gate Guards");
        this.add("advancements.nightmarecraft.storyline.access_castle.description", "Passed The Main Gate Guards");

        this.add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_1.title", "Obtain Supremacy Cake Tier 1");
        this.add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_1.description", "Obtain Supremacy Cake Tier 1");

        this.add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_2.title", "Obtain Supremacy Cake Tier 2");
        this.add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_2.description", "Obtain Supremacy Cake Tier 2");

        this.add("advancements.nightmarecraft.storyline.started_faerie_adventure.title", "Started the Faerie Adventure");
        this.add("advancements.nightmarecraft.storyline.started_faerie_adventure.description", "Started the Faerie Adventure");

        this.add("advancements.nightmarecraft.storyline.found_the_merman.title", "Found the Merman");
        this.add("advancements.nightmarecraft.storyline.found_the_merman.description", "Found the Merman");

        this.add("advancements.nightmarecraft.storyline.saved_the_merman.title", "Saved the Merman");
        this.add("advancements.nightmarecraft.storyline.saved_the_merman.description", "Saved the Merman");

        this.add("advancements.nightmarecraft.storyline.found_spider_caves.title", "Found the Spider Caves");
        this.add("advancements.nightmarecraft.storyline.found_spider_caves.description", "Found the Spider Caves");

        this.add("advancements.nightmarecraft.storyline.cleared_the_spider_caves.title", "Cleared the Spider Caves");
        this.add("advancements.nightmarecraft.storyline.cleared_the_spider_caves.description", "Cleared the Spider Caves");

        this.add("advancements.nightmarecraft.storyline.helped_the_centaur.title", "Helped the Centaur");
        this.add("advancements.nightmarecraft.storyline.helped_the_centaur.description", "Helped the Centaur");

        this.add("advancements.nightmarecraft.storyline.free_compactor.title", "Free Compactor");
        this.add("advancements.nightmarecraft.storyline.free_compactor.description", "Free Compactor");

        this.add("advancements.nightmarecraft.storyline.talked_to_sheriff_deputy.title", "Talked to the Sheriff Deputy");
        this.add("advancements.nightmarecraft.storyline.talked_to_sheriff_deputy.description", "Talked to the Sheriff Deputy");

        this.add("advancements.nightmarecraft.storyline.obtain_lightning_spark.title", "Obtain a Lightning Spark");
        this.add("advancements.nightmarecraft.storyline.obtain_lightning_spark.description", "Obtain a Lightning Spark");

        this.add("advancements.nightmarecraft.storyline.potion_master.title", "The Potion Master");
        this.add("advancements.nightmarecraft.storyline.potion_master.description", "The Potion Master");

        this.add("advancements.nightmarecraft.storyline.obtain_magenta_compass.title", "Obtain a Magenta Compass");
        this.add("advancements.nightmarecraft.storyline.obtain_magenta_compass.description", "Obtain a Magenta Compass");

        this.add("advancements.nightmarecraft.storyline.obtain_goat_path_map.title", "Obtain the Goat Path Map");
        this.add("advancements.nightmarecraft.storyline.obtain_goat_path_map.description", "Obtain the Goat Path Map");

        this.add("advancements.nightmarecraft.storyline.survived_the_spiders_lair.title", "Survived The Spiders Lair");
        this.add("advancements.nightmarecraft.storyline.survived_the_spiders_lair.description", "Survived The Spiders Lair");

        this.add("advancements.nightmarecraft.storyline.learn_goat_ladys_identity.title", "Learn The Goat Lady's Identity");
        this.add("advancements.nightmarecraft.storyline.learn_goat_ladys_identity.description", "Learn The Goat Lady's Identity");

        this.add("advancements.nightmarecraft.storyline.goat_lady_m1complete.title", "Prepared For The Battle");
        this.add("advancements.nightmarecraft.storyline.goat_lady_m1complete.description", "Prepared For The Battle");

        this.add("advancements.nightmarecraft.storyline.defeat_zombie_lord.title", "Defeat the Zombie Lord");
        this.add("advancements.nightmarecraft.storyline.defeat_zombie_lord.description", "Defeat the Zombie Lord");

        this.add("advancements.nightmarecraft.storyline.golden_ticket.title", "Obtain a Golden Ticket");
        this.add("advancements.nightmarecraft.storyline.golden_ticket.description", "Obtain a Golden Ticket");

        this.add("advancements.nightmarecraft.storyline.golden_ticket_shown.title", "Show your Golden Ticket to a High Society Guard");
        this.add("advancements.nightmarecraft.storyline.golden_ticket_shown.description", "Show your Golden Ticket to a High Society Guard");

        this.add("advancements.nightmarecraft.storyline.obtain_shield_voucher.title", "Obtain The Shield Voucher");
        this.add("advancements.nightmarecraft.storyline.obtain_shield_voucher.description", "Obtain The Shield Voucher");

        this.add("advancements.nightmarecraft.storyline.obtain_diamond_shield.title", "Obtain a Diamond Shield");
        this.add("advancements.nightmarecraft.storyline.obtain_diamond_shield.description", "Obtain a Diamond Shield");

        this.add("advancements.nightmarecraft.storyline.obtain_crimson_compass.title", "Obtain The Crimson Compass");
        this.add("advancements.nightmarecraft.storyline.obtain_crimson_compass.description", "Obtain The Crimson Compass");

        this.add("advancements.nightmarecraft.storyline.obtain_oasis_map.title", "Obtain The Oasis Map");
        this.add("advancements.nightmarecraft.storyline.obtain_oasis_map.description", "Obtain The Oasis Map");

        this.add("advancements.nightmarecraft.storyline.travel_to_oasis.title", "Travel to the Oasis");
        this.add("advancements.nightmarecraft.storyline.travel_to_oasis.description", "Travel to the Oasis");

        this.add("advancements.nightmarecraft.storyline.slept_in_ska_docks_safehouse.title", "Slept on the docks of the Skeleton King Area");
        this.add("advancements.nightmarecraft.storyline.slept_in_ska_docks_safehouse.description", "Slept on the docks of the Skeleton King Area");

        this.add("advancements.nightmarecraft.storyline.captain_marty_m1pausetogetshield.title", "Prove Yourself");
        this.add("advancements.nightmarecraft.storyline.captain_marty_m1pausetogetshield.description", "Prove Yourself");

        this.add("advancements.nightmarecraft.storyline.showed_captain_marty_diamond_shield.title", "Shown Diamond Shield");
        this.add("advancements.nightmarecraft.storyline.showed_captain_marty_diamond_shield.description", "Shown Diamond Shield");

        this.add("advancements.nightmarecraft.storyline.river_safehouse.title", "River Safehouse");
        this.add("advancements.nightmarecraft.storyline.river_safehouse.description", "River Safehouse");

        this.add("advancements.nightmarecraft.storyline.river_end.title", "River End");
        this.add("advancements.nightmarecraft.storyline.river_end.description", "River End");

        this.add("advancements.nightmarecraft.storyline.valley_of_skulls.title", "Valley Of Skulls");
        this.add("advancements.nightmarecraft.storyline.valley_of_skulls.description", "Valley Of Skulls");

        this.add("advancements.nightmarecraft.storyline.skeleton_fortress.title", "Skeleton Fortress");
        this.add("advancements.nightmarecraft.storyline.skeleton_fortress.description", "Skeleton Fortress");

        this.add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_entrance.title", "Entered The Skeleton Kings Dungeon");
        this.add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_entrance.description", "Entered The Skeleton Kings Dungeon");

        this.add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_l1.title", "Cleared Level 1 Of The Dungeon");
        this.add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_l1.description", "Cleared Level 1 Of The Dungeon");

        this.add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_l2.title", "Cleared Level 2 Of The Dungeon");
        this.add("advancements.nightmarecraft.storyline.skeleton_king_dungeon_l2.description", "Cleared Level 2 Of The Dungeon");

        this.add("advancements.nightmarecraft.storyline.skeleton_king_nether.title", "Skeleton King Nether");
        this.add("advancements.nightmarecraft.storyline.skeleton_king_nether.description", "Skeleton King Nether");

        this.add("advancements.nightmarecraft.storyline.skeleton_king_chamber.title", "Skeleton King Chamber");
        this.add("advancements.nightmarecraft.storyline.skeleton_king_chamber.description", "Skeleton King Chamber");

        this.add("advancements.nightmarecraft.storyline.defeat_skeleton_king.title", "Defeated The Skeleton King");
        this.add("advancements.nightmarecraft.storyline.defeat_skeleton_king.description", "Defeated The Skeleton King");

        this.add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_2_voucher.title", "Obtain Supremacy Voucher");
        this.add("advancements.nightmarecraft.storyline.obtain_supremacy_cake_2_voucher.description", "Receive the Supremacy Cake Voucher from General Duncan.");

        this.add("advancements.nightmarecraft.storyline.chapter_1_completed.title", "Chapter 1 Completed");
        this.add("advancements.nightmarecraft.storyline.chapter_1_completed.description", "Chapter 1 Completed");

        //Treasury
        this.add("advancements.nightmarecraft.storyline.treasury_unlocked.title", "Treasury Unlocked");
        this.add("advancements.nightmarecraft.storyline.treasury_unlocked.description", "The door to the Treasury unlocked using a Treasury Key");

        //Faeries Script
        this.add("script.nightmarecraft.faerie_adventure.fairy_1", "Listen closely Hero for two paths you can choose");
        this.add("script.nightmarecraft.faerie_adventure.fairy_2", "If you should go off your own then time is what you'll lose");
        this.add("script.nightmarecraft.faerie_adventure.fairy_3", "Follow me and do as I ask and you can make it fast");
        this.add("script.nightmarecraft.faerie_adventure.fairy_4", "For here I gift adventures three and this is what I ask...");
        this.add("script.nightmarecraft.faerie_adventure.fairy_5", "There is a lonely mermaid who lost her lover merman");
        this.add("script.nightmarecraft.faerie_adventure.fairy_6", "He is trapped inside a shipwreck that's lost beneath the sand");
        this.add("script.nightmarecraft.faerie_adventure.fairy_7", "If you feed the seagulls, they'll leave you a nice gift");
        this.add("script.nightmarecraft.faerie_adventure.fairy_8", "Which will take you all the way to the location of the ship");
        this.add("script.nightmarecraft.faerie_adventure.fairy_9", "Second is a cave with traps and webs and things");
        this.add("script.nightmarecraft.faerie_adventure.fairy_10", "You'll have to bring your armor and give your sword a swing");
        this.add("script.nightmarecraft.faerie_adventure.fairy_11", "For nothing can prepare you for that which lurks at night");
        this.add("script.nightmarecraft.faerie_adventure.fairy_12", "But what you'll find behind the dark will give you wondrous might");
        this.add("script.nightmarecraft.faerie_adventure.fairy_13", "Finally it's a farm you need and the forest has just the thing");
        this.add("script.nightmarecraft.faerie_adventure.fairy_14", "A centaur in the woods you'll seek and this you must bring");
        this.add("script.nightmarecraft.faerie_adventure.fairy_15", "A seed of each plant, egg, and raw meat for your special dish");
        this.add("script.nightmarecraft.faerie_adventure.fairy_16", "Don't hesitate or the timer will run out and you won't get your wish");
        this.add("script.nightmarecraft.faerie_adventure.fairy_17", "Listen closely Hero, for the hour approaches quick");
        this.add("script.nightmarecraft.faerie_adventure.fairy_18", "The evil things the Devil brings will make the people sick");
        this.add("script.nightmarecraft.faerie_adventure.fairy_19", "Move quickly as you can, but hurry not your fate");
        this.add("script.nightmarecraft.faerie_adventure.fairy_20", "Do the work before you before it is too late...");

        //Mermaid Adventure
        this.add("script.nightmarecraft.faerie_adventure.mermaid_1", "My lover is lost! Won't you find him?");
        // Merman and mermaid lines, counted separately per speaker.
        this.add("script.nightmarecraft.faerie_adventure.merman_1", "I've been gone a long time. Will you lead me back to her?");
        this.add("script.nightmarecraft.faerie_adventure.merman_2", "Beloved!");
        this.add("script.nightmarecraft.faerie_adventure.mermaid_2", "My love, you have returned!!!");
        this.add("script.nightmarecraft.faerie_adventure.mermaid_3", "You really ARE the Hero of the Ages!");
        this.add("script.nightmarecraft.faerie_adventure.mermaid_4", "Here, take this, this is what you deserve.");
        this.add("script.nightmarecraft.faerie_adventure.mermaid_5", "With all my heart, thank you!");
        //Centaur Adventure
        this.add("script.nightmarecraft.faerie_adventure.centaur_1", "Alas, my brother is dead.");
        // Centaur lines in one sequence that includes alternative replies. centaur_10 and
        // centaur_11 are the has-items and still-missing answers, and centaur_18 and centaur_19
        // are the same pair for the farm materials.
        this.add("script.nightmarecraft.faerie_adventure.centaur_2", "The vial you hold contains his blood and is the proof we needed to lay him to rest in our hearts.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_3", "May I please have it in remembrance of him?");
        this.add("script.nightmarecraft.faerie_adventure.centaur_4", "Thank you.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_5", "We have been watching you from afar, Hero of The Ages.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_6", "There are whispers of your adventure.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_7", "If you would have us aid you, assemble the following ingredients and bring them to the magical garden in the forest.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_8", "I will come find you when it's done.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_9", "You have come!");
        this.add("script.nightmarecraft.faerie_adventure.centaur_10","I see you brought me what I needed to help you.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_11", "I see you are still not finished assembling what I need. Return when it's done!");
        this.add("script.nightmarecraft.faerie_adventure.centaur_12", "Good, now one more thing.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_13", "We have a leprechaun problem in the forest.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_14", "There are far too many!");
        this.add("script.nightmarecraft.faerie_adventure.centaur_15", "Catch some and bring me their pots of gold, then I will have all I need to construct your farm!");
        this.add("script.nightmarecraft.faerie_adventure.centaur_16", "Over there is a horse and the gear you'll need.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_17", "Be swift and see you soon, Hero.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_18", "I see these are all the items I needed to construct your farm.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_19", "This is still not enough for me to construct your farm. Return when you have enough.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_20", "Let's go and see if you like where the farm will be.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_21", "It should be done by the time you arrive home.");
        this.add("script.nightmarecraft.faerie_adventure.centaur_22", "Thank you hero and good luck on your path.");

        //Mermaid adventure, message when the merman is too far away
        this.add("script.nightmarecraft.mermaid_adventure.merman_too_far_away", "The Merman has left back to the shipwreck.");
    }



    /**
     * Mob advancements: the root, the first monster kill and getting a dragon head.
     */
    private void mobs() {
        add("advancements.nightmarecraft.mobs.root.title", "Nightmare Craft Survival");
        add("advancements.nightmarecraft.mobs.root.description", "Survival, adventure and monsters in the Nightmare Craft land.");
        add("advancements.nightmarecraft.mobs.nmc_monster_hunter.title", "Nightmare Craft Monster Hunter");
        add("advancements.nightmarecraft.mobs.nmc_monster_hunter.description", "Defeat a Nightmare Craft monster.");
        add("advancements.nightmarecraft.mobs.dragon_slayer.title", "Dragon Slayer");
        add("advancements.nightmarecraft.mobs.dragon_slayer.description", "Get a Dragon Head.");
    }

    /**
     * Money advancements keyed by threshold: cash at 1000, millionare at one million, club8 and
     * club9 at ten and a hundred million (eight- and nine-digit amounts), and billionare at one
     * billion, each counted in coins of any one kind.
     */
    private void money() {
        add("advancements.nightmarecraft.money.cash.title", "Got some cash");
        add("advancements.nightmarecraft.money.cash.description", "Gather 1000 coins of any one kind in inventory.");
        add("advancements.nightmarecraft.money.millionare.title", "Millionare");
        add("advancements.nightmarecraft.money.millionare.description", "Gather 1 Million coins of any one kind in inventory.");
        add("advancements.nightmarecraft.money.club8.title", "10 Millions");
        add("advancements.nightmarecraft.money.club8.description", "Gather 10 Millions coins of any one kind in inventory.");
        add("advancements.nightmarecraft.money.club9.title", "100 Millions");
        add("advancements.nightmarecraft.money.club9.description", "Gather 100 Millions coins of any one kind in inventory.");
        add("advancements.nightmarecraft.money.billionare.title", "What is wrong with you? Go make money IRL, punk!");
        add("advancements.nightmarecraft.money.billionare.description", "Gather 1 Billion coins of any one kind in inventory.");
    }

    /**
     * General Duncan's dialogue. His lines are numbered general_duncan_1 to general_duncan_113 and
     * the player's lines sit under general_duncan.player_N, so the two counters never clash. The
     * player's numbered recap, player_7 to player_11, restates the five steps of the plan.
     */
    private void chapter2() {
        add("script.nightmarecraft.chapter_2.general_duncan_1", "I've been expecting you, hero.");
        add("script.nightmarecraft.chapter_2.general_duncan_2", "Won't you please come in, make yourself comfortable.");
        add("script.nightmarecraft.chapter_2.general_duncan_3", "We have much to discuss.");
        add("script.nightmarecraft.chapter_2.general_duncan_4", "I know why you're here and what you want, gosh darn it I want it too! Bad! Real bad!");
        add("script.nightmarecraft.chapter_2.general_duncan_5", "But what you're up against next is no joke, it's SERIOUS. BUSINESS!");
        add("script.nightmarecraft.chapter_2.general_duncan_6", "Maybe you think you're hot stuff slaying the Zombie Lord and Skeleton King, but I'll tell ya they're wimp stuff compared to what's coming up next for you! WIMP STUFF!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_7", "Now I've lost a lot of men, too many men.");
        add("script.nightmarecraft.chapter_2.general_duncan_8", "WAY TOO MANY MEN, hero. Do you understand?");
        add("script.nightmarecraft.chapter_2.general_duncan_9", "I'm not about to lose you!");
        add("script.nightmarecraft.chapter_2.general_duncan_10", "That's why I'm not going to let you go see Mech T-Rex.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_1", "What?! Slaying the evil in this land is my destiny!");
        add("script.nightmarecraft.chapter_2.general_duncan_11", "Now hold on there, champ, like I said, we've got a lot to discuss.");
        add("script.nightmarecraft.chapter_2.general_duncan_12", "And you're not equipped to slay the T-Rex. At least... not yet.");
        add("script.nightmarecraft.chapter_2.general_duncan_13", "And don't think you can beat him without me anyway, you'll never find him.");
        add("script.nightmarecraft.chapter_2.general_duncan_14", "You have to summon him, and only I know how.");
        add("script.nightmarecraft.chapter_2.general_duncan_15", "I did it last time too. Barely made it out alive.");
        add("script.nightmarecraft.chapter_2.general_duncan_16", "It's a miracle I'm still here in one piece. But the others, my warriors.....");
        add("script.nightmarecraft.chapter_2.general_duncan.player_2", "I'm... sorry...");
        add("script.nightmarecraft.chapter_2.general_duncan_17", "It's a soldier's highest honor to die for their cause, and they all died with honor!");
        add("script.nightmarecraft.chapter_2.general_duncan_18", "There's nothin', not one danged thing to be sorry about!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_19", "The only thing I'm sorry about is that I can't send you in sooner, can't send you in like right now this hot minute!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_20", "..But we'll get him. Oh that's right, we're going to take him out, just you and me.");
        add("script.nightmarecraft.chapter_2.general_duncan_21", "And tell you what, I'm going to sit right here and tell you what to do, and you're going to do it, and then you're going to bring me back The Essence of Manipulation!");
        add("script.nightmarecraft.chapter_2.general_duncan.player_3", "Okay!");
        add("script.nightmarecraft.chapter_2.general_duncan_22", "It's in the spine of that evil reptilian beast!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_23", "But first you'll have to get to him, and that jungle is just CRAWLING with villains!");
        add("script.nightmarecraft.chapter_2.general_duncan_24", "It's positively chock-full of evil! Tell you what I want you to do.");
        add("script.nightmarecraft.chapter_2.general_duncan_25", "Take this, and go to the bakery, get yourself a nice hot cake, the one that lets you mine Emeralds!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_26", "And give me that Soul of Contagion and All Seeing Eye of Evil while we're doing the whole give each other stuff thing!");
        add("script.nightmarecraft.chapter_2.general_duncan_27", "There you go. You get yourself those Emeralds, and you come back to me DRIPPING in DIAMONDS!");
        add("script.nightmarecraft.chapter_2.general_duncan_28", "Positively dripping, absolutely FILTHY rich, okay?");
        add("script.nightmarecraft.chapter_2.general_duncan_29", "I want to see every piece of armor in FULL DIAMOND.");
        add("script.nightmarecraft.chapter_2.general_duncan_30", "And I wanna see you with some better weapons. Guns, even. Then you're going to need to get yourself some traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_31", "NASTY TRAPS! And LOTS OF EM! We're going to take that T-Rex down...");
        add("script.nightmarecraft.chapter_2.general_duncan_32", "We're not going to make the same mistakes like we did last time, no we're not.");
        add("script.nightmarecraft.chapter_2.general_duncan_33", "We're going to knock him dead, shock him so hard he's stone cold dead.");
        add("script.nightmarecraft.chapter_2.general_duncan_34", "Then you're going to crawl into that raggedy faced stanky breath demon's mouth, all the way down into his guts until you reach the tip of his tail.");
        add("script.nightmarecraft.chapter_2.general_duncan_35", "And you're going to YANK OUT the Essence of Manipulation right out his spine! Then he's going to fall over dead and you'll bring me back the booty.");
        add("script.nightmarecraft.chapter_2.general_duncan_36", "And don't worry, I'll keep your evil stuff safe until we're done here.");
        add("script.nightmarecraft.chapter_2.general_duncan_37", "Tell you what else I'm gonna do.");
        add("script.nightmarecraft.chapter_2.general_duncan_38", "I'm going to get you an audience with the king, you bring me that essence.");
        add("script.nightmarecraft.chapter_2.general_duncan_39", "I'm going to march right in there, face to face, and I'm gonna tell him how it is.");
        add("script.nightmarecraft.chapter_2.general_duncan_40", "And he's going to let you into his throne room and give you what you deserve...A FLIPPIN' HEROE'S WELCOME!");
        add("script.nightmarecraft.chapter_2.general_duncan_41", "How about that, hero? Would you like that?");
        add("script.nightmarecraft.chapter_2.general_duncan_42", "You bet your booty you would.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_4", "So, get decked out and get some traps, and then come back to you?");
        add("script.nightmarecraft.chapter_2.general_duncan_43", "Spoken like a true soldier, straight to business. I love it! Yes.");
        add("script.nightmarecraft.chapter_2.general_duncan_44", "You're gonna need this for prep too. Now hop to it.");
        add("script.nightmarecraft.chapter_2.general_duncan_45", "HERO! WHAT IS THIS? YOU THINK YOU CAN FACE THE T-REX WITH THIS SHABBY SET UP? GET YOURSELF THE REST, AND DON'T COME BACK TO ME UNTIL IT'S DONE!");
        add("script.nightmarecraft.chapter_2.general_duncan_46", "Sniff...sniff.... Wow, just look at you!!");
        add("script.nightmarecraft.chapter_2.general_duncan_47", "All geared up and ready for battle.");
        add("script.nightmarecraft.chapter_2.general_duncan_48", "The last time I saw someone with gear this powerful was our... aw now don't make me say it.");
        add("script.nightmarecraft.chapter_2.general_duncan_49", "Prince Benjamin was like a son to me!!");
        add("script.nightmarecraft.chapter_2.general_duncan_50", "I looked after him since he joined the service at age fifteen!!!");
        add("script.nightmarecraft.chapter_2.general_duncan_51", "Now look at him, six feet under...");
        add("script.nightmarecraft.chapter_2.general_duncan.player_5", "But I'm here now, and I'm ready to slay the T-Rex, like we agreed.");
        add("script.nightmarecraft.chapter_2.general_duncan_52", "I know, I know. Yep, you're right.");
        add("script.nightmarecraft.chapter_2.general_duncan_53", "It's business time, not time for tears and sniffling, no sir-ee!");
        add("script.nightmarecraft.chapter_2.general_duncan_54", "Let's talk business, we have a serious operation ahead of us and you?");
        add("script.nightmarecraft.chapter_2.general_duncan_55", "You've got a lot of hurdles to overcome to get us there, so listen up real good, Hero!");
        add("script.nightmarecraft.chapter_2.general_duncan_56", "You need to slow him down, a lot.");
        add("script.nightmarecraft.chapter_2.general_duncan_57", "Every trap stacks against his speed and makes him more vulnerable to your Electrostatic Harpoon Traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_58", "Place your traps where the valley gets thinnest, just before the second lake, and stock them with ice arrows.");
        add("script.nightmarecraft.chapter_2.general_duncan_59", "Cover all of your traps with leaves or he'll see them and torch your whole operation!*");
        add("script.nightmarecraft.chapter_2.general_duncan_60", "Mecha-T-Rex is built to annihilate armies.");
        add("script.nightmarecraft.chapter_2.general_duncan_61", "He won't see you as much of a threat and you aren't his real master, so he's just going to try to go back to sleep in the other lake across the valley as soon as you wake him.");
        add("script.nightmarecraft.chapter_2.general_duncan_62", "Set up your EHTs with trip wires about midway up his body where you expect him to hit your traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_63", "ou need enough EHTs to take down his shield.");
        add("script.nightmarecraft.chapter_2.general_duncan_64", "Your EHTs will keep zapping away his Electrostatic Shield as long as the lines remain connected to him.");
        add("script.nightmarecraft.chapter_2.general_duncan_65", "Make sure you have enough set up that you can burn his shield down to nothing.");
        add("script.nightmarecraft.chapter_2.general_duncan_66", "When you're ready to fight him, you'll need to summon Mecha-T-Rex.");
        // The quantities in these lines, 12 Eyes of Ender, 49 blocks and five blocks for the EMP,
        // are plain text not read from anywhere, so changing them here changes only what the
        // player reads.
        add("script.nightmarecraft.chapter_2.general_duncan_67", "You'll need to put 12 Eyes of Ender in the summoning Altar.");
        add("script.nightmarecraft.chapter_2.general_duncan_68", "It's the only way. It's the price of summoning him.");
        add("script.nightmarecraft.chapter_2.general_duncan_69", "Once you place them on the altar the chest in the middle will unlock.");
        add("script.nightmarecraft.chapter_2.general_duncan_70", "Go inside and then eat the poison mushroom you find there.");
        add("script.nightmarecraft.chapter_2.general_duncan_71", "It'll weaken you...a whole lot. It's how Prince Benjamin died.");
        add("script.nightmarecraft.chapter_2.general_duncan_72", "The T-Rex got a head start on him and gobbled him right up, wholesale!");
        add("script.nightmarecraft.chapter_2.general_duncan_73", "He wasn't prepared to run. But we learned and now we got traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_74", "Lots of traps.");
        add("script.nightmarecraft.chapter_2.general_duncan_75", "Let him wade through your sea of traps, drop his shield with your EHTs and then blow up an EMP within five blocks of his head.");
        add("script.nightmarecraft.chapter_2.general_duncan_76", "My friends over at the superweapon department engineered the EMP to absolutely CRUSH the mechanical systems of Mecha-T-Rex.");
        add("script.nightmarecraft.chapter_2.general_duncan_77", "You're best setting it up above his big ol head because he don't look up.");
        add("script.nightmarecraft.chapter_2.general_duncan_78", "Nothing is bigger than Mecha-T-Rex, he don't need to look up!");
        add("script.nightmarecraft.chapter_2.general_duncan_79", "Big boi is 49 blocks from the base of his feet to the top of his head!");
        add("script.nightmarecraft.chapter_2.general_duncan_80", "Make sure you connect the EMP to your detonator BEFORE you summon him so you're ready to go.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_6", "I got it.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_7", "1. Ice traps and cover with leaves.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_8", "2. Electrostatic Harpoon traps with trip wires.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_9", "3. Prep the EMP above his head.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_10", "4. Summon Mecha-T-Rex at the summoning altar.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_11", "5. Let him run through the traps until his Electrostatic shield is down, then blow the EMP.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_12", "Will that kill him?");
        add("script.nightmarecraft.chapter_2.general_duncan_81", "No, Hero. That'll just disable him for a short period of time.");
        add("script.nightmarecraft.chapter_2.general_duncan_82", "There's nothing in our arsenal that can even scratch him.");
        add("script.nightmarecraft.chapter_2.general_duncan_83", "You'll need to use the Rocket-Powered Grapping Hook to quickly grapple into his mouth and climb down into his throat.");
        add("script.nightmarecraft.chapter_2.general_duncan_84", "Make your way all the way to the back of him, into his tail, before the timer runs out and big boi wakes up.");
        add("script.nightmarecraft.chapter_2.general_duncan_85", "Then, blow it up with an extra-potent TNT to yank the Essence of Manipulation right out of him.");
        add("script.nightmarecraft.chapter_2.general_duncan_86", "Then bring it back to me to prove you made the kill.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_13", "Ok.");
        add("script.nightmarecraft.chapter_2.general_duncan_87", "I wrote it all down so you won't forget.");
        add("script.nightmarecraft.chapter_2.general_duncan_88", "Here's the instructions, a sack of Eyes of Ender for the summoning stone, and the EMP.");
        add("script.nightmarecraft.chapter_2.general_duncan_89", "I'm also giving you a compass to give to Kevin to get you a map to our hideout on location.");
        add("script.nightmarecraft.chapter_2.general_duncan_90", "Once there, you'll find a radio with a direct line to me.");
        add("script.nightmarecraft.chapter_2.general_duncan_91", "Call me on it when you get there and I'll help you infiltrate the valley where Mecha-T-Rex lives.");
        add("script.nightmarecraft.chapter_2.general_duncan_92", "If you lose anything, just radio me and I'll get you what you need.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_14", "Thank you, I think I know what I'm doing now.");
        add("script.nightmarecraft.chapter_2.general_duncan_93", "I think so too. Now off you go, a glorious victory awaits you!");
        // From general_duncan_94 the dialogue continues at the hideout: the radio briefing covers
        // four bunker outposts with three altars each, twelve altars in all, and eight dark
        // shamans.
        add("script.nightmarecraft.chapter_2.general_duncan_94", "Hero, you made it!");
        add("script.nightmarecraft.chapter_2.general_duncan.player_15", "Roger that, General Duncan!");
        add("script.nightmarecraft.chapter_2.general_duncan_95", "Good. Now you're going to have to go through multiple layers of security to get to Mecha-T-Rex at all.");
        add("script.nightmarecraft.chapter_2.general_duncan_96", "The Dark Shamans protect him with all their nasty black magic.");
        add("script.nightmarecraft.chapter_2.general_duncan_97", "They got themselves a shield generator protecting the whole valley.");
        add("script.nightmarecraft.chapter_2.general_duncan_98", "Once you get in there will be no resistance, but getting through the Dark Shamans barrier is going to be difficult.");
        add("script.nightmarecraft.chapter_2.general_duncan_99", "There are eight of them, Hero.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_16", "They're no match for me. I will take them out.");
        add("script.nightmarecraft.chapter_2.general_duncan_100", "Not so fast hero, they have significant defense systems with security redundancies!");
        add("script.nightmarecraft.chapter_2.general_duncan_101", "There are four Bunker Outposts generating power to the shield wall.");
        add("script.nightmarecraft.chapter_2.general_duncan_102", "Each of them has three dark altars leeching power from the Nether.");
        add("script.nightmarecraft.chapter_2.general_duncan_103", "Blow them each up with an Extra Potent TNT and get your tail out of there. Four Bunker Outposts, blow up three dark altars in each. Got it?");
        add("script.nightmarecraft.chapter_2.general_duncan.player_17", "Yes sir!");
        add("script.nightmarecraft.chapter_2.general_duncan_104", "Good. Once you knock down all four the Dark Shamans' black magic will still be strong.");
        add("script.nightmarecraft.chapter_2.general_duncan_105", "Follow the path to the southernmost part of the mountains and make your way north into their Capital structure.");
        add("script.nightmarecraft.chapter_2.general_duncan_106", "It's connected to a cave system that will lead you to every Dark Shaman's cave.");
        add("script.nightmarecraft.chapter_2.general_duncan_107", "Take them all out, take their Dark Emblem and use all eight to power up the altar in the Capitol.");
        add("script.nightmarecraft.chapter_2.general_duncan_108", "That will unlock the way into the valley where you will take out Mecha-T-Rex.");
        add("script.nightmarecraft.chapter_2.general_duncan.player_18", "After the shield goes down, I go to the Capitol and take out the shamans. That leads me into the valley where I kill Mecha-T-Rex. Got it!");
        add("script.nightmarecraft.chapter_2.general_duncan_109", "Hoo-rah, have at it, Hero!");
        // Closing lines after the essence is returned, pointing to the audience with the king.
        add("script.nightmarecraft.chapter_2.general_duncan_110", "I knew you had it in you, good job!");
        add("script.nightmarecraft.chapter_2.general_duncan_111", "And I've got you an audience with the king!");
        add("script.nightmarecraft.chapter_2.general_duncan_112", "Here, take these back and show all three to his Majesty!");
        add("script.nightmarecraft.chapter_2.general_duncan_113", "Go on! The King doesn't like to be held up!!");
    }



    // Registers the English entries for the mission tracker, chapters and timers.
    private void storyTracker() {
        // prefix is a plain local reassigned between groups. Each add joins whatever prefix holds
        // at that moment, so moving a line across a reassignment changes its key. Here
        // tracker.nightmarecraft plus .overlay.title gives tracker.nightmarecraft.overlay.title.
        String prefix = "tracker.nightmarecraft";
        // The intro message has an embedded newline and names TAB as the default hold-to-show key;
        // that key name is fixed text, not read from the binding.
        add(prefix + ".message.intro", "If you ever forget what to do next, check the mission tracker on the left side of your screen.\n" +
                "By default it will always be shown, but this can be changed to only show when a keybind (TAB by default) is held in the configs.");
        add(prefix + ".overlay.title", "Current Mission:");
        add(prefix + ".overlay.title_optional", "Optional:");
        add(prefix + ".overlay.none", "None");

        // Switches to chapter.nightmarecraft for the two chapter titles. The reassignment just
        // below returns the mission keys to the tracker namespace.
        prefix = "chapter.nightmarecraft";
        add(prefix + ".chapter.1", "Chapter 1: The Awakening");
        add(prefix + ".chapter.2", "Chapter 2: Death and Resurrection");

        prefix = "tracker.nightmarecraft";
        // Intro mission steps in order of play; get_in_house and find_a_way_inside show the same
        // text under two keys.
        add(prefix + ".mission.intro", "Introduction");
        add(prefix + ".mission.intro.escape", "Escape the werewolves!");
        add(prefix + ".mission.intro.unicorn", "Follow the unicorn");
        add(prefix + ".mission.intro.find_a_way_inside", "Find a way inside");
        add(prefix + ".mission.intro.get_in_house", "Find a way inside");
        add(prefix + ".mission.intro.gather_sticks", "Break leaves to gather 16 total sticks (use hoe to break leaves faster)");
        add(prefix + ".mission.intro.craft_large_stick", "Use 4 Sticks to craft a Large Stick");
        add(prefix + ".mission.intro.craft_wooden_axe", "Use 4 Large Sticks to Craft a Wooden Axe");
        add(prefix + ".mission.intro.obtain_wood", "Get wood and turn it into planks");
        add(prefix + ".mission.intro.place_crafting_table", "Make a crafting table and place it down");
        add(prefix + ".mission.intro.place_mud_oven", "Make a mud oven and place it down");
        add(prefix + ".mission.intro.smelt_dirt", "Smelt Dirt into Hardened Dirt");
        add(prefix + ".mission.intro.craft_cobblestone", "Craft Cobblestone from 8 Hardened Dirt");
        add(prefix + ".mission.intro.craft_stone_pickaxe", "Craft a Stone Pickaxe");
        add(prefix + ".mission.intro.mine_iron_ore", "Mine Iron Ore");
        add(prefix + ".mission.intro.take_back_house", "Take back the house");
        add(prefix + ".mission.intro.castle", "Go to the castle with at least 4 Divine Dishes");

        // Chapter labels 1 to 9 exist, though only chapter 1 and chapter 2 steps follow.
        add(prefix + ".mission.chapter1", "Chapter 1");
        add(prefix + ".mission.chapter2", "Chapter 2");
        add(prefix + ".mission.chapter3", "Chapter 3");
        add(prefix + ".mission.chapter4", "Chapter 4");
        add(prefix + ".mission.chapter5", "Chapter 5");
        add(prefix + ".mission.chapter6", "Chapter 6");
        add(prefix + ".mission.chapter7", "Chapter 7");
        add(prefix + ".mission.chapter8", "Chapter 8");
        add(prefix + ".mission.chapter9", "Chapter 9");
        // Chapter 1 steps land under tracker.nightmarecraft.mission.chapter1.*. The later chapter
        // 1 steps, from the nether portal onward, are added below under the same key path, built
        // from a different split between prefix and suffix.
        add(prefix + ".mission.chapter1.guards", "Give Divine Dish to the guards");
        add(prefix + ".mission.chapter1.explore", "Explore the castle and find someone who talks with you");
        add(prefix + ".mission.chapter1.give_kennedy_divine_dish", "Give Kennedy Divine Dish");
        add(prefix + ".mission.chapter1.talk_to_kennedy", "Talk to Kennedy");
        add(prefix + ".mission.chapter1.prepare", "Get all items required for Kennedy");
        add(prefix + ".mission.chapter1.talk_to_kevin", "Talk to Kevin");
        add(prefix + ".mission.chapter1.show_potion_master_lightning_spark", "Show Potion Master the Lightning Spark");
        add(prefix + ".mission.chapter1.go_to_goat_lady", "Travel to the Goat Lady");
        add(prefix + ".mission.chapter1.talk_to_goat_lady", "Talk to the Goat Lady");
        add(prefix + ".mission.chapter1.defeat_zombie_lord", "Defeat the Zombie Lord");
        add(prefix + ".mission.chapter1.show_kennedy_soul_of_contagion", "Show Kennedy Soul of Contagion");
        add(prefix + ".mission.chapter1.lau_and_alex", "Speak with Lau and Alex");
        add(prefix + ".mission.chapter1.give_soul_of_contagion_to_lau", "Give Lau the Soul of Contagion");
        add(prefix + ".mission.chapter1.trade_shield_voucher", "Trade the Shield Voucher at the Weapon Vendor");
        add(prefix + ".mission.chapter1.show_kevin_magenta_compass", "Show Kevin the Magenta Compass");
        add(prefix + ".mission.chapter1.show_kevin_crimson_compass", "Show Kevin the Crimson Compass");
        add(prefix + ".mission.chapter1.talk_to_captain_marty", "Speak with Captain Marty");
        add(prefix + ".mission.chapter1.show_marty_shield", "Show Captain Marty your Diamond Shield");
        add(prefix + ".mission.chapter1.travel_to_oasis", "Travel to the Oasis");
        add(prefix + ".mission.chapter1.follow_the_river", "Follow the river");
        add(prefix + ".mission.chapter1.sleep_at_docks_safehouse", "Approach the Docks and sleep in the Safe House");
        add(prefix + ".mission.chapter1.fight_until_sk", "Fight until you reach the Skeleton King");

        // Faerie adventure tracker entries: a main mission key, two sub-mission titles containing
        // a vertical bar, and the steps that follow.
        add(prefix + ".mission.faerie_adventure", "Faerie Adventure");

        add(prefix + ".mission.faerie_adventure_capture_leprechauns", "Faerie Adventure| - Capture Leprechauns");
        add(prefix + ".mission.faerie_adventure_centaur_farm_build_offer", "Faerie Adventure| - Centaur offer to build a farm");

        add(prefix + ".mission.faerie_adventure.go_to_the_beach_and_feed_the_seagulls_super_bread", "Go to the beach and feed the seagulls Super Bread");
        add(prefix + ".mission.faerie_adventure.find_the_mermaid_village_with_the_crying_mermaid", "Find the mermaid village with the crying mermaid");
        add(prefix + ".mission.faerie_adventure.find_the_shipwreck_with_the_lost_merman", "Find the shipwreck with the lost merman");
        add(prefix + ".mission.faerie_adventure.bring_the_merman_back_to_the_village", "Bring the merman back to the village");
        add(prefix + ".mission.faerie_adventure.talk_with_the_mermaid", "Talk with the mermaid");
        add(prefix + ".mission.faerie_adventure.go_to_the_spider_cave", "Go to the spider cave");
        add(prefix + ".mission.faerie_adventure.use_the_special_merfolk_beads_to_open_the_caves", "Use the Special Merfolk Beads to open the caves");
        add(prefix + ".mission.faerie_adventure.fight_the_monsters_in_the_cave", "Fight the monsters in the cave");
        add(prefix + ".mission.faerie_adventure.loot_the_reward_chest", "Loot the reward chest");
        add(prefix + ".mission.faerie_adventure.go_outside_of_the_cave", "Go outside of the cave");
        add(prefix + ".mission.faerie_adventure.show_centaur_blood_vial", "Show the Special Centaur Blood Vial to the Centaur");
        add(prefix + ".mission.faerie_adventure.give_the_centaur_the_items_he_needs", "Give the centaur the items he needs");
        add(prefix + ".mission.faerie_adventure.find_and_capture_the_leprechauns", "Find and capture the Leprechauns");
        // Leprechaun counts per location are text only: 1, 2, 4, 3, 2 and 4 across six spots,
        // sixteen in all, while the map items above cover four locations.
        add(prefix + ".mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_1", "1 at location 1");
        add(prefix + ".mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_2", "2 at location 2");
        add(prefix + ".mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_3", "4 at location 3");
        add(prefix + ".mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_4", "3 at location 4");
        add(prefix + ".mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_5", "2 at location 5");
        add(prefix + ".mission.faerie_adventure_capture_leprechauns.capture_leprechauns_spot_6", "4 at location 6");
        add(prefix + ".mission.faerie_adventure.go_back_to_the_centaur_garden", "Go back to the Centaur Garden");
        add(prefix + ".mission.faerie_adventure.grind_all_the_leprechaun_crates_in_the_compactors", "Grind all the Leprechaun Crates in the Compactors");
        add(prefix + ".mission.faerie_adventure.give_the_centaur_all_the_pots_of_gold", "Give the centaur all the Pots of Gold");
        add(prefix + ".mission.faerie_adventure.talk_to_centaur", "Talk with the Centaur");
        add(prefix + ".mission.faerie_adventure_centaur_farm_build_offer.talk_to_centaur_when_ready", "Talk with the Centaur when ready");

        // Timer texts under tracker.nightmarecraft.mission.timer. time_remaining takes a formatted
        // duration, so 5:00 gives 5:00 remaining.
        prefix = "tracker.nightmarecraft.mission.timer";
        add(prefix + ".time_remaining", "%1$s remaining");
        add(prefix + ".timer_mission_fail", "The timer ran out. Mission failed.");
        add(prefix + ".build_farm_timeout", "The Centaur offer has expired.");

        // prefix now includes .mission, so these suffixes leave it out: .diamond_sword becomes
        // tracker.nightmarecraft.mission.diamond_sword, the same path style as the earlier mission
        // keys.
        prefix = "tracker.nightmarecraft.mission";
        add(prefix + ".diamond_sword", "Diamond Sword");
        // Shard steps are keyed by the number of shards held and state what is left out of five:
        // 2_shards says collect 3 more, and 5_shards switches to crafting the sword.
        add(prefix + ".diamond_sword.1_shards", "Collect 4 more shards");
        add(prefix + ".diamond_sword.2_shards", "Collect 3 more shards");
        add(prefix + ".diamond_sword.3_shards", "Collect 2 more shards");
        add(prefix + ".diamond_sword.4_shards", "Collect 1 more shard");
        add(prefix + ".diamond_sword.5_shards", "Craft the Diamond Sword");
        // Late chapter 1 steps, from going through the nether portal to taking the prize back to
        // Lau and Alex.
        add(prefix + ".chapter1.nether_portal", "Go through the Nether Portal");
        add(prefix + ".chapter1.follow_path", "Follow the path");
        add(prefix + ".chapter1.find_and_defeat_skeleton_king", "Find and defeat the Skeleton King");
        add(prefix + ".chapter1.defeat_skeleton_king", "Defeat the Skeleton King");
        add(prefix + ".chapter1.get_back_to_castle", "Take this back to Lau and Alex");
        // Chapter 2 steps, ending with the coming_soon entry.
        add(prefix + ".chapter2.talk_to_duncan", "Talk with General Duncan");
        add(prefix + ".chapter2.give_general_duncan_soul_and_eye", "Give General Duncan the Soul of Contagion and the Eye of Evil");
        add(prefix + ".chapter2.eat_supremacy_2_cake", "Eat the Supremacy 2 Cake");
        add(prefix + ".chapter2.get_required_items_for_general_duncan", "Get the required items for General Duncan");
        add(prefix + ".chapter2.coming_soon", "Next adventure coming soon!");
    }
}
