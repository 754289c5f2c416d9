// Stand-in for Brigadier, Mojang's command library: Message, the text of an error or tooltip (Minecraft's text components are Messages).
package com.mojang.brigadier;

public interface Message {
	String getString();
}
