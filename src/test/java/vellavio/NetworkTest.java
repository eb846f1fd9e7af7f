/*
 * Checks which clients and which server state the mod's network messages reach. Each test restarts
 * Host, drives it with console lines through run, and reads either the printed output or the
 * player state. The tests cover movement keys stored as persistent-data flags on the server
 * player, an animation message, dash animations gated by a client config option, and synced
 * variables that only the owning client may receive.
 */
package vellavio;

import static org.junit.jupiter.api.Assertions.*;
import static vellavio.Host.*;

import vellavio.configuration.CombatDashClientConfiguration;
import vellavio.procedures.SetuplayeranimatorProcedure;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;

class NetworkTest {
	@BeforeEach
	void start() throws Exception {
		Host.start();
	}

	@Test
	void heldMovementKeysReachTheServer() {
		run("join Steve", "keys WD");
		CompoundTag data = player("Steve").getPersistentData();
		assertTrue(data.m_128471_("vellavio_forward") && data.m_128471_("vellavio_right"));
		assertFalse(data.m_128471_("vellavio_left") || data.m_128471_("vellavio_backward"));
		// An empty keys line releases all four movement keys, so both flags set above must clear.
		run("keys");
		assertFalse(data.m_128471_("vellavio_forward") || data.m_128471_("vellavio_right"));
	}

	@Test
	void anAnimationForSteveSentToAlexPlaysOnAlexsCopyOfSteve() {
		run("join Steve", "join Alex");
		ServerPlayer steve = player("Steve");
		String printed = capture(() -> CombatDashMod.PACKET_HANDLER.sendTo(new SetuplayeranimatorProcedure.CombatDashModAnimationMessage(Component.m_237113_("dashflip"), steve.m_19879_(), true),
				player("Alex").f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT));
		assertEquals("[animation] Steve plays vellavio:dashflip on Alex's client", printed.trim());
	}

	@Test
	void dashAnimationsReachEveryClientUnlessTheClientConfigTurnsThemOff() {
		run("join Steve", "join Alex", "as Steve", "keys W");
		// Two prints are expected, one per joined client, because each client plays the animation
		// on its own copy of Steve.
		assertEquals(2, count(run("press key.vellavio.dash"), "[animation] Steve plays vellavio:dashanimationground"));
		// The config value is static, so finally restores it for the tests that follow.
		CombatDashClientConfiguration.ENABLEDASHANIM.set(false);
		try {
			assertFalse(run("tick 30", "press key.vellavio.dash").contains("[animation]"));
		} finally {
			CombatDashClientConfiguration.ENABLEDASHANIM.set(true);
		}
	}

	@Test
	void syncedVariablesReachOnlyTheirOwnClient() {
		run("join Steve", "join Alex");
		ServerPlayer steve = player("Steve");
		variables(steve).DashCooldown = 42;
		variables(steve).syncPlayerVariables(steve);
		assertEquals(42, variables(client(steve)).DashCooldown);
		// Alex's client holds its own copy of Steve under the same entity id, and that copy's
		// variables must stay 0.
		AbstractClientPlayer steveOnAlexsClient = (AbstractClientPlayer) client(player("Alex")).m_9236_().m_6815_(steve.m_19879_());
		assertEquals(0, variables(steveOnAlexsClient).DashCooldown);
		assertEquals(0, variables(client(player("Alex"))).DashCooldown);
	}
}
