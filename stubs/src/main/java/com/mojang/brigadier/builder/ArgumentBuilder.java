// Stand-in for Mojang's Brigadier: a command node with its children, requirement and command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	private Predicate<S> requirement = s -> true;
	private Command<S> command;

	protected abstract T getThis();

	// Takes the word into the parsed arguments when it fits this node
	protected abstract boolean accepts(String word, Map<String, Object> parsed) throws CommandSyntaxException;

	public T then(ArgumentBuilder<S, ?> argument) {
		arguments.add(argument);
		return getThis();
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	public int run(S source, List<String> words, Map<String, Object> parsed) throws CommandSyntaxException {
		if (words.isEmpty() && command != null)
			return command.run(new CommandContext<>(source, parsed));
		// Only the first child that passes its requirement and accepts the word is followed, with
		// no backtracking; Brigadier tries every matching branch.
		if (!words.isEmpty())
			for (ArgumentBuilder<S, ?> child : arguments)
				if (child.requirement.test(source) && child.accepts(words.get(0), parsed))
					return child.run(source, words.subList(1, words.size()), parsed);
		throw new CommandSyntaxException("Unknown or incomplete command");
	}
}
