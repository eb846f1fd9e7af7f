// Stand-in for Minecraft 1.20.1's AbstractClientPlayer: a player in a client's level, with the server's entity id.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
	protected AbstractClientPlayer(ClientLevel level, String name, int id) {
		super(level, name);
		m_20234_(id);
		// Joins its level itself; Minecraft adds players via packets.
		level.players.add(this);
	}
}
