/*
 * Abstract base for per-boss logic, holding the boss entity, its world and that world's Random.
 * Subclasses supply NBT save and load plus update, and can send chat lines through
 * sendMsgToPlayer.
 */
package com.evravan.nightmarecraft.entities.boss;

import com.evravan.nightmarecraft.entities.hostile.NCBossMonsterEntity;

import java.util.Random;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public abstract class BossManager {

    protected NCBossMonsterEntity boss;
    protected World world;
    protected Random rand;

    protected int zoneRadius = 100;

    public BossManager(NCBossMonsterEntity boss, World world){
        this.boss = boss;
        this.world = world;
        this.rand = world.field_73012_v;
    }


    /**
     * Builds "<boss name> : <text>", with the name in dark red bold and the text in white, and
     * sends it through func_146105_b with false.
     */
    protected void sendMsgToPlayer(PlayerEntity playerEntity, TranslationTextComponent translationTextComponent) {
        // getString copies the boss's current name into a plain text component, so later name
        // changes don't alter this message.
        StringTextComponent msg = new StringTextComponent(boss.func_200200_C_().getString());
        msg.func_230530_a_(Style.field_240709_b_.func_240720_a_(new TextFormatting[]{TextFormatting.DARK_RED, TextFormatting.BOLD}));
        msg.func_240702_b_(" : ").func_230529_a_(translationTextComponent.func_230530_a_(Style.field_240709_b_.func_240723_c_(TextFormatting.WHITE)));

        playerEntity.func_146105_b(msg, false);
    }


    public abstract void save(CompoundNBT nbt);
    public abstract void load(CompoundNBT nbt);
    public abstract void update();
}
