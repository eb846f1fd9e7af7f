/*
 * Performs one dash for an entity. It first picks a direction from three per-player flags (S, A,
 * D, or none) and stores the resulting angle in the dashyaw capability field. It then starts a
 * matching keyframe animation, pushes the entity along that angle with attribute-scaled strength,
 * and adds to its dash cooldown. On the client side the animation is started directly; on the
 * server side it is broadcast as a CombatDashModAnimationMessage packet, so the method is written
 * to run on either side. Ground and air dashes differ in their sound, in the vertical push, and in
 * a delayed jump multiplier. dashyaw must be written before the movement step, because that step
 * reads it back from the capability.
 */
package vellavio.procedures;

import vellavio.CombatDashMod;
import vellavio.configuration.CombatDashClientConfiguration;
import vellavio.configuration.CombatDashServerConfiguration;
import vellavio.network.CombatDashModVariables;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stateless holder of the static execute method; every value it works with lives in the entity's
 * capability, its persistent data or its attributes.
 */
public class DashmovepartProcedure {
	/**
	 * The entity must be a LivingEntity, since the cooldown step at the end casts it without a
	 * check; x, y and z are used only as the sound position. When the capability is absent, reads
	 * fall back to a fresh default PlayerVariables while the ifPresent writes are skipped.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Set only in the no-flag branch; when true it skips all movement, sound, iframe and
		// magic-circle steps below, but the cooldown is still added.
		boolean noDASH = false;
		// S is tested first, then A, then D, so S wins over A or D and A wins over D when several
		// flags are set.
		if ((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).localdashvaraibleS) {
			{
				// Backward dash turns the angle by 180 degrees: at a yaw of 0, dashyaw becomes 180
				// and the movement step uses 180 + 90 = 270 degrees, where cos is 0 and sin is -1,
				// so only z is pushed, toward negative values.
				double _setval = entity.m_146908_() + 180;
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dashyaw = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The client config switch gates only the animations, never the movement, sound or
			// cooldown.
			if (CombatDashClientConfiguration.ENABLEDASHANIM.get()) {
				// Back dash on the ground (m_20096_) plays dashanimationgroundback when the
				// vellavio:enablegroundash attribute value is exactly 1.
				if (entity.m_20096_()) {
					if (((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:enablegroundash"))).m_22135_() == 1) {
						// Client side replaces whatever the player's vellavio:player_animation
						// layer is playing; if no such layer is stored for this player, the lookup
						// gives null and nothing plays.
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("vellavio", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("vellavio", "dashanimationgroundback"))));
								}
							}
						}
						// Server side sends the animation name plus the entity's m_19879_ value to
						// every connection passing both checks, so clients start it themselves;
						// non-player entities get no packet.
						if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srv) {
							List<Connection> _conns = srv.m_7654_().m_129919_().m_184193_();
							// Holds the connection list's monitor while iterating, so code that
							// locks the same list cannot change it during the loop.
							synchronized (_conns) {
								for (Iterator<Connection> iterator = _conns.iterator(); iterator.hasNext();) {
									Connection connection = iterator.next();
									if (!connection.m_129537_() && connection.m_129536_())
										CombatDashMod.PACKET_HANDLER.sendTo(
												new SetuplayeranimatorProcedure.CombatDashModAnimationMessage(Component.m_237113_("dashanimationgroundback"), entity.m_19879_(), true),
												connection, NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) < ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21233_() : -1)) / 2) {
					// Reached in the air only when m_21223_ is below half of m_21233_, e.g. 8
					// against 20 but not 10 against 20; it then plays the ground back animation,
					// gated by the ground attribute rather than the air one.
					if (((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:enablegroundash"))).m_22135_() == 1) {
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("vellavio", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("vellavio", "dashanimationgroundback"))));
								}
							}
						}
						if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srv) {
							List<Connection> _conns = srv.m_7654_().m_129919_().m_184193_();
							synchronized (_conns) {
								for (Iterator<Connection> iterator = _conns.iterator(); iterator.hasNext();) {
									Connection connection = iterator.next();
									if (!connection.m_129537_() && connection.m_129536_())
										CombatDashMod.PACKET_HANDLER.sendTo(
												new SetuplayeranimatorProcedure.CombatDashModAnimationMessage(Component.m_237113_("dashanimationgroundback"), entity.m_19879_(), true),
												connection, NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
				} else {
					// Otherwise the airborne back dash plays dashflipbackwards, gated by the
					// vellavio:enableairdash attribute.
					if (((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:enableairdash"))).m_22135_() == 1) {
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("vellavio", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("vellavio", "dashflipbackwards"))));
								}
							}
						}
						if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srv) {
							List<Connection> _conns = srv.m_7654_().m_129919_().m_184193_();
							synchronized (_conns) {
								for (Iterator<Connection> iterator = _conns.iterator(); iterator.hasNext();) {
									Connection connection = iterator.next();
									if (!connection.m_129537_() && connection.m_129536_())
										CombatDashMod.PACKET_HANDLER.sendTo(
												new SetuplayeranimatorProcedure.CombatDashModAnimationMessage(Component.m_237113_("dashflipbackwards"), entity.m_19879_(), true),
												connection, NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
				}
			}
		} else if ((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).LOCALDASHVARIABLEA) {
			{
				// Left dash subtracts 90: at a yaw of 0 the movement angle becomes -90 + 90 = 0
				// degrees, so cos 1 and sin 0 push only along positive x.
				double _setval = entity.m_146908_() - 90;
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dashyaw = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// && binds tighter than ||, so the animation plays when the ground attribute is 1
			// while on the ground, or the air attribute is 1 while airborne, and only with the
			// client switch on.
			if (CombatDashClientConfiguration.ENABLEDASHANIM.get() && (((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:enablegroundash"))).m_22135_() == 1
					&& entity.m_20096_() || ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:enableairdash"))).m_22135_() == 1
							&& !entity.m_20096_())) {
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("vellavio", "player_animation"));
						if (animation != null) {
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("vellavio", "dashflipamove"))));
						}
					}
				}
				if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srv) {
					List<Connection> _conns = srv.m_7654_().m_129919_().m_184193_();
					synchronized (_conns) {
						for (Iterator<Connection> iterator = _conns.iterator(); iterator.hasNext();) {
							Connection connection = iterator.next();
							if (!connection.m_129537_() && connection.m_129536_())
								CombatDashMod.PACKET_HANDLER.sendTo(new SetuplayeranimatorProcedure.CombatDashModAnimationMessage(Component.m_237113_("dashflipamove"), entity.m_19879_(), true),
										connection, NetworkDirection.PLAY_TO_CLIENT);
						}
					}
				}
			}
		} else if ((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).localdashvariableD) {
			{
				// Right dash adds 90: at a yaw of 0 the movement angle is 180 degrees, so x is
				// pushed negative and z is unchanged.
				double _setval = entity.m_146908_() + 90;
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dashyaw = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (CombatDashClientConfiguration.ENABLEDASHANIM.get() && (((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:enablegroundash"))).m_22135_() == 1
					&& entity.m_20096_() || ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:enableairdash"))).m_22135_() == 1
							&& !entity.m_20096_())) {
				if (world.m_5776_()) {
					if (entity instanceof AbstractClientPlayer player) {
						ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("vellavio", "player_animation"));
						if (animation != null) {
							animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("vellavio", "dashflipdmove"))));
						}
					}
				}
				if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srv) {
					List<Connection> _conns = srv.m_7654_().m_129919_().m_184193_();
					synchronized (_conns) {
						for (Iterator<Connection> iterator = _conns.iterator(); iterator.hasNext();) {
							Connection connection = iterator.next();
							if (!connection.m_129537_() && connection.m_129536_())
								CombatDashMod.PACKET_HANDLER.sendTo(new SetuplayeranimatorProcedure.CombatDashModAnimationMessage(Component.m_237113_("dashflipdmove"), entity.m_19879_(), true),
										connection, NetworkDirection.PLAY_TO_CLIENT);
						}
					}
				}
			}
		} else if (!((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).LOCALDASHVARIABLEA)
				&& !((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).localdashvariableD)
				&& !((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).localdashvaraibleS)
				|| (entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).localdashvariableD
						&& (entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).LOCALDASHVARIABLEA) {
			{
				// Every call with none of the three flags set lands here; dashyaw is the plain
				// yaw, so at yaw 0 the movement angle is 90 degrees and only positive z is pushed.
				double _setval = entity.m_146908_();
				entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dashyaw = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// A true m_21255_ cancels the movement section; the test on the next condition also
			// keeps the forward animation from starting.
			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21255_()) {
				noDASH = true;
			}
			if (CombatDashClientConfiguration.ENABLEDASHANIM.get() && !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21255_() : false)) {
				// Forward dash picks dashanimationground on the ground and dashflip in the air,
				// each gated by its own attribute.
				if (entity.m_20096_()) {
					if (((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:enablegroundash"))).m_22135_() == 1) {
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("vellavio", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("vellavio", "dashanimationground"))));
								}
							}
						}
						if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srv) {
							List<Connection> _conns = srv.m_7654_().m_129919_().m_184193_();
							synchronized (_conns) {
								for (Iterator<Connection> iterator = _conns.iterator(); iterator.hasNext();) {
									Connection connection = iterator.next();
									if (!connection.m_129537_() && connection.m_129536_())
										CombatDashMod.PACKET_HANDLER.sendTo(
												new SetuplayeranimatorProcedure.CombatDashModAnimationMessage(Component.m_237113_("dashanimationground"), entity.m_19879_(), true),
												connection, NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
				} else {
					if (((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:enableairdash"))).m_22135_() == 1) {
						if (world.m_5776_()) {
							if (entity instanceof AbstractClientPlayer player) {
								ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player)
										.get(new ResourceLocation("vellavio", "player_animation"));
								if (animation != null) {
									animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("vellavio", "dashflip"))));
								}
							}
						}
						if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel srv) {
							List<Connection> _conns = srv.m_7654_().m_129919_().m_184193_();
							synchronized (_conns) {
								for (Iterator<Connection> iterator = _conns.iterator(); iterator.hasNext();) {
									Connection connection = iterator.next();
									if (!connection.m_129537_() && connection.m_129536_())
										CombatDashMod.PACKET_HANDLER.sendTo(new SetuplayeranimatorProcedure.CombatDashModAnimationMessage(Component.m_237113_("dashflip"), entity.m_19879_(), true),
												connection, NetworkDirection.PLAY_TO_CLIENT);
								}
							}
						}
					}
				}
			}
		}
		if (noDASH == false) {
			// With the server magic-circle switch on and the entity airborne with air dashing
			// enabled, dodashes is set to true and synced; nothing in this method sets it back to
			// false.
			if (CombatDashServerConfiguration.ENABLEDASHMAGICIRCLES.get() && !entity.m_20096_()) {
				if (((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:enableairdash"))).m_22135_() == 1) {
					{
						boolean _setval = true;
						entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.dodashes = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// Ground dash: ground sound, a horizontal push with an extra 1.2 factor, a delayed
			// jump multiplier and iframes; vertical velocity is kept as it is.
			if (entity.m_20096_()) {
				if (((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:enablegroundash"))).m_22135_() == 1) {
					// The server plays the sound through m_5594_ with a null player argument; the
					// client plays it locally through m_7785_.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("vellavio:dashsoundground")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("vellavio:dashsoundground")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					entity.f_19864_ = true;
					// Adds the cos and sin of (dashyaw + 90) degrees, times
					// vellavio:dash_strenghtxz times 1.2, to the current x and z. With strength 1
					// and dashyaw 0 the angle is 90 degrees, so x gains 0 and z gains 1.2.
					entity.m_20256_(new Vec3(
							(entity.m_20184_().m_7096_() + Math
									.cos((((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).dashyaw + 90) * (Math.PI / 180)))
									* ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:dash_strenghtxz"))).m_22135_() * 1.2),
							(entity.m_20184_().m_7098_()),
							(entity.m_20184_().m_7094_() + Math
									.sin((((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).dashyaw + 90) * (Math.PI / 180)))
									* ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:dash_strenghtxz"))).m_22135_() * 1.2)));
					// Arms the one-shot jump multiplier read by the loop below; the flag is kept
					// in the entity's persistent data.
					entity.getPersistentData().m_128379_("movementarrowsdashjumpcounterforspeed", true);
					// checks now and on the next ticks; the jump multiplier is applied once, as soon as the entity is airborne
					new Object() {
						// timedLoop(0, 4, 1) checks at current 0 immediately and re-queues itself
						// through queueServerWork with a delay argument of 1 while total > current
						// + 1. Checks therefore run for current 0, 1, 2 and 3, and the call at 3
						// queues a final step that does nothing.
						void timedLoop(int current, int total, int ticks) {
							// If the entity leaves the ground within those checks, x and z are
							// scaled by vellavio:dashjumpmultiplier, e.g. 1.2 becomes 1.8 at 1.5.
							// Clearing the flag stops later checks from scaling again; if the
							// entity stays grounded, the flag is left true.
							if (!entity.m_20096_() && entity.getPersistentData().m_128471_("movementarrowsdashjumpcounterforspeed")) {
								entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() * ((LivingEntity) entity)
										.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:dashjumpmultiplier"))).m_22135_()),
										(entity.m_20184_().m_7098_()),
										(entity.m_20184_().m_7094_() * ((LivingEntity) entity)
												.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:dashjumpmultiplier"))).m_22135_())));
								entity.getPersistentData().m_128379_("movementarrowsdashjumpcounterforspeed", false);
							}
							final int tick2 = ticks;
							CombatDashMod.queueServerWork(tick2, () -> {
								if (total > current + 1) {
									timedLoop(current + 1, total, tick2);
								}
							});
						}
					}.timedLoop(0, 4, 1);
					// When vellavio:iframesduration is at least 1 and m_20147_ is false, the value
					// is truncated into f_19802_, so 10.7 becomes 10; values below 1 leave
					// f_19802_ untouched.
					if (((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:iframesduration"))).m_22135_() >= 1 && !entity.m_20147_()) {
						entity.f_19802_ = (int) ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:iframesduration"))).m_22135_();
					}
				}
			} else if (((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:enableairdash"))).m_22135_() == 1 && !entity.m_20096_()) {
				// Air dash, reached only when airborne with air dashing enabled: it plays
				// vellavio:dashsound and follows the same iframe rule as the ground dash.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("vellavio:dashsound")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("vellavio:dashsound")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
				if (((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:iframesduration"))).m_22135_() >= 1 && !entity.m_20147_()) {
					entity.f_19802_ = (int) ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:iframesduration"))).m_22135_();
				}
				// Both cases add the cos and sin of (dashyaw + 90) degrees times
				// vellavio:dash_strenghtxz to x and z, without the ground's 1.2 factor. They
				// replace y with (the y field of m_20154_ plus the current y) times
				// vellavio:dash_strenghty, e.g. (0.5 + -0.2) * 2 = 0.6.
				if ((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).localdashvaraibleS) {
					entity.f_19864_ = true;
					entity.m_20256_(new Vec3(
							(entity.m_20184_().m_7096_() + Math
									.cos((((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).dashyaw + 90) * (Math.PI / 180)))
									* ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:dash_strenghtxz"))).m_22135_()),
							((entity.m_20154_().f_82480_ + entity.m_20184_().m_7098_()) * ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:dash_strenghty"))).m_22135_()),
							(entity.m_20184_().m_7094_() + Math
									.sin((((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).dashyaw + 90) * (Math.PI / 180)))
									* ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:dash_strenghtxz"))).m_22135_())));
				} else {
					entity.f_19864_ = true;
					entity.m_20256_(new Vec3(
							(entity.m_20184_().m_7096_() + Math
									.cos((((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).dashyaw + 90) * (Math.PI / 180)))
									* ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:dash_strenghtxz"))).m_22135_()),
							((entity.m_20154_().f_82480_ + entity.m_20184_().m_7098_()) * ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:dash_strenghty"))).m_22135_()),
							(entity.m_20184_().m_7094_() + Math
									.sin((((entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).dashyaw + 90) * (Math.PI / 180)))
									* ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:dash_strenghtxz"))).m_22135_())));
				}
			}
		}
		{
			// Each dash adds vellavio:dash_cool_down divided by vellavio:max_dash_amount to
			// DashCooldown, so with 60 and 3 each dash adds 20 and three dashes reach 60. A max of
			// 0 gives an infinite share, or NaN when the cooldown is also 0.
			double _setval = (entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CombatDashModVariables.PlayerVariables())).DashCooldown
					+ ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:dash_cool_down"))).m_22135_()
							/ ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("vellavio:max_dash_amount"))).m_22135_();
			entity.getCapability(CombatDashModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.DashCooldown = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
