// Stand-in for Minecraft 1.20.1's GuiGraphics: prints each image drawn, loudly when its texture is missing.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		boolean present = GuiGraphics.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
		System.out.println((present ? "[hud] " : "[hud] MISSING TEXTURE ") + texture + " at " + x + "," + y);
	}
}
