/*
 * Drives dashes through the host console and checks the server player's motion, sounds, cooldown
 * and air-dash flag against the default attributes: 0.7 horizontal, 0.6 vertical, and a cooldown
 * of 90 over 3 charges.
 */
package vellavio;

import static org.junit.jupiter.api.Assertions.*;
import static vellavio.Host.*;

import vellavio.configuration.CombatDashServerConfiguration;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.world.phys.Vec3;

class DashTest {
	private static final String DASH = "press key.vellavio.dash";

	@BeforeEach
	void start() throws Exception {
		Host.start();
	}

	/**
	 * Compares all three motion components of the server-side player within 1e-9.
	 */
	private static void assertMotion(double x, double y, double z) {
		Vec3 motion = Main.player.m_20184_();
		assertArrayEquals(new double[] {x, y, z}, new double[] {motion.m_7096_(), motion.m_7098_(), motion.m_7094_()}, 1e-9);
	}

	@Test
	void groundDashUsesOneChargeAndTheJumpMultiplierOnce() {
		String printed = run("join Steve", "ground on", "keys W", DASH);
		// A forward ground dash gives 0.7 * 1.2 = 0.84 on z and costs one charge, 90 / 3 = 30
		// cooldown; after three ticks off the ground, z is expected at 0.84 * 0.9.
		assertMotion(0, 0, 0.7 * 1.2);
		assertTrue(printed.contains("[sound] vellavio:dashsoundground at 0,64,0"));
		assertEquals(30, variables(Main.player).DashCooldown);
		run("ground off", "tick", "tick", "tick");
		assertMotion(0, 0, 0.7 * 1.2 * 0.9);
	}

	@Test
	void strafeAndBackDashesTurnFromTheLookYaw() {
		// Each row holds the key pressed and the expected x and z: A goes to +x, D to -x and S to
		// -z. Facing yaw 90 turns a forward dash to -x.
		for (String[] dash : new String[][] {{"A", "0.84", "0"}, {"D", "-0.84", "0"}, {"S", "0", "-0.84"}}) {
			run("join " + dash[0], "keys " + dash[0], DASH);
			assertMotion(Double.parseDouble(dash[1]), 0, Double.parseDouble(dash[2]));
		}
		run("join Turned", "look 90", "keys W", DASH);
		assertMotion(-0.84, 0, 0);
	}

	@Test
	void airDashTakesItsHeightFromTheLookVector() {
		String printed = run("join Steve", "ground off", "look 0 -30", "keys W", DASH);
		// Pitch -30 gives a vertical part of sin 30 = 0.5 times 0.6, so y is 0.3, while z is 0.7
		// rather than the 0.84 seen on the ground.
		assertMotion(0, 0.5 * 0.6, 0.7);
		assertTrue(printed.contains("[sound] vellavio:dashsound at"));
	}

	@Test
	void noDashWhileFallFlying() {
		String printed = run("join Steve", "ground off", "fly on", "keys W", DASH);
		assertMotion(0, 0, 0);
		assertFalse(printed.contains("[sound]"));
	}

	@Test
	void aDashIsRefusedUntilTheCooldownFreesACharge() {
		// Trace: three dashes fill the cooldown to 90, and a fourth fails since 90 + 30 > 90.
		// After 29 ticks the cooldown is 61 and still fails. One more tick gives 60, the dash
		// passes and refills it to 90. Then 100 ticks clamp it at 0 on both server and client.
		run("join Steve", "keys W", DASH, DASH, DASH);
		assertEquals(90, variables(Main.player).DashCooldown);
		assertFalse(run(DASH, "tick 29", DASH).contains("[sound]"));
		assertEquals(61, variables(Main.player).DashCooldown);
		assertTrue(run("tick", DASH).contains("[sound]"));
		assertEquals(90, variables(Main.player).DashCooldown);
		run("tick 100");
		assertEquals(0, variables(Main.player).DashCooldown);
		assertEquals(0, variables(client(Main.player)).DashCooldown);
	}

	@Test
	void magicCirclesFollowAnAirDashWhenTheServerConfigAllowsThem() {
		run("join Steve", "ground off", "keys W", DASH);
		assertTrue(variables(Main.player).dodashes);
		// One ring is 12 end_rod particles, drawn on the first tick, after which the flag is
		// clear.
		assertEquals(12, count(run("tick"), "[particles] minecraft:end_rod"));
		assertFalse(variables(Main.player).dodashes);
		// With this config off, an air dash leaves dodashes false and no particles follow; the
		// finally restores it for the other tests.
		CombatDashServerConfiguration.ENABLEDASHMAGICIRCLES.set(false);
		try {
			run("tick 30", DASH);
			assertFalse(variables(Main.player).dodashes);
			assertFalse(run("tick").contains("[particles]"));
		} finally {
			CombatDashServerConfiguration.ENABLEDASHMAGICIRCLES.set(true);
		}
	}
}
