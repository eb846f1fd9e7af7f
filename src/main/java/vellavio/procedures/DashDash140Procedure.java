/*
 * True only when the entity's dash cooldown equals exactly zero; unlike the other DashDash checks
 * it ignores the configured cooldown ticks.
 */
package vellavio.procedures;

import vellavio.network.CombatDashModVariables;

import net.minecraft.world.entity.Entity;

public class DashDash140Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).DashCooldown == 0))
			return true;
		return false;
	}
}
