/*
 * Copies dash settings from CombatDashServerConfiguration into nine vellavio attributes on a
 * living entity. This runs for each player on login, and other callers can reach it through the
 * public execute. Each attribute is found in the Forge attribute registry by its registry name,
 * read with m_22135_ and written with m_22100_. When CONFIGOVERRIDESATTRIBUTES is false, only
 * attributes still at -992 are filled, so values already set survive. When it is true, all nine
 * are overwritten on every call, with boolean settings stored as 1 or 0.
 */
package vellavio.procedures;

import vellavio.configuration.CombatDashServerConfiguration;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AttributeshandlerProcedure {
	/**
	 * Passes the player who just logged in as the entity, so each login triggers one check or
	 * write of all nine attributes.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Entry for callers that have no event. It passes null for the event, which the private
	 * overload never reads, so both paths behave the same.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * The entity must be a LivingEntity, because every step casts it without a check; any other
	 * type throws ClassCastException at the first cast, before anything is written. A null entity
	 * returns with nothing changed.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// A base value of -992 marks an attribute that still needs its configured default
		if (CombatDashServerConfiguration.CONFIGOVERRIDESATTRIBUTES.get() == false) {
			// Each check compares the value exactly to -992, so any other value, including 0, is
			// left alone. For example, with DASHCOOLDOWNTICKS at 20, a value of -992 becomes 20
			// while 15 stays 15.
			if (((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:dash_cool_down")))
					.m_22135_() == -992) {
				((LivingEntity) entity)
						.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("vellavio:dash_cool_down")))
						.m_22100_((CombatDashServerConfiguration.DASHCOOLDOWNTICKS.get()));
			}
			// The enabled flag is not copied directly; the boolean ENABLEDASH is turned into 1 or
			// 0 below.
			if (((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:enabledash")))
					.m_22135_() == -992) {
				if ((CombatDashServerConfiguration.ENABLEDASH.get())) {
					((LivingEntity) entity)
							.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
									.getValue(new ResourceLocation("vellavio:enabledash")))
							.m_22100_(1);
				} else {
					((LivingEntity) entity)
							.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
									.getValue(new ResourceLocation("vellavio:enabledash")))
							.m_22100_(0);
				}
			}
			// MAXDASHAMOUNT is written as given, with no rounding or range check here.
			if (((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:max_dash_amount")))
					.m_22135_() == -992) {
				((LivingEntity) entity)
						.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("vellavio:max_dash_amount")))
						.m_22100_((CombatDashServerConfiguration.MAXDASHAMOUNT.get()));
			}
			// dash_strenghty pairs with DASHPOWERVARIABLECONFIGY and dash_strenghtxz with
			// DASHPOWERVARIABLECONFIG, the key without the Y. The override branch repeats this
			// pairing, so the two must stay matched in both branches.
			if (((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:dash_strenghty")))
					.m_22135_() == -992) {
				((LivingEntity) entity)
						.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("vellavio:dash_strenghty")))
						.m_22100_((CombatDashServerConfiguration.DASHPOWERVARIABLECONFIGY.get()));
			}
			if (((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:dash_strenghtxz")))
					.m_22135_() == -992) {
				((LivingEntity) entity)
						.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("vellavio:dash_strenghtxz")))
						.m_22100_((CombatDashServerConfiguration.DASHPOWERVARIABLECONFIG.get()));
			}
			// dashjumpmultiplier and iframesduration below follow the same fill-only-at--992
			// pattern, using DASHJUMPSPEEDMULTI and DASHIFRAMEDURATION.
			if (((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:dashjumpmultiplier")))
					.m_22135_() == -992) {
				((LivingEntity) entity)
						.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("vellavio:dashjumpmultiplier")))
						.m_22100_((CombatDashServerConfiguration.DASHJUMPSPEEDMULTI.get()));
			}
			if (((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:iframesduration")))
					.m_22135_() == -992) {
				((LivingEntity) entity)
						.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("vellavio:iframesduration")))
						.m_22100_((CombatDashServerConfiguration.DASHIFRAMEDURATION.get()));
			}
			// The air and ground flags come from the keys ending in DEFAULT and map to 1 or 0 like
			// enabledash. Each attribute is checked on its own, so one can be filled while the
			// others keep earlier values.
			if (((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:enableairdash")))
					.m_22135_() == -992) {
				if ((CombatDashServerConfiguration.ENABLEAIRDASHDEFAULT.get())) {
					((LivingEntity) entity)
							.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
									.getValue(new ResourceLocation("vellavio:enableairdash")))
							.m_22100_(1);
				} else {
					((LivingEntity) entity)
							.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
									.getValue(new ResourceLocation("vellavio:enableairdash")))
							.m_22100_(0);
				}
			}
			if (((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:enablegroundash")))
					.m_22135_() == -992) {
				if ((CombatDashServerConfiguration.ENABLEGROUNDASHDEFAULT.get())) {
					((LivingEntity) entity)
							.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
									.getValue(new ResourceLocation("vellavio:enablegroundash")))
							.m_22100_(1);
				} else {
					((LivingEntity) entity)
							.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
									.getValue(new ResourceLocation("vellavio:enablegroundash")))
							.m_22100_(0);
				}
			}
		} else {
			((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:dash_cool_down")))
					.m_22100_((CombatDashServerConfiguration.DASHCOOLDOWNTICKS.get()));
			((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:max_dash_amount")))
					.m_22100_((CombatDashServerConfiguration.MAXDASHAMOUNT.get()));
			((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:dash_strenghty")))
					.m_22100_((CombatDashServerConfiguration.DASHPOWERVARIABLECONFIGY.get()));
			((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:dash_strenghtxz")))
					.m_22100_((CombatDashServerConfiguration.DASHPOWERVARIABLECONFIG.get()));
			((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:dashjumpmultiplier")))
					.m_22100_((CombatDashServerConfiguration.DASHJUMPSPEEDMULTI.get()));
			((LivingEntity) entity)
					.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
							.getValue(new ResourceLocation("vellavio:iframesduration")))
					.m_22100_((CombatDashServerConfiguration.DASHIFRAMEDURATION.get()));
			// In the override branch each flag is written on every call, whatever its current
			// value, so the stored 1 or 0 matches the config at the time of the call.
			if ((CombatDashServerConfiguration.ENABLEDASH.get())) {
				((LivingEntity) entity)
						.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("vellavio:enabledash")))
						.m_22100_(1);
			} else {
				((LivingEntity) entity)
						.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("vellavio:enabledash")))
						.m_22100_(0);
			}
			// Ground comes before air here, the reverse of the fill-only branch; no step reads
			// another attribute, so the order has no effect.
			if ((CombatDashServerConfiguration.ENABLEGROUNDASHDEFAULT.get())) {
				((LivingEntity) entity)
						.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("vellavio:enablegroundash")))
						.m_22100_(1);
			} else {
				((LivingEntity) entity)
						.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("vellavio:enablegroundash")))
						.m_22100_(0);
			}
			if ((CombatDashServerConfiguration.ENABLEAIRDASHDEFAULT.get())) {
				((LivingEntity) entity)
						.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("vellavio:enableairdash")))
						.m_22100_(1);
			} else {
				((LivingEntity) entity)
						.m_21051_(net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES
								.getValue(new ResourceLocation("vellavio:enableairdash")))
						.m_22100_(0);
			}
		}
	}
}
