/*
 * Carries a boolean array from server to client. encode writes one boolean per array element, but
 * decode always reads exactly four. The array must therefore hold four entries for the stream to
 * line up. handle consumes nothing and only marks the packet handled.
 */
package vellavio;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class WASDInputResponsePacket {
    private final boolean[] inputs;

    public WASDInputResponsePacket(boolean[] inputs) {
        this.inputs = inputs;
    }

    public static void encode(WASDInputResponsePacket packet, FriendlyByteBuf buf) {
        for (boolean input : packet.inputs) {
            buf.writeBoolean(input);
        }
    }

    public static WASDInputResponsePacket decode(FriendlyByteBuf buf) {
        // Four slots match the forward, left, backward, right array built by WASDInputUtils.
        boolean[] inputs = new boolean[4];
        for (int i = 0; i < 4; i++) {
            inputs[i] = buf.readBoolean();
        }
        return new WASDInputResponsePacket(inputs);
    }

    public static void handle(WASDInputResponsePacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The received inputs are not used further on the client
        });
        ctx.get().setPacketHandled(true);
    }
}
