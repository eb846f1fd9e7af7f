// Stand-in for Forge's CapabilityManager: hands out capabilities and keeps them for the console's status.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;

public class CapabilityManager {
	public static final List<Capability<?>> ALL = new ArrayList<>();

	/**
	 * Each call makes a new capability, while Forge returns the same one for a given type.
	 */
	public static <T> Capability<T> get(CapabilityToken<T> type) {
		Capability<T> capability = new Capability<>();
		ALL.add(capability);
		return capability;
	}
}
