// Stand-in for Forge's RegisterCapabilitiesEvent: capabilities here match by identity, so registering records nothing.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	public <T> void register(Class<T> type) {
	}
}
