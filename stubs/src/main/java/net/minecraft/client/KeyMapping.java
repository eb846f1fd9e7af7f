// Stand-in for Minecraft 1.20.1's KeyMapping: a named key that is down or up.
package net.minecraft.client;

public class KeyMapping {
	public final String name;
	private boolean isDown;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
	}

	public boolean m_90857_() {
		return isDown;
	}

	public void m_7249_(boolean isDown) {
		this.isDown = isDown;
	}
}
