/*
 * Decides whether a requested dash is allowed and, if so, hands it to InputsenderProcedure. A dash
 * needs the per-player toggle on, the enabledash attribute at exactly 1 and a free charge left in
 * the cooldown.
 */
package vellavio.procedures;

import vellavio.network.CombatDashModVariables;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class DashOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// a dash takes one charge of dash_cool_down / max_dash_amount, and only fits while the cooldown stays within dash_cool_down
		if ((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).isdashenabledforthisplayer
				&& ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:enabledash"))).m_22135_() == 1
				&& (entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).DashCooldown
						+ ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:dash_cool_down"))).m_22135_()
								/ ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:max_dash_amount"))).m_22135_() <= ((LivingEntity) entity)
										.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:dash_cool_down"))).m_22135_()) {
			InputsenderProcedure.execute(world, x, y, z, entity);
		}
	}
}
