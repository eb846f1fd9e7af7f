// Stand-in for Forge's mod loading: finds each mod by its META-INF/mods.toml, builds it, fires its loading events and reads its configs.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

	// Loads the mods of every classes folder on the class path that holds a META-INF/mods.toml
	public static void load(Path gameDir) throws Exception {
		ClassLoader loader = ModLoader.class.getClassLoader();
		for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
					classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), "."), false, loader));
			}
			Config toml = new TomlParser().parse(new InputStreamReader(modsToml.openStream()));
			for (Config mod : toml.<List<Config>>get("mods"))
				load(mod.get("modId"), classes, gameDir);
		}
	}

	private static void load(String modId, List<Class<?>> classes, Path gameDir) throws Exception {
		IEventBus modBus = new EventBus();
		new FMLJavaModLoadingContext(modBus);
		Class<?> main = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
				.orElseThrow(() -> new IllegalStateException("no @Mod(\"" + modId + "\") class"));
		main.getConstructor().newInstance();
		for (Class<?> subscriber : classes) {
			Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
			if (annotation != null && (annotation.modid().isEmpty() || annotation.modid().equals(modId)))
				(annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
		}
		post(modBus, new FMLConstructModEvent());
		post(modBus, new RegisterEvent());
		post(modBus, new EntityAttributeModificationEvent());
		post(modBus, new RegisterCapabilitiesEvent());
		// Every config type is read here from the config folder; Forge reads SERVER configs per
		// world when a server starts.
		for (ModConfig config : ModLoadingContext.get().configs)
			config.spec().load(gameDir.resolve("config").resolve(config.fileName()));
		post(modBus, new FMLCommonSetupEvent());
		// Client setup always runs here; Forge fires it only on the physical client.
		post(modBus, new FMLClientSetupEvent());
		post(modBus, new RegisterKeyMappingsEvent(KEY_MAPPINGS));
	}

	private static void post(IEventBus bus, Event event) {
		// Listeners run on this thread one mod at a time; Forge dispatches these lifecycle events
		// to mods in parallel.
		bus.post(event);
		if (event instanceof ParallelDispatchEvent dispatched)
			dispatched.runQueuedWork();
	}
}
