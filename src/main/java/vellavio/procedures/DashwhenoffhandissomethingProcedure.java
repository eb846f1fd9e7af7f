/*
 * Combines the entity's m_21206_ stack, its m_20159_ result and its isdashenabledforthisplayer
 * flag into one check; a null entity gives false.
 */
package vellavio.procedures;

import vellavio.network.CombatDashModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class DashwhenoffhandissomethingProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Non-living entities fall back to ItemStack.f_41583_, whose item always matches itself,
		// so they get false; living ones also need m_20159_ false and the flag set.
		if (((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() != ItemStack.f_41583_.m_41720_()) && !entity.m_20159_() && (entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).isdashenabledforthisplayer))
			return true;
		return false;
	}
}
