/*
 * Reads the four stored flags from the player's persistent data, using the keys
 * WASDInputPacket.handle writes, and returns them in forward, left, backward, right order.
 */
package vellavio;

import net.minecraft.server.level.ServerPlayer;

public class WASDInputUtils {
    public static boolean[] getWASDInputs(ServerPlayer player) {
        boolean forward = player.getPersistentData().m_128471_("vellavio_forward");
        boolean left = player.getPersistentData().m_128471_("vellavio_left");
        boolean backward = player.getPersistentData().m_128471_("vellavio_backward");
        boolean right = player.getPersistentData().m_128471_("vellavio_right");
        return new boolean[]{forward, left, backward, right};
    }
}
