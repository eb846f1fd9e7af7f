/*
 * True when the entity's dash cooldown is below nine fourteenths of the configured cooldown ticks;
 * a null entity gives false.
 */
package vellavio.procedures;

import vellavio.configuration.CombatDashServerConfiguration;
import vellavio.network.CombatDashModVariables;

import net.minecraft.world.entity.Entity;

public class DashDash50Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// With 140 configured ticks the bound is 140 / 14 * 9 = 90, so a cooldown of 89 passes.
		if (((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).DashCooldown < (CombatDashServerConfiguration.DASHCOOLDOWNTICKS.get()).doubleValue() / 14 * 9))
			return true;
		return false;
	}
}
