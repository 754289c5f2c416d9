/*
 * Returns Sheep4-specific ModEntityLootTables locations from func_184647_J and otherwise behaves
 * as the inherited SheepEntity. When func_70892_o() is true, the entity type's func_220348_g()
 * result wins. Otherwise, the colour from func_175509_cj() selects one of sixteen ENTITIES_SHEEP4_
 * entries.
 */
package com.evravan.nightmarecraft.entities.passive.sheep;

import com.evravan.nightmarecraft.datagen.data.loottables.ModEntityLootTables;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Sheep4 extends SheepEntity {
    /**
     * The parameter accepts any EntityType of Sheep4 or a subclass and forwards it with the world
     * to SheepEntity.
     */
    public Sheep4(EntityType<? extends Sheep4> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    public ResourceLocation func_184647_J() {
        // Tested ahead of the colour switch, so it overrides every colour-specific result.
        if (this.func_70892_o()) {
            return this.func_200600_R().func_220348_g();
        } else {
            // Example: a LIME sheep returns ENTITIES_SHEEP4_LIME, and each listed colour has its
            // own constant.
            switch(this.func_175509_cj()) {
                case WHITE:
                // Putting default beside WHITE means any colour not named above maps to the white
                // entry.
                default:
                    return ModEntityLootTables.ENTITIES_SHEEP4_WHITE;
                case ORANGE:
                    return ModEntityLootTables.ENTITIES_SHEEP4_ORANGE;
                case MAGENTA:
                    return ModEntityLootTables.ENTITIES_SHEEP4_MAGENTA;
                case LIGHT_BLUE:
                    return ModEntityLootTables.ENTITIES_SHEEP4_LIGHT_BLUE;
                case YELLOW:
                    return ModEntityLootTables.ENTITIES_SHEEP4_YELLOW;
                case LIME:
                    return ModEntityLootTables.ENTITIES_SHEEP4_LIME;
                case PINK:
                    return ModEntityLootTables.ENTITIES_SHEEP4_PINK;
                case GRAY:
                    return ModEntityLootTables.ENTITIES_SHEEP4_GRAY;
                case LIGHT_GRAY:
                    return ModEntityLootTables.ENTITIES_SHEEP4_LIGHT_GRAY;
                case CYAN:
                    return ModEntityLootTables.ENTITIES_SHEEP4_CYAN;
                case PURPLE:
                    return ModEntityLootTables.ENTITIES_SHEEP4_PURPLE;
                case BLUE:
                    return ModEntityLootTables.ENTITIES_SHEEP4_BLUE;
                case BROWN:
                    return ModEntityLootTables.ENTITIES_SHEEP4_BROWN;
                case GREEN:
                    return ModEntityLootTables.ENTITIES_SHEEP4_GREEN;
                case RED:
                    return ModEntityLootTables.ENTITIES_SHEEP4_RED;
                case BLACK:
                    return ModEntityLootTables.ENTITIES_SHEEP4_BLACK;
            }
        }
    }
}
