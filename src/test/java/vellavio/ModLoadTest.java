/*
 * Checks what loading the mod sets up and how the server config feeds each player's dash
 * attributes. SERVER_DEFAULTS pairs each vellavio attribute with its default value. The tests
 * compare it with the registry, with the values after login, and with base values across a config
 * change and a respawn.
 */
package vellavio;

import static org.junit.jupiter.api.Assertions.*;
import static vellavio.Host.*;

import vellavio.configuration.CombatDashClientConfiguration;
import vellavio.configuration.CombatDashServerConfiguration;
import vellavio.procedures.AttributeshandlerProcedure;

import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;

class ModLoadTest {
	private static final Map<String, Double> SERVER_DEFAULTS = Map.of("enabledash", 1.0, "dash_cool_down", 90.0, "max_dash_amount", 3.0, "dashjumpmultiplier", 0.9, "dash_strenghtxz", 0.7,
			"dash_strenghty", 0.6, "enableairdash", 1.0, "enablegroundash", 1.0, "iframesduration", 0.0);

	@BeforeEach
	void start() throws Exception {
		Host.start();
	}

	@Test
	void theModLoadsItsRegistriesConfigsAndCapability() throws Exception {
		// Exactly these nine attributes exist in the vellavio namespace, so any new attribute
		// needs an entry in SERVER_DEFAULTS.
		assertEquals(SERVER_DEFAULTS.size(), ForgeRegistries.ATTRIBUTES.getKeys().stream().filter(id -> id.namespace().equals("vellavio")).count());
		SERVER_DEFAULTS.keySet().forEach(name -> assertNotNull(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio", name)), name));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("vellavio:dashsound")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("vellavio:dashsoundground")));
		// -100 comes from the file Host.start writes; -142 is the offhand default, since that file
		// does not set it.
		assertEquals(-100.0, CombatDashClientConfiguration.DASHCONFIGXZPOS.get());
		assertEquals(-142.0, CombatDashClientConfiguration.DASHCONFIGXZPOSHAND.get());
		// Loading writes the server config file with its defaults.
		assertTrue(Files.readString(gameDir.resolve("config/vellavio-server.toml")).contains("\"Default Max Dash Amount\" = 3.0"));
		run("join Steve");
		assertNotNull(variables(player("Steve")));
		// Both the server player and the client player carry the capability.
		assertNotNull(variables(client(player("Steve"))));
	}

	@Test
	void loginSetsEveryAttributeFromTheServerConfig() {
		run("join Steve");
		SERVER_DEFAULTS.forEach((name, value) -> assertEquals(value, attribute(player("Steve"), name).m_22135_(), name));
	}

	@Test
	void withoutConfigOverrideOnlyUnsetAttributesAreFilled() {
		run("join Steve");
		ServerPlayer steve = player("Steve");
		// With override off, the test expects the handler to keep 5 but put 0.6 in place of -992;
		// once override is back on, the next run resets 5 to the default 3.
		attribute(steve, "max_dash_amount").m_22100_(5);
		attribute(steve, "dash_strenghty").m_22100_(-992);
		CombatDashServerConfiguration.CONFIGOVERRIDESATTRIBUTES.set(false);
		try {
			AttributeshandlerProcedure.execute(steve);
		} finally {
			// Restored in finally so later tests run with override on.
			CombatDashServerConfiguration.CONFIGOVERRIDESATTRIBUTES.set(true);
		}
		assertEquals(5, attribute(steve, "max_dash_amount").m_22135_());
		assertEquals(0.6, attribute(steve, "dash_strenghty").m_22135_());
		AttributeshandlerProcedure.execute(steve);
		assertEquals(3, attribute(steve, "max_dash_amount").m_22135_());
	}

	@Test
	void respawnKeepsTheBaseValues() {
		run("join Steve");
		ServerPlayer old = player("Steve");
		attribute(old, "max_dash_amount").m_22100_(5);
		attribute(old, "enabledash").m_22100_(0);
		run("respawn");
		assertNotSame(old, Main.player);
		// The base values read by m_22115_ after respawn carry over to the new player: the changed
		// 5 and 0 as well as the untouched 0.7.
		assertEquals(5, attribute(Main.player, "max_dash_amount").m_22115_());
		assertEquals(0, attribute(Main.player, "enabledash").m_22115_());
		assertEquals(0.7, attribute(Main.player, "dash_strenghtxz").m_22115_());
	}
}
