/*
 * Returns true only when the item of the m_21206_ stack matches ItemStack.f_41583_'s item and
 * m_20159_ is false; a null entity gives false.
 */
package vellavio.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class DashWhenoffhandisnothingProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)
				.m_41720_() == ItemStack.f_41583_.m_41720_() && !entity.m_20159_());
	}
}
