/*
 * Starts the mod's host in this JVM and gives tests helpers to drive its console, capture output
 * and reach players, capabilities and attributes. The mod loads only once per JVM, while each
 * start builds a new server. So server state resets between tests, but registries and config
 * values stay.
 */
package vellavio;

import vellavio.network.CombatDashModVariables;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

// Boots the stand-in host in this JVM and drives it through its console
public class Host {
	public static Path gameDir;

	// Loads the mod once, from a client config whose GUI location is not the default, then starts a new server
	public static void start() throws Exception {
		// gameDir doubles as the loaded-once flag. The client config written here sets only the xz
		// position, so the other settings keep their defaults; the tests see -100 and -142.
		if (gameDir == null) {
			gameDir = Files.createTempDirectory("combatdash");
			Files.createDirectories(gameDir.resolve("config"));
			Files.writeString(gameDir.resolve("config/vellavio-client.toml"), "[Gui]\n\"Dash Gui Location on Screen xz\" = -100.0\n");
			ModLoader.load(gameDir);
		}
		Main.server = new MinecraftServer();
	}

	// Runs console lines and returns what they printed
	public static String run(String... lines) {
		return capture(() -> {
			for (String line : lines)
				Main.run(line);
		});
	}

	public static String capture(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	public static ServerPlayer player(String name) {
		return Main.server.getPlayer(name);
	}

	public static LocalPlayer client(ServerPlayer player) {
		return player.f_8906_.f_9742_.client.f_91074_;
	}

	public static CombatDashModVariables.PlayerVariables variables(Entity entity) {
		// Returns null rather than a fallback, so tests can assert that the capability is
		// attached.
		return entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	public static AttributeInstance attribute(Entity entity, String name) {
		return ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio", name)));
	}

	public static int count(String text, String part) {
		// Pattern.quote makes the part a literal, and limit -1 keeps trailing empty pieces so a
		// match at the very end still counts: "a,b," split on "," gives 3 pieces, count 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
