/*
 * A single dialogue line holding its text, timing, layout, sound settings and an optional end
 * action, configured through chained setters and sent to one player by DialogueController. The
 * constructors take times in seconds and store them in ticks, at 20 ticks a second. The voice-over
 * position comes from a live entity when one is set, otherwise from a fixed position.
 */
package com.evravan.nightmarecraft.dialogue;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class Dialogue {
    /**
     * Fields ending in T hold ticks, not seconds.
     */
    protected int fadeInTimeT;
    protected int fadeOutDelayT;
    protected int fadeOutTimeT;
    protected final ITextComponent text;
    protected DialogueAlignment yAlign;
    protected float volume = 1;
    protected float pitch = 1;
    protected float scale;
    /**
     * setAllVoMusicPercent passes its value through Helpers.limitWithinRange with 0 and 1 before
     * storing it here, but setVoMusicPercent stores its value as given.
     */
    protected float voMusicPercent = 0.5F;
    protected Entity voOrigin;
    protected Vector3d pos;
    protected Runnable endAction;
    protected DialogueType type = DialogueType.NOTIFICATION;
    protected boolean isFreezing = false;
    protected boolean skippable;
    protected boolean rollingText;

    public static Dialogue defaultFormatting(String key) {

        return defaultFormatting(new TranslationTextComponent(key));
    }

    public static Dialogue defaultFormatting(ITextComponent key) {
        // Uses a 1 second fade-in, a -1 fade-out delay and a 1 second fade-out, which the main
        // constructor stores as 20, -1 and 20 ticks.
        return new Dialogue(1, -1, 1, key);
    }

    public Dialogue(String text) {
        this(1, -1, 1, new TranslationTextComponent(text));
    }

    public Dialogue(float fadeInTimeS, float fadeOutTimeS, ITextComponent text) {
        this(fadeInTimeS, -1, fadeOutTimeS, text);
    }

    public Dialogue(float fadeInTimeS, float fadeOutDelayS, float fadeOutTimeS, ITextComponent text) {
        this(fadeInTimeS, fadeOutDelayS, fadeOutTimeS, text, DialogueAlignment.MIDDLE);
    }

    public Dialogue(float fadeInTimeS, float fadeOutDelayS, float fadeOutTimeS, ITextComponent text, DialogueAlignment yAlign) {
        // Fills in scale 2, not skippable and no rolling text.
        this(fadeInTimeS, fadeOutDelayS, fadeOutTimeS, text, yAlign, 2, false, false);
    }

    public Dialogue(float fadeInTimeS, float fadeOutDelayS, float fadeOutTimeS, ITextComponent text, DialogueAlignment yAlign, float scale, boolean skippable, boolean rollingText) {
        this.text = text;
        this.yAlign = yAlign;
        // The cast truncates toward zero, so 1.5 s becomes 30 ticks and 0.04 s becomes 0.
        this.setFadeInTimeT((int) (fadeInTimeS * 20));
        // Every negative delay collapses to exactly -1. For example, -5 s is stored as -1 rather
        // than -100.
        if (fadeOutDelayS >= 0) {
            this.setFadeOutDelayT((int) (fadeOutDelayS * 20));
        } else {
            this.setFadeOutDelayT(-1);
        }
        this.setFadeOutTimeT((int) (fadeOutTimeS * 20));
        this.scale = scale;
        this.skippable = skippable;
        this.rollingText = rollingText;
    }

    public Dialogue setyAlign(DialogueAlignment yAlign) {
        this.yAlign = yAlign;
        return this;
    }

    public Dialogue setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public DialogueAlignment getyAlign() {
        return yAlign;
    }

    public float getScale() {
        return scale;
    }

    public ITextComponent getText() {
        return text;
    }

    /**
     * The type is NOTIFICATION unless setType was called. For NPC_INTERACTION, sendDialogue also
     * forces this line to bottom alignment and may restyle its text.
     */
    public void send(ServerPlayerEntity player) {
        DialogueController.sendDialogue(type, player, this);
    }

    public Dialogue setEndAction(Runnable endAction) {
        this.endAction = endAction;
        return this;
    }

    public void endAction() {
        if (endAction != null) {
            endAction.run();
        }
    }

    public int getFadeInTimeT() {
        return fadeInTimeT;
    }

    public int getFadeOutDelayT() {
        return fadeOutDelayT;
    }

    public int getFadeOutTimeT() {
        return fadeOutTimeT;
    }

    public Dialogue setFadeInTimeT(int fadeInTimeT) {
        this.fadeInTimeT = fadeInTimeT;
        return this;
    }

    public Dialogue setFadeOutDelayT(int fadeOutDelayT) {
        this.fadeOutDelayT = fadeOutDelayT;
        return this;
    }

    public Dialogue setFadeOutTimeT(int fadeOutTimeT) {
        this.fadeOutTimeT = fadeOutTimeT;
        return this;
    }

    public Dialogue setType(DialogueType type) {
        this.type = type;
        return this;
    }

    public Dialogue setSkippable(boolean skip) {
        this.skippable = skip;
        return this;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public Dialogue setRollingText(boolean roll) {
        this.rollingText = roll;
        return this;
    }

    public boolean isRollingText() {
        return rollingText;
    }

    public float getVolume() {
        return volume;
    }

    public Dialogue setVolume(float volume) {
        this.volume = volume;
        return this;
    }

    public float getPitch() {
        return pitch;
    }

    public Dialogue setPitch(float pitch) {
        this.pitch = pitch;
        return this;
    }

    public Vector3d getPos() {
        // When voOrigin is set, its func_213303_ch() result takes precedence over pos, so the
        // position is read again on every call. With neither set, this returns null.
        return voOrigin != null ? voOrigin.func_213303_ch() : pos;
    }

    public Dialogue setVoOrigin(@Nullable Entity entity) {
        voOrigin = entity;
        return this;
    }

    public Dialogue setPos(@Nullable Vector3d pos) {
        this.pos = pos;
        return this;
    }

    public float getVoMusicPercent() {
        return voMusicPercent;
    }

    public Dialogue setVoMusicPercent(float voMusicPercent) {
        this.voMusicPercent = voMusicPercent;
        return this;
    }
}
