// Stand-in for Minecraft 1.20.1's EntityArgument: a joined player's name (no @ selectors).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument m_91470_() {
		return new EntityArgument();
	}

	/**
	 * Resolves only a joined player's exact name; Minecraft's also accepts UUIDs.
	 */
	public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		Entity entity = context.getSource().server.getPlayer(context.getArgument(name, String.class));
		if (entity == null)
			throw new CommandSyntaxException("No entity was found");
		return entity;
	}

	@Override
	public String parse(String word) {
		return word;
	}
}
