// Stand-in for Minecraft 1.20.1's LivingEntity: attributes of its type, health, offhand item and fall-flying.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private final EntityType type;
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	public float health = 20;
	public ItemStack offhand = ItemStack.f_41583_;
	public boolean fallFlying;

	public LivingEntity(EntityType type, Level level) {
		super(level);
		this.type = type;
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		return type.attributes.contains(attribute) ? attributes.computeIfAbsent(attribute, AttributeInstance::new) : null;
	}

	public ItemStack m_21206_() {
		return offhand;
	}

	public float m_21223_() {
		return health;
	}

	public float m_21233_() {
		// Fixed at 20 here; Minecraft reads the max health attribute, which modifiers and effects
		// change.
		return 20;
	}

	public boolean m_21255_() {
		return fallFlying;
	}
}
