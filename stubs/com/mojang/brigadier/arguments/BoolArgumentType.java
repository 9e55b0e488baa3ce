// Stand-in for Brigadier's BoolArgumentType: true or false.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.*;

public class BoolArgumentType {
    public static ArgumentType<Boolean> bool() {
        return word -> {
            if (!word.equals("true") && !word.equals("false")) throw new CommandSyntaxException("Invalid boolean: " + word);
            return word.equals("true");
        };
    }

    /**
     * A missing argument gives a NullPointerException here, where Brigadier throws
     * IllegalArgumentException.
     */
    public static boolean getBool(Context<?> context, String name) { return (Boolean) context.arguments().get(name); }
}
