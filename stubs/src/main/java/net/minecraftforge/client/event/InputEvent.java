// Stand-in for Forge's InputEvent: fired on the forge bus when the current client's keys change.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
	public static class Key extends InputEvent {
	}
}
