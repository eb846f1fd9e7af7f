// Stand-in for Minecraft 1.20.1's client: one per joined player; the current one answers m_91087_().
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;

public class Minecraft {
	public static Minecraft instance;
	public final Options f_91066_ = new Options();
	public final ClientLevel f_91073_ = new ClientLevel();
	public LocalPlayer f_91074_;
	public Connection connection;

	public static Minecraft m_91087_() {
		return instance;
	}
}
