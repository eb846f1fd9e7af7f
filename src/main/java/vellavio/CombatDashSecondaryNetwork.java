/*
 * Sets up a Forge network channel for movement-key state: clients send four WASD flags, the server
 * stores them on the player, and a server-side call reads the stored flags back and sends them to
 * that player's client. Both message types are bound to ids in register, so register must run on
 * both sides before any packet is sent.
 */
package vellavio;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class CombatDashSecondaryNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both the client and server version checks compare against PROTOCOL_VERSION, so a peer
     * reporting any other string is refused on this channel.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("vellavio", "secondary_network"), () -> PROTOCOL_VERSION, version -> PROTOCOL_VERSION.equals(version), version -> PROTOCOL_VERSION.equals(version));

    public static void register() {
        // Ids come from call order: WASDInputPacket gets 0 and WASDInputResponsePacket gets 1, so
        // reordering these lines changes the wire ids on both sides.
        int id = 0;
        INSTANCE.registerMessage(id++, WASDInputPacket.class, WASDInputPacket::encode, WASDInputPacket::decode, WASDInputPacket::handle);
        INSTANCE.registerMessage(id++, WASDInputResponsePacket.class, WASDInputResponsePacket::encode, WASDInputResponsePacket::decode, WASDInputResponsePacket::handle);
    }

    // Reads the last WASD state stored for the player and echoes it back to the client
    public static boolean[] requestWASDInput(Entity entity) {
        if (entity instanceof ServerPlayer serverPlayer) {
            boolean[] inputs = WASDInputUtils.getWASDInputs(serverPlayer);
            INSTANCE.sendTo(new WASDInputResponsePacket(inputs), serverPlayer.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
            return inputs;
        }
        // Any entity that is not a ServerPlayer gets null, so callers must check before indexing
        // the result.
        return null;
    }
}
