package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

/**
 * #Nightmarecraft - ModItemGroup
 * <p>
 * Centralized Nightmarecraft ItemGroups class that
 * acts as a library for Nightmarecraft items/blocks tabs on the sidebar.
 */
public class ModItemGroup {

	/**
	 * Holder of constants only, so it is never instantiated.
	 */
	private ModItemGroup() { }

    /**
     * Each ItemGroup adds itself to the game's tab list when constructed, so the order of these
     * fields sets the order of the tabs. The label string also forms the tab's translation key.
     */
    public static final ItemGroup MAIN_TAB = new ItemGroup("nightmarecraft_items") {
        @Override
        public ItemStack func_78016_d() {
            // The icon is built on demand, so the registry object is only resolved once the tab is
            // drawn, after registration.
            return new ItemStack(ModItems.LARGE_STICK.get());
        }
    };

    public static final ItemGroup SHROOM_TAB = new ItemGroup("nightmarecraft_shrooms") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModItems.BAD_YOGI_SPORES.get());
        }
    };

	public static final ItemGroup SIGN_TAB = new ItemGroup("nightmarecraft_signs") {
		@Override
		public ItemStack func_78016_d() {
			// A vanilla item is used as the icon, so this tab does not depend on a mod registry
			// object.
			return new ItemStack(Items.field_222071_kr);
		}
	};
	public static final ItemGroup POTION_TAB = new ItemGroup("nightmarecraft_potions") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ModItems.HEALING_POTION_1.get());
		}
	};

    public static final ItemGroup ENCHANTMENT_TAB = new ItemGroup("nightmarecraft_enchantments") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModItems.HOLY_SHIELD_CAKE_TIER_1.get());
        }
    };

    public static final ItemGroup FIREARM_TAB = new ItemGroup("nightmarecraft_firearms") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModItems.AK47.get());
        }
    };

    /**
     * This tab can be used for Nightmarecraft NPC spawn eggs for easy sorting.
     */
    public static final ItemGroup NPC_EGGS_TAB = new ItemGroup("nightmarecraft_npc_eggs") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModItems.SHERIFF_SPAWN_EGG.get());
        }
    };

    public static final ItemGroup HOSTILE_EGGS_TAB = new ItemGroup("nightmarecraft_hostile_eggs") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModItems.MINOTAUR_EGG.get());
        }
    };

	
	public static final ItemGroup NEUTRAL_EGGS_TAB = new ItemGroup("nightmarecraft_neutral_eggs") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(ModItems.UNICORN_EGG.get());
		}
	};


    /**
     * This tab can be used for all Nightmarecraft Spawners for easy sorting
     */
    public static final ItemGroup SPAWNER = new ItemGroup("nightmarecraft_spawner") {
        @Override
        public ItemStack func_78016_d() {
            // The icon is a block, so the stack is made from that block's item form.
            return new ItemStack(ModBlocks.CHICKEN_TIER_1_SPAWNER.get());
        }
    };
    
	/**
	 * Code for creating tab for the custom in-game goos.
	 */
	public static final ItemGroup GOO_TAB = new ItemGroup("nightmarecraft_goos") {
		@Override
		public ItemStack func_78016_d() {
			// A vanilla item is used as the icon here as well.
			return new ItemStack(Items.field_151159_an);
		}
	};

	/**
	 * Code for creating tab for in-game items that are used for game-making.
	 */
    public static final ItemGroup GAME_MAKER_TAB = new ItemGroup("nightmarecraft_game_maker") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModItems.ZONE_KEY.get());
        }
    };
	
}
