// Stand-in for Minecraft 1.20.1's start: loads the mods, starts a server and reads console commands, one a line.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.Window;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	public static MinecraftServer server;
	public static ServerPlayer player;

	/**
	 * Unlike Minecraft's Main, which starts the game window from launch options, this reads one
	 * console line at a time until end of input or quit; a RuntimeException from a line is printed
	 * and the loop goes on.
	 */
	public static void main(String[] args) throws Exception {
		ModLoader.load(Path.of(args.length == 2 && args[0].equals("--gameDir") ? args[1] : "run"));
		server = new MinecraftServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			try {
				run(line.trim());
			} catch (RuntimeException e) {
				System.out.println("[error] " + e);
			}
		}
	}

	// The current player and its client
	private static void use(ServerPlayer current) {
		if (current == null)
			throw new IllegalArgumentException("no such player");
		// Switching the current player also swaps Minecraft.instance, whereas the real game has a
		// single client instance for the process.
		player = current;
		Minecraft.instance = current.f_8906_.f_9742_.client;
	}

	public static void run(String line) {
		System.out.println("> " + line);
		String[] words = line.split(" +", 2);
		String arg = words.length > 1 ? words[1] : "";
		switch (words[0]) {
			case "join" -> use(server.join(arg));
			case "as" -> use(server.getPlayer(arg));
			case "keys" -> {
				Options options = Minecraft.m_91087_().f_91066_;
				options.f_92085_.m_7249_(arg.contains("W"));
				options.f_92086_.m_7249_(arg.contains("A"));
				options.f_92087_.m_7249_(arg.contains("S"));
				options.f_92088_.m_7249_(arg.contains("D"));
				MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
			}
			case "press" -> {
				KeyMapping key = ModLoader.KEY_MAPPINGS.stream().filter(k -> k.name.equals(arg)).findFirst().orElseThrow(() -> new IllegalArgumentException("no key mapping " + arg));
				key.m_7249_(true);
				key.m_7249_(false);
			}
			case "ground" -> player.onGround = arg.equals("on");
			case "fly" -> player.fallFlying = arg.equals("on");
			case "offhand" -> player.offhand = Minecraft.m_91087_().f_91074_.offhand = arg.equals("none") ? ItemStack.f_41583_ : new ItemStack(new Item("minecraft:" + arg));
			case "look" -> {
				String[] angles = arg.split(" ");
				player.yRot = Float.parseFloat(angles[0]);
				player.xRot = angles.length > 1 ? Float.parseFloat(angles[1]) : 0;
			}
			case "tick" -> {
				for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--)
					server.tick();
			}
			case "op" -> server.getPlayer(arg).permissionLevel = 4;
			case "console" -> server.runCommand(new CommandSourceStack(server, null, 4), arg);
			// The hud always gets a fixed 427 by 240 scaled window, where the real game passes the
			// window's current size.
			case "hud" -> MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(new Window(427, 240), new GuiGraphics()));
			case "status" -> status();
			case "respawn" -> use(server.respawn(player));
			default -> {
				if (!line.startsWith("/"))
					throw new IllegalArgumentException("unknown console command " + words[0]);
				server.runCommand(new CommandSourceStack(server, player, player.permissionLevel), line);
			}
		}
	}

	private static void status() {
		Vec3 motion = player.m_20184_();
		System.out.printf("%s at %.2f,%.2f,%.2f yaw %.1f pitch %.1f ground=%s fallFlying=%s offhand=%s i-frames=%d%n", player.name, player.x, player.y, player.z, player.yRot, player.xRot,
				player.onGround, player.fallFlying, player.offhand.m_41720_().id(), player.f_19802_);
		System.out.printf("motion %.3f,%.3f,%.3f%n", motion.f_82479_, motion.f_82480_, motion.f_82481_);
		for (Capability<?> capability : CapabilityManager.ALL)
			player.getCapability(capability, null).ifPresent(variables -> System.out.println("variables" + fields(variables)));
		System.out.println("data " + player.getPersistentData());
		StringBuilder attributes = new StringBuilder("attributes");
		for (ResourceLocation id : ForgeRegistries.ATTRIBUTES.getKeys()) {
			AttributeInstance instance = player.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(id));
			if (instance != null)
				attributes.append(' ').append(id).append('=').append(instance.m_22135_());
		}
		System.out.println(attributes);
	}

	private static String fields(Object object) {
		StringBuilder text = new StringBuilder();
		for (Field field : object.getClass().getFields())
			if (!Modifier.isStatic(field.getModifiers()))
				try {
					text.append(' ').append(field.getName()).append('=').append(field.get(object));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
		return text.toString();
	}
}
