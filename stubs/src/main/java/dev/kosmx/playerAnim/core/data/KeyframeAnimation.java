// Stand-in for KosmX's PlayerAnimator: a loaded animation, known here by its name only.
package dev.kosmx.playerAnim.core.data;

public class KeyframeAnimation {
	public final String name;

	public KeyframeAnimation(String name) {
		this.name = name;
	}
}
