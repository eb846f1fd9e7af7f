/*
 * Keeps per-player dash state in a Forge capability and mirrors it from the server to the owning
 * client. Each non-fake Player gets its own provider and PlayerVariables. Server code edits the
 * fields and calls syncPlayerVariables, which sends the whole object, and the client handler
 * copies every field into the local player's copy. On respawn only the enable flag is carried
 * over; the rest starts again from the field defaults.
 */
package vellavio.network;

import vellavio.CombatDashMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CombatDashModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registered through addNetworkMessage, so it takes the next sequential id.
		CombatDashMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Fake players get no capability, so lookups on them fall back to the orElse defaults
			// used by callers.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("vellavio", "player_variables"), new PlayerVariablesProvider());
		}

		// a respawned player keeps the dash toggle that an op set
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// reviveCaps makes the old entity's capability readable again for the copy; without it
			// the lookup would give the empty fallback. The capabilities are invalidated again
			// once the copy is done.
			event.getOriginal().reviveCaps();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// Only isdashenabledforthisplayer is copied; cooldown and the movement flags start
			// fresh, so a respawned player begins with a cooldown of 0.
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(clone -> clone.isdashenabledforthisplayer = original.isdashenabledforthisplayer);
			event.getOriginal().invalidateCaps();
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * One LazyOptional per provider hands out the same PlayerVariables every time; any other
		 * capability gets empty.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public boolean isdashenabledforthisplayer = true;
		/**
		 * Counted down by one per server tick in DashrechargeProcedure, and checked against a
		 * charge's size before each dash in DashOnKeyPressedProcedure.
		 */
		public double DashCooldown = 0;
		public double dashyaw = 0;
		/**
		 * Read and cleared by DashrechargeProcedure on the next player tick, after the particle
		 * ring is drawn.
		 */
		public boolean dodashes = false;
		public boolean localdashvariableW = false;
		public boolean localdashvaraibleS = false;
		public boolean localdashvariableD = false;
		public boolean LOCALDASHVARIABLEA = false;

		public void syncPlayerVariables(Entity entity) {
			// Only a ServerPlayer sends, and only to itself; for any other entity the call does
			// nothing.
			if (entity instanceof ServerPlayer serverPlayer)
				CombatDashMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * Reads in exactly the order buffer writes, one boolean, two doubles and then five
		 * booleans, so any change to one side must be mirrored in the other.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			data.isdashenabledforthisplayer = buffer.readBoolean();
			data.DashCooldown = buffer.readDouble();
			data.dashyaw = buffer.readDouble();
			data.dodashes = buffer.readBoolean();
			data.localdashvariableW = buffer.readBoolean();
			data.localdashvaraibleS = buffer.readBoolean();
			data.localdashvariableD = buffer.readBoolean();
			data.LOCALDASHVARIABLEA = buffer.readBoolean();
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeBoolean(message.data.isdashenabledforthisplayer);
			buffer.writeDouble(message.data.DashCooldown);
			buffer.writeDouble(message.data.dashyaw);
			buffer.writeBoolean(message.data.dodashes);
			buffer.writeBoolean(message.data.localdashvariableW);
			buffer.writeBoolean(message.data.localdashvaraibleS);
			buffer.writeBoolean(message.data.localdashvariableD);
			buffer.writeBoolean(message.data.LOCALDASHVARIABLEA);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The copy runs on the game thread through enqueueWork. If the local player has no
			// capability, orElse returns a new object and the values written there are lost.
			context.enqueueWork(() -> {
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.isdashenabledforthisplayer = message.data.isdashenabledforthisplayer;
				variables.DashCooldown = message.data.DashCooldown;
				variables.dashyaw = message.data.dashyaw;
				variables.dodashes = message.data.dodashes;
				variables.localdashvariableW = message.data.localdashvariableW;
				variables.localdashvaraibleS = message.data.localdashvaraibleS;
				variables.localdashvariableD = message.data.localdashvariableD;
				variables.LOCALDASHVARIABLEA = message.data.LOCALDASHVARIABLEA;
			});
			// Marked handled at once; the queued copy still runs later.
			context.setPacketHandled(true);
		}
	}
}
