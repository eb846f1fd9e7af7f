/*
 * Registers nine dash-related attributes through a deferred register bound to the mod event bus
 * when the mod is constructed. Each attribute is then added to EntityType.f_20532_ during
 * attribute modification. The nested Utils listener copies every attribute's value from the old
 * player to the new one when a player is cloned. Adding an attribute means touching three places:
 * a RegistryObject field, addAttributes and persistAttributes.
 */
package vellavio.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CombatDashModAttributes {

	public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES,
			"vellavio");
	/**
	 * RangedAttribute takes a default, a minimum and a maximum; here the default and minimum are
	 * both -992, and the maximum is 1, so values are limited to [-992, 1].
	 */
	public static final RegistryObject<Attribute> ENABLEDASH = ATTRIBUTES.register("enabledash",
			() -> (new RangedAttribute("attribute.vellavio.enabledash", -992d, -992d, 1d)).m_22084_(true));
	/**
	 * Unlike ENABLEDASH, this and the following attributes share the -992 default and minimum but
	 * allow up to 1.000000035E9.
	 */
	public static final RegistryObject<Attribute> DASHCOOLDOWN = ATTRIBUTES.register("dash_cool_down", () -> (new RangedAttribute("attribute.vellavio.dash_cool_down", -992d, -992d, 1.000000035E9d)).m_22084_(true));
	public static final RegistryObject<Attribute> MAXDASHAMOUNT = ATTRIBUTES.register("max_dash_amount", () -> (new RangedAttribute("attribute.vellavio.max_dash_amount", -992d, -992d, 1.000000035E9d)).m_22084_(true));
	public static final RegistryObject<Attribute> DASHJUMPMULTIPLIER = ATTRIBUTES.register("dashjumpmultiplier", () -> (new RangedAttribute("attribute.vellavio.dashjumpmultiplier", -992d, -992d, 1.000000035E9d)).m_22084_(true));
	public static final RegistryObject<Attribute> DASHSTRENGHTXZ = ATTRIBUTES.register("dash_strenghtxz", () -> (new RangedAttribute("attribute.vellavio.dash_strenghtxz", -992d, -992d, 1.000000035E9d)).m_22084_(true));
	public static final RegistryObject<Attribute> DASHSTRENGHTY = ATTRIBUTES.register("dash_strenghty", () -> (new RangedAttribute("attribute.vellavio.dash_strenghty", -992d, -992d, 1.000000035E9d)).m_22084_(true));
	public static final RegistryObject<Attribute> ENABLEAIRDASH = ATTRIBUTES.register("enableairdash", () -> (new RangedAttribute("attribute.vellavio.enableairdash", -992d, -992d, 1.000000035E9d)).m_22084_(true));
	public static final RegistryObject<Attribute> ENABLEGROUNDASH = ATTRIBUTES.register("enablegroundash", () -> (new RangedAttribute("attribute.vellavio.enablegroundash", -992d, -992d, 1.000000035E9d)).m_22084_(true));
	/**
	 * The iframe attribute has a lower ceiling of 99999, so values are limited to [-992, 99999].
	 */
	public static final RegistryObject<Attribute> IFRAMESDURATION = ATTRIBUTES.register("iframesduration", () -> (new RangedAttribute("attribute.vellavio.iframesduration", -992d, -992d, 99999.0d)).m_22084_(true));
	
	@SubscribeEvent
    public static void register(FMLConstructModEvent event) {
        // The register call is queued through enqueueWork and attaches ATTRIBUTES to the mod event
        // bus; the RegistryObject fields above resolve only after that registration has run.
        event.enqueueWork(() -> {
            ATTRIBUTES.register(FMLJavaModLoadingContext.get().getModEventBus());
        });
    }
	
    @SubscribeEvent
    public static void addAttributes(EntityAttributeModificationEvent event) {
        // Each get() here requires registration to have completed, which holds because this event
        // fires after registries are filled.
        event.add(EntityType.f_20532_, ENABLEDASH.get());
        event.add(EntityType.f_20532_, DASHCOOLDOWN.get());
        event.add(EntityType.f_20532_, MAXDASHAMOUNT.get());
        event.add(EntityType.f_20532_, DASHJUMPMULTIPLIER.get());
        event.add(EntityType.f_20532_, DASHSTRENGHTXZ.get());
        event.add(EntityType.f_20532_, DASHSTRENGHTY.get());
        event.add(EntityType.f_20532_, ENABLEAIRDASH.get());
        event.add(EntityType.f_20532_, ENABLEGROUNDASH.get());
        event.add(EntityType.f_20532_, IFRAMESDURATION.get());
    }

    /**
     * This nested listener uses the default bus, not the mod bus, because PlayerEvent.Clone is
     * posted on the Forge event bus.
     */
    @Mod.EventBusSubscriber
    private class Utils {

        @SubscribeEvent
        public static void persistAttributes(final PlayerEvent.Clone event) {
            // getOriginal is the entity being replaced and getEntity is its replacement, so values
            // flow from oldP to newP.
            final Player oldP = event.getOriginal();
            final Player newP = event.getEntity();
            // Each line reads one attribute on oldP and applies it to newP; all nine registered
            // attributes appear, in registration order.
            newP.m_21051_(ENABLEDASH.get()).m_22100_(oldP.m_21051_(ENABLEDASH.get()).m_22115_());
            newP.m_21051_(DASHCOOLDOWN.get()).m_22100_(oldP.m_21051_(DASHCOOLDOWN.get()).m_22115_());
            newP.m_21051_(MAXDASHAMOUNT.get()).m_22100_(oldP.m_21051_(MAXDASHAMOUNT.get()).m_22115_());
            newP.m_21051_(DASHJUMPMULTIPLIER.get()).m_22100_(oldP.m_21051_(DASHJUMPMULTIPLIER.get()).m_22115_());
            newP.m_21051_(DASHSTRENGHTXZ.get()).m_22100_(oldP.m_21051_(DASHSTRENGHTXZ.get()).m_22115_());
            newP.m_21051_(DASHSTRENGHTY.get()).m_22100_(oldP.m_21051_(DASHSTRENGHTY.get()).m_22115_());
            newP.m_21051_(ENABLEAIRDASH.get()).m_22100_(oldP.m_21051_(ENABLEAIRDASH.get()).m_22115_());
            newP.m_21051_(ENABLEGROUNDASH.get()).m_22100_(oldP.m_21051_(ENABLEGROUNDASH.get()).m_22115_());
            newP.m_21051_(IFRAMESDURATION.get()).m_22100_(oldP.m_21051_(IFRAMESDURATION.get()).m_22115_());
        }

    }
}
