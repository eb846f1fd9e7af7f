// Stand-in for Minecraft 1.20.1's ServerLevel: the server's level; prints the particles it sends.
package net.minecraft.server.level;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/**
 * Particles here are only printed, never sent to players as in Minecraft.
 */
public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public boolean m_5776_() {
		return false;
	}

	public void m_8767_(SimpleParticleType type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
		System.out.printf("[particles] %s x%d at %.2f,%.2f,%.2f%n", type.id(), count, x, y, z);
	}
}
