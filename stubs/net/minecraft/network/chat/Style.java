// Stand-in for Minecraft 1.20.1, not the real game: a component's style (its colour only).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting getColor) {
}
