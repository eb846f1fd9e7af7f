/*
 * On every client input event, reads whether each of the four movement keys is held and sends the
 * result to the server as a WASDInputPacket.
 */
package vellavio.client;

import vellavio.CombatDashSecondaryNetwork;
import vellavio.WASDInputPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WASDInputHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is sent while mc.f_91074_ is null.
        if (mc.f_91074_ != null) {
            boolean forward = mc.f_91066_.f_92085_.m_90857_();
            boolean left = mc.f_91066_.f_92086_.m_90857_();
            boolean backward = mc.f_91066_.f_92087_.m_90857_();
            boolean right = mc.f_91066_.f_92088_.m_90857_();

            // Send the new state to the server
            CombatDashSecondaryNetwork.INSTANCE.sendToServer(new WASDInputPacket(forward, left, backward, right));
        }
    }
}
