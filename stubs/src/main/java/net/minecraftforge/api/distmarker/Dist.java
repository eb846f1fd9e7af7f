// Stand-in for Forge's Dist: the host plays both sides in one JVM.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
