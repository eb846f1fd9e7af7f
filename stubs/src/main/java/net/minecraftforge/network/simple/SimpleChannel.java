// Stand-in for Forge's SimpleChannel: each message goes through bytes and is handled on the other side of its connection.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Unlike Forge, which sends packets over the network and handles them later on the receiving side,
 * delivery here encodes, decodes and runs the handler at once on the calling thread, with the
 * sender or client set from the given connection.
 */
public class SimpleChannel {
	private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final Map<Integer, Codec<?>> codecs = new HashMap<>();
	private final Map<Class<?>, Integer> indices = new HashMap<>();

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		if (codecs.putIfAbsent(index, new Codec<>(encoder, decoder, handler)) != null)
			throw new IllegalArgumentException("message index " + index + " is taken");
		indices.put(type, index);
	}

	public <M> void sendToServer(M message) {
		deliver(message, Minecraft.m_91087_().connection.player, null);
	}

	public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
		if (direction == NetworkDirection.PLAY_TO_SERVER)
			deliver(message, connection.player, null);
		else
			deliver(message, null, connection.client);
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		sendTo(message, target.connection(), NetworkDirection.PLAY_TO_CLIENT);
	}

	// To the server with its sender, or to a client, which is the current one while it handles the message
	@SuppressWarnings("unchecked")
	private void deliver(Object message, ServerPlayer sender, Minecraft client) {
		Integer index = indices.get(message.getClass());
		if (index == null)
			throw new IllegalArgumentException("message not registered: " + message.getClass().getName());
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		buffer.writeByte(index);
		((Codec<Object>) codecs.get(index)).encoder().accept(message, buffer);
		Codec<Object> codec = (Codec<Object>) codecs.get((int) buffer.readByte());
		Object received = codec.decoder().apply(buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		Minecraft previous = Minecraft.instance;
		if (client != null)
			Minecraft.instance = client;
		try {
			codec.handler().accept(received, () -> context);
		} finally {
			Minecraft.instance = previous;
		}
	}
}
