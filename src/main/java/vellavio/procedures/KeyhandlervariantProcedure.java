/*
 * Reads the local client's four movement key mappings and records whether each is held in the
 * entity's player-variables capability. These are the same four fields that InputsenderProcedure
 * fills from requestWASDInput.
 */
package vellavio.procedures;

import vellavio.network.CombatDashModVariables;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

public class KeyhandlervariantProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double localyaw = 0;
		// All four mappings come from f_91066_ on the instance returned by Minecraft.m_91087_(),
		// not from the entity. The flags written therefore reflect this client's keys, whichever
		// entity is passed.
		KeyMapping forwardKey = Minecraft.m_91087_().f_91066_.f_92085_;
		KeyMapping backwardKey = Minecraft.m_91087_().f_91066_.f_92087_;
		KeyMapping leftKey = Minecraft.m_91087_().f_91066_.f_92086_;
		KeyMapping rightKey = Minecraft.m_91087_().f_91066_.f_92088_;
		// Every key writes its flag on both branches: true when m_90857_ returns true, false
		// otherwise. Releasing a key therefore clears a flag left set by an earlier call.
		if (forwardKey.m_90857_()) {
			{
				boolean _setval = true;
				// Each write casts the capability to PlayerVariables and syncs at once, giving
				// four syncPlayerVariables calls per run; if the capability is absent, nothing is
				// written.
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CombatDashModVariables.PlayerVariables) capability).localdashvariableW = _setval;
					((CombatDashModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
		} else {
			{
				boolean _setval = false;
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CombatDashModVariables.PlayerVariables) capability).localdashvariableW = _setval;
					((CombatDashModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
		}
		// leftKey maps to LOCALDASHVARIABLEA, rightKey to localdashvariableD and backwardKey to
		// localdashvaraibleS. These match the fields InputsenderProcedure fills from indices 1, 3
		// and 2.
		if (leftKey.m_90857_()) {
			{
				boolean _setval = true;
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CombatDashModVariables.PlayerVariables) capability).LOCALDASHVARIABLEA = _setval;
					((CombatDashModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
		} else {
			{
				boolean _setval = false;
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CombatDashModVariables.PlayerVariables) capability).LOCALDASHVARIABLEA = _setval;
					((CombatDashModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
		}
		if (rightKey.m_90857_()) {
			{
				boolean _setval = true;
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CombatDashModVariables.PlayerVariables) capability).localdashvariableD = _setval;
					((CombatDashModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
		} else {
			{
				boolean _setval = false;
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CombatDashModVariables.PlayerVariables) capability).localdashvariableD = _setval;
					((CombatDashModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
		}
		if (backwardKey.m_90857_()) {
			{
				boolean _setval = true;
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CombatDashModVariables.PlayerVariables) capability).localdashvaraibleS = _setval;
					((CombatDashModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
		} else {
			{
				boolean _setval = false;
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CombatDashModVariables.PlayerVariables) capability).localdashvaraibleS = _setval;
					((CombatDashModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
		}
	}
}
