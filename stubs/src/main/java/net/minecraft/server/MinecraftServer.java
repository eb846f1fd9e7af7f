// Stand-in for Minecraft 1.20.1's server: one level, joining, respawning, ticking and running commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerConnectionListener;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
	public final ServerLevel level = new ServerLevel(this);
	private final ServerConnectionListener connectionListener = new ServerConnectionListener();
	private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

	public MinecraftServer() {
		// Commands are registered once, when the server is built; Minecraft posts the event again
		// on reload.
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
	}

	public ServerConnectionListener m_129919_() {
		return connectionListener;
	}

	public ServerPlayer getPlayer(String name) {
		for (Player player : level.players)
			if (player.name.equals(name))
				return (ServerPlayer) player;
		return null;
	}

	// A new client with its own connection; each client's level holds every joined player under the server's ids
	public ServerPlayer join(String name) {
		Minecraft client = new Minecraft();
		Connection connection = new Connection(client);
		ServerPlayer player = new ServerPlayer(this, level, name);
		player.f_8906_ = new ServerGamePacketListenerImpl(connection, player);
		for (Player other : level.players) {
			new RemotePlayer(client.f_91073_, other.name, other.m_19879_());
			new RemotePlayer(((ServerPlayer) other).f_8906_.f_9742_.client.f_91073_, name, player.m_19879_());
		}
		client.f_91074_ = new LocalPlayer(client.f_91073_, name, player.m_19879_());
		level.players.add(player);
		connectionListener.m_184193_().add(connection);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public ServerPlayer respawn(ServerPlayer old) {
		ServerPlayer player = new ServerPlayer(this, level, old.name);
		player.m_20234_(old.m_19879_());
		player.permissionLevel = old.permissionLevel;
		player.f_8906_ = new ServerGamePacketListenerImpl(old.f_8906_.f_9742_, player);
		level.players.set(level.players.indexOf(old), player);
		old.invalidateCaps();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		return player;
	}

	/**
	 * Only tick events are posted and f_19802_ is counted down; Minecraft's tick also moves
	 * entities and runs the world.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (Player player : List.copyOf(level.players)) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			if (player.f_19802_ > 0)
				player.f_19802_--;
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void runCommand(CommandSourceStack source, String command) {
		try {
			// Errors are printed to standard output rather than sent back to the source as
			// Minecraft does.
			commands.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) {
			System.out.println("[error] " + e.getMessage());
		}
	}
}
