// Stand-in for Minecraft 1.16.5: GlobalEntityTypeAttributes (the attribute map of each living entity kind; Forge's EntityAttributeCreationEvent fills it).
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

public class GlobalEntityTypeAttributes {
	private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> ATTRIBUTES = new HashMap<EntityType<? extends LivingEntity>, AttributeModifierMap>();

	static {
		AttributeModifierMap zombie = net.minecraft.entity.monster.ZombieEntity.func_234342_eQ_().func_233813_a_();
		put(EntityType.field_200725_aD, zombie);
		put(EntityType.field_200763_C, zombie);
		put(EntityType.field_204724_o, zombie);
		put(EntityType.field_200727_aF, zombie);
		put(EntityType.field_233590_aW_, zombie);
		put(EntityType.field_200741_ag, net.minecraft.entity.monster.AbstractSkeletonEntity.func_234275_m_().func_233813_a_());
		put(EntityType.field_200797_k, net.minecraft.entity.monster.CreeperEntity.func_234278_m_().func_233813_a_());
		AttributeModifierMap spider = net.minecraft.entity.monster.SpiderEntity.func_234305_eI_().func_233813_a_();
		put(EntityType.field_200748_an, spider);
		put(EntityType.field_200794_h, spider);
		put(EntityType.field_200812_z, net.minecraft.entity.monster.GiantEntity.func_234291_m_().func_233813_a_());
		put(EntityType.field_200804_r, net.minecraft.entity.monster.EndermiteEntity.func_234288_m_().func_233813_a_());
		put(EntityType.field_200796_j, net.minecraft.entity.passive.CowEntity.func_234188_eI_().func_233813_a_());
		put(EntityType.field_200784_X, net.minecraft.entity.passive.PigEntity.func_234215_eI_().func_233813_a_());
		put(EntityType.field_200737_ac, net.minecraft.entity.passive.SheepEntity.func_234225_eI_().func_233813_a_());
		put(EntityType.field_200795_i, net.minecraft.entity.passive.ChickenEntity.func_234187_eI_().func_233813_a_());
		put(EntityType.field_200724_aC, net.minecraft.entity.passive.WolfEntity.func_234233_eS_().func_233813_a_());
		put(EntityType.field_220360_g, net.minecraft.entity.passive.CatEntity.func_234215_eI_().func_233813_a_());
		put(EntityType.field_226289_e_, net.minecraft.entity.passive.BeeEntity.func_234182_eX_().func_233813_a_());
		put(EntityType.field_200762_B, net.minecraft.entity.MobEntity.func_233666_p_().func_233814_a_(Attributes.field_233830_m_).func_233815_a_(Attributes.field_233818_a_, 53.0D).func_233815_a_(Attributes.field_233821_d_, 0.225D).func_233813_a_());
		put(EntityType.field_200756_av, net.minecraft.entity.MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233821_d_, 0.5D).func_233815_a_(Attributes.field_233819_b_, 48.0D).func_233813_a_());
		put(EntityType.field_200729_aH, net.minecraft.entity.player.PlayerEntity.func_234570_el_().func_233813_a_());
	}

	public static AttributeModifierMap func_233835_a_(EntityType<? extends LivingEntity> type) {
		// Only the entity types put in the static block above or through put have a map here, and
		// any other type gives null, whereas Minecraft's table has an entry for every vanilla
		// living entity type.
		return ATTRIBUTES.get(type);
	}

	public static AttributeModifierMap getAttributesForEntity(EntityType<? extends LivingEntity> type) {
		return func_233835_a_(type);
	}

	public static boolean func_233837_b_(EntityType<?> type) {
		return ATTRIBUTES.containsKey(type);
	}

	public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) {
		ATTRIBUTES.put(type, map);
	}
}
