/*
 * Fetches four movement-key states for the entity from
 * CombatDashSecondaryNetwork.requestWASDInput, stores them in its player-variables capability,
 * then hands off to DashmovepartProcedure.
 */
package vellavio.procedures;

import vellavio.CombatDashSecondaryNetwork;
import vellavio.network.CombatDashModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InputsenderProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean[] wasdInputs = CombatDashSecondaryNetwork.requestWASDInput(entity);
		// A null result ends the call before any flag is written or DashmovepartProcedure runs, so
		// the stored flags keep their previous values.
		if (wasdInputs == null) return;
		// The array is read by fixed index: 0 forward, 1 left, 2 backward and 3 right.
		boolean forward = wasdInputs[0];
		boolean left = wasdInputs[1];
		boolean backward = wasdInputs[2];
		boolean right = wasdInputs[3];
		
		{
			// Each flag is written in its own capability lookup and synced at once, so one call
			// makes four syncPlayerVariables calls.
			boolean _setval = right;
			entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.localdashvariableD = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = left;
			entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.LOCALDASHVARIABLEA = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = forward;
			entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.localdashvariableW = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = backward;
			entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.localdashvaraibleS = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Runs only after all four flags are stored.
		DashmovepartProcedure.execute(world, x, y, z, entity);
	}
}
