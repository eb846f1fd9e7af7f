package vellavio.procedures;

import vellavio.configuration.CombatDashServerConfiguration;
import vellavio.network.CombatDashModVariables;

import net.minecraft.world.entity.Entity;

public class DashDash50Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double CenterX = 0;
		double CenterY = 0;
		double CenterZ = 0;
		double Strength = 0;
		double XAng = 0;
		double XAmount = 0;
		double ZAmount = 0;
		double YAmount = 0;
		double particleRadius = 0;
		double particleAmount = 0;
		double valueA = 0;
		double valueO = 0;
		double valueH = 0;
		if (((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).DashCooldown < (CombatDashServerConfiguration.DASHCOOLDOWNTICKS.get()).doubleValue() / 14 * 9))
			return true;
		return false;
	}
}
