// Stand-in for Minecraft 1.20.1's Level: its players; prints the sounds played, and fails loudly on a missing one.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public abstract class Level implements LevelAccessor {
	public final List<Player> players = new ArrayList<>();

	public Entity m_6815_(int id) {
		// Searches players only; Minecraft finds any entity.
		for (Player player : players)
			if (player.m_19879_() == id)
				return player;
		return null;
	}

	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		System.out.println("[sound] " + Objects.requireNonNull(sound, "sound event missing from the registry").location() + " at " + pos);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		// Printed here; Minecraft's server-side Level does nothing for local sounds.
		m_5594_(null, BlockPos.m_274561_(x, y, z), sound, source, volume, pitch);
	}
}
