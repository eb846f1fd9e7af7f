/*
 * Flips the isdashenabledforthisplayer flag in an entity's player-variables capability and syncs
 * the new value. A null entity returns at once. If the capability is absent, the read falls back
 * to a fresh PlayerVariables object, while both ifPresent writes do nothing, so the entity is left
 * unchanged.
 */
package vellavio.procedures;

import vellavio.network.CombatDashModVariables;

import net.minecraft.world.entity.Entity;

public class CombatdashcallprocedurecommandProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!(((CombatDashModVariables.PlayerVariables) entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables()))
				.isdashenabledforthisplayer)) {
			{
				boolean _setval = true;
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.isdashenabledforthisplayer = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		} else {
			{
				boolean _setval = false;
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.isdashenabledforthisplayer = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
	}
}
