/*
 * Tracks damage built up against one block state, along with an id and a last-update time, and
 * decides from that total when the block should break. update adds a scaled amount and stamps the
 * time. Both shouldBreak overloads compare the total with a value that the state reports for the
 * world and position.
 */
package com.evravan.nightmarecraft.items.firearms.cap;

import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockDamageInfo {
    private float damage;
    private BlockState state;
    private int id;
    private long lastUpdateTime;

    public BlockDamageInfo(BlockState state, float damage, int id, long time) {
        this.state = state;
        this.damage = damage;
        this.id = id;
        this.lastUpdateTime = time;
    }

    public void update(float damage, long time) {
        // Only one twentieth of the given amount is added, so update(10, t) raises the total by
        // 0.5.
        this.damage += damage / 20;
        this.lastUpdateTime = time;
    }

    public boolean shouldBreak(ServerPlayerEntity player, BlockPos pos) {
        World world = player.field_70170_p;

            // The cast picks the LivingEntity overload; without it the call would resolve back to
            // this method and recurse.
            return !player.func_223729_a(world, pos, player.field_71134_c.func_73081_b()) && shouldBreak((LivingEntity)player, pos);

    }

    public boolean shouldBreak(LivingEntity entity, BlockPos pos) {
        World world = entity.field_70170_p;
        // A reported value of -1.0 never breaks. Otherwise the total must be strictly greater, so
        // against 1.5 a total of 1.5 returns false and 1.6 returns true.
        return this.state.func_185887_b(world, pos) != -1.0F && this.damage > this.state.func_185887_b(world, pos);
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setState(BlockState state) {
        this.state = state;
    }

    public void setID(int id) {
        this.id = id;
    }

    public float getDamage() {
        return this.damage;
    }

    public BlockState getBlockState() {
        return this.state;
    }

    public int getID() {
        return this.id;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public String toString() {
        return "BlockDamageInfo{damage=" + this.damage + ", state=" + this.state + ", id=" + this.id + '}';
    }
}
