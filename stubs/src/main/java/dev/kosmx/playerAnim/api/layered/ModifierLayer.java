// Stand-in for KosmX's PlayerAnimator: a layer holding the animation a player plays; it prints what starts.
package dev.kosmx.playerAnim.api.layered;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class ModifierLayer<T extends IAnimation> implements IAnimation {
	public Player owner;
	private T animation;

	public void setAnimation(T animation) {
		this.animation = animation;
		System.out.println("[animation] " + owner.name + " plays " + animation + " on " + Minecraft.m_91087_().f_91074_.name + "'s client");
	}

	// nothing advances time on the stand-in's clients, so a started animation stays active
	@Override
	public boolean isActive() {
		// Ignores the inner animation's isActive, unlike PlayerAnimator.
		return animation != null;
	}
}
