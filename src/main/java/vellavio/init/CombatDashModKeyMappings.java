/*
 * Registers the dash key and sends one dash request to the server each time the key goes down.
 */
package vellavio.init;

import vellavio.CombatDashMod;
import vellavio.network.DashMessage;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class CombatDashModKeyMappings {
	// 82 is GLFW_KEY_R
	public static final KeyMapping DASH = new KeyMapping("key.vellavio.dash", 82, "key.categories.vellavio") {
		// Last seen key state, so only a change from up to down sends; holding the key or repeated
		// down calls send nothing more.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				// Type 0 is the only type DashMessage.pressAction acts on.
				CombatDashMod.PACKET_HANDLER.sendToServer(new DashMessage(0));
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(DASH);
	}
}
