// Stand-in for Minecraft 1.20.1's Connection: joins a server player to its own client.
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class Connection {
	public final Minecraft client;
	public ServerPlayer player;

	public Connection(Minecraft client) {
		this.client = client;
		client.connection = this;
	}

	// every client joins through a Connection of its own here, none in memory
	public boolean m_129537_() {
		return false;
	}

	// a joined client stays connected until the host stops
	public boolean m_129536_() {
		return true;
	}
}
