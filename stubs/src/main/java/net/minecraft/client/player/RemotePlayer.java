// Stand-in for Minecraft 1.20.1's RemotePlayer: another player as a client sees it.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class RemotePlayer extends AbstractClientPlayer {
	public RemotePlayer(ClientLevel level, String name, int id) {
		super(level, name, id);
	}
}
