/*
 * Runs at the end of every player tick on the server to count the dash cooldown down and to draw
 * the air-dash ring. Each step reads the player's capability, writes the new value and syncs the
 * whole capability to that player's client.
 */
package vellavio.procedures;

import vellavio.network.CombatDashModVariables;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DashrechargeProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Public entry point without an event, for callers outside the tick handler.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// Acts only when world.m_5776_() is false; the client copy changes only through sync.
		if (entity == null || world.m_5776_())
			return;
		if ((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).DashCooldown > 0) {
			{
				// Drops by one per tick and is clamped at zero: 90 reaches 0 after 90 ticks and
				// then stays there.
				double _setval = Math.max(0, (entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).DashCooldown - 1);
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.DashCooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// the magic circle of an air dash: a ring of particles at the feet
		if ((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).dodashes) {
			// Twelve points PI / 6 (30 degrees) apart on a circle of radius 1.5 around the player
			// at height y: index 0 lands at x + 1.5, index 3 at z + 1.5.
			for (int index0 = 0; index0 < 12; index0++) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123810_, x + Math.cos(index0 * Math.PI / 6) * 1.5, y, z + Math.sin(index0 * Math.PI / 6) * 1.5, 1, 0, 0, 0, 0);
			}
			{
				// Cleared so each air dash draws the ring only once, on the next tick.
				boolean _setval = false;
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dodashes = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
