/*
 * Checks /combatdash-toggle-for, which flips a named player's isdashenabledforthisplayer on the
 * server and on that player's client; while the flag is off, a dash key press plays no sound and
 * sets no cooldown. The console may run the command, a player only after op, and an unknown name
 * is an error that changes nothing.
 */
package vellavio;

import static org.junit.jupiter.api.Assertions.*;
import static vellavio.Host.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;

class ToggleCommandTest {
	@BeforeEach
	void start() throws Exception {
		Host.start();
		run("join Steve", "join Alex");
	}

	@Test
	void theConsoleTogglesTheNamedPlayersDash() {
		ServerPlayer alex = player("Alex");
		run("console /combatdash-toggle-for Alex");
		assertFalse(variables(alex).isdashenabledforthisplayer);
		assertFalse(variables(client(alex)).isdashenabledforthisplayer);
		assertTrue(variables(player("Steve")).isdashenabledforthisplayer);
		assertFalse(run("as Alex", "keys W", "press key.vellavio.dash").contains("[sound]"));
		assertEquals(0, variables(alex).DashCooldown);
		// respawn swaps in a new server player, so the disabled flag must carry over through the
		// clone.
		assertFalse(run("respawn", "press key.vellavio.dash").contains("[sound]"));
		run("console /combatdash-toggle-for Alex");
		assertTrue(variables(client(alex)).isdashenabledforthisplayer);
	}

	@Test
	void aPlayerBelowLevelFourOrAnUnknownNameChangesNothing() {
		assertTrue(run("as Steve", "/combatdash-toggle-for Alex").contains("[error] Unknown or incomplete command"));
		assertTrue(run("console /combatdash-toggle-for Nobody").contains("[error] No entity was found"));
		assertTrue(variables(player("Alex")).isdashenabledforthisplayer);
		assertTrue(variables(player("Steve")).isdashenabledforthisplayer);
		run("op Steve", "/combatdash-toggle-for Alex");
		assertFalse(variables(player("Alex")).isdashenabledforthisplayer);
	}
}
