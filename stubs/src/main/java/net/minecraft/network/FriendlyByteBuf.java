// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: a netty heap buffer that also carries text components.
package net.minecraft.network;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.network.chat.Component;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
	public FriendlyByteBuf() {
		super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE);
	}

	/**
	 * Writes plain text after an int length; Minecraft sends JSON after a VarInt length.
	 */
	public FriendlyByteBuf m_130083_(Component component) {
		byte[] text = component.getString().getBytes(StandardCharsets.UTF_8);
		writeInt(text.length);
		writeBytes(text);
		return this;
	}

	public Component m_130238_() {
		return Component.m_237113_(readCharSequence(readInt(), StandardCharsets.UTF_8).toString());
	}
}
