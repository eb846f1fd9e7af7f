// Stand-in for KosmX's PlayerAnimator: an animation layer.
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
	boolean isActive();
}
