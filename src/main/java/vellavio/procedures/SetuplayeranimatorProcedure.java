/*
 * Sets up client-side player animation layers and the packet that starts a named animation on a
 * given player. On client setup, a factory gives each client player an empty ModifierLayer under
 * vellavio:player_animation. The message handler later looks that layer up and fills it with a
 * keyframe animation from the registry. The nested message class subscribes without a Dist limit,
 * so its packet registers on both sides, while the factory registration is client only.
 */
package vellavio.procedures;

import vellavio.CombatDashMod;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SetuplayeranimatorProcedure {
	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		// This id must match the one the handler uses to find the layer.
		PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(new ResourceLocation("vellavio", "player_animation"), 1000, SetuplayeranimatorProcedure::registerPlayerAnimation);
	}

	private static IAnimation registerPlayerAnimation(AbstractClientPlayer player) {
		return new ModifierLayer<>();
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class CombatDashModAnimationMessage {
		/**
		 * The animation name travels as a Component; the handler uses its string as the path under
		 * the vellavio namespace.
		 */
		private final Component animation;
		/**
		 * Id of the entity to animate, resolved on the receiving client.
		 */
		private final int target;
		private final boolean override;

		public CombatDashModAnimationMessage(Component animation, int target, boolean override) {
			this.animation = animation;
			this.target = target;
			this.override = override;
		}

		public CombatDashModAnimationMessage(FriendlyByteBuf buffer) {
			// Java evaluates the arguments left to right, so the reads happen in the order buffer
			// writes: component, int, boolean.
			this(buffer.m_130238_(), buffer.readInt(), buffer.readBoolean());
		}

		public static void buffer(CombatDashModAnimationMessage message, FriendlyByteBuf buffer) {
			buffer.m_130083_(message.animation);
			buffer.writeInt(message.target);
			buffer.writeBoolean(message.override);
		}

		public static void handler(CombatDashModAnimationMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Anything that is not an AbstractClientPlayer, null included, is ignored.
				if (Minecraft.m_91087_().f_91073_.m_6815_(message.target) instanceof AbstractClientPlayer player) {
					ModifierLayer<IAnimation> animation = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(new ResourceLocation("vellavio", "player_animation"));
					// A missing layer is skipped. Without override, a layer still playing keeps
					// its animation; with override, the animation is replaced.
					if (animation != null && (message.override || !animation.isActive())) {
						animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("vellavio", message.animation.getString()))));
					}
				}
			});
			context.setPacketHandled(true);
		}

		@SubscribeEvent
		public static void registerMessage(FMLCommonSetupEvent event) {
			CombatDashMod.addNetworkMessage(CombatDashModAnimationMessage.class, CombatDashModAnimationMessage::buffer, CombatDashModAnimationMessage::new, CombatDashModAnimationMessage::handler);
		}
	}
}
