/*
 * Carries the four movement-key flags from client to server. encode writes and decode reads one
 * boolean each in the fixed order forward, left, backward, right. handle then writes them into the
 * sender's persistent data, where WASDInputUtils reads them back.
 */
package vellavio;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class WASDInputPacket {
    private final boolean forward;
    private final boolean left;
    private final boolean backward;
    private final boolean right;

    public WASDInputPacket(boolean forward, boolean left, boolean backward, boolean right) {
        this.forward = forward;
        this.left = left;
        this.backward = backward;
        this.right = right;
    }

    /**
     * This write order must match the argument order in decode; swapping two lines would silently
     * swap those keys on the server.
     */
    public static void encode(WASDInputPacket packet, FriendlyByteBuf buf) {
        buf.writeBoolean(packet.forward);
        buf.writeBoolean(packet.left);
        buf.writeBoolean(packet.backward);
        buf.writeBoolean(packet.right);
    }

    public static WASDInputPacket decode(FriendlyByteBuf buf) {
        return new WASDInputPacket(buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(WASDInputPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers the storage step to the main thread instead of touching player data
        // on the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            // With no sending player the flags are dropped and nothing is stored.
            if (sender != null) {
                // Handle the WASD input on the server side
                sender.getPersistentData().m_128379_("vellavio_forward", packet.forward);
                // These key strings must stay identical to the ones read in WASDInputUtils, or the
                // server reads back stale or unset values.
                sender.getPersistentData().m_128379_("vellavio_left", packet.left);
                sender.getPersistentData().m_128379_("vellavio_backward", packet.backward);
                sender.getPersistentData().m_128379_("vellavio_right", packet.right);
            }
        });
        // The packet is marked handled at once, even though the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
