// Stand-in for Minecraft 1.20.1's Attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	final double defaultValue;

	protected Attribute(String descriptionId, double defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * The flag is ignored here; Minecraft stores it.
	 */
	public Attribute m_22084_(boolean syncable) {
		return this;
	}

	public double m_6740_(double value) {
		return value;
	}
}
