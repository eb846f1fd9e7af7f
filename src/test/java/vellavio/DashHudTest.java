/*
 * Checks the dash HUD's images and screen position through the host console, across charges, the
 * offhand and the per-player toggle.
 */
package vellavio;

import static org.junit.jupiter.api.Assertions.*;
import static vellavio.Host.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DashHudTest {
	@BeforeEach
	void start() throws Exception {
		Host.start();
	}

	@Test
	void dashBarsFollowTheChargesAndTheOffhand() {
		// gui-scaled 427 x 240: x = 427 / 2 + xz from the client config, y = 240 - 16
		String hud = run("join Steve", "hud");
		assertEquals(14, count(hud, "[hud] vellavio:textures/screens/dash_"));
		assertEquals(14, count(hud, " at 113,224"));
		assertFalse(hud.contains("MISSING"));
		hud = run("keys W", "press key.vellavio.dash", "hud");
		// Counts only from the hud command's echo onward, so output from the earlier key and dash
		// lines is left out.
		assertEquals(9, count(hud.substring(hud.indexOf("> hud")), " at 113,224"));
		assertEquals(9, count(run("offhand stick", "hud"), " at 71,224"));
		// After the toggle command, no [hud] line is printed at all.
		assertFalse(run("console /combatdash-toggle-for Steve", "hud").contains("[hud]"));
	}
}
