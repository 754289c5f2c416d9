/*
 * Holds one player's deathmatch tally of kills, deaths and damage, which sorts so that the best
 * score comes first and can be stored as NBT. The add methods only increase the counters.
 * compareTo ranks by more kills, then fewer deaths, then more damage. Only the id, kills and
 * deaths are written and read, so a Scoreboard rebuilt from NBT starts with zero damage and no
 * name.
 */
package com.evravan.nightmarecraft.world.data;

import com.evravan.nightmarecraft.client.hud.DeathmatchScoreboardOverlay;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.google.common.collect.ComparisonChain;

import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.util.INBTSerializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Scoreboard implements Comparable<Scoreboard>, INBTSerializable<CompoundNBT> {

    private static final String PLAYER_ID = "scoreboard_player";
    private static final String KILLS = "scoreboard_kills";
    private static final String DEATHS = "scoreboard_deaths";

    private UUID playerId;
    /**
     * Set only by the four-argument constructor; getName returns an empty text in its place while
     * it is null.
     */
    private IFormattableTextComponent name;
    private int kills;
    private int deaths;
    private float damage;

    public Scoreboard(UUID playerId) {
        this.playerId = playerId;
    }

    /**
     * Looks up the display name through ClientHelper once, at construction.
     */
    public Scoreboard(UUID playerId, int kills, int deaths, float damage) {
        this(playerId);
        this.name = ClientHelper.getPlayerName(playerId);
        this.kills = kills;
        this.deaths = deaths;
        this.damage = damage;
    }

    public Scoreboard(CompoundNBT nbt) {
        this.deserializeNBT(nbt);
    }

    public void addKill() {
        ++this.kills;
    }

    public void addKills(int kills) {
        this.kills += kills;
    }

    public void addDeath() {
        ++this.deaths;
    }

    public void addDeaths(int deaths) {
        this.deaths += deaths;
    }

    public void addDamage(float damage) {
        this.damage += damage;
    }

    public UUID getPlayerId() {
        return this.playerId;
    }

    public IFormattableTextComponent getName() {
        if (this.name == null) {
            return new StringTextComponent("");
        }
        return this.name;
    }

    public int getKills() {
        return this.kills;
    }

    public String getKillsString() {
        return DeathmatchScoreboardOverlay.formatInt(this.getKills());
    }

    public int getDeaths() {
        return this.deaths;
    }

    public float getDamage() {
        return this.damage;
    }

    /**
     * Uses the same four fields as equals, so equal scoreboards hash alike; name is ignored.
     */
    public int hashCode() {
        return new HashCodeBuilder().append(this.playerId).append(this.kills).append(this.deaths).append(this.damage).hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Scoreboard)) {
            return false;
        } else {
            Scoreboard other = (Scoreboard) obj;
            // Damage is compared with ==, so float totals must match exactly.
            return this.playerId.equals(other.playerId) && this.kills == other.kills && this.deaths == other.deaths && this.damage == other.damage;
        }
    }

    /**
     * Example: 3 kills and 1 death gives "K:D 3:1".
     */
    public String toString() {
        return String.format("K:D %d:%d", this.kills, this.deaths);
    }

    /**
     * Example: 5 kills sorts before 3; at 5 kills each, 2 deaths sorts before 4; if kills and
     * deaths tie, higher damage comes first. Different players with identical counts compare as 0.
     */
    public int compareTo(Scoreboard other) {
        return ComparisonChain.start().compare(other.kills, this.kills).compare(this.deaths, other.deaths).compare(other.damage, this.damage).result();
    }

    @Override
    public CompoundNBT serializeNBT() {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_186854_a(PLAYER_ID, this.playerId);
        nbt.func_74768_a(KILLS, this.kills);
        nbt.func_74768_a(DEATHS, this.deaths);

        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        this.playerId = nbt.func_186857_a(PLAYER_ID);
        this.kills = nbt.func_74762_e(KILLS);
        this.deaths = nbt.func_74762_e(DEATHS);
    }
}
