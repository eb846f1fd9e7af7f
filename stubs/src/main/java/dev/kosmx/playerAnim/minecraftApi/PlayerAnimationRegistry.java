// Stand-in for KosmX's PlayerAnimator: finds an animation by its file in assets/<namespace>/player_animation/.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationRegistry {
	public static KeyframeAnimation getAnimation(ResourceLocation id) {
		String file = "assets/" + id.namespace() + "/player_animation/" + id.path() + ".json";
		return PlayerAnimationRegistry.class.getClassLoader().getResource(file) == null ? null : new KeyframeAnimation(id.toString());
	}
}
