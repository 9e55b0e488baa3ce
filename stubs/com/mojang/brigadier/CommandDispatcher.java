// Stand-in for Brigadier's dispatcher, nodes, context and errors.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.Predicate;

public class CommandDispatcher<S> {
    private final Node<S> root = new Node<>(null, null);

    public void register(Node<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Node<S> node = root;
        Context<S> context = new Context<>(source, new HashMap<>());
        for (String word : input.trim().split(" +")) {
            // Takes the first child that fits each space-separated word, with no backtracking,
            // whereas Brigadier reads with a StringReader and weighs every matching branch.
            node = node.children.stream().filter(child -> child.requirement.test(source) && child.matches(word, context)).findFirst()
                .orElseThrow(() -> new CommandSyntaxException("Unknown or invalid argument: " + word));
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(context);
    }

    public interface Command<S> { int run(Context<S> context) throws CommandSyntaxException; }

    public interface ArgumentType<T> { T parse(String word) throws CommandSyntaxException; }

    public record Context<S>(S getSource, Map<String, Object> arguments) {}

    public static class CommandSyntaxException extends Exception {
        public CommandSyntaxException(String message) { super(message); }
    }

    public static class Node<S> {
        private final String name;
        private final ArgumentType<?> type;
        private final List<Node<S>> children = new ArrayList<>();
        private Command<S> command;
        private Predicate<S> requirement = source -> true;

        public Node(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

        public Node<S> then(Node<S> child) { children.add(child); return this; }

        public Node<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

        public Node<S> executes(Command<S> command) { this.command = command; return this; }

        private boolean matches(String word, Context<S> context) {
            if (type == null) return name.equals(word);
            try {
                context.arguments.put(name, type.parse(word));
                return true;
            } catch (CommandSyntaxException e) {
                return false;
            }
        }
    }
}
