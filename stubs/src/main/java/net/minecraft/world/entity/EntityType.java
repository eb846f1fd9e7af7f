// Stand-in for Minecraft 1.20.1's EntityType: the player type and the attributes it carries.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class EntityType {
	public static final EntityType f_20532_ = new EntityType();
	public final Set<Attribute> attributes = new HashSet<>();
}
