// Stand-in for KosmX's PlayerAnimator: plays one keyframe animation.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import java.util.Objects;

public class KeyframeAnimationPlayer implements IAnimation {
	private final KeyframeAnimation data;

	public KeyframeAnimationPlayer(KeyframeAnimation data) {
		this.data = Objects.requireNonNull(data, "animation missing from the registry");
	}

	/**
	 * Always true here; PlayerAnimator's goes false when playback ends.
	 */
	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public String toString() {
		return data.name;
	}
}
