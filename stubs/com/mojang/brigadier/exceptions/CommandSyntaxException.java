// Stand-in for brigadier's CommandSyntaxException: a typed line that names no command.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
