/*
 * Declares a deferred register holding two sound events in the vellavio namespace, each built from
 * a location whose path equals its registry name. For these entries to exist in the game, REGISTRY
 * has to be attached to the mod event bus.
 */
package vellavio.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CombatDashModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"vellavio");
	/**
	 * The registry name and the ResourceLocation path use the same string, so a rename must change
	 * both.
	 */
	public static final RegistryObject<SoundEvent> DASHSOUND = REGISTRY.register("dashsound", () -> SoundEvent
			.m_262824_(new ResourceLocation("vellavio", "dashsound")));
	public static final RegistryObject<SoundEvent> DASHSOUNDGROUND = REGISTRY.register("dashsoundground",
			() -> SoundEvent.m_262824_(new ResourceLocation("vellavio", "dashsoundground")));
}
